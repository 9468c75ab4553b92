package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

/**
 * Binding holder for the CMR card list fragment subcomponent. The private constructor prevents
 * instances.
 */
public abstract class PaymentFragmentModule_BindCmrCardListFragment {
    private PaymentFragmentModule_BindCmrCardListFragment() {
    }

    abstract b.a<?> bindAndroidInjectorFactory(CmrCardListFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings live for as long as one created subcomponent.
     */
    @FragmentScoped
    public interface CmrCardListFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends b.a {
            @Override
            b create(Object instance);
        }
    }
}
