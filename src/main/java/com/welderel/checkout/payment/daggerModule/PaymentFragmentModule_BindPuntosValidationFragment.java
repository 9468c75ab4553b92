/*
 * Declares a fragment-scoped AndroidInjector subcomponent with its nested factory; the enclosing
 * class is abstract with a private constructor, so it is never instantiated.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.base.di.scope.FragmentScoped;

import dagger.android.AndroidInjector;

public abstract class PaymentFragmentModule_BindPuntosValidationFragment {
  private PaymentFragmentModule_BindPuntosValidationFragment() {}

  /**
   * Abstract binding method that takes the subcomponent's factory and exposes it as a wildcard
   * AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PuntosWebviewValidationFragmentSubcomponent.Factory builder);

  @FragmentScoped
  public interface PuntosWebviewValidationFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
