/*
 * Fills an AddExternalDebitCardBottomSheet with the child fragment injector, through the
 * DaggerBottomSheetDialogFragment setter, and the view model factory, through this class's own
 * setter, reading both providers on each injectMembers call.
 */
package com.welderel.checkout.payment.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class AddExternalDebitCardBottomSheet_MembersInjector implements MembersInjector<AddExternalDebitCardBottomSheet> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddExternalDebitCardBottomSheet_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Both providers are kept unread here; their values are fetched only when injectMembers runs.
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddExternalDebitCardBottomSheet> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddExternalDebitCardBottomSheet_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The child injector is set before viewModelFactory, so if its provider throws, viewModelFactory
   * is never assigned.
   */
  @Override
  public void injectMembers(AddExternalDebitCardBottomSheet instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment with no null check. Being public and static, it can be used without an
   * injector instance.
   */
  public static void injectViewModelFactory(AddExternalDebitCardBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
