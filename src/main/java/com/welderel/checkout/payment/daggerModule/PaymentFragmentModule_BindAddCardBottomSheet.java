/*
 * Declares a fragment-scoped injector subcomponent for the add-card bottom sheet and binds its
 * factory as an AndroidInjector.Factory; the private constructor keeps this abstract holder from
 * being instantiated.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindAddCardBottomSheet {
    private PaymentFragmentModule_BindAddCardBottomSheet() {
    }

    /**
     * Abstract binding that exposes the subcomponent's Factory as an AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCardBottomSheetSubcomponent.Factory factory);

    @FragmentScoped
    public interface AddCardBottomSheetSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
