package cl.obmetro.checkout.andes.payment

import androidx.appcompat.app.d
import org.koin.android.viewmodel.a

/**
 * Nothing is cached; every invoke computes the owner again from thisViewModel.
 */
class PaymentViewModelOwnerProvider(private val thisViewModel: d) : () -> a {
    override fun invoke(): a = a.b.a(thisViewModel)
}
