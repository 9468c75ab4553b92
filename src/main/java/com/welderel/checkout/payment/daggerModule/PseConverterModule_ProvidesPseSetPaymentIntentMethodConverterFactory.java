/*
 * Supplies SetPaymentIntentMethodConverter instances by delegating every request to a held
 * PseConverterModule, either through get() on a factory built by create or through the static
 * method directly.
 */
package com.welderel.checkout.payment.daggerModule;

import com.welderel.checkout.payment.converter.SetPaymentIntentMethodConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link d} for generating
 * {@link SetPaymentIntentMethodConverter}.
 */
public final class PseConverterModule_ProvidesPseSetPaymentIntentMethodConverterFactory implements Factory<SetPaymentIntentMethodConverter> {
  private final PseConverterModule module;

  public PseConverterModule_ProvidesPseSetPaymentIntentMethodConverterFactory(
      PseConverterModule module) {
    this.module = module;
  }

  @Override
  public SetPaymentIntentMethodConverter get() {
    // Nothing is cached, so each get() calls the module again and returns whatever it produces.
    return providesPseSetPaymentIntentMethodConverter(module);
  }

  public static PseConverterModule_ProvidesPseSetPaymentIntentMethodConverterFactory create(
      PseConverterModule module) {
    return new PseConverterModule_ProvidesPseSetPaymentIntentMethodConverterFactory(module);
  }

  /**
   * Passes the module's result through checkNotNullFromProvides, which throws NullPointerException
   * if the module returns null, so callers never receive null.
   */
  public static SetPaymentIntentMethodConverter providesPseSetPaymentIntentMethodConverter(
      PseConverterModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesPseSetPaymentIntentMethodConverter());
  }
}
