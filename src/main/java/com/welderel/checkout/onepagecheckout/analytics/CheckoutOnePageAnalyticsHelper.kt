/*
 * Declares one tracking call that takes an action name and a mutable map of context values.
 */
package com.welderel.checkout.onepagecheckout.analytics

interface CheckoutOnePageAnalyticsHelper {

    fun trackOnePageAction(actionName: String, contextData: HashMap<String, Any>)

}
