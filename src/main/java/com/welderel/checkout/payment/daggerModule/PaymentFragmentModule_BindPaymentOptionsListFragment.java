package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

/**
 * Binding holder for the payment options list fragment subcomponent. The private constructor
 * prevents instances.
 */
public abstract class PaymentFragmentModule_BindPaymentOptionsListFragment {
    private PaymentFragmentModule_BindPaymentOptionsListFragment() {
    }

    abstract b.a<?> bindAndroidInjectorFactory(PaymentOptionsListFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings live for as long as one created subcomponent.
     */
    @FragmentScoped
    public interface PaymentOptionsListFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends b.a {
            @Override
            b create(Object instance);
        }
    }
}
