package com.welderel.checkout.cart.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0;

import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;
import com.welderel.uidesignsystem.theme.c;

import dagger.a;
import dagger.android.e;

/**
 * Injects the inherited child fragment injector, then the view model factory, then faThemeFactory.
 */
public final class WarrantyServicesBottomSheetFragment_MembersInjector implements a<WarrantyServicesBottomSheetFragment> {
    private final javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider;
    private final javax.inject.a<c> faThemeFactoryProvider;
    private final javax.inject.a<w0.b> viewModelFactoryProvider;

    /**
     * Parameters come in the order child injector, view model factory, theme, which differs from
     * the field declaration order. create must match this order.
     */
    public WarrantyServicesBottomSheetFragment_MembersInjector(javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider, javax.inject.a<w0.b> viewModelFactoryProvider, javax.inject.a<c> faThemeFactoryProvider) {
        this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.faThemeFactoryProvider = faThemeFactoryProvider;
    }

    public static a<WarrantyServicesBottomSheetFragment> create(javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider, javax.inject.a<w0.b> viewModelFactoryProvider, javax.inject.a<c> faThemeFactoryProvider) {
        return new WarrantyServicesBottomSheetFragment_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider, faThemeFactoryProvider);
    }

    /**
     * Both static setters write fields directly with no null check, so those fields must stay
     * non-private.
     */
    public static void injectFaThemeFactory(WarrantyServicesBottomSheetFragment warrantyServicesBottomSheetFragment, c faThemeFactory) {
        warrantyServicesBottomSheetFragment.faThemeFactory = faThemeFactory;
    }

    public static void injectViewModelFactory(WarrantyServicesBottomSheetFragment warrantyServicesBottomSheetFragment, w0.b viewModelFactory) {
        warrantyServicesBottomSheetFragment.viewModelFactory = viewModelFactory;
    }

    @Override // dagger.a
    public void injectMembers(WarrantyServicesBottomSheetFragment warrantyServicesBottomSheetFragment) {
        // The base class field is filled first through its own injector, then the subclass fields.
        // Each provider is queried once per call.
        DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(warrantyServicesBottomSheetFragment, this.mChildFragmentInjectorProvider.get());
        injectViewModelFactory(warrantyServicesBottomSheetFragment, this.viewModelFactoryProvider.get());
        injectFaThemeFactory(warrantyServicesBottomSheetFragment, this.faThemeFactoryProvider.get());
    }
}
