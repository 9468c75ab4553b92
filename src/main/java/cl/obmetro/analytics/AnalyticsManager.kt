package cl.obmetro.analytics

import android.os.Bundle
import cl.obmetro.stubs.AnalyticsEventLog

/** Reports the app's screen views and actions to the Catalyst tracker. */
class AnalyticsManager {

    /**
     * Reports [action] (or, without one, a view of [pageType]) with [bundle]; [isAction] tells an
     * action from a page view, and [data] is sent along when given.
     */
    fun catalystTracking(
        pageType: CatalystPageType,
        isAction: Boolean,
        bundle: Bundle,
        data: String = "",
        action: String = ""
    ) {
        val params = Bundle(bundle)
        params.putString(PAGE, pageType.page)
        if (data.isNotEmpty()) params.putString(DATA, data)
        AnalyticsEventLog.log(CATALYST, if (isAction) action else pageType.page, params)
    }

    /** Reports the action [tag]. */
    fun trackAction(tag: String) {
        AnalyticsEventLog.log(CATALYST, tag, Bundle())
    }

    companion object {
        const val CATALYST = "catalyst"
        const val PAGE = "page"
        const val DATA = "data"
    }
}
