/*
 * A bottom bar that inflates its layout into itself and reports the last price state shown when
 * its continue button is clicked. setData stores that state, fills the total and CMR total texts,
 * hides the CMR row when there is no CMR total, and sets the button's enabled state. The click
 * only reaches a listener registered through setListener; a click before any setData hands over
 * the EMPTY price state.
 */
package cl.obmetro.cart.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cl.obmetro.R
import cl.obmetro.cart.viewstate.CartPricesInfoViewState
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentPurchaseResumePriceViewState
import cl.obmetro.common.views.ButtonRed
import cl.obmetro.common.views.TextViewLatoBold

/**
 * The total of the purchase kept at the bottom of the screen, with the CMR total when there is
 * one, and the continue button.
 */
class CartSummaryStickyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks for the continue button; the click handler in init calls only the payment variant.
     */
    interface Listener {
        fun onContinueButtonClickedFromSticky(cartPriceInfoItem: CartPricesInfoViewState)
        fun onContinueButtonClickedFromPaymentSticky(paymentPriceInfoItem: AndesPaymentPurchaseResumePriceViewState)
    }

    private var listener: Listener? = null
    /**
     * Starts as EMPTY so a click before setData still hands the listener a non-null state.
     */
    private var priceViewState = AndesPaymentPurchaseResumePriceViewState.EMPTY

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.white)
        val padding = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
        setPadding(padding, padding, padding, padding)
        // Inflation must come before any findViewById, since the layout's views are attached as
        // children of this LinearLayout.
        inflate(context, R.layout.view_cart_summary_sticky, this)
        findViewById<ButtonRed>(R.id.btnStickyContinue).setOnClickListener {
            // Null until setListener is called, so an early click does nothing.
            listener?.onContinueButtonClickedFromPaymentSticky(priceViewState)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** Shows the totals of the payment page's price row; the button is enabled as given. */
    fun setData(priceViewState: AndesPaymentPurchaseResumePriceViewState, isButtonEnabled: Boolean) {
        // Kept so the click reports the same prices that are on screen.
        this.priceViewState = priceViewState
        val priceData = priceViewState.priceData
        findViewById<TextViewLatoBold>(R.id.txtVwStickyTotal).text = priceData.totalPrice
        findViewById<TextViewLatoBold>(R.id.txtVwStickyCmrTotal).text = priceData.totalWithCMRPrice
        // For example, a totalWithCMRPrice of "" makes the CMR row GONE, so it takes no space; any
        // other text shows it.
        findViewById<View>(R.id.lnrLytStickyCmr).visibility =
            if (priceData.totalWithCMRPrice.isNotEmpty()) View.VISIBLE else View.GONE
        // Each setData call resets the button; setButtonEnabled can change it later without
        // touching the prices.
        setButtonEnabled(isButtonEnabled)
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        findViewById<ButtonRed>(R.id.btnStickyContinue).isEnabled = isEnabled
    }
}
