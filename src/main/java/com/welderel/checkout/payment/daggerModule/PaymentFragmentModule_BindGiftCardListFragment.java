package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

/**
 * Binding holder for the gift card list fragment subcomponent. The private constructor prevents
 * instances.
 */
public abstract class PaymentFragmentModule_BindGiftCardListFragment {
    private PaymentFragmentModule_BindGiftCardListFragment() {
    }

    abstract b.a<?> bindAndroidInjectorFactory(GiftCardListFragmentSubcomponent.Factory factory);

    /**
     * FragmentScoped bindings live for as long as one created subcomponent.
     */
    @FragmentScoped
    public interface GiftCardListFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends b.a {
            @Override
            b create(Object instance);
        }
    }
}
