package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.b;

/**
 * Private constructor on an abstract class, so nothing outside can instantiate or subclass this
 * holder.
 */
public abstract class PaymentFragmentModule_BindPuntosValidationFragment {
  private PaymentFragmentModule_BindPuntosValidationFragment() {}

  abstract b.a<?> bindAndroidInjectorFactory(
      PuntosWebviewValidationFragmentSubcomponent.Factory builder);

  @FragmentScoped
  public interface PuntosWebviewValidationFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends b.a {
      @Override
      b create(Object instance);
    }
  }
}
