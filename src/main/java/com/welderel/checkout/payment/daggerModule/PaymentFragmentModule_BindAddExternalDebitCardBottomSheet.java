/*
 * Declares a fragment-scoped injector subcomponent for the external debit card bottom sheet and
 * binds its factory under the generic AndroidInjector.Factory type; the class itself is never
 * instantiated.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindAddExternalDebitCardBottomSheet {
    private PaymentFragmentModule_BindAddExternalDebitCardBottomSheet() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddExternalDebitCardBottomSheetSubcomponent.Factory factory);

    @FragmentScoped
    public interface AddExternalDebitCardBottomSheetSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
