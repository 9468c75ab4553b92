/*
 * Builds AddProfileViewModel instances for Dagger from one Provider per constructor dependency,
 * pulling a value from each provider on every get() call. create() wraps the eight providers into
 * a factory. get() resolves them in the fixed constructor order and hands them to newInstance(),
 * which makes the plain constructor call. The provider fields are final and set once, so one
 * factory can serve many requests; whether each get() receives shared or new dependency objects
 * depends on how the supplied providers are scoped.
 */
package com.welderel.checkout.cart.softlogin.usermigration.viewmodel;

import com.welderel.base.utils.headers.HeadersHelper;
import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper;
import com.welderel.checkout.base.helper.CheckoutBaseUrlUtilHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper;
import com.welderel.checkout.base.helper.CheckoutLoggerHelper;
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper;

import core.mobile.profile.api.ProfileRepository;
import core.mobile.session.common.CoreUserProfileHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProfileViewModel_Factory implements Factory<AddProfileViewModel> {
  /**
   * Each field holds the provider for one AddProfileViewModel constructor argument, declared in
   * the same order that get() and newInstance() pass them.
   */
  private final Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;

  private final Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;

  private final Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;

  private final Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider;

  private final Provider<CheckoutBaseUrlUtilHelper> checkoutBaseUrlUtilHelperProvider;

  private final Provider<HeadersHelper> headersHelperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public AddProfileViewModel_Factory(
      Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider,
      Provider<CheckoutBaseUrlUtilHelper> checkoutBaseUrlUtilHelperProvider,
      Provider<HeadersHelper> headersHelperProvider) {
    this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
    this.checkoutFirebaseHelperProvider = checkoutFirebaseHelperProvider;
    this.checkoutSharedPrefsHelperProvider = checkoutSharedPrefsHelperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.checkoutLoggerHelperProvider = checkoutLoggerHelperProvider;
    this.checkoutAnalyticsHelperProvider = checkoutAnalyticsHelperProvider;
    this.checkoutBaseUrlUtilHelperProvider = checkoutBaseUrlUtilHelperProvider;
    this.headersHelperProvider = headersHelperProvider;
  }

  @Override
  public AddProfileViewModel get() {
    // Resolves every provider afresh on each call and builds a new view model each time. Each
    // position has a distinct type, so passing the arguments in the wrong order would not compile.
    return newInstance(coreUserProfileHelperProvider.get(), checkoutFirebaseHelperProvider.get(), checkoutSharedPrefsHelperProvider.get(), profileRepositoryProvider.get(), checkoutLoggerHelperProvider.get(), checkoutAnalyticsHelperProvider.get(), checkoutBaseUrlUtilHelperProvider.get(), headersHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It does no checking, so a null provider
   * fails only later, when get() calls it.
   */
  public static AddProfileViewModel_Factory create(
      Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      Provider<CheckoutAnalyticsHelper> checkoutAnalyticsHelperProvider,
      Provider<CheckoutBaseUrlUtilHelper> checkoutBaseUrlUtilHelperProvider,
      Provider<HeadersHelper> headersHelperProvider) {
    return new AddProfileViewModel_Factory(coreUserProfileHelperProvider, checkoutFirebaseHelperProvider, checkoutSharedPrefsHelperProvider, profileRepositoryProvider, checkoutLoggerHelperProvider, checkoutAnalyticsHelperProvider, checkoutBaseUrlUtilHelperProvider, headersHelperProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, skipping the
   * providers. get() delegates here, so both paths construct the object the same way.
   */
  public static AddProfileViewModel newInstance(CoreUserProfileHelper coreUserProfileHelper,
      CheckoutFirebaseHelper checkoutFirebaseHelper,
      CheckoutSharedPrefsHelper checkoutSharedPrefsHelper, ProfileRepository profileRepository,
      CheckoutLoggerHelper checkoutLoggerHelper, CheckoutAnalyticsHelper checkoutAnalyticsHelper,
      CheckoutBaseUrlUtilHelper checkoutBaseUrlUtilHelper, HeadersHelper headersHelper) {
    return new AddProfileViewModel(coreUserProfileHelper, checkoutFirebaseHelper, checkoutSharedPrefsHelper, profileRepository, checkoutLoggerHelper, checkoutAnalyticsHelper, checkoutBaseUrlUtilHelper, headersHelper);
  }
}
