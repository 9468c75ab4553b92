package cl.obmetro.checkout.andes.payment

import androidx.appcompat.app.d
import androidx.lifecycle.t0
import org.koin.android.viewmodel.a
import org.koin.core.parameter.ParametersDefinition

/**
 * Requests AndesEcommercePaymentViewModel by class; owner is passed as a function, not a value,
 * leaving its evaluation to the callee.
 */
class AndesEcommercePaymentViewModelProvider(
        private val thisViewModel: d,
        private val qualifier: org.koin.core.qualifier.a?,
        private val owner: () -> a,
        private val parameters: ParametersDefinition?
) : () -> t0 {
    override fun invoke(): t0 = org.koin.android.viewmodel.ext.android.a.a(thisViewModel, qualifier, owner, AndesEcommercePaymentViewModel::class, parameters)
}
