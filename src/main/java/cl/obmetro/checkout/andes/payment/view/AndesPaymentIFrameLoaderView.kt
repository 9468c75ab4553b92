/*
 * Full-screen loading overlay that wraps a FullScreenLoadingView with a transparent background. It
 * starts hidden. showLoading and hideLoading always change the inner loader and this view's own
 * visibility together.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cl.obmetro.R
import cl.obmetro.common.views.FullScreenLoadingView

class AndesPaymentIFrameLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_payment_iframe_loader, this)
        hideLoading()

        // The empty listener makes the view clickable, so while it is visible it consumes taps
        // instead of letting them reach views underneath.
        setOnClickListener { /* do nothing */ }
    }

    fun hideLoading() {
        findViewById<FullScreenLoadingView>(R.id.paymentLoader).hideLoading()
        visibility = View.GONE
    }

    fun showLoading() {
        findViewById<FullScreenLoadingView>(R.id.paymentLoader).showLoading(R.color.transparent)
        visibility = View.VISIBLE
    }
}
