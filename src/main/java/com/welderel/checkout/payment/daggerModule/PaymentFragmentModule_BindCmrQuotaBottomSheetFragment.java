package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

/**
 * Binding holder for the CMR quota bottom sheet subcomponent. The private constructor prevents
 * instances.
 */
public abstract class PaymentFragmentModule_BindCmrQuotaBottomSheetFragment {
    private PaymentFragmentModule_BindCmrQuotaBottomSheetFragment() {
    }

    abstract b.a<?> bindAndroidInjectorFactory(CmrQuotaBottomSheetFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings live for as long as one created subcomponent.
     */
    @FragmentScoped
    public interface CmrQuotaBottomSheetFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends b.a {
            @Override
            b create(Object instance);
        }
    }
}
