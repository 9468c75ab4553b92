/*
 * Declares a fragment-scoped injector subcomponent for the payment options list fragment and binds
 * its Factory as an AndroidInjector.Factory; the private constructor prevents instances.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindPaymentOptionsListFragment {
    private PaymentFragmentModule_BindPaymentOptionsListFragment() {
    }

    /**
     * Abstract binding from PaymentOptionsListFragmentSubcomponent.Factory to the generic injector
     * factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentOptionsListFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface PaymentOptionsListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
