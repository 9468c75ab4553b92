/*
 * Declares a fragment-scoped Dagger subcomponent and an abstract binding that exposes its Factory
 * as a generic AndroidInjector.Factory. The private constructor stops this holder class from being
 * instantiated.
 */
package com.welderel.checkout.cart;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class CartModuleCC_BindChangeRegionCommunaFragment {
    private CartModuleCC_BindChangeRegionCommunaFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeRegionCommunaFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface ChangeRegionCommunaFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
