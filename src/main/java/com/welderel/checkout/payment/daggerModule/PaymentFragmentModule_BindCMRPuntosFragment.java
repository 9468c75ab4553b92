/*
 * Declares a fragment-scoped CMRPuntosSplitFragmentSubcomponent and binds its Factory as an
 * AndroidInjector.Factory; this abstract holder cannot be instantiated.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindCMRPuntosFragment {
    private PaymentFragmentModule_BindCMRPuntosFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CMRPuntosSplitFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface CMRPuntosSplitFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
