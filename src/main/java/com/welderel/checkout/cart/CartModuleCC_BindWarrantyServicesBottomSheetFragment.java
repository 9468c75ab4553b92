/*
 * Declares a fragment-scoped Dagger subcomponent and an abstract binding that makes its Factory
 * available as a generic AndroidInjector.Factory. The private constructor keeps this holder class
 * from being instantiated.
 */
package com.welderel.checkout.cart;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class CartModuleCC_BindWarrantyServicesBottomSheetFragment {
    private CartModuleCC_BindWarrantyServicesBottomSheetFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WarrantyServicesBottomSheetFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface WarrantyServicesBottomSheetFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
