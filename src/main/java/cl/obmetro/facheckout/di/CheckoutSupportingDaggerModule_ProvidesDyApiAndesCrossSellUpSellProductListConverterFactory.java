/*
 * Produces a DyApiAndesCrossSellUpSellProductListConverter for Dagger by passing an
 * AndesHomeProductsPriceViewStateConverter into the module's provider method. The price converter
 * arrives as a Provider and is resolved only when get() runs, so the module receives whatever that
 * provider returns at request time. The static create and provide methods let callers build the
 * factory or skip it while keeping the same null check.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.dynamicyield.viewstate.DyApiAndesCrossSellUpSellProductListConverter;
import cl.obmetro.home.andes.viewState.AndesHomeProductsPriceViewStateConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutSupportingDaggerModule_ProvidesDyApiAndesCrossSellUpSellProductListConverterFactory implements Factory<DyApiAndesCrossSellUpSellProductListConverter> {
  private final CheckoutSupportingDaggerModule module;

  /**
   * Held unresolved so the price converter is not built until a converter is requested.
   */
  private final Provider<AndesHomeProductsPriceViewStateConverter> andesHomeProductsPriceViewStateConverterProvider;

  public CheckoutSupportingDaggerModule_ProvidesDyApiAndesCrossSellUpSellProductListConverterFactory(
      CheckoutSupportingDaggerModule module,
      Provider<AndesHomeProductsPriceViewStateConverter> andesHomeProductsPriceViewStateConverterProvider) {
    this.module = module;
    this.andesHomeProductsPriceViewStateConverterProvider = andesHomeProductsPriceViewStateConverterProvider;
  }

  @Override
  public DyApiAndesCrossSellUpSellProductListConverter get() {
    // A new module call is made on every get(); no instance is kept by this factory.
    return providesDyApiAndesCrossSellUpSellProductListConverter(module, andesHomeProductsPriceViewStateConverterProvider.get());
  }

  public static CheckoutSupportingDaggerModule_ProvidesDyApiAndesCrossSellUpSellProductListConverterFactory create(
      CheckoutSupportingDaggerModule module,
      Provider<AndesHomeProductsPriceViewStateConverter> andesHomeProductsPriceViewStateConverterProvider) {
    return new CheckoutSupportingDaggerModule_ProvidesDyApiAndesCrossSellUpSellProductListConverterFactory(module, andesHomeProductsPriceViewStateConverterProvider);
  }

  public static DyApiAndesCrossSellUpSellProductListConverter providesDyApiAndesCrossSellUpSellProductListConverter(
      CheckoutSupportingDaggerModule module,
      AndesHomeProductsPriceViewStateConverter andesHomeProductsPriceViewStateConverter) {
    // The module result must not be null, or a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(module.providesDyApiAndesCrossSellUpSellProductListConverter(andesHomeProductsPriceViewStateConverter));
  }
}
