package cl.obmetro.common.views

import android.content.Context
import android.util.AttributeSet
import cl.obmetro.R
import com.google.android.material.button.MaterialButton

/** The app's text-only button. */
class ButtonGhost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonGhostStyle
) : MaterialButton(context, attrs, defStyleAttr)
