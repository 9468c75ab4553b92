/*
 * Reports whether the package named by the payment view model's fpayPackage is installed, checked
 * through the fragment context's PackageManager.
 */
package com.welderel.checkout.payment.ui

internal class FpayInstalledCheck(
    private val fragment: PaymentOptionsListFragment
) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.checkoutUtility.isPackageInstalled(
            fragment.paymentViewModel.fpayPackage,
            fragment.requireContext().packageManager
        )
    }
}
