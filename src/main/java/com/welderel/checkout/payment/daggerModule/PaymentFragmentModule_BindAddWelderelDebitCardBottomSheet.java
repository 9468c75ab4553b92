/*
 * Declares a fragment-scoped injector subcomponent for the debit card bottom sheet and binds its
 * Factory as an AndroidInjector.Factory; the private constructor blocks instances of this holder.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindAddWelderelDebitCardBottomSheet {
    private PaymentFragmentModule_BindAddWelderelDebitCardBottomSheet() {
    }

    /**
     * Abstract binding from the subcomponent's Factory to the generic injector factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddWelderelDebitCardBottomSheetSubcomponent.Factory factory);

    @FragmentScoped
    public interface AddWelderelDebitCardBottomSheetSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
