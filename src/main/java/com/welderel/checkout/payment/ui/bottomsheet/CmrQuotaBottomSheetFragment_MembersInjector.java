/*
 * Fills the dependency fields of a CmrQuotaBottomSheetFragment under Dagger's MembersInjector
 * contract. The injector keeps one javax.inject.Provider per dependency, taken in through the
 * constructor or create, and injectMembers pulls a value from each provider and stores it on the
 * fragment. The inherited child-fragment injector is set first, through the bottom-sheet base
 * class's injector; the fragment's own seven fields follow, through the static inject methods.
 * Each static method writes one field and can be called by any code that already holds the value,
 * with no injector instance.
 */
package com.welderel.checkout.payment.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welderel.checkout.base.helper.CheckoutFirebaseHelper;
import com.welderel.checkout.base.helper.CheckoutLoggerHelper;
import com.welderel.checkout.base.helper.CheckoutUtilHelper;
import com.welderel.checkout.base.utils.CheckoutUtility;
import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;

import core.mobile.common.CurrencyNumberFormatter;
import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class CmrQuotaBottomSheetFragment_MembersInjector implements MembersInjector<CmrQuotaBottomSheetFragment> {
  /**
   * Typed on Fragment, which the base-class injector accepts at injectMembers; the card-list
   * injector uses DispatchingAndroidInjector<Object> instead.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;

  private final javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;

  private final javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider;

  private final javax.inject.Provider<CheckoutUtilHelper> checkoutUtilHelperProvider;

  private final javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;

  private final javax.inject.Provider<CurrencyNumberFormatter> currencyNumberFormatterProvider;

  /**
   * Stores the providers rather than their values, so nothing is obtained while building the
   * injector, and each injectMembers call asks every provider again.
   */
  public CmrQuotaBottomSheetFragment_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.Provider<CheckoutUtilHelper> checkoutUtilHelperProvider,
      javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.Provider<CurrencyNumberFormatter> currencyNumberFormatterProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.checkoutFirebaseHelperProvider = checkoutFirebaseHelperProvider;
    this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
    this.checkoutUtilityProvider = checkoutUtilityProvider;
    this.checkoutUtilHelperProvider = checkoutUtilHelperProvider;
    this.checkoutLoggerHelperProvider = checkoutLoggerHelperProvider;
    this.currencyNumberFormatterProvider = currencyNumberFormatterProvider;
  }

  /**
   * Static factory with the constructor's parameter order; it adds no checks and returns a new
   * injector on every call.
   */
  public static MembersInjector<CmrQuotaBottomSheetFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider,
      javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.Provider<CheckoutUtilHelper> checkoutUtilHelperProvider,
      javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.Provider<CurrencyNumberFormatter> currencyNumberFormatterProvider) {
    return new CmrQuotaBottomSheetFragment_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider, checkoutFirebaseHelperProvider, coreUserProfileHelperProvider, checkoutUtilityProvider, checkoutUtilHelperProvider, checkoutLoggerHelperProvider, currencyNumberFormatterProvider);
  }

  /**
   * Writes straight to the fragment's field, which must therefore be visible from this package;
   * the value is stored as given, null included, and replaces any earlier one.
   */
  public static void injectCheckoutFirebaseHelper(CmrQuotaBottomSheetFragment instance,
      CheckoutFirebaseHelper checkoutFirebaseHelper) {
    instance.checkoutFirebaseHelper = checkoutFirebaseHelper;
  }

  public static void injectCheckoutLoggerHelper(CmrQuotaBottomSheetFragment instance,
      CheckoutLoggerHelper checkoutLoggerHelper) {
    instance.checkoutLoggerHelper = checkoutLoggerHelper;
  }

  public static void injectCheckoutUtilHelper(CmrQuotaBottomSheetFragment instance,
      CheckoutUtilHelper checkoutUtilHelper) {
    instance.checkoutUtilHelper = checkoutUtilHelper;
  }

  public static void injectCheckoutUtility(CmrQuotaBottomSheetFragment instance,
      CheckoutUtility checkoutUtility) {
    instance.checkoutUtility = checkoutUtility;
  }

  public static void injectCoreUserProfileHelper(CmrQuotaBottomSheetFragment instance,
      CoreUserProfileHelper coreUserProfileHelper) {
    instance.coreUserProfileHelper = coreUserProfileHelper;
  }

  public static void injectCurrencyNumberFormatter(CmrQuotaBottomSheetFragment instance,
      CurrencyNumberFormatter currencyNumberFormatter) {
    instance.currencyNumberFormatter = currencyNumberFormatter;
  }

  public static void injectViewModelFactory(CmrQuotaBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(CmrQuotaBottomSheetFragment instance) {
    // The inherited child-fragment injector is written by the base class's own injector, keeping
    // that field's assignment in one place, and it is set before any of this subclass's fields.
    DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    // Each get() runs at injection time; if a provider throws, the exception leaves injectMembers
    // and every field after it stays unset, so the fragment can end up partly injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCheckoutFirebaseHelper(instance, checkoutFirebaseHelperProvider.get());
    injectCoreUserProfileHelper(instance, coreUserProfileHelperProvider.get());
    injectCheckoutUtility(instance, checkoutUtilityProvider.get());
    injectCheckoutUtilHelper(instance, checkoutUtilHelperProvider.get());
    injectCheckoutLoggerHelper(instance, checkoutLoggerHelperProvider.get());
    // Once this last write returns, all eight fields hold values from this call's providers;
    // calling injectMembers again replaces every one of them.
    injectCurrencyNumberFormatter(instance, currencyNumberFormatterProvider.get());
  }
}
