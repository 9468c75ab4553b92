/*
 * Supplies the dependencies of an ExtCcQuotaBottomSheetFragment under Dagger's MembersInjector
 * contract, following the same pattern as the CMR quota sheet with a smaller set. Four providers
 * are kept from construction, and injectMembers reads each once per call. It sets the inherited
 * child-fragment injector through the base-class injector, then writes the view-model factory,
 * utility and Firebase helper fields with the static inject methods.
 */
package com.welderel.checkout.payment.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welderel.checkout.base.helper.CheckoutFirebaseHelper;
import com.welderel.checkout.base.utils.CheckoutUtility;
import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ExtCcQuotaBottomSheetFragment_MembersInjector implements MembersInjector<ExtCcQuotaBottomSheetFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider;

  private final javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;

  /**
   * The parameter order differs from the CMR quota injector, with utility before the Firebase
   * helper, so callers must match this signature position by position; all four types differ, so a
   * swapped argument fails to compile.
   */
  public ExtCcQuotaBottomSheetFragment_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.checkoutUtilityProvider = checkoutUtilityProvider;
    this.checkoutFirebaseHelperProvider = checkoutFirebaseHelperProvider;
  }

  public static MembersInjector<ExtCcQuotaBottomSheetFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      javax.inject.Provider<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.Provider<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider) {
    return new ExtCcQuotaBottomSheetFragment_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider, checkoutUtilityProvider, checkoutFirebaseHelperProvider);
  }

  /**
   * Plain field assignment, null included; static so code that already holds a value can inject it
   * without building an injector.
   */
  public static void injectCheckoutFirebaseHelper(ExtCcQuotaBottomSheetFragment instance,
      CheckoutFirebaseHelper checkoutFirebaseHelper) {
    instance.checkoutFirebaseHelper = checkoutFirebaseHelper;
  }

  public static void injectCheckoutUtility(ExtCcQuotaBottomSheetFragment instance,
      CheckoutUtility checkoutUtility) {
    instance.checkoutUtility = checkoutUtility;
  }

  public static void injectViewModelFactory(ExtCcQuotaBottomSheetFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ExtCcQuotaBottomSheetFragment instance) {
    // Runs first so the base-class field is set before the subclass's own; a provider that throws
    // stops the sequence and leaves the later fields unset.
    DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCheckoutUtility(instance, checkoutUtilityProvider.get());
    injectCheckoutFirebaseHelper(instance, checkoutFirebaseHelperProvider.get());
  }
}
