package cl.obmetro.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** A check box with its label in the app's regular text face. */
class CheckBoxLatoRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    init {
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }
}
