/*
 * Produces a DyApiCrossSellUpSellProductListConverter for Dagger by feeding a
 * HomeProductsPriceViewStateConverter into the module's provider method. The price converter is
 * held as a Provider and resolved only inside get(), so each request passes whatever that provider
 * yields at that moment. The static provide method performs the module call and null check for
 * callers that already hold a converter.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.dynamicyield.viewstate.DyApiCrossSellUpSellProductListConverter;
import cl.obmetro.home.viewstate.HomeProductsPriceViewStateConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutSupportingDaggerModule_ProvidesDyApiCrossSellUpSellProductListConverterFactory implements Factory<DyApiCrossSellUpSellProductListConverter> {
  private final CheckoutSupportingDaggerModule module;

  /**
   * Kept as a Provider so building this factory does not build the price converter.
   */
  private final Provider<HomeProductsPriceViewStateConverter> priceViewStateConverterProvider;

  public CheckoutSupportingDaggerModule_ProvidesDyApiCrossSellUpSellProductListConverterFactory(
      CheckoutSupportingDaggerModule module,
      Provider<HomeProductsPriceViewStateConverter> priceViewStateConverterProvider) {
    this.module = module;
    this.priceViewStateConverterProvider = priceViewStateConverterProvider;
  }

  @Override
  public DyApiCrossSellUpSellProductListConverter get() {
    // Each call resolves the price converter and asks the module again; nothing is cached here.
    return providesDyApiCrossSellUpSellProductListConverter(module, priceViewStateConverterProvider.get());
  }

  public static CheckoutSupportingDaggerModule_ProvidesDyApiCrossSellUpSellProductListConverterFactory create(
      CheckoutSupportingDaggerModule module,
      Provider<HomeProductsPriceViewStateConverter> priceViewStateConverterProvider) {
    return new CheckoutSupportingDaggerModule_ProvidesDyApiCrossSellUpSellProductListConverterFactory(module, priceViewStateConverterProvider);
  }

  public static DyApiCrossSellUpSellProductListConverter providesDyApiCrossSellUpSellProductListConverter(
      CheckoutSupportingDaggerModule module,
      HomeProductsPriceViewStateConverter priceViewStateConverter) {
    // A null from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesDyApiCrossSellUpSellProductListConverter(priceViewStateConverter));
  }
}
