/*
 * Fills four fields of an AddCardBottomSheet from providers captured by create or the constructor.
 * The child fragment injector goes through the DaggerBottomSheetDialogFragment_MembersInjector
 * setter. The view model factory, the analytics helper and the Firebase helper go through this
 * class's own static setters, and every injectMembers call reads all four providers again.
 */
package com.welderel.checkout.payment.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welderel.checkout.base.helper.CheckoutAnalyticsHelper;
import com.welderel.checkout.base.helper.CheckoutFirebaseHelper;
import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class AddCardBottomSheet_MembersInjector implements MembersInjector<AddCardBottomSheet> {
  /**
   * Typed as DispatchingAndroidInjector of Fragment, unlike the Object-typed injector used for the
   * webview fragment.
   */
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies a CheckoutAnalyticsHelper that ends up in the sheet's field named
   * paymentAnalyticsHelper.
   */
  private final javax.inject.Provider<CheckoutAnalyticsHelper> paymentAnalyticsHelperProvider;

  /**
   * Supplies a CheckoutFirebaseHelper that ends up in the sheet's field named
   * firebaseRemoteConfigManager. The field name and the type name differ, so trace uses by the
   * field name.
   */
  private final javax.inject.Provider<CheckoutFirebaseHelper> firebaseRemoteConfigManagerProvider;

  public AddCardBottomSheet_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CheckoutAnalyticsHelper> paymentAnalyticsHelperProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> firebaseRemoteConfigManagerProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.paymentAnalyticsHelperProvider = paymentAnalyticsHelperProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
  }

  public static MembersInjector<AddCardBottomSheet> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CheckoutAnalyticsHelper> paymentAnalyticsHelperProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> firebaseRemoteConfigManagerProvider) {
    return new AddCardBottomSheet_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider, paymentAnalyticsHelperProvider, firebaseRemoteConfigManagerProvider);
  }

  /**
   * Sets the base-class child injector first, then the sheet's three fields. If a get throws, the
   * fields after it are left unassigned.
   */
  @Override
  public void injectMembers(AddCardBottomSheet instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPaymentAnalyticsHelper(instance, paymentAnalyticsHelperProvider.get());
    injectFirebaseRemoteConfigManager(instance, firebaseRemoteConfigManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check. It compiles only while the sheet's field is visible
   * from this package.
   */
  public static void injectFirebaseRemoteConfigManager(AddCardBottomSheet instance,
      CheckoutFirebaseHelper firebaseRemoteConfigManager) {
    instance.firebaseRemoteConfigManager = firebaseRemoteConfigManager;
  }

  public static void injectPaymentAnalyticsHelper(AddCardBottomSheet instance,
      CheckoutAnalyticsHelper paymentAnalyticsHelper) {
    instance.paymentAnalyticsHelper = paymentAnalyticsHelper;
  }

  public static void injectViewModelFactory(AddCardBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
