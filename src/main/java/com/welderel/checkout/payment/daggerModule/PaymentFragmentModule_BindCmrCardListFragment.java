/*
 * Declares a fragment-scoped injector subcomponent for the Cmr card list fragment and binds its
 * Factory as an AndroidInjector.Factory; the private constructor blocks instances.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindCmrCardListFragment {
    private PaymentFragmentModule_BindCmrCardListFragment() {
    }

    /**
     * Abstract binding exposing CmrCardListFragmentSubcomponent.Factory as the generic injector
     * factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CmrCardListFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface CmrCardListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
