package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

/**
 * Binding holder for the external debit card list fragment subcomponent. The private constructor
 * prevents instances.
 */
public abstract class PaymentFragmentModule_BindExternalDebitCardListFragment {
    private PaymentFragmentModule_BindExternalDebitCardListFragment() {
    }

    abstract b.a<?> bindAndroidInjectorFactory(ExternalDebitCardListFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings live for as long as one created subcomponent.
     */
    @FragmentScoped
    public interface ExternalDebitCardListFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends b.a {
            @Override
            b create(Object instance);
        }
    }
}
