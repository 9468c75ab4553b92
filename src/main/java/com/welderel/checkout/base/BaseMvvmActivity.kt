/*
 * Base for activities that hold the shared checkout dependencies as lateinit fields.
 * dagger-android fills these fields when a subclass calls super.onCreate, and reading one before
 * that throws UninitializedPropertyAccessException.
 */
package com.welderel.checkout.base

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseCrashlyticsHelper
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper
import com.welderel.checkout.base.helper.CheckoutLoggerHelper
import com.welderel.checkout.base.helper.CheckoutNavigatorHelper
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper
import com.welderel.checkout.base.helper.CheckoutUtilityHelper
import core.mobile.session.common.CoreUserProfileHelper
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/** The base of the FA checkout's activities: dagger-android injection and the helpers every screen uses. */
abstract class BaseMvvmActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var coreUserProfileHelper: CoreUserProfileHelper

    @Inject
    lateinit var checkoutLoggerHelper: CheckoutLoggerHelper

    @Inject
    lateinit var checkoutUtilityHelper: CheckoutUtilityHelper

    @Inject
    lateinit var checkoutFeatureFlagHelper: CheckoutFeatureFlagHelper

    @Inject
    lateinit var checkoutFirebaseHelper: CheckoutFirebaseHelper

    @Inject
    lateinit var checkoutNavigatorHelper: CheckoutNavigatorHelper

    @Inject
    lateinit var checkoutSharedPrefsHelper: CheckoutSharedPrefsHelper

    /**
     * An injected Context taken from the graph, separate from this activity instance. Which
     * context it is depends on the graph's binding.
     */
    @Inject
    lateinit var context: Context

    /**
     * Ten injected fields in all, each assigned by its own setter in
     * BaseMvvmActivity_MembersInjector.
     */
    @Inject
    lateinit var checkoutFirebaseCrashlyticsHelper: CheckoutFirebaseCrashlyticsHelper
}
