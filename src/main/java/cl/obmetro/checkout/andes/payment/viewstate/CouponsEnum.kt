package cl.obmetro.checkout.andes.payment.viewstate

/**
 * States of a coupon.
 *
 */
enum class CouponsEnum {
    COUPON_APPLIED,
    COUPON_NOT_APPLIED,
    COUPON_NOT_ELIGIBLE,
    /**
     * EMPTY is a separate constant from the three outcomes above.
     */
    EMPTY
}
