/*
 * Names which request failed, so error and retry views can repeat the matching call.
 */
package cl.obmetro.checkout.andes.payment.paymentinterface

/**
 * Caller type.
 */
enum class AndesCallerType {
    SAVE_CARD, CAPTURE_INTENT, RESERVATION, CREATE_ORDER, COMMIT, RESUME_PAYMENT, SET_INTENT_METHOD,
    INSTALLMENT_OPTION, PAY_AT_AGENCY_COLLECTION_TIME, INSTALLMENT_OPTION_AMOUNT, REGION, COMUNA,
    ECONOMIC_ACTIVITY, ABOUT_YOU, FPayIFrame, OTHER
}
