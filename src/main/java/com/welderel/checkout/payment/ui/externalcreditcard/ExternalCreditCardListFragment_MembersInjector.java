/*
 * Fills the dependency fields of an ExternalCreditCardListFragment from twenty Dagger providers.
 * The constructor, or create, stores the providers; nothing is resolved until injectMembers calls
 * get() on each one and writes the result into the given fragment. The writes run in a fixed
 * order: first the DaggerFragment android injector, then the BaseMvvmFragmentCC fields, then the
 * four fields the fragment declares itself. The static inject methods set one of those four fields
 * directly, without any provider. Two providers share the CheckoutFeatureFlagHelper type but feed
 * different fields, one in the base class and one in the fragment.
 */
package com.welderel.checkout.payment.ui.externalcreditcard;

import androidx.lifecycle.ViewModelProvider;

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
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper;
import com.welderel.checkout.shipping.helper.CheckoutShippingAnalyticsHelper;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ExternalCreditCardListFragment_MembersInjector implements MembersInjector<ExternalCreditCardListFragment> {
  /**
   * Feeds the DaggerFragment android injector, which is the first value written in injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;

  private final Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider;

  private final Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;

  private final Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider;

  private final Provider<CheckoutUtility> checkoutUtilityProvider;

  private final Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider;

  private final Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;

  private final Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<CheckoutSessionHelper> sessionHelperProvider;

  /**
   * Feeds the base-class featureFlagHelper field; it has the same type as
   * checkoutFeatureFlagHelperProvider but is a separate binding for a different field.
   */
  private final Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider;

  private final Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider;

  private final Provider<FaThemeFactory> faThemeFactoryProvider;

  private final Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider;

  /**
   * Feeds the fragment's own checkoutFeatureFlagHelper field, not the base-class one; mixing up
   * the two same-typed providers would still compile but fill the wrong field.
   */
  private final Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;

  private final Provider<TrustDefenderManager> trustDefenderManagerProvider;

  /**
   * The field name says analytics, but the type is the payment-specific
   * CheckoutPaymentAnalyticsHelper; it targets the fragment's checkoutAnalyticsHelper field.
   */
  private final Provider<CheckoutPaymentAnalyticsHelper> checkoutAnalyticsHelperProvider;

  private final Provider<CheckoutShippingAnalyticsHelper> checkoutShippingAnalyticsHelperProvider;

  /**
   * Only stores the providers; get() is not called here, so building the injector resolves no
   * dependencies. No argument is checked for null, and a null provider fails only when
   * injectMembers reaches it.
   */
  public ExternalCreditCardListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider,
      Provider<CheckoutUtility> checkoutUtilityProvider,
      Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
      Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CheckoutSessionHelper> sessionHelperProvider,
      Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider,
      Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider,
      Provider<FaThemeFactory> faThemeFactoryProvider,
      Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
      Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      Provider<TrustDefenderManager> trustDefenderManagerProvider,
      Provider<CheckoutPaymentAnalyticsHelper> checkoutAnalyticsHelperProvider,
      Provider<CheckoutShippingAnalyticsHelper> checkoutShippingAnalyticsHelperProvider) {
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
    this.checkoutFeatureFlagHelperProvider = checkoutFeatureFlagHelperProvider;
    this.trustDefenderManagerProvider = trustDefenderManagerProvider;
    this.checkoutAnalyticsHelperProvider = checkoutAnalyticsHelperProvider;
    this.checkoutShippingAnalyticsHelperProvider = checkoutShippingAnalyticsHelperProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor, in the same order, used to
   * build the injector from a set of providers.
   */
  public static MembersInjector<ExternalCreditCardListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider,
      Provider<CheckoutUtility> checkoutUtilityProvider,
      Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
      Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<CheckoutSessionHelper> sessionHelperProvider,
      Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider,
      Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider,
      Provider<FaThemeFactory> faThemeFactoryProvider,
      Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
      Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      Provider<TrustDefenderManager> trustDefenderManagerProvider,
      Provider<CheckoutPaymentAnalyticsHelper> checkoutAnalyticsHelperProvider,
      Provider<CheckoutShippingAnalyticsHelper> checkoutShippingAnalyticsHelperProvider) {
    // Arguments are passed by position, and two pairs share a type (the CheckoutFeatureFlagHelper
    // providers), so reordering them here would silently swap which field each one fills.
    return new ExternalCreditCardListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider, checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider, checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider, checkoutNavigatorHelperProvider, imageLoaderProvider, sessionHelperProvider, featureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider, checkoutFirebaseCrashlyticsHelperProvider, checkoutFeatureFlagHelperProvider, trustDefenderManagerProvider, checkoutAnalyticsHelperProvider, checkoutShippingAnalyticsHelperProvider);
  }

  /**
   * Writes the field directly, which requires checkoutAnalyticsHelper to be visible from this
   * package. Any earlier value is replaced, the value is not checked for null, and a null instance
   * throws NullPointerException.
   */
  public static void injectCheckoutAnalyticsHelper(
      ExternalCreditCardListFragment instance,
      CheckoutPaymentAnalyticsHelper checkoutAnalyticsHelper) {
    instance.checkoutAnalyticsHelper = checkoutAnalyticsHelper;
  }

  /**
   * Sets the fragment's own checkoutFeatureFlagHelper field, not the base-class featureFlagHelper
   * that BaseMvvmFragmentCC_MembersInjector.injectFeatureFlagHelper sets.
   */
  public static void injectCheckoutFeatureFlagHelper(
      ExternalCreditCardListFragment instance,
      CheckoutFeatureFlagHelper checkoutFeatureFlagHelper) {
    instance.checkoutFeatureFlagHelper = checkoutFeatureFlagHelper;
  }

  /**
   * Same direct field write as the other static setters; it can be called on its own to set this
   * single field on an instance.
   */
  public static void injectCheckoutShippingAnalyticsHelper(
      ExternalCreditCardListFragment instance,
      CheckoutShippingAnalyticsHelper checkoutShippingAnalyticsHelper) {
    instance.checkoutShippingAnalyticsHelper = checkoutShippingAnalyticsHelper;
  }

  /**
   * Direct assignment with no null check; a later call or a later injectMembers run overwrites the
   * value.
   */
  public static void injectTrustDefenderManager(ExternalCreditCardListFragment instance,
      TrustDefenderManager trustDefenderManager) {
    instance.trustDefenderManager = trustDefenderManager;
  }

  /**
   * Every call runs get() on all twenty providers again, so injecting the same fragment twice
   * overwrites each field with whatever its binding returns at that moment. A fragment with unset
   * fields causes no failure here, because each field is simply assigned.
   */
  @Override
  public void injectMembers(ExternalCreditCardListFragment instance) {
    // The android injector from the DaggerFragment layer is written first, before any
    // BaseMvvmFragmentCC field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // BaseMvvmFragmentCC fields are filled through that class's own injector methods, because the
    // fields are declared in the base class rather than in this fragment.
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
    // Base-class feature flag field, filled from featureFlagHelperProvider; the fragment's own
    // feature flag field is filled separately below from checkoutFeatureFlagHelperProvider.
    BaseMvvmFragmentCC_MembersInjector.injectFeatureFlagHelper(instance, featureFlagHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutCommonAnalyticsHelper(instance, checkoutCommonAnalyticsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectFaThemeFactory(instance, faThemeFactoryProvider.get());
    // Last base-class field; everything after this point targets fields declared in
    // ExternalCreditCardListFragment itself.
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(instance, checkoutFirebaseCrashlyticsHelperProvider.get());
    // The fragment's four own fields are written after all inherited ones, through the static
    // setters above, so each takes the same path as a direct call to those setters.
    injectCheckoutFeatureFlagHelper(instance, checkoutFeatureFlagHelperProvider.get());
    injectTrustDefenderManager(instance, trustDefenderManagerProvider.get());
    injectCheckoutAnalyticsHelper(instance, checkoutAnalyticsHelperProvider.get());
    // Final write. If any earlier get() throws, the exception leaves injectMembers and this and
    // the other remaining fields stay unset.
    injectCheckoutShippingAnalyticsHelper(instance, checkoutShippingAnalyticsHelperProvider.get());
  }
}
