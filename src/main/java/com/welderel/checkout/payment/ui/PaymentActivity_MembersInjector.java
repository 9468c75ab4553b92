/*
 * Fills the dependency fields of a PaymentActivity that already exists, rather than constructing
 * it. The twelve providers are captured once when the injector is built, and each call to
 * injectMembers pulls one value from every provider. It writes the values through the static
 * setters of the parent classes, DaggerAppCompatActivity and BaseMvvmActivity, and finishes with
 * the activity's own theme factory. Nothing is cached between calls, so two activities injected by
 * the same instance each get whatever their providers return at that moment.
 */
package com.welderel.checkout.payment.ui;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welderel.checkout.base.BaseMvvmActivity_MembersInjector;
import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseCrashlyticsHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper;
import com.welderel.checkout.base.helper.CheckoutLoggerHelper;
import com.welderel.checkout.base.helper.CheckoutNavigatorHelper;
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper;
import com.welderel.checkout.base.helper.CheckoutUtilityHelper;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Holds only final provider references, so one instance can inject any number of PaymentActivity
 * objects without keeping state from one activity to the next.
 */
public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  /**
   * Supplies the injector that the dagger.android support activity uses to inject its own
   * children; it is consumed first in injectMembers.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;

  private final javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;

  private final javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider;

  private final javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider;

  private final javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;

  private final javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider;

  private final javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider;

  private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;

  /**
   * Only stores the twelve providers and calls get on none of them, so no dependency is resolved
   * until injectMembers runs. Nulls are not checked here; a null provider fails with a
   * NullPointerException at its get call in injectMembers.
   */
  public PaymentActivity_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
      javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
      javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
      javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
    this.checkoutLoggerHelperProvider = checkoutLoggerHelperProvider;
    this.checkoutUtilityHelperProvider = checkoutUtilityHelperProvider;
    this.checkoutFeatureFlagHelperProvider = checkoutFeatureFlagHelperProvider;
    this.checkoutFirebaseHelperProvider = checkoutFirebaseHelperProvider;
    this.checkoutNavigatorHelperProvider = checkoutNavigatorHelperProvider;
    this.checkoutSharedPrefsHelperProvider = checkoutSharedPrefsHelperProvider;
    this.contextProvider = contextProvider;
    this.checkoutFirebaseCrashlyticsHelperProvider = checkoutFirebaseCrashlyticsHelperProvider;
    this.faThemeFactoryProvider = faThemeFactoryProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order; swapping two
   * providers of the same generic shape would compile but misassign them.
   */
  public static MembersInjector<PaymentActivity> create(javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.Provider<CheckoutUtilityHelper> checkoutUtilityHelperProvider,
      javax.inject.Provider<CheckoutFeatureFlagHelper> checkoutFeatureFlagHelperProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      javax.inject.Provider<CheckoutNavigatorHelper> checkoutNavigatorHelperProvider,
      javax.inject.Provider<CheckoutSharedPrefsHelper> checkoutSharedPrefsHelperProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CheckoutFirebaseCrashlyticsHelper> checkoutFirebaseCrashlyticsHelperProvider,
      javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
    return new PaymentActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, coreUserProfileHelperProvider, checkoutLoggerHelperProvider, checkoutUtilityHelperProvider, checkoutFeatureFlagHelperProvider, checkoutFirebaseHelperProvider, checkoutNavigatorHelperProvider, checkoutSharedPrefsHelperProvider, contextProvider, checkoutFirebaseCrashlyticsHelperProvider, faThemeFactoryProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // Runs first because the androidInjector field belongs to the DaggerAppCompatActivity
    // ancestor, the top of the chain.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());

    // The ten calls from here through the crashlytics helper all fill fields declared in
    // BaseMvvmActivity. They reuse that class's static setters rather than writing the fields
    // here.
    BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());

    BaseMvvmActivity_MembersInjector.injectCoreUserProfileHelper(instance, coreUserProfileHelperProvider.get());

    BaseMvvmActivity_MembersInjector.injectCheckoutLoggerHelper(instance, checkoutLoggerHelperProvider.get());

    BaseMvvmActivity_MembersInjector.injectCheckoutUtilityHelper(instance, checkoutUtilityHelperProvider.get());

    BaseMvvmActivity_MembersInjector.injectCheckoutFeatureFlagHelper(instance, checkoutFeatureFlagHelperProvider.get());

    BaseMvvmActivity_MembersInjector.injectCheckoutFirebaseHelper(instance, checkoutFirebaseHelperProvider.get());

    BaseMvvmActivity_MembersInjector.injectCheckoutNavigatorHelper(instance, checkoutNavigatorHelperProvider.get());

    BaseMvvmActivity_MembersInjector.injectCheckoutSharedPrefsHelper(instance, checkoutSharedPrefsHelperProvider.get());

    // The Context comes from its own provider and is not the activity itself, so code that reads
    // this field gets whatever Context the graph binds.
    BaseMvvmActivity_MembersInjector.injectContext(instance, contextProvider.get());

    BaseMvvmActivity_MembersInjector.injectCheckoutFirebaseCrashlyticsHelper(instance, checkoutFirebaseCrashlyticsHelperProvider.get());

    // The only member declared by PaymentActivity itself, so it is assigned last, after every
    // inherited field is in place.
    injectFaThemeFactory(instance, faThemeFactoryProvider.get());
  }

  /**
   * Writes the field directly, so PaymentActivity must keep faThemeFactory visible within this
   * package. Because it is static and public, it can set the theme factory without building a full
   * injector.
   */
  public static void injectFaThemeFactory(PaymentActivity instance, FaThemeFactory faThemeFactory) {
    instance.faThemeFactory = faThemeFactory;
  }
}
