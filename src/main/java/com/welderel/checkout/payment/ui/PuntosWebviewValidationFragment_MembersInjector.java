/*
 * Wires dependencies into a PuntosWebviewValidationFragment by copying one value per provider into
 * its fields. A caller builds the injector through create or the constructor, passing the eighteen
 * providers in a fixed order, then calls injectMembers once per fragment. The first sixteen values
 * go through static setters owned by DaggerFragment_MembersInjector and
 * BaseMvvmFragmentCC_MembersInjector. The last two go through this class's own static setters,
 * because those fields are declared on the fragment itself. The final provider fields are the only
 * state, and each injectMembers call reads all of them.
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
import com.welderel.checkout.payment.helper.CheckoutPaymentAnalyticsHelper;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Fills the fields of a PuntosWebviewValidationFragment from eighteen javax.inject.Provider sources. The
 * sources themselves are stored, not their values, so every injectMembers call reads each source
 * again.
 */
public final class PuntosWebviewValidationFragment_MembersInjector implements MembersInjector<PuntosWebviewValidationFragment> {
  /**
   * Source for the android injector; its type argument is Object, while the bottom-sheet injectors
   * in this package take a Fragment-typed child injector.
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
   * Feeds the base-class featureFlagHelper field. It has the same type as
   * checkoutFeatureFlagHelperProvider but is a separate argument, so the two fields may get the
   * same source or different ones.
   */
  private final javax.inject.Provider<CheckoutFeatureFlagHelper> featureFlagHelperProvider;

  private final javax.inject.Provider<CheckoutCommonAnalyticsHelper> checkoutCommonAnalyticsHelperProvider;

  private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;

  private final javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider;

  /**
   * Feeds the checkoutFeatureFlagHelper field declared on the fragment; injectMembers reads it
   * only after every base-class field is set.
   */
  private final javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;

  /**
   * Supplies a CheckoutPaymentAnalyticsHelper for the fragment's checkoutAnalyticsHelper field, a
   * different type from the CheckoutCommonAnalyticsHelper given to the base class.
   */
  private final javax.inject.Provider<CheckoutPaymentAnalyticsHelper> checkoutAnalyticsHelperProvider;

  /**
   * Arguments are matched only by position. The two CheckoutFeatureFlagHelper providers share a
   * type, so swapping them still compiles and silently changes which field each one fills.
   */
  public PuntosWebviewValidationFragment_MembersInjector(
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
      javax.inject.Provider<CheckoutPaymentAnalyticsHelper> checkoutAnalyticsHelperProvider) {
    // Providers are stored without a null check and without calling get, so a null or failing
    // provider only shows up later, when injectMembers reads it.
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
    this.checkoutAnalyticsHelperProvider = checkoutAnalyticsHelperProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor and returns
   * the result as the MembersInjector interface.
   */
  public static MembersInjector<PuntosWebviewValidationFragment> create(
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
      javax.inject.Provider<CheckoutPaymentAnalyticsHelper> checkoutAnalyticsHelperProvider) {
    return new PuntosWebviewValidationFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider, checkoutSharedPrefsHelperProvider, checkoutFirebaseHelperProvider, checkoutCiamAnalyticsHelperProvider, checkoutUtilityProvider, checkoutUtilityHelperProvider, checkoutLoggerHelperProvider, checkoutNavigatorHelperProvider, imageLoaderProvider, sessionHelperProvider, featureFlagHelperProvider, checkoutCommonAnalyticsHelperProvider, faThemeFactoryProvider, checkoutFirebaseCrashlyticsHelperProvider, checkoutFeatureFlagHelperProvider, checkoutAnalyticsHelperProvider);
  }

  /**
   * Reads the providers in a fixed order: the android injector first, then the fifteen base-class
   * fields, then the fragment's own two. If a get throws, fields assigned before it keep their new
   * values and later ones keep their old ones. Calling this twice on one fragment reads every
   * provider again and reassigns every field.
   */
  @Override
  public void injectMembers(PuntosWebviewValidationFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These setters belong to BaseMvvmFragmentCC_MembersInjector, so the base-class assignments
    // are written in one place and only called from here.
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
    // Uses featureFlagHelperProvider for the base-class field; the fragment's own
    // checkoutFeatureFlagHelper is filled near the end from checkoutFeatureFlagHelperProvider.
    BaseMvvmFragmentCC_MembersInjector.injectFeatureFlagHelper(instance, featureFlagHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutCommonAnalyticsHelper(instance, checkoutCommonAnalyticsHelperProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectFaThemeFactory(instance, faThemeFactoryProvider.get());
    BaseMvvmFragmentCC_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(instance, checkoutFirebaseCrashlyticsHelperProvider.get());
    // The final two fields use this class's own setters because the fragment, not its base class,
    // declares them.
    injectCheckoutFeatureFlagHelper(instance, checkoutFeatureFlagHelperProvider.get());
    injectCheckoutAnalyticsHelper(instance, checkoutAnalyticsHelperProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as null. Because
   * the method is public and static, it can be called without creating an injector.
   */
  public static void injectCheckoutAnalyticsHelper(PuntosWebviewValidationFragment instance,
      CheckoutPaymentAnalyticsHelper checkoutAnalyticsHelper) {
    instance.checkoutAnalyticsHelper = checkoutAnalyticsHelper;
  }

  /**
   * Same direct assignment for the fragment's own feature-flag field, which is set independently
   * of the base-class featureFlagHelper although both hold a CheckoutFeatureFlagHelper.
   */
  public static void injectCheckoutFeatureFlagHelper(PuntosWebviewValidationFragment instance,
      CheckoutFeatureFlagHelper checkoutFeatureFlagHelper) {
    instance.checkoutFeatureFlagHelper = checkoutFeatureFlagHelper;
  }
}
