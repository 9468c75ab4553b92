/*
 * Builds a DyProductCarouselViewStateConverter for Dagger by passing a
 * HomeProductViewStateConverter into the module's provider method. The product converter is stored
 * as a Provider and resolved only inside get(), so it is created on demand rather than when this
 * factory is built. The static create and provide methods cover callers that wire factories
 * themselves or already hold a product converter.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.dynamicyield.viewstate.DyProductCarouselViewStateConverter;
import cl.obmetro.home.viewstate.HomeProductViewStateConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutSupportingDaggerModule_ProvidesDyProductCarouselViewStateConverterFactory implements Factory<DyProductCarouselViewStateConverter> {
  private final CheckoutSupportingDaggerModule module;

  /**
   * Left unresolved until get() so the product converter is built only when needed.
   */
  private final Provider<HomeProductViewStateConverter> homeProductViewStateConverterProvider;

  public CheckoutSupportingDaggerModule_ProvidesDyProductCarouselViewStateConverterFactory(
      CheckoutSupportingDaggerModule module,
      Provider<HomeProductViewStateConverter> homeProductViewStateConverterProvider) {
    this.module = module;
    this.homeProductViewStateConverterProvider = homeProductViewStateConverterProvider;
  }

  @Override
  public DyProductCarouselViewStateConverter get() {
    // Each request resolves the product converter and calls the module anew; this factory keeps no
    // result.
    return providesDyProductCarouselViewStateConverter(module, homeProductViewStateConverterProvider.get());
  }

  public static CheckoutSupportingDaggerModule_ProvidesDyProductCarouselViewStateConverterFactory create(
      CheckoutSupportingDaggerModule module,
      Provider<HomeProductViewStateConverter> homeProductViewStateConverterProvider) {
    return new CheckoutSupportingDaggerModule_ProvidesDyProductCarouselViewStateConverterFactory(module, homeProductViewStateConverterProvider);
  }

  public static DyProductCarouselViewStateConverter providesDyProductCarouselViewStateConverter(
      CheckoutSupportingDaggerModule module,
      HomeProductViewStateConverter homeProductViewStateConverter) {
    // A null carousel converter from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesDyProductCarouselViewStateConverter(homeProductViewStateConverter));
  }
}
