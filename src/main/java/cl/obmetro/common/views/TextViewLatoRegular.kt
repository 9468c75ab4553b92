/*
 * A text view that takes the platform's normal sans-serif typeface when built.
 */
package cl.obmetro.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view in the app's regular text face. */
class TextViewLatoRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Applied after the superclass constructor, so this face replaces one given by attributes
        // or style.
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }
}
