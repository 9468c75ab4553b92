package cl.obmetro.common.views

import android.content.Context
import android.util.AttributeSet
import cl.obmetro.R
import com.google.android.material.button.MaterialButton

/** The app's button for a destructive or warning action: red, white text. */
class ButtonRed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonRedStyle
) : MaterialButton(context, attrs, defStyleAttr)
