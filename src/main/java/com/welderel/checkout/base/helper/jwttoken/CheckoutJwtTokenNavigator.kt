/*
 * Declares a single callback that logs the user out.
 */
package com.welderel.checkout.base.helper.jwttoken

interface CheckoutJwtTokenNavigator {
    fun logOutUser()
}
