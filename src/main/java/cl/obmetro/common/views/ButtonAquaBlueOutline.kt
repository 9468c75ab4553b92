package cl.obmetro.common.views

import android.content.Context
import android.util.AttributeSet
import cl.obmetro.R
import com.google.android.material.button.MaterialButton

/** The app's second action button: aqua blue outline and text. */
class ButtonAquaBlueOutline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonAquaBlueOutlineStyle
) : MaterialButton(context, attrs, defStyleAttr)
