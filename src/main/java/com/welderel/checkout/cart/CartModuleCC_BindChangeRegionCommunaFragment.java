package com.welderel.checkout.cart;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

public abstract class CartModuleCC_BindChangeRegionCommunaFragment {
    private CartModuleCC_BindChangeRegionCommunaFragment() {
    }

    /**
     * Binds this fragment's subcomponent factory. The private constructor means the class only
     * carries declarations and is never instantiated.
     */
    abstract b.a<?> bindAndroidInjectorFactory(ChangeRegionCommunaFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface ChangeRegionCommunaFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends b.a {
            @Override
            b create(Object instance);
        }
    }
}
