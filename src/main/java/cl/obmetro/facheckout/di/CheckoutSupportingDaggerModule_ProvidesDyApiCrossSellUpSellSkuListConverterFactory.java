/*
 * Supplies Dagger with a DyApiCrossSellUpSellSkuListConverter taken from the module's no-argument
 * provider method. get() simply delegates to the static provide method, which lets the same lookup
 * run with or without a factory instance.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.dynamicyield.viewstate.DyApiCrossSellUpSellSkuListConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutSupportingDaggerModule_ProvidesDyApiCrossSellUpSellSkuListConverterFactory implements Factory<DyApiCrossSellUpSellSkuListConverter> {
  private final CheckoutSupportingDaggerModule module;

  public CheckoutSupportingDaggerModule_ProvidesDyApiCrossSellUpSellSkuListConverterFactory(
      CheckoutSupportingDaggerModule module) {
    this.module = module;
  }

  @Override
  public DyApiCrossSellUpSellSkuListConverter get() {
    return providesDyApiCrossSellUpSellSkuListConverter(module);
  }

  public static CheckoutSupportingDaggerModule_ProvidesDyApiCrossSellUpSellSkuListConverterFactory create(
      CheckoutSupportingDaggerModule module) {
    return new CheckoutSupportingDaggerModule_ProvidesDyApiCrossSellUpSellSkuListConverterFactory(module);
  }

  public static DyApiCrossSellUpSellSkuListConverter providesDyApiCrossSellUpSellSkuListConverter(
      CheckoutSupportingDaggerModule module) {
    // No caching happens here: every request asks the module, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesDyApiCrossSellUpSellSkuListConverter());
  }
}
