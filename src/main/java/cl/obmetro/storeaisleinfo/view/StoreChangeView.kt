package cl.obmetro.storeaisleinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular

/**
 * Shows the current store name with a change control that passes taps to a listener. bind sets the
 * name and attaches the click handler. setChangeButtonVisibility shows or hides the control.
 */
class StoreChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The no-op default lets taps do nothing until a listener is assigned.
     */
    var listener: Listener = Listener.NO_OP

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_store_change_view, this, true)
    }

    fun bind(storeName: String) {
        findViewById<TextViewLatoBold>(R.id.txtVwStoreName).text = storeName
        // The handler is attached only in bind, so taps before bind are not forwarded.
        findViewById<TextViewLatoRegular>(R.id.txtVwChange).setOnClickListener { listener.onChange() }
    }

    fun setChangeButtonVisibility(visibility: Int) {
        findViewById<TextViewLatoRegular>(R.id.txtVwChange).visibility = visibility
    }

    interface Listener {
        fun onChange()

        companion object {
            val NO_OP = object : Listener {
                override fun onChange() {
                    // Do nothing as it is a NO_OP implementation
                }
            }
        }
    }
}
