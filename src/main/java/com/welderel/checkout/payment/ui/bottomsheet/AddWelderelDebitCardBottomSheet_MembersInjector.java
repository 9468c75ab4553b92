/*
 * Has the same shape as the external debit card injector: it fills an
 * AddWelderelDebitCardBottomSheet with the child fragment injector and the view model factory,
 * reading both providers on each injectMembers call.
 */
package com.welderel.checkout.payment.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class AddWelderelDebitCardBottomSheet_MembersInjector implements MembersInjector<AddWelderelDebitCardBottomSheet> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddWelderelDebitCardBottomSheet_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Providers are stored as given, with no null check, and are first read in injectMembers.
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddWelderelDebitCardBottomSheet> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddWelderelDebitCardBottomSheet_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Order matters only on failure: a throwing child-injector provider leaves viewModelFactory
   * unassigned.
   */
  @Override
  public void injectMembers(AddWelderelDebitCardBottomSheet instance) {
    DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the sheet's viewModelFactory field directly; a null argument is stored unchanged.
   */
  public static void injectViewModelFactory(AddWelderelDebitCardBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
