/*
 * Declares a fragment-scoped injector subcomponent for the external credit card list fragment and
 * binds its Factory as an AndroidInjector.Factory; this abstract holder cannot be instantiated.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindExternalCreditCardListFragment {
    private PaymentFragmentModule_BindExternalCreditCardListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExternalCreditCardListFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface ExternalCreditCardListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
