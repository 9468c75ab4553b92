/*
 * Holds a fixed inflated layout with no data binding; its only behavior is visibility(), which
 * passes a View visibility constant straight to the view itself.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.R

class AndesPaymentVinculationLinkingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_payment_vinculation_linking, this)
    }

    fun visibility(visibility: Int) {
        this@AndesPaymentVinculationLinkingView.visibility = visibility
    }

}
