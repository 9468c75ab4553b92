/*
 * Full-screen loading overlay with a semi-transparent background resource, built from its own
 * layout and loader id. It starts hidden, and showLoading and hideLoading always switch the inner
 * loader and this view's visibility together. The empty click listener makes it consume taps while
 * it is shown.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cl.obmetro.R
import cl.obmetro.common.views.FullScreenLoadingView

class AndesPaymentLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_loader, this)
        hideLoading()

        setOnClickListener { /* do nothing */ }
    }

    fun hideLoading() {
        findViewById<FullScreenLoadingView>(R.id.vwLoading).hideLoading()
        visibility = View.GONE
    }

    fun showLoading() {
        findViewById<FullScreenLoadingView>(R.id.vwLoading).showLoading(R.color.loader_bg_white_transparent)
        visibility = View.VISIBLE
    }
}
