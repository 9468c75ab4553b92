/*
 * Shows a tooltip bubble in a popup next to a requester composable: a tap on the requester toggles
 * the popup, and every placement of the requester recomputes where the popup goes.
 * calculateTooltipPopupPosition picks TopCenter or BottomCenter alignment from whichever side of
 * the requester has more free space in the visible window frame, and measures the horizontal
 * offset from that frame's centre. The positioned TooltipPopup then moves that offset by the
 * arrow's room and hands it to a position provider. The provider reports the arrow's x back
 * through a callback, and BubbleLayout draws the arrow at that x on the bubble's edge.
 */
package com.welderel.checkout.payment.ui.compose.common

import android.graphics.Rect
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.welderel.uidesignsystem.theme.compose.uiDesignSystemTooltipBubble

import kotlin.math.roundToInt

@Composable
fun TooltipPopup(
    modifier: Modifier = Modifier,
    requesterView: @Composable (modifier: Modifier) -> Unit,
    tooltipContent: @Composable () -> Unit,
) {
    // Both states are owned here; the popup is composed only while showTooltip is true.
    var showTooltip by remember { mutableStateOf(false) }

    var tooltipPopupPosition by remember { mutableStateOf(TooltipPopupPosition()) }

    // Used only to read the visible display frame when the position is calculated.
    val rootView = LocalView.current.rootView

    if (showTooltip) {
        TooltipPopup(
            position = tooltipPopupPosition,
            onDismissRequest = { showTooltip = !showTooltip }
        ) {
            tooltipContent()
        }
    }

    requesterView.invoke(
        modifier.noRippleClickable {
            showTooltip = !showTooltip
        }.onGloballyPositioned {
            // Runs after each placement of the requester, so the stored position follows scrolling
            // or resizing; writing it recomposes this function.
            tooltipPopupPosition = calculateTooltipPopupPosition(rootView, it)
        }
    )
}

@Composable
fun TooltipPopup(
    position: TooltipPopupPosition,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = uiDesignSystemTooltipBubble,
    arrowHeight: Dp = 4.dp,
    horizontalPadding: Dp = 16.dp,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val horizontalPaddingPx = LocalDensity.current.run { horizontalPadding.toPx() }

    // Seeded from the requester's centre on first composition only, because this remember has no
    // key; later values come from onPositionCalculatedX.
    var arrowPositionX by remember { mutableStateOf(position.centerPositionX) }

    // Three arrow heights, rounded to whole pixels first: 4.dp at density 2 gives 8 px and an
    // offset of 24.
    val arrowOffsetY = LocalDensity.current.run { arrowHeight.toPx().roundToInt().times(3) }

    var alignmentPosition = Alignment.TopCenter
    var tooltipOffset = position.offset

    when (position.alignment) {
        TooltipAlignment.TopCenter -> {
            alignmentPosition = Alignment.TopCenter
            // Moves the bubble further along y by the arrow offset, leaving room for the arrow
            // between the bubble and the requester.
            tooltipOffset = tooltipOffset.copy(y = position.offset.y + arrowOffsetY)
        }

        TooltipAlignment.BottomCenter -> {
            alignmentPosition = Alignment.BottomCenter
            tooltipOffset = tooltipOffset.copy(y = position.offset.y - arrowOffsetY)
        }
    }

    // Rebuilt only when the alignment or offset changes, which also gives the provider a fresh
    // callback into arrowPositionX.
    val tooltipPositionProvider = remember(alignmentPosition, tooltipOffset) {
        TooltipAlignmentOffsetPositionProvider(
            alignment = alignmentPosition,
            offset = tooltipOffset,
            centerPositionX = position.centerPositionX,
            horizontalPadding = horizontalPaddingPx,
            onPositionCalculatedX = { arrowPositionX = it }
        )
    }

    // With back-press dismissal turned off, only onDismissRequest, when set, can close the popup
    // from outside.
    Popup(
        popupPositionProvider = tooltipPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(dismissOnBackPress = false),
        content = {
            BubbleLayout(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .background(backgroundColor, shape),
                alignment = position.alignment,
                arrowHeight = arrowHeight,
                arrowPositionX = arrowPositionX
            ) {
                content()
            }
        }
    )
}

