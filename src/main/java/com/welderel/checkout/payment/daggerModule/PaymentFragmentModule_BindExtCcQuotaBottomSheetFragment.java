package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

/**
 * Binding holder for the external credit card quota bottom sheet subcomponent. The private
 * constructor prevents instances.
 */
public abstract class PaymentFragmentModule_BindExtCcQuotaBottomSheetFragment {
    private PaymentFragmentModule_BindExtCcQuotaBottomSheetFragment() {
    }

    abstract b.a<?> bindAndroidInjectorFactory(ExtCcQuotaBottomSheetFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings live for as long as one created subcomponent.
     */
    @FragmentScoped
    public interface ExtCcQuotaBottomSheetFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends b.a {
            @Override
            b create(Object instance);
        }
    }
}
