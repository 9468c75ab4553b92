package com.welderel.checkout.base.helper.session

import core.mobile.session.common.CoreUserProfileHelper

/** The FA checkout's view of the user's session. */
class CheckoutSessionHelper(private val coreUserProfileHelper: CoreUserProfileHelper) {

    fun isLoggedIn(): Boolean = coreUserProfileHelper.isLoggedInUser()
}
