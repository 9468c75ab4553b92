/*
 * Injects a PromotionsBottomSheetFragment in two steps. First the child-fragment injector field,
 * declared on a DaggerBottomSheetDialogFragment type, is set through that type's own static
 * setter. Then the fragment's view-model factory is set through the setter here. Both values come
 * from Providers stored at construction and are fetched fresh on each injectMembers call.
 */
package com.welderel.checkout.cart.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class PromotionsBottomSheetFragment_MembersInjector implements MembersInjector<PromotionsBottomSheetFragment> {
    /**
     * No setter for this field exists in this class. It is assigned only through
     * DaggerBottomSheetDialogFragment_MembersInjector.
     */
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public PromotionsBottomSheetFragment_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PromotionsBottomSheetFragment> create(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> mChildFragmentInjectorProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PromotionsBottomSheetFragment_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Only the view-model factory has a local setter, because it is the one field this injector
     * writes itself.
     */
    public static void injectViewModelFactory(PromotionsBottomSheetFragment promotionsBottomSheetFragment, ViewModelProvider.Factory viewModelFactory) {
        promotionsBottomSheetFragment.viewModelFactory = viewModelFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(PromotionsBottomSheetFragment promotionsBottomSheetFragment) {
        // The inherited field is set before the fragment's own field. A throwing Provider at this
        // step leaves both fields unset.
        DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(promotionsBottomSheetFragment, this.mChildFragmentInjectorProvider.get());
        injectViewModelFactory(promotionsBottomSheetFragment, this.viewModelFactoryProvider.get());
    }
}
