/*
 * Declares a fragment-scoped injector subcomponent for the ExtCc quota bottom sheet fragment and
 * binds its Factory as an AndroidInjector.Factory; the private constructor prevents instances of
 * this class.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindExtCcQuotaBottomSheetFragment {
    private PaymentFragmentModule_BindExtCcQuotaBottomSheetFragment() {
    }

    /**
     * Abstract binding from ExtCcQuotaBottomSheetFragmentSubcomponent.Factory to the generic
     * injector factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExtCcQuotaBottomSheetFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface ExtCcQuotaBottomSheetFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
