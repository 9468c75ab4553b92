/*
 * Hands Dagger a DyApiFetchProductListConverter by calling the module's no-argument provider
 * method. The stored module is the only state, shared by get() and reached through the static
 * provide method.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.dynamicyield.viewstate.DyApiFetchProductListConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutSupportingDaggerModule_ProvidesDyApiFetchProductListConverterFactory implements Factory<DyApiFetchProductListConverter> {
  private final CheckoutSupportingDaggerModule module;

  public CheckoutSupportingDaggerModule_ProvidesDyApiFetchProductListConverterFactory(
      CheckoutSupportingDaggerModule module) {
    this.module = module;
  }

  @Override
  public DyApiFetchProductListConverter get() {
    return providesDyApiFetchProductListConverter(module);
  }

  public static CheckoutSupportingDaggerModule_ProvidesDyApiFetchProductListConverterFactory create(
      CheckoutSupportingDaggerModule module) {
    return new CheckoutSupportingDaggerModule_ProvidesDyApiFetchProductListConverterFactory(module);
  }

  public static DyApiFetchProductListConverter providesDyApiFetchProductListConverter(
      CheckoutSupportingDaggerModule module) {
    // The module is asked on each call, and a null converter is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesDyApiFetchProductListConverter());
  }
}
