/*
 * Writes a DispatchingAndroidInjector into a DaggerBottomSheetDialogFragment's field. The instance
 * form draws a value from its provider on every injectMembers call. The static form sets the field
 * directly from a value that the caller already holds.
 */
package com.welderel.checkout.cart;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/** Sets the child-fragment injector of a DaggerBottomSheetDialogFragment, as Dagger generates it. */
public final class DaggerBottomSheetDialogFragment_MembersInjector implements MembersInjector<DaggerBottomSheetDialogFragment> {
  private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;

  public DaggerBottomSheetDialogFragment_MembersInjector(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider) {
    this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
  }

  public static MembersInjector<DaggerBottomSheetDialogFragment> create(
      javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider) {
    return new DaggerBottomSheetDialogFragment_MembersInjector(mChildFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerBottomSheetDialogFragment instance) {
    // The provider is queried at injection time rather than at construction, so whether two sheets
    // share one injector depends on the provider's scope.
    injectMChildFragmentInjector(instance, mChildFragmentInjectorProvider.get());
  }

  public static void injectMChildFragmentInjector(DaggerBottomSheetDialogFragment instance,
      DispatchingAndroidInjector<Fragment> mChildFragmentInjector) {
    // This direct field write needs a non-private field, and a Kotlin lateinit var exposes its
    // backing field with the property's visibility.
    instance.mChildFragmentInjector = mChildFragmentInjector;
  }
}
