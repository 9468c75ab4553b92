package com.welderel.checkout.payment.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0;

import com.welderel.checkout.base.helper.CheckoutFirebaseHelper;
import com.welderel.checkout.base.utils.CheckoutUtility;
import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.a;
import dagger.android.e;

/**
 * Works the same way as the CMR quota injector but with four dependencies. The fragment's own
 * fields are the view model factory, checkout utility and Firebase helper.
 */
public final class ExtCcQuotaBottomSheetFragment_MembersInjector implements a<ExtCcQuotaBottomSheetFragment> {
  private final javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider;

  private final javax.inject.a<w0.b> viewModelFactoryProvider;

  private final javax.inject.a<CheckoutUtility> checkoutUtilityProvider;

  private final javax.inject.a<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider;

  /**
   * Parameter order here and in create must match. The four providers are only stored, and no
   * get() happens before injection.
   */
  public ExtCcQuotaBottomSheetFragment_MembersInjector(
      javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.a<w0.b> viewModelFactoryProvider,
      javax.inject.a<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.a<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.checkoutUtilityProvider = checkoutUtilityProvider;
    this.checkoutFirebaseHelperProvider = checkoutFirebaseHelperProvider;
  }

  public static a<ExtCcQuotaBottomSheetFragment> create(
      javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.a<w0.b> viewModelFactoryProvider,
      javax.inject.a<CheckoutUtility> checkoutUtilityProvider,
      javax.inject.a<CheckoutFirebaseHelper> checkoutFirebaseHelperProvider) {
    return new ExtCcQuotaBottomSheetFragment_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider, checkoutUtilityProvider, checkoutFirebaseHelperProvider);
  }

  public static void injectCheckoutFirebaseHelper(ExtCcQuotaBottomSheetFragment instance,
      CheckoutFirebaseHelper checkoutFirebaseHelper) {
    instance.checkoutFirebaseHelper = checkoutFirebaseHelper;
  }

  public static void injectCheckoutUtility(ExtCcQuotaBottomSheetFragment instance,
      CheckoutUtility checkoutUtility) {
    instance.checkoutUtility = checkoutUtility;
  }

  public static void injectViewModelFactory(ExtCcQuotaBottomSheetFragment instance,
      w0.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The inherited child-fragment injector field is set before this class's three fields. A
   * throwing get() stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(ExtCcQuotaBottomSheetFragment instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCheckoutUtility(instance, checkoutUtilityProvider.get());
    injectCheckoutFirebaseHelper(instance, checkoutFirebaseHelperProvider.get());
  }
}
