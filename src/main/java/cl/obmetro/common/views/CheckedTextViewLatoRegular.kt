/*
 * A checked text view that, once built, uses the platform's normal sans-serif typeface.
 */
package cl.obmetro.common.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

/** A checkable text row in the app's regular text face. */
class CheckedTextViewLatoRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkedTextViewStyle
) : AppCompatCheckedTextView(context, attrs, defStyleAttr) {

    init {
        // Runs after the superclass has read XML attributes, so it overrides any typeface set
        // there.
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }
}
