/*
 * Fills the injectable fields of a CMRPuntosSplitFragment from twenty-one providers. The
 * constructor only stores the providers. Each injectMembers call asks every provider for a value
 * once and writes the values in a fixed order: first the DaggerFragment injector, then fifteen
 * fields written through BaseMvvmFragmentCC_MembersInjector, then the fragment's own five fields
 * through the static inject methods at the end. Because the providers are asked again on every
 * injection, whether two fragments share an object depends on each provider's own scoping, which
 * this class does not decide.
 */
package com.welderel.checkout.payment.ui;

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
import com.welderel.checkout.cart.util.CartHelper;
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper;
import com.welderel.checkout.shipping.helper.CheckoutShippingAnalyticsHelper;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * The only state is the final provider fields, which injectMembers reads but never changes, so one
 * injector can fill any number of fragments.
 */
public final class CMRPuntosSplitFragment_MembersInjector implements MembersInjector<CMRPuntosSplitFragment> {
  /**
   * Source of the DispatchingAndroidInjector for the DaggerFragment layer; it is the first value
   * written.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * This provider and the next fourteen feed fields that are written through
   * BaseMvvmFragmentCC_MembersInjector, in the same order as they are declared.
   */
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * None of the providers is checked for null; a null provider would surface as a
   * NullPointerException at injectMembers, not at construction.
   */
  private final javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;

  private final javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider;

  private final javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;

  private final javax.inject.Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider;

  private final javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider;

  private final javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider;

  private final javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;

  private final javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<CheckoutSessionHelper> sessionHelperProvider;

  /**
   * Shares its type with checkoutFeatureFlagHelperProvider below, but fills the base-class
   * featureFlagHelper field, while the other fills the fragment's own checkoutFeatureFlagHelper;
   * whether they hand out the same object is up to the providers.
   */
  private final javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider;

  private final javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider;

  private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;

  private final javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider;

  /**
   * First of the five providers for fields declared on the fragment itself, which the static
   * methods at the end write.
   */
  private final javax.inject.Provider<CartHelper> cartHelperProvider;

  private final javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;

  private final javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider;

  private final javax.inject.Provider<CheckoutShippingAnalyticsHelper> shippingAnalyticsHelperProvider;

  private final javax.inject.Provider<CheckoutPaymentAnalyticsHelper> paymentAnalyticsHelperProvider;

  /**
   * Resolves nothing: a provider that would fail only fails when injectMembers runs.
   */
  public CMRPuntosSplitFragment_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      javax.inject.Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider,
      javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
      javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<CheckoutSessionHelper> sessionHelperProvider,
      javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider,
      javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider,
      javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider,
      javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
      javax.inject.Provider<CartHelper> cartHelperProvider,
      javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider,
      javax.inject.Provider<CheckoutShippingAnalyticsHelper> shippingAnalyticsHelperProvider,
      javax.inject.Provider<CheckoutPaymentAnalyticsHelper> paymentAnalyticsHelperProvider) {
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
   * Static entry point that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<CMRPuntosSplitFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      javax.inject.Provider<CheckoutCiamAnalyticsHelper> checkoutCiamAnalyticsHelperProvider,
      javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
      javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<CheckoutSessionHelper> sessionHelperProvider,
      javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider,
      javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider,
      javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider,
      javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
      javax.inject.Provider<CartHelper> cartHelperProvider,
      javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider,
      javax.inject.Provider<CheckoutShippingAnalyticsHelper> shippingAnalyticsHelperProvider,
      javax.inject.Provider<CheckoutPaymentAnalyticsHelper> paymentAnalyticsHelperProvider) {
    // Arguments are positional and two of them share the CheckoutFeatureFlagHelper type. Swapping
    // featureFlagHelperProvider and checkoutFeatureFlagHelperProvider would still compile, but
    // each field would then be filled from the other provider.
    return new CMRPuntosSplitFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider, checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider, checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider, checkoutNavigatorHelperProvider, imageLoaderProvider, sessionHelperProvider, featureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider, checkoutFirebaseCrashlyticsHelperProvider, cartHelperProvider, checkoutFeatureFlagHelperProvider, trustDefenderManagerProvider, shippingAnalyticsHelperProvider, paymentAnalyticsHelperProvider);
  }

  /**
   * Calls get() on every provider exactly once per call. If one throws, the fields written before
   * it stay set and the later ones keep their previous values, leaving the fragment partly filled.
   */
  @Override
  public void injectMembers(CMRPuntosSplitFragment instance) {
    // Superclass layers are written before the subclass's own fields; each write is an independent
    // assignment.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // How these fifteen fields are stored is defined by BaseMvvmFragmentCC_MembersInjector, not
    // here.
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
    // The base-class feature flag helper, taken from featureFlagHelperProvider.
    BaseMvvmFragmentCC_MembersInjector.injectFeatureFlagHelper(instance, featureFlagHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutCommonAnalyticsHelper(instance, checkoutCommonAnalyticsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectFaThemeFactory(instance, faThemeFactoryProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(instance, checkoutFirebaseCrashlyticsHelperProvider.get());
    // The fragment's own fields: values are assigned as returned, so a provider that returns null
    // leaves the field null.
    injectCartHelper(instance, cartHelperProvider.get());
    // The fragment-level feature flag helper, taken from the second provider of that type.
    injectCheckoutFeatureFlagHelper(instance, checkoutFeatureFlagHelperProvider.get());
    injectTrustDefenderManager(instance, trustDefenderManagerProvider.get());
    injectShippingAnalyticsHelper(instance, shippingAnalyticsHelperProvider.get());
    injectPaymentAnalyticsHelper(instance, paymentAnalyticsHelperProvider.get());
  }

  /**
   * Writes the field directly, so cartHelper must not be private in CMRPuntosSplitFragment.
   * Because the method is public and static, it can also set this one field without running the
   * full injection.
   */
  public static void injectCartHelper(CMRPuntosSplitFragment instance, CartHelper cartHelper) {
    instance.cartHelper = cartHelper;
  }

  public static void injectCheckoutFeatureFlagHelper(CMRPuntosSplitFragment instance,
      CheckoutFeatureFlagHelper checkoutFeatureFlagHelper) {
    instance.checkoutFeatureFlagHelper = checkoutFeatureFlagHelper;
  }

  /**
   * Plain field write with no null check; any earlier value is overwritten.
   */
  public static void injectTrustDefenderManager(CMRPuntosSplitFragment instance,
      TrustDefenderManager trustDefenderManager) {
    instance.trustDefenderManager = trustDefenderManager;
  }

  /**
   * Fourth of the five own-field writes in injectMembers.
   */
  public static void injectShippingAnalyticsHelper(CMRPuntosSplitFragment instance,
      CheckoutShippingAnalyticsHelper shippingAnalyticsHelper) {
    instance.shippingAnalyticsHelper = shippingAnalyticsHelper;
  }

  /**
   * The last write of injectMembers; by the time it runs, every other field has been assigned.
   */
  public static void injectPaymentAnalyticsHelper(CMRPuntosSplitFragment instance,
      CheckoutPaymentAnalyticsHelper paymentAnalyticsHelper) {
    instance.paymentAnalyticsHelper = paymentAnalyticsHelper;
  }
}
