/*
 * Static setters that each store one dependency into an injected field of BaseMvvmFragmentCC,
 * fifteen in all, one per field. Wildcard type arguments let one setter serve every binding and
 * view-model pairing, because none of the fields depends on them. Each call is independent, so
 * order does not matter. dagger-android fragments are injected in onAttach, so the fields are set
 * before onCreateView and the fragment's later callbacks run.
 */
package com.welderel.checkout.base;

import androidx.lifecycle.ViewModelProvider;

import com.welderel.base.imageLoader.ImageLoader;
import com.welderel.checkout.base.helper.CheckoutCiamAnalyticsHelper;
import com.welderel.checkout.base.helper.CheckoutCommonAnalyticsHelper;
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseCrashlyticsHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper;
import com.welderel.checkout.base.helper.CheckoutLoggerHelper;
import com.welderel.checkout.base.helper.CheckoutNavigatorHelper;
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper;
import com.welderel.checkout.base.helper.CheckoutUtilityHelper;
import com.welderel.checkout.base.helper.session.CheckoutSessionHelper;
import com.welderel.checkout.base.utils.CheckoutUtility;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.session.common.CoreUserProfileHelper;

/**
 * Sets the injected fields of a BaseMvvmFragmentCC, one static method a field, as Dagger
 * generates it; the fragments' injectors call these.
 */
public final class BaseMvvmFragmentCC_MembersInjector {
  /**
   * No instances are made; only the static setters are used.
   */
  private BaseMvvmFragmentCC_MembersInjector() {
  }

  public static void injectViewModelFactory(BaseMvvmFragmentCC<?, ?> instance, ViewModelProvider.Factory viewModelFactory) {
    // Assigns the Kotlin lateinit backing field directly. A null argument is stored, and later
    // reads of the property throw UninitializedPropertyAccessException.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCoreUserProfileHelper(BaseMvvmFragmentCC<?, ?> instance, CoreUserProfileHelper coreUserProfileHelper) {
    // isUserLoggedIn reads this helper, and through it so does the two-lambda loginAndContinue.
    instance.coreUserProfileHelper = coreUserProfileHelper;
  }

  public static void injectCheckoutSharedPrefsHelper(BaseMvvmFragmentCC<?, ?> instance, CheckoutSharedPrefsHelper checkoutSharedPrefsHelper) {
    instance.checkoutSharedPrefsHelper = checkoutSharedPrefsHelper;
  }

  public static void injectCheckoutFirebaseHelper(BaseMvvmFragmentCC<?, ?> instance, CheckoutFirebaseHelper checkoutFirebaseHelper) {
    // Backs the fragment's catalystTitleConfig getter, which reads the dialog texts from this
    // helper on every access.
    instance.checkoutFirebaseHelper = checkoutFirebaseHelper;
  }

  public static void injectCheckoutCiamAnalyticsHelper(BaseMvvmFragmentCC<?, ?> instance, CheckoutCiamAnalyticsHelper checkoutCiamAnalyticsHelper) {
    instance.checkoutCiamAnalyticsHelper = checkoutCiamAnalyticsHelper;
  }

  public static void injectCheckoutUtility(BaseMvvmFragmentCC<?, ?> instance, CheckoutUtility checkoutUtility) {
    instance.checkoutUtility = checkoutUtility;
  }

  public static void injectCheckoutUtilityHelper(BaseMvvmFragmentCC<?, ?> instance, CheckoutUtilityHelper checkoutUtilityHelper) {
    instance.checkoutUtilityHelper = checkoutUtilityHelper;
  }

  public static void injectCheckoutLoggerHelper(BaseMvvmFragmentCC<?, ?> instance, CheckoutLoggerHelper checkoutLoggerHelper) {
    // The fragment's navigation, sign-in and error-recording methods log through this helper, so
    // they throw if it was never set.
    instance.checkoutLoggerHelper = checkoutLoggerHelper;
  }

  public static void injectCheckoutNavigatorHelper(BaseMvvmFragmentCC<?, ?> instance, CheckoutNavigatorHelper checkoutNavigatorHelper) {
    instance.checkoutNavigatorHelper = checkoutNavigatorHelper;
  }

  public static void injectImageLoader(BaseMvvmFragmentCC<?, ?> instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSessionHelper(BaseMvvmFragmentCC<?, ?> instance, CheckoutSessionHelper sessionHelper) {
    instance.sessionHelper = sessionHelper;
  }

  public static void injectFeatureFlagHelper(BaseMvvmFragmentCC<?, ?> instance, CheckoutFeatureFlagHelper featureFlagHelper) {
    instance.featureFlagHelper = featureFlagHelper;
  }

  public static void injectCheckoutCommonAnalyticsHelper(BaseMvvmFragmentCC<?, ?> instance, CheckoutCommonAnalyticsHelper checkoutCommonAnalyticsHelper) {
    instance.checkoutCommonAnalyticsHelper = checkoutCommonAnalyticsHelper;
  }

  public static void injectFaThemeFactory(BaseMvvmFragmentCC<?, ?> instance, FaThemeFactory faThemeFactory) {
    instance.faThemeFactory = faThemeFactory;
  }

  public static void injectCheckoutFirebaseCrashlyticsHelper(BaseMvvmFragmentCC<?, ?> instance, CheckoutFirebaseCrashlyticsHelper checkoutFirebaseCrashlyticsHelper) {
    instance.checkoutFirebaseCrashlyticsHelper = checkoutFirebaseCrashlyticsHelper;
  }
}
