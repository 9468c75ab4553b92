package core.mobile.session.common

import android.content.Context
import cl.obmetro.common.FeatureFlagManager

/** The core payment flags, read from the "feature_flags" settings (off unless set). */
open class FeatureFlagHelper(context: Context) {

    protected val preferences = context.getSharedPreferences(FeatureFlagManager.PREFERENCES, Context.MODE_PRIVATE)

    fun isSVAPaymentEnabled(): Boolean = preferences.getBoolean("sva_payment_enabled", false)

    fun isSeamlessPaymentEnabled(): Boolean = preferences.getBoolean("seamless_payment_enabled", false)
}
