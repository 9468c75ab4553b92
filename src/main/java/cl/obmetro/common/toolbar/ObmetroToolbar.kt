/*
 * A toolbar view that inflates its own content into itself and passes each click on its left
 * button, right text or right buttons to one registered Listener. Click handlers are attached once
 * in init and read listener and leftAction only when a click arrives, so setListener and
 * setLeftIcon may be called in any order and at any time. Clicks that come before setListener
 * reach nobody.
 */
package cl.obmetro.common.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import cl.obmetro.R

/**
 * The app's toolbar: a left button (back or home), a title, and on the right a text and three
 * buttons. The right text and the third button show only when set; here nothing sets them.
 */
class ObmetroToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    interface Listener {
        fun onBackButtonClicked()
        fun onHomeButtonClicked()
        fun onRightTextClicked()
        fun onFirstRightButtonClicked()
        fun onSecondRightButtonClicked()
        fun onThirdRightButtonClicked()
    }

    private var listener: Listener? = null
    /**
     * Starts as BACK, so before any setLeftIcon call a left-button click reports
     * onBackButtonClicked.
     */
    private var leftAction = ToolbarAction.BACK

    private val leftButton: TextView
    private val title: TextView
    private val firstRightButton: View
    private val secondRightButton: View

    init {
        // Zero insets let the inflated content reach both edges instead of starting after
        // Toolbar's default content inset.
        setContentInsetsAbsolute(0, 0)
        // attachToRoot is true, so the layout's views become children of this toolbar and the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_obmetro_toolbar, this, true)
        leftButton = findViewById(R.id.btnToolbarLeft)
        title = findViewById(R.id.txtToolbarTitle)
        firstRightButton = findViewById(R.id.btnToolbarFirstRight)
        secondRightButton = findViewById(R.id.btnToolbarSecondRight)
        leftButton.setOnClickListener {
            when (leftAction) {
                ToolbarAction.BACK -> listener?.onBackButtonClicked()
                ToolbarAction.HOME -> listener?.onHomeButtonClicked()
            }
        }
        findViewById<View>(R.id.txtToolbarRight).setOnClickListener { listener?.onRightTextClicked() }
        firstRightButton.setOnClickListener { listener?.onFirstRightButtonClicked() }
        secondRightButton.setOnClickListener { listener?.onSecondRightButtonClicked() }
        findViewById<View>(R.id.btnToolbarThirdRight).setOnClickListener { listener?.onThirdRightButtonClicked() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** Shows the left button with the action's word; its click goes to that action's callback. */
    fun setLeftIcon(action: ToolbarAction) {
        leftAction = action
        leftButton.setText(action.label)
        leftButton.visibility = View.VISIBLE
    }

    /**
     * GONE removes the button from layout; within this class only setLeftIcon shows it again.
     */
    fun hideLeftIcon() {
        leftButton.visibility = View.GONE
    }

    fun hideFirstRightIcon() {
        firstRightButton.visibility = View.GONE
    }

    fun hideSecondRightIcon() {
        secondRightButton.visibility = View.GONE
    }

    fun setTitleText(text: String) {
        title.text = text
    }
}
