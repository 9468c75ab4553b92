package cl.obmetro.analytics

import android.os.Bundle
import cl.obmetro.andes.AndesTrackingPageCatalyst
import cl.obmetro.stubs.AnalyticsEventLog

/** Reports the checkout's page views and actions to the Catalyst tracker and its purchases to AppsFlyer. */
class AndesAnalyticsManager {

    /**
     * Reports [action] on [page] when [isAction], else a view of [page], with the values in
     * [bundle].
     */
    fun trackAndesEvents(page: AndesTrackingPageCatalyst, bundle: Bundle, isAction: Boolean, action: String = "") {
        val params = Bundle(bundle)
        params.putString(AnalyticsManager.PAGE, page.page)
        AnalyticsEventLog.log(AnalyticsManager.CATALYST, if (isAction) action else page.page, params)
    }

    /** Reports the order-confirmation event [eventName] (e.g. "af_purchase") to AppsFlyer. */
    fun trackOCAppsFlyerEvents(eventName: String, bundle: Bundle, isPurchase: Boolean) {
        val params = Bundle(bundle)
        params.putBoolean(PURCHASE, isPurchase)
        AnalyticsEventLog.log(APPSFLYER, eventName, params)
    }

    companion object {
        const val APPSFLYER = "appsflyer"
        const val PURCHASE = "purchase"
    }
}
