/*
 * A text view that takes the platform's bold sans-serif typeface when built.
 */
package cl.obmetro.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view in the app's bold text face. */
class TextViewLatoBold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Set in init, after the superclass applied attributes, so a typeface from XML or style is
        // replaced.
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }
}
