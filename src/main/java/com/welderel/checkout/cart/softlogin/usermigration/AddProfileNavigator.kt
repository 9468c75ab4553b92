/*
 * Declares three screen callbacks; AddProfileViewModel calls two of them through getNavigator()
 * when a request fails.
 */
package com.welderel.checkout.cart.softlogin.usermigration

interface AddProfileNavigator {

    fun proceedToLogin()
    fun dismissProgressDialog()
    fun RetryEnableUI()
}
