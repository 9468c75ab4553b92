package cl.obmetro.common.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cl.obmetro.R

/** Asks the user to rate the app, with a confirm and a decline button (shown in a bottom sheet). */
class ShowAppRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onConfirmButtonClicked()
        fun onDeclineButtonClicked()
    }

    private var listener: Listener? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_show_app_rating, this)
        findViewById<ButtonAquaBlue>(R.id.btnAppRatingConfirm).setOnClickListener { listener?.onConfirmButtonClicked() }
        findViewById<ButtonGhost>(R.id.btnAppRatingDecline).setOnClickListener { listener?.onDeclineButtonClicked() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
