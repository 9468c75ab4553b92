package cl.obmetro.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cl.obmetro.R
import cl.obmetro.common.ErrorType

/**
 * Takes the place of a screen's content when it could not be loaded: a picture, a title, the cause
 * and a retry button. Hidden until showError.
 */
class ObmetroEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the view shows, handed back to the listener when the user retries. */
    enum class Type { NO_INTERNET, ERROR }

    interface Listener {
        fun onPrimaryButtonClicked(type: Type)

        /** The view has no second button yet; screens that listen for one get nothing. */
        fun onSecondaryButtonClicked() {}
    }

    private var listener: Listener? = null
    private var type = Type.ERROR

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_obmetro_empty, this, true)
        findViewById<Button>(R.id.btnEmptyViewPrimary).setOnClickListener { listener?.onPrimaryButtonClicked(type) }
        visibility = View.GONE
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Shows the error. An empty errorText shows the cause of type, an empty titleText the title
     * of its kind (no connection, or something went wrong).
     */
    fun showError(type: ErrorType, errorText: String = "", titleText: String = "") {
        this.type = if (type == ErrorType.NO_INTERNET_CONNECTION) Type.NO_INTERNET else Type.ERROR
        val defaultTitle = if (this.type == Type.NO_INTERNET) R.string.empty_view_no_internet_title else R.string.empty_view_error_title
        findViewById<TextView>(R.id.txtEmptyViewTitle).text = titleText.ifEmpty { context.getString(defaultTitle) }
        findViewById<TextView>(R.id.txtEmptyViewMessage).text = errorText.ifEmpty { context.getString(type.errorCauseString) }
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
