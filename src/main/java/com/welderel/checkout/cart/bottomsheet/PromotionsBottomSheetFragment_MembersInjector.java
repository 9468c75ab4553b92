package com.welderel.checkout.cart.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0;

import com.welderel.checkout.cart.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.a;
import dagger.android.e;

/**
 * Injects the child fragment injector and the view model factory. The child fragment injector
 * field belongs to the base bottom sheet type.
 */
public final class PromotionsBottomSheetFragment_MembersInjector implements a<PromotionsBottomSheetFragment> {
    private final javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider;
    private final javax.inject.a<w0.b> viewModelFactoryProvider;

    public PromotionsBottomSheetFragment_MembersInjector(javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider, javax.inject.a<w0.b> viewModelFactoryProvider) {
        this.mChildFragmentInjectorProvider = mChildFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static a<PromotionsBottomSheetFragment> create(javax.inject.a<e<Fragment>> mChildFragmentInjectorProvider, javax.inject.a<w0.b> viewModelFactoryProvider) {
        return new PromotionsBottomSheetFragment_MembersInjector(mChildFragmentInjectorProvider, viewModelFactoryProvider);
    }

    /**
     * Writes the field directly. A null value is stored without a check.
     */
    public static void injectViewModelFactory(PromotionsBottomSheetFragment promotionsBottomSheetFragment, w0.b viewModelFactory) {
        promotionsBottomSheetFragment.viewModelFactory = viewModelFactory;
    }

    @Override // dagger.a
    public void injectMembers(PromotionsBottomSheetFragment promotionsBottomSheetFragment) {
        // The inherited field goes through the base type's static setter, so the base injection
        // logic is reused rather than duplicated. It is set before the subclass's own field.
        DaggerBottomSheetDialogFragment_MembersInjector.injectMChildFragmentInjector(promotionsBottomSheetFragment, this.mChildFragmentInjectorProvider.get());
        injectViewModelFactory(promotionsBottomSheetFragment, this.viewModelFactoryProvider.get());
    }
}
