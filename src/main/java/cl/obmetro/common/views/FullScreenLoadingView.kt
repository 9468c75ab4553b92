package cl.obmetro.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cl.obmetro.R

/**
 * A spinner over the whole area of the view, on a background colour, that takes the taps meant for
 * the content below while it shows. Hidden until showLoading.
 */
class FullScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_full_screen_loading, this, true)
        isClickable = true
        visibility = View.GONE
    }

    fun showLoading(@ColorRes backgroundColor: Int) {
        setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        visibility = View.VISIBLE
    }

    fun hideLoading() {
        visibility = View.GONE
    }
}
