/*
 * Holds two distinct integer constants, REGION and COMUNA, in a companion object.
 */
package core.mobile.address

class ShippingAddressConstant {
    companion object {
        const val REGION = 0
        const val COMUNA = 1
    }
}
