package com.welderel.checkout.payment.ui;

import androidx.lifecycle.w0;

import com.welderel.base.imageLoader.ImageLoader;
import com.welderel.checkout.base.BaseMvvmFragmentCC_MembersInjector;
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
import com.welderel.checkout.base.utils.TrustDefenderManager;
import com.welderel.checkout.cart.util.CartHelper;
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper;
import com.welderel.checkout.shipping.helper.CheckoutShippingAnalyticsHelper;
import com.welderel.uidesignsystem.theme.c;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.a;
import dagger.android.e;

/**
 * Fills the injected fields of CMRPuntosSplitFragment from 21 providers: one value passed through
 * dagger.android.support, fifteen set through the base fragment's injector, and five fields
 * declared on this fragment.
 */
public final class CMRPuntosSplitFragment_MembersInjector implements a<CMRPuntosSplitFragment> {
  private final javax.inject.a<e<Object>> androidInjectorProvider;

  private final javax.inject.a<w0.b> viewModelFactoryProvider;

  private final javax.inject.a<CoreUserProfileHelper> coreUserProfileHelperProvider;

  private final javax.inject.a<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider;

  private final javax.inject.a<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;

  private final javax.inject.a<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider;

  private final javax.inject.a<CheckoutUtility> checkoutUtilityProvider;

  private final javax.inject.a<CheckoutUtilityHelper> checkoutUtilityHelperProvider;

  private final javax.inject.a<CheckoutLoggerHelper> checkoutLoggerHelperProvider;

  private final javax.inject.a<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider;

  private final javax.inject.a<ImageLoader> imageLoaderProvider;

  private final javax.inject.a<CheckoutSessionHelper> sessionHelperProvider;

  /**
   * Shares its type with checkoutFeatureFlagHelperProvider, but the two feed different fields:
   * this one the base fragment's, the other this fragment's own. Whether both yield the same
   * object depends on how the binding is scoped.
   */
  private final javax.inject.a<CheckoutFeatureFlagHelper> featureFlagHelperProvider;

  private final javax.inject.a<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider;

  private final javax.inject.a<c> faThemeFactoryProvider;

  private final javax.inject.a<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider;

  private final javax.inject.a<CartHelper> cartHelperProvider;

  private final javax.inject.a<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;

  private final javax.inject.a<TrustDefenderManager> trustDefenderManagerProvider;

  private final javax.inject.a<CheckoutShippingAnalyticsHelper> shippingAnalyticsHelperProvider;

  private final javax.inject.a<CheckoutPaymentAnalyticsHelper> paymentAnalyticsHelperProvider;

  /**
   * Parameters are positional and must keep the same order as create and its callers. The two
   * CheckoutFeatureFlagHelper providers have the same type, so swapping them still compiles but
   * crosses the two fields.
   */
  public CMRPuntosSplitFragment_MembersInjector(
      javax.inject.a<e<Object>> androidInjectorProvider,
      javax.inject.a<w0.b> viewModelFactoryProvider,
      javax.inject.a<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.a<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      javax.inject.a<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      javax.inject.a<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider,
      javax.inject.a<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.a<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
      javax.inject.a<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.a<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
      javax.inject.a<ImageLoader> imageLoaderProvider,
      javax.inject.a<CheckoutSessionHelper> sessionHelperProvider,
      javax.inject.a<CheckoutFeatureFlagHelper> featureFlagHelperProvider,
      javax.inject.a<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider,
      javax.inject.a<c> faThemeFactoryProvider,
      javax.inject.a<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
      javax.inject.a<CartHelper> cartHelperProvider,
      javax.inject.a<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      javax.inject.a<TrustDefenderManager> trustDefenderManagerProvider,
      javax.inject.a<CheckoutShippingAnalyticsHelper> shippingAnalyticsHelperProvider,
      javax.inject.a<CheckoutPaymentAnalyticsHelper> paymentAnalyticsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
    this.checkoutSharedPrefsHelperProvider = checkoutSharedPrefsHelperProvider;
    this.checkoutFirebaseHelperProvider = checkoutFirebaseHelperProvider;
    this.checkoutCiamAnalyticsHelperProvider = checkoutCiamAnalyticsHelperProvider;
    this.checkoutUtilityProvider = checkoutUtilityProvider;
    this.checkoutUtilityHelperProvider = checkoutUtilityHelperProvider;
    this.checkoutLoggerHelperProvider = checkoutLoggerHelperProvider;
    this.checkoutNavigatorHelperProvider = checkoutNavigatorHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionHelperProvider = sessionHelperProvider;
    this.featureFlagHelperProvider = featureFlagHelperProvider;
    this.checkoutCommonAnalyticsHelperProvider = checkoutCommonAnalyticsHelperProvider;
    this.faThemeFactoryProvider = faThemeFactoryProvider;
    this.checkoutFirebaseCrashlyticsHelperProvider = checkoutFirebaseCrashlyticsHelperProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.checkoutFeatureFlagHelperProvider = checkoutFeatureFlagHelperProvider;
    this.trustDefenderManagerProvider = trustDefenderManagerProvider;
    this.shippingAnalyticsHelperProvider = shippingAnalyticsHelperProvider;
    this.paymentAnalyticsHelperProvider = paymentAnalyticsHelperProvider;
  }

