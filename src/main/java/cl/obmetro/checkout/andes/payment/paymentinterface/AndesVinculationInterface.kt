/*
 * Callbacks for linking an FPay account through a web fragment. Each is tagged with the
 * AndesPaymentFpayLinkingWebFragment.CallerType that started the flow. NO_OP ignores all three
 * calls, giving holders a non-null default.
 */
package cl.obmetro.checkout.andes.payment.paymentinterface

import cl.obmetro.checkout.andes.payment.vinculation.AndesPaymentFpayLinkingWebFragment

interface AndesVinculationInterface {
    /**
     * Besides the Boolean status, passes a clearCache flag through; what either flag triggers is
     * left to the implementer.
     */
    fun onUpdateFPayLinkingStatus(status: Boolean, callerType: AndesPaymentFpayLinkingWebFragment.CallerType, clearCache: Boolean)
    /**
     * Has the same parameters as openFpayLinkingWebFragment, so the compiler cannot catch a call
     * made to the wrong one.
     */
    fun onNavigateFpayWebLinkingFragment(url: String, callerType: AndesPaymentFpayLinkingWebFragment.CallerType)
    fun openFpayLinkingWebFragment(url: String, callerType: AndesPaymentFpayLinkingWebFragment.CallerType)

    companion object {
        val NO_OP: AndesVinculationInterface = object : AndesVinculationInterface {
            override fun onUpdateFPayLinkingStatus(
                status: Boolean,
                callerType: AndesPaymentFpayLinkingWebFragment.CallerType,
                clearCache: Boolean
            ) {
            }

            override fun onNavigateFpayWebLinkingFragment(
                url: String,
                callerType: AndesPaymentFpayLinkingWebFragment.CallerType
            ) {
            }

            override fun openFpayLinkingWebFragment(
                url: String,
                callerType: AndesPaymentFpayLinkingWebFragment.CallerType
            ) {
            }
        }
    }
}
