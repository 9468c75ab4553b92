/*
 * A toolbar that inflates its title and cancel-button layout into itself and forwards a cancel tap
 * to the registered Listener; taps that come before setListener reach nobody.
 */
package cl.obmetro.common.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import cl.obmetro.R

/** A toolbar with a title and, on the right, a button that cancels the screen. */
class ToolBarWithCancelButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    interface Listener {
        fun onRightIconClicked()
    }

    private var listener: Listener? = null

    init {
        setContentInsetsAbsolute(0, 0)
        LayoutInflater.from(context).inflate(R.layout.view_toolbar_with_cancel_button, this, true)
        findViewById<View>(R.id.btnToolbarCancel).setOnClickListener { listener?.onRightIconClicked() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setTitleText(text: String) {
        // Finds the title view on each call rather than keeping a field; init already inflated the
        // layout, so the lookup succeeds.
        findViewById<TextView>(R.id.txtToolbarCancelTitle).text = text
    }
}
