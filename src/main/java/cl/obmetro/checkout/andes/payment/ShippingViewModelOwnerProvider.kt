/*
 * Turns the given activity into a ViewModelOwner, so shipping view models are kept in its store.
 */
package cl.obmetro.checkout.andes.payment

import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ShippingViewModelOwnerProvider(private val thisViewModel: AppCompatActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.Companion.from(thisViewModel)
}
