/*
 * Declares a fragment-scoped injector subcomponent for the Cmr quota bottom sheet fragment and
 * binds its Factory as an AndroidInjector.Factory; this holder class is never instantiated.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindCmrQuotaBottomSheetFragment {
    private PaymentFragmentModule_BindCmrQuotaBottomSheetFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CmrQuotaBottomSheetFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface CmrQuotaBottomSheetFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
