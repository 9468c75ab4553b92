/*
 * A fixed view that inflates the pay-by-cash info layout into itself; it has no state or behaviour
 * beyond construction.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.R

class AndesPayByCashInfoView @JvmOverloads constructor(
    context: Context,
    val attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        // Passing this as the root attaches the layout's views directly under this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_pay_by_cash_info_view, this)
    }
}
