/*
 * Static setters that each store one dependency into a BaseMvvmActivity field. They assign
 * directly because a Kotlin lateinit property exposes its backing field. Each setter is
 * independent, so calls may come in any order, and a later call overwrites an earlier value.
 */
package com.welderel.checkout.base;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.welderel.checkout.base.helper.CheckoutFeatureFlagHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseCrashlyticsHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper;
import com.welderel.checkout.base.helper.CheckoutLoggerHelper;
import com.welderel.checkout.base.helper.CheckoutNavigatorHelper;
import com.welderel.checkout.base.helper.CheckoutSharedPrefsHelper;
import com.welderel.checkout.base.helper.CheckoutUtilityHelper;

import core.mobile.session.common.CoreUserProfileHelper;

/**
 * Sets the injected fields of a BaseMvvmActivity, one static method a field, as Dagger generates
 * it; the subclasses' injectors call these.
 */
public final class BaseMvvmActivity_MembersInjector {
  /**
   * Private constructor: the class only carries static methods and is never instantiated.
   */
  private BaseMvvmActivity_MembersInjector() {
  }

  public static void injectViewModelFactory(BaseMvvmActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // A null argument is stored as is, and the Kotlin property then throws
    // UninitializedPropertyAccessException when read.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectCoreUserProfileHelper(BaseMvvmActivity instance, CoreUserProfileHelper coreUserProfileHelper) {
    instance.coreUserProfileHelper = coreUserProfileHelper;
  }

  public static void injectCheckoutLoggerHelper(BaseMvvmActivity instance, CheckoutLoggerHelper checkoutLoggerHelper) {
    instance.checkoutLoggerHelper = checkoutLoggerHelper;
  }

  public static void injectCheckoutUtilityHelper(BaseMvvmActivity instance, CheckoutUtilityHelper checkoutUtilityHelper) {
    instance.checkoutUtilityHelper = checkoutUtilityHelper;
  }

  public static void injectCheckoutFeatureFlagHelper(BaseMvvmActivity instance, CheckoutFeatureFlagHelper checkoutFeatureFlagHelper) {
    instance.checkoutFeatureFlagHelper = checkoutFeatureFlagHelper;
  }

  public static void injectCheckoutFirebaseHelper(BaseMvvmActivity instance, CheckoutFirebaseHelper checkoutFirebaseHelper) {
    instance.checkoutFirebaseHelper = checkoutFirebaseHelper;
  }

  public static void injectCheckoutNavigatorHelper(BaseMvvmActivity instance, CheckoutNavigatorHelper checkoutNavigatorHelper) {
    instance.checkoutNavigatorHelper = checkoutNavigatorHelper;
  }

  public static void injectCheckoutSharedPrefsHelper(BaseMvvmActivity instance, CheckoutSharedPrefsHelper checkoutSharedPrefsHelper) {
    instance.checkoutSharedPrefsHelper = checkoutSharedPrefsHelper;
  }

  /**
   * Stores whatever Context the graph supplies into the activity's context field; it does not
   * replace the activity itself as a Context.
   */
  public static void injectContext(BaseMvvmActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectCheckoutFirebaseCrashlyticsHelper(BaseMvvmActivity instance, CheckoutFirebaseCrashlyticsHelper checkoutFirebaseCrashlyticsHelper) {
    // The ten setters here match the ten injected fields of BaseMvvmActivity one to one.
    instance.checkoutFirebaseCrashlyticsHelper = checkoutFirebaseCrashlyticsHelper;
  }
}
