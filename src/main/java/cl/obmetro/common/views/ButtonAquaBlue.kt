package cl.obmetro.common.views

import android.content.Context
import android.util.AttributeSet
import cl.obmetro.R
import com.google.android.material.button.MaterialButton

/** The app's main action button: aqua blue, white text. */
class ButtonAquaBlue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonAquaBlueStyle
) : MaterialButton(context, attrs, defStyleAttr)
