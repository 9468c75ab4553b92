/*
 * Hands Dagger a DyApiCartRecommendationViewStateConverter by calling the module's no-argument
 * provider method. The instance get() and the static provide method share one path, so a converter
 * from either source goes through the same null check.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.dynamicyield.viewstate.DyApiCartRecommendationViewStateConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutSupportingDaggerModule_ProvidesDyApiCartRecommendationViewStateConverterFactory implements Factory<DyApiCartRecommendationViewStateConverter> {
  private final CheckoutSupportingDaggerModule module;

  public CheckoutSupportingDaggerModule_ProvidesDyApiCartRecommendationViewStateConverterFactory(
      CheckoutSupportingDaggerModule module) {
    this.module = module;
  }

  @Override
  public DyApiCartRecommendationViewStateConverter get() {
    return providesDyApiCartRecommendationViewStateConverter(module);
  }

  public static CheckoutSupportingDaggerModule_ProvidesDyApiCartRecommendationViewStateConverterFactory create(
      CheckoutSupportingDaggerModule module) {
    return new CheckoutSupportingDaggerModule_ProvidesDyApiCartRecommendationViewStateConverterFactory(module);
  }

  public static DyApiCartRecommendationViewStateConverter providesDyApiCartRecommendationViewStateConverter(
      CheckoutSupportingDaggerModule module) {
    // The module is called anew on each request; returning null throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(module.providesDyApiCartRecommendationViewStateConverter());
  }
}
