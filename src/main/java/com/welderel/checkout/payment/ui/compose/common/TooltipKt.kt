@file:JvmName("TooltipKt")

package com.welderel.checkout.payment.ui.compose.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import com.welderel.base.views.base.compose.theme.FATheme
import com.welderel.base.views.base.compose.theme.dp_12
import com.welderel.base.views.base.compose.theme.dp_4
import com.welderel.base.views.base.compose.theme.dp_8
import com.welderel.base.views.base.compose.theme.font_size_14
import com.welderel.base.views.base.compose.theme.font_size_16
import com.welderel.uidesignsystem.theme.compose.spacingMedium
import com.welderel.uidesignsystem.theme.compose.textPrimaryColor

/**
 * Row showing a single-line label followed by a [TooltipPopup] anchor whose bubble shows [tooltip].
 *
 * @param modifier Modifiers for the row container.
 * @param name The label of the row.
 * @param tooltip The text shown inside the tooltip bubble.
 */
@Composable
private fun Tooltip(modifier: Modifier, name: String, tooltip: String) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, false) lets the label take only the width it needs, so the icon sits right
        // after short text. Long text is cut to one line with an ellipsis.
        Text(
            name,
            modifier = Modifier.weight(1f, false),
            color = textPrimaryColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FATheme.typography.normal.font_size_16
        )
        // The first lambda is the anchor and the second is the bubble content.
        TooltipPopup(
            Modifier.padding(start = dp_8),
            { anchorModifier ->
                Icon(imageVector = Icons.Filled.Info, contentDescription = null, modifier = anchorModifier)
            },
            {
                // Bubble text gets 12 dp side padding and 8 dp top and bottom padding.
                Text(
                    tooltip,
                    modifier = Modifier
                        .padding(horizontal = dp_12)
                        .padding(vertical = dp_8),
                    color = Color.White,
                    style = FATheme.typography.normal.font_size_14
                )
            }
        )
    }
}

/**
 * Full-width row with a label and its tooltip on the left and a value on the right.
 *
 * @param tooltipsText The descriptive text that will appear inside the tooltip bubble.
 * @param name The label displayed next to the tooltip anchor.
 * @param value The text displayed at the end of the row.
 */
@Composable
fun TooltipContent(tooltipsText: String, name: String, value: String) {
    // Unweighted children are measured first, so the value keeps its natural width and the label
    // takes the rest. A long value therefore shortens the label. The call below passes name before
    // tooltipsText to match the order in Tooltip.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = spacingMedium)
            .padding(horizontal = spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Label with tooltip
        Tooltip(
            Modifier
                .weight(1f)
                .padding(end = dp_4),
            name,
            tooltipsText
        )
        // Value
        Text(
            value,
            color = Color.Black,
            style = FATheme.typography.normal.font_size_14
        )
    }
}
