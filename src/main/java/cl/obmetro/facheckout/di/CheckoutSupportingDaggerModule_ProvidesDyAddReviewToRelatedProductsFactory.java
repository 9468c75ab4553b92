/*
 * Hands Dagger a DyAddReviewToRelatedProducts by calling the no-argument provider method on the
 * stored CheckoutSupportingDaggerModule. The instance get() delegates to the static method, so
 * callers holding only a module can obtain the same object without building a factory.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.dynamicyield.viewstate.DyAddReviewToRelatedProducts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutSupportingDaggerModule_ProvidesDyAddReviewToRelatedProductsFactory implements Factory<DyAddReviewToRelatedProducts> {
  private final CheckoutSupportingDaggerModule module;

  public CheckoutSupportingDaggerModule_ProvidesDyAddReviewToRelatedProductsFactory(
      CheckoutSupportingDaggerModule module) {
    this.module = module;
  }

  @Override
  public DyAddReviewToRelatedProducts get() {
    return providesDyAddReviewToRelatedProducts(module);
  }

  public static CheckoutSupportingDaggerModule_ProvidesDyAddReviewToRelatedProductsFactory create(
      CheckoutSupportingDaggerModule module) {
    return new CheckoutSupportingDaggerModule_ProvidesDyAddReviewToRelatedProductsFactory(module);
  }

  public static DyAddReviewToRelatedProducts providesDyAddReviewToRelatedProducts(
      CheckoutSupportingDaggerModule module) {
    // Each call asks the module afresh; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesDyAddReviewToRelatedProducts());
  }
}
