package cl.obmetro.common.alert

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cl.obmetro.R

/**
 * A banner at the top of a screen with an icon and a message, drawn as an error or a warning.
 * Hidden until show; by default it hides itself again after a few seconds.
 */
class ObmetroAlertLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Type { ERROR, WARNING }

    private val hideRunnable = Runnable { visibility = View.GONE }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_obmetro_alert, this, true)
        visibility = View.GONE
    }

    /** With autoHide false the banner stays until the screen goes. */
    fun show(type: Type, message: String, autoHide: Boolean = true) {
        val error = type == Type.ERROR
        setBackgroundResource(if (error) R.drawable.bg_alert_error else R.drawable.bg_alert_warning)
        findViewById<ImageView>(R.id.imgAlertIcon).setImageResource(if (error) R.drawable.ic_alert_error else R.drawable.ic_alert_warning)
        findViewById<TextView>(R.id.txtAlertMessage).text = message
        visibility = View.VISIBLE
        removeCallbacks(hideRunnable)
        if (autoHide) postDelayed(hideRunnable, AUTO_HIDE_MILLIS)
    }

    private companion object {
        const val AUTO_HIDE_MILLIS = 4000L
    }
}
