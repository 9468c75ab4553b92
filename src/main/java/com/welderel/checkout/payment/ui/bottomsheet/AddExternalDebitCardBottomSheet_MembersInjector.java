package com.welderel.checkout.payment.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0;

import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.a;
import dagger.android.e;

/**
 * Fills an AddExternalDebitCardBottomSheet with two values only. The child fragment injector is
 * set through DaggerBottomSheetDialogFragment_MembersInjector, and viewModelFactory is set here.
 */
public final class AddExternalDebitCardBottomSheet_MembersInjector implements a<AddExternalDebitCardBottomSheet> {
  private final javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider;

  private final javax.inject.a<w0.b> viewModelFactoryProvider;

  public AddExternalDebitCardBottomSheet_MembersInjector(
      javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.a<w0.b> viewModelFactoryProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a<AddExternalDebitCardBottomSheet> create(
      javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.a<w0.b> viewModelFactoryProvider) {
    return new AddExternalDebitCardBottomSheet_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddExternalDebitCardBottomSheet instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write with no null check. A null instance throws NullPointerException.
   */
  public static void injectViewModelFactory(AddExternalDebitCardBottomSheet instance,
      w0.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