  /**
   * Same argument order as the constructor, to which every provider is forwarded unchanged.
   */
  public static a<CMRPuntosSplitFragment> create(
      javax.inject.a<e<Object>> androidInjectorProvider,
      javax.inject.a<w0.b> viewModelFactoryProvider,
      javax.inject.a<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.a<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      javax.inject.a<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      javax.inject.a<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider,
      javax.inject.a<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.a<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
      javax.inject.a<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.a<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
      javax.inject.a<ImageLoader> imageLoaderProvider,
      javax.inject.a<CheckoutSessionHelper> sessionHelperProvider,
      javax.inject.a<CheckoutFeatureFlagHelper> featureFlagHelperProvider,
      javax.inject.a<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider,
      javax.inject.a<c> faThemeFactoryProvider,
      javax.inject.a<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
      javax.inject.a<CartHelper> cartHelperProvider,
      javax.inject.a<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      javax.inject.a<TrustDefenderManager> trustDefenderManagerProvider,
      javax.inject.a<CheckoutShippingAnalyticsHelper> shippingAnalyticsHelperProvider,
      javax.inject.a<CheckoutPaymentAnalyticsHelper> paymentAnalyticsHelperProvider) {
    return new CMRPuntosSplitFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider, checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider, checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider, checkoutNavigatorHelperProvider, imageLoaderProvider, sessionHelperProvider, featureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider, checkoutFirebaseCrashlyticsHelperProvider, cartHelperProvider, checkoutFeatureFlagHelperProvider, trustDefenderManagerProvider, shippingAnalyticsHelperProvider, paymentAnalyticsHelperProvider);
  }

  /**
   * Base-fragment fields are set before this fragment's own, and each provider is asked exactly
   * once per call, in field order. A second call on the same instance overwrites every field with
   * fresh provider results.
   */
  @Override
  public void injectMembers(CMRPuntosSplitFragment instance) {
    dagger.android.support.e.a(instance, androidInjectorProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCoreUserProfileHelper(instance, coreUserProfileHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutSharedPrefsHelper(instance, checkoutSharedPrefsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseHelper(instance, checkoutFirebaseHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutCiamAnalyticsHelper(instance, checkoutCiamAnalyticsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutUtility(instance, checkoutUtilityProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutUtilityHelper(instance, checkoutUtilityHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutLoggerHelper(instance, checkoutLoggerHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutNavigatorHelper(instance, checkoutNavigatorHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectSessionHelper(instance, sessionHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectFeatureFlagHelper(instance, featureFlagHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutCommonAnalyticsHelper(instance, checkoutCommonAnalyticsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectFaThemeFactory(instance, faThemeFactoryProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(instance, checkoutFirebaseCrashlyticsHelperProvider.get());
    // From here on the fields belong to CMRPuntosSplitFragment itself and are written through the
    // static setters below.
    injectCartHelper(instance, cartHelperProvider.get());
    injectCheckoutFeatureFlagHelper(instance, checkoutFeatureFlagHelperProvider.get());
    injectTrustDefenderManager(instance, trustDefenderManagerProvider.get());
    injectShippingAnalyticsHelper(instance, shippingAnalyticsHelperProvider.get());
    injectPaymentAnalyticsHelper(instance, paymentAnalyticsHelperProvider.get());
  }

  /**
   * The static setters assign the fields directly, so cartHelper and the other four fields must
   * stay visible to this package; making one private breaks its setter. A null argument is stored
   * as is, since nothing here checks it.
   */
  public static void injectCartHelper(CMRPuntosSplitFragment instance, CartHelper cartHelper) {
    instance.cartHelper = cartHelper;
  }

  /**
   * This sets the fragment's own flag helper field, separate from the base field filled through
   * injectFeatureFlagHelper.
   */
  public static void injectCheckoutFeatureFlagHelper(CMRPuntosSplitFragment instance,
      CheckoutFeatureFlagHelper checkoutFeatureFlagHelper) {
    instance.checkoutFeatureFlagHelper = checkoutFeatureFlagHelper;
  }

  public static void injectTrustDefenderManager(CMRPuntosSplitFragment instance,
      TrustDefenderManager trustDefenderManager) {
    instance.trustDefenderManager = trustDefenderManager;
  }

  public static void injectShippingAnalyticsHelper(CMRPuntosSplitFragment instance,
      CheckoutShippingAnalyticsHelper shippingAnalyticsHelper) {
    instance.shippingAnalyticsHelper = shippingAnalyticsHelper;
  }

  public static void injectPaymentAnalyticsHelper(CMRPuntosSplitFragment instance,
      CheckoutPaymentAnalyticsHelper paymentAnalyticsHelper) {
    instance.paymentAnalyticsHelper = paymentAnalyticsHelper;
  }
}
