package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

/**
 * Binding holder for the add debit card bottom sheet subcomponent. The private constructor
 * prevents instances.
 */
public abstract class PaymentFragmentModule_BindAddWelderelDebitCardBottomSheet {
    private PaymentFragmentModule_BindAddWelderelDebitCardBottomSheet() {
    }

    abstract b.a<?> bindAndroidInjectorFactory(AddWelderelDebitCardBottomSheetSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings live for as long as one created subcomponent.
     */
    @FragmentScoped
    public interface AddWelderelDebitCardBottomSheetSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends b.a {
            @Override
            b create(Object instance);
        }
    }
}
