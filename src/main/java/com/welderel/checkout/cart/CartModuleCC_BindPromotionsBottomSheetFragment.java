package com.welderel.checkout.cart;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

public abstract class CartModuleCC_BindPromotionsBottomSheetFragment {
    private CartModuleCC_BindPromotionsBottomSheetFragment() {
    }

    /**
     * Binds the promotions fragment's subcomponent factory. The private constructor keeps this
     * declaration-only class from ever being instantiated.
     */
    abstract b.a<?> bindAndroidInjectorFactory(PromotionsBottomSheetFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface PromotionsBottomSheetFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends b.a {
            @Override
            b create(Object instance);
        }
    }
}
