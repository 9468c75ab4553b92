/*
 * Pairs a fragment-scoped AndroidInjector subcomponent and its nested factory with an abstract
 * method that takes that factory and hands it back as a wildcard AndroidInjector.Factory; the
 * class cannot be instantiated.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindSplitPaymentFragment {
  private PaymentFragmentModule_BindSplitPaymentFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplitPaymentFragmentSubcomponent.Factory builder);

  @FragmentScoped
  public interface SplitPaymentFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
