/*
 * Declares a fragment-scoped injector subcomponent for the external debit card list fragment and
 * binds its Factory as an AndroidInjector.Factory; the private constructor blocks instances.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindExternalDebitCardListFragment {
    private PaymentFragmentModule_BindExternalDebitCardListFragment() {
    }

    /**
     * Abstract binding that exposes ExternalDebitCardListFragmentSubcomponent.Factory as an
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExternalDebitCardListFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface ExternalDebitCardListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
