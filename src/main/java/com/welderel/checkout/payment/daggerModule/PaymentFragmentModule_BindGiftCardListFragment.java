/*
 * Declares a fragment-scoped injector subcomponent for the gift card list fragment and binds its
 * Factory as an AndroidInjector.Factory; this holder is never instantiated.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindGiftCardListFragment {
    private PaymentFragmentModule_BindGiftCardListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GiftCardListFragmentSubcomponent.Factory factory);

    @FragmentScoped
    public interface GiftCardListFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
