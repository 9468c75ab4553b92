package com.welderel.checkout.payment.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0;

import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.a;
import dagger.android.e;

/**
 * Same shape as the external debit card injector. The child fragment injector is set through
 * DaggerBottomSheetDialogFragment_MembersInjector, then viewModelFactory.
 */
public final class AddWelderelDebitCardBottomSheet_MembersInjector implements a<AddWelderelDebitCardBottomSheet> {
  private final javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider;

  private final javax.inject.a<w0.b> viewModelFactoryProvider;

  public AddWelderelDebitCardBottomSheet_MembersInjector(
      javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.a<w0.b> viewModelFactoryProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a<AddWelderelDebitCardBottomSheet> create(
      javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.a<w0.b> viewModelFactoryProvider) {
    return new AddWelderelDebitCardBottomSheet_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddWelderelDebitCardBottomSheet instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write. A null value is kept as is, and a null instance throws
   * NullPointerException.
   */
  public static void injectViewModelFactory(AddWelderelDebitCardBottomSheet instance,
      w0.b viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
