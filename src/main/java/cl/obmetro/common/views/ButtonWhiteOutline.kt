package cl.obmetro.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import cl.obmetro.R
import com.google.android.material.button.MaterialButton

/** The app's outlined button for dark backgrounds: white outline and white text. */
class ButtonWhiteOutline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonAquaBlueOutlineStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        strokeColor = ColorStateList.valueOf(Color.WHITE)
        setTextColor(Color.WHITE)
    }
}
