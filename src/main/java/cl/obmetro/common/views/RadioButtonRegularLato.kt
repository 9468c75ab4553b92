package cl.obmetro.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** A radio button with its label in the app's regular text face. */
class RadioButtonRegularLato @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    init {
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }
}