@Composable
fun BubbleLayout(
    modifier: Modifier = Modifier,
    alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    arrowHeight: Dp,
    arrowPositionX: Float,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current

    val arrowHeightPx = with(density) { arrowHeight.toPx() }

    // Keyed on all three inputs, so the draw lambda is recreated and the arrow redrawn when the
    // provider reports a new x.
    val drawArrow = remember<DrawScope.() -> Unit>(key1 = arrowPositionX, key2 = alignment, key3 = arrowHeightPx) {
        {
            // A zero or negative x draws no arrow at all.
            if (arrowPositionX > 0f) {
                val isTopAlignment = alignment == TooltipAlignment.TopCenter

                val arrowPath: Path = Path().apply {
                    // Tip of the arrow, on the top or bottom edge of the bubble
                    val arrowPositionX = Offset(arrowPositionX, if (isTopAlignment) 0f else size.height)

                    moveTo(arrowPositionX.x, arrowPositionX.y)

                    // Rhombus around the tip, half of it sticking out of the bubble
                    if (isTopAlignment) {
                        // From the tip the path goes one arrow height along the edge, one arrow
                        // height out past it, and back, so the shape's base lies on the top edge
                        // and its point sits above the bubble.
                        lineTo(arrowPositionX.x - arrowHeightPx, arrowPositionX.y)
                        lineTo(arrowPositionX.x, arrowPositionX.y - arrowHeightPx)
                        lineTo(arrowPositionX.x + arrowHeightPx, arrowPositionX.y)
                    } else {
                        // Mirror of the top case: the point lies one arrow height below the bottom
                        // edge.
                        lineTo(arrowPositionX.x + arrowHeightPx, arrowPositionX.y)
                        lineTo(arrowPositionX.x, arrowPositionX.y + arrowHeightPx)
                        lineTo(arrowPositionX.x - arrowHeightPx, arrowPositionX.y)
                    }

                    lineTo(arrowPositionX.x, arrowPositionX.y)
                }

                drawPath(
                    path = arrowPath,
                    color = uiDesignSystemTooltipBubble
                )
                arrowPath.close()
            }
        }
    }

    Box(modifier = modifier.drawBehind(drawArrow)) {
        content()
    }
}

fun calculateTooltipPopupPosition(view: View, coordinates: LayoutCoordinates?): TooltipPopupPosition {
    // No coordinates yield the default position.
    if (coordinates == null) return TooltipPopupPosition()
    val displayRect = Rect().apply {
        view.getWindowVisibleDisplayFrame(this)
    }
    val layoutCoordinates = coordinates.boundsInWindow()
    val positionYCooWithParentLayout = layoutCoordinates.top
    // Example: requester top 200 and frame top 50 give 150 px of space above.
    val distanceToTop = positionYCooWithParentLayout - displayRect.top
    // Space left under the requester, down to the bottom of the visible frame.
    val distanceToBottom = displayRect.bottom - layoutCoordinates.bottom
    // Horizontal midpoint of the requester in window coordinates: left 100 and right 300 give 200.
    val tooltipPopupPositionX = layoutCoordinates.right - (layoutCoordinates.right - layoutCoordinates.left) / 2
    // Relative to the frame's centre: with a centre of 540 this gives -340, truncated toward zero
    // by toInt below.
    val centerPositionX = tooltipPopupPositionX - displayRect.centerX()

    // More room below picks TopCenter with a positive y offset of the requester's height; equal
    // distances fall to BottomCenter.
    return if (distanceToTop < distanceToBottom) {
        TooltipPopupPosition(
            offset = IntOffset(
                x = centerPositionX.toInt(),
                y = coordinates.size.height
            ),
            alignment = TooltipAlignment.TopCenter,
            centerPositionX = tooltipPopupPositionX
        )
    } else {
        TooltipPopupPosition(
            offset = IntOffset(
                x = centerPositionX.toInt(),
                y = coordinates.size.height.unaryMinus()
            ),
            alignment = TooltipAlignment.BottomCenter,
            centerPositionX = tooltipPopupPositionX
        )
    }
}

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier {
    // composed gives each modified element its own remembered interaction source.
    return composed {
        val interactionSource = remember { MutableInteractionSource() }
        // A null indication turns off the ripple and any other press feedback.
        clickable(
            interactionSource = interactionSource,
            indication = null
        ) {
            onClick.invoke()
        }
    }
}
