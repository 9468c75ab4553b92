package com.welderel.checkout.payment.ui.cmr

/**
 * Action for the CMR card list that does nothing.
 */
internal object CmrCardListNoOpAction : Function0<Unit> {
    /**
     * Being an object, one shared instance serves every caller.
     */
    override fun invoke() {
        // Intentionally does nothing
    }
}
