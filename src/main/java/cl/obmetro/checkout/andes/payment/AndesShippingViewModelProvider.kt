/*
 * Supplies an AndesShippingViewModel through Koin's getViewModel on the given activity, with no
 * state bundle. The owner factory chooses the ViewModelStore, so repeated invokes return the
 * instance already kept there.
 */
package cl.obmetro.checkout.andes.payment

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import cl.obmetro.shipping.AndesShippingViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition

class AndesShippingViewModelProvider(
        private val thisViewModel: AppCompatActivity,
        private val qualifier: org.koin.core.qualifier.Qualifier?,
        private val owner: () -> ViewModelOwner,
        private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel = thisViewModel.getViewModel(qualifier, null, owner, AndesShippingViewModel::class, parameters)
}
