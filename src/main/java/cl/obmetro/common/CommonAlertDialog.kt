package cl.obmetro.common

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import cl.obmetro.R

/**
 * The app's alert: a title, a description, one action button and an optional close button at the
 * top right. The listener hears the clicks; the dialog stays open until dismissDialog.
 */
class CommonAlertDialog(context: Context) : AppCompatDialog(context) {

    interface Listener {
        fun onFirstButtonClicked()
        fun onSecondButtonClicked()
        fun onRightIconClick()
    }

    private var listener: Listener? = null

    init {
        setContentView(R.layout.dialog_common_alert)
        findViewById<View>(R.id.btnAlertFirst)?.setOnClickListener { listener?.onFirstButtonClicked() }
        findViewById<View>(R.id.btnAlertClose)?.setOnClickListener { listener?.onRightIconClick() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** isCancelable: whether back and a tap outside close the dialog. */
    fun setView(
        showRightIcon: Boolean,
        title: String,
        description: String,
        firstButtonText: String,
        isCancelable: Boolean
    ) {
        findViewById<View>(R.id.btnAlertClose)?.visibility = if (showRightIcon) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.txtAlertTitle)?.text = title
        findViewById<TextView>(R.id.txtAlertDescription)?.text = description
        findViewById<TextView>(R.id.btnAlertFirst)?.text = firstButtonText
        setCancelable(isCancelable)
    }

    /** A Gravity value, e.g. Gravity.CENTER. */
    fun setTitleTextAlignment(gravity: Int) {
        findViewById<TextView>(R.id.txtAlertTitle)?.gravity = gravity
    }

    /** Replaces the description with styled text, e.g. with a bold part. */
    fun setDescriptionSpan(description: CharSequence) {
        findViewById<TextView>(R.id.txtAlertDescription)?.text = description
    }

    fun showDialog() {
        show()
    }

    fun dismissDialog() {
        dismiss()
    }
}
