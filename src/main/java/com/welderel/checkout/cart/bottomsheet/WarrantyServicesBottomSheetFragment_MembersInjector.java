/*
 * Injects a WarrantyServicesBottomSheetFragment: the child-fragment injector field, the view-model
 * factory and the theme factory. The first of these belongs to a DaggerBottomSheetDialogFragment
 * type and is assigned through that type's static setter. The other two are assigned through
 * setters declared here. Every value comes from a Provider held since construction and is fetched
 * again on each injectMembers call.
 */
package com.welderel.checkout.cart.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class WarrantyServicesBottomSheetFragment_MembersInjector implements MembersInjector<WarrantyServicesBottomSheetFragment> {
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;
    /**
     * Declared in alphabetical order after the child injector, but passed last in the constructor.
     */
    private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Arguments go child injector, view-model factory, theme factory. create uses this same order.
     */
    public WarrantyServicesBottomSheetFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
        this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.faThemeFactoryProvider = faThemeFactoryProvider;
    }

    public static MembersInjector<WarrantyServicesBottomSheetFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
        return new WarrantyServicesBottomSheetFragment_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider, faThemeFactoryProvider);
    }

    /**
     * Direct field writes, so a null value is stored as given.
     */
    public static void injectFaThemeFactory(WarrantyServicesBottomSheetFragment warrantyServicesBottomSheetFragment, FaThemeFactory faThemeFactory) {
        warrantyServicesBottomSheetFragment.faThemeFactory = faThemeFactory;
    }

    public static void injectViewModelFactory(WarrantyServicesBottomSheetFragment warrantyServicesBottomSheetFragment, ViewModelProvider.Factory viewModelFactory) {
        warrantyServicesBottomSheetFragment.viewModelFactory = viewModelFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(WarrantyServicesBottomSheetFragment warrantyServicesBottomSheetFragment) {
        // Order is the inherited field, then view-model factory, then theme factory. A failing
        // get() leaves later fields unassigned while earlier ones stay set.
        DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(warrantyServicesBottomSheetFragment, this.mChildFragmentInjectorProvider.get());
        injectViewModelFactory(warrantyServicesBottomSheetFragment, this.viewModelFactoryProvider.get());
        injectFaThemeFactory(warrantyServicesBottomSheetFragment, this.faThemeFactoryProvider.get());
    }
}
