package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

/**
 * Private constructor on an abstract class, so this holder cannot be instantiated or subclassed
 * elsewhere.
 */
public abstract class PaymentFragmentModule_BindSplitPaymentFragment {
  private PaymentFragmentModule_BindSplitPaymentFragment() {}

  abstract b.a<?> bindAndroidInjectorFactory(
      SplitPaymentFragmentSubcomponent.Factory builder);

  @FragmentScoped
  public interface SplitPaymentFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends b.a {
      @Override
      b create(Object instance);
    }
  }
}
