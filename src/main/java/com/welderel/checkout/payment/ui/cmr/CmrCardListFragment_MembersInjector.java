/*
 * Injects a CmrCardListFragment's dependencies under Dagger's MembersInjector contract, working
 * down its class chain. Nineteen providers are kept from construction, and injectMembers pulls one
 * value from each per call. In order, it sets the Android injector through dagger.android's
 * DaggerFragment injector, fifteen fields through the BaseMvvmFragmentCC injector's static
 * methods, and finally the fragment's own three fields through the static methods here. Beyond the
 * stored providers, no state carries over between calls.
 */
package com.welderel.checkout.payment.ui.cmr;

import androidx.lifecycle.ViewModelProvider;

import com.welderel.base.imageLoader.ImageLoader;
import com.welderel.checkout.base.BaseMvvmFragmentCC_MembersInjector;
import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper;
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
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class CmrCardListFragment_MembersInjector implements MembersInjector<CmrCardListFragment> {
  /**
   * Typed on Object, the form the dagger.android support DaggerFragment injector takes, unlike the
   * Fragment-typed injector the bottom sheets receive.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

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
   * Feeds the base class's featureFlagHelper field; the fragment's own checkoutFeatureFlagHelper
   * gets its value from a separate provider, so the two fields hold the same object only if the
   * bindings behind both providers yield it.
   */
  private final javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider;

  private final javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider;

  private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;

  private final javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider;

  /**
   * Second provider of the same type, used only for the subclass's own field written near the end
   * of injectMembers.
   */
  private final javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;

  private final javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider;

  private final javax.inject.Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider;

  /**
   * Providers are kept, not resolved, so building the injector needs none of the nineteen
   * dependencies to exist yet; they are all resolved when injectMembers runs.
   */
  public CmrCardListFragment_MembersInjector(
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
      javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider,
      javax.inject.Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider) {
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
  }

  /**
   * Delegates to the constructor in the same order; because two parameters share the
   * CheckoutFeatureFlagHelper type, swapping them would still compile and route each provider to
   * the other field, so position matters here.
   */
  public static MembersInjector<CmrCardListFragment> create(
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
      javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      javax.inject.Provider<TrustDefenderManager> trustDefenderManagerProvider,
      javax.inject.Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider) {
    return new CmrCardListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider, checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider, checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider, checkoutNavigatorHelperProvider, imageLoaderProvider, sessionHelperProvider, featureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider, checkoutFirebaseCrashlyticsHelperProvider, checkoutFeatureFlagHelperProvider, trustDefenderManagerProvider, checkoutAnalyticsHelperProvider);
  }

  /**
   * Only the fragment's own three fields have inject methods here; the inherited ones are written
   * by the base injectors' static methods, which injectMembers calls instead of duplicating.
   */
  public static void injectCheckoutAnalyticsHelper(CmrCardListFragment instance,
      CheckoutAnalyticsHelper checkoutAnalyticsHelper) {
    instance.checkoutAnalyticsHelper = checkoutAnalyticsHelper;
  }

  public static void injectCheckoutFeatureFlagHelper(CmrCardListFragment instance,
      CheckoutFeatureFlagHelper checkoutFeatureFlagHelper) {
    instance.checkoutFeatureFlagHelper = checkoutFeatureFlagHelper;
  }

  /**
   * Stores the argument as given, null included, replacing any earlier value.
   */
  public static void injectTrustDefenderManager(CmrCardListFragment instance,
      TrustDefenderManager trustDefenderManager) {
    instance.trustDefenderManager = trustDefenderManager;
  }

  @Override
  public void injectMembers(CmrCardListFragment instance) {
    // Base-most class first: the DaggerFragment's Android injector, then BaseMvvmFragmentCC's
    // fields, then CmrCardListFragment's own, so each level is filled by its own injector's code
    // in class-chain order.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Every get() runs now, once per injectMembers call; whether it returns a shared or a fresh
    // object depends on the binding behind the provider. A provider that throws aborts the method
    // and leaves the remaining fields unset.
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
    // Base-class feature-flag field, fed by featureFlagHelperProvider; the subclass field of the
    // same type is set later from its own provider.
    BaseMvvmFragmentCC_MembersInjector.injectFeatureFlagHelper(instance, featureFlagHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutCommonAnalyticsHelper(instance, checkoutCommonAnalyticsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectFaThemeFactory(instance, faThemeFactoryProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(instance, checkoutFirebaseCrashlyticsHelperProvider.get());
    // Subclass fields are written after every base-class field; a second injectMembers call
    // reassigns all nineteen fields again.
    injectCheckoutFeatureFlagHelper(instance, checkoutFeatureFlagHelperProvider.get());
    injectTrustDefenderManager(instance, trustDefenderManagerProvider.get());
    // Last write; once it returns, the fragment holds a value from each of the nineteen providers.
    injectCheckoutAnalyticsHelper(instance, checkoutAnalyticsHelperProvider.get());
  }
}
