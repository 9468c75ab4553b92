package cl.obmetro.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A tappable row that shows the chosen zone or store and asks to change it. */
class ZoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface Listener {
        fun onChangeZoneClicked()
    }

    fun setListener(listener: Listener) {
        setOnClickListener { listener.onChangeZoneClicked() }
    }
}
