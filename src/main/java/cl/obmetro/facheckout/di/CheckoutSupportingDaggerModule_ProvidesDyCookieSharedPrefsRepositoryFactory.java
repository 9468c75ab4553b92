/*
 * Supplies a DyCookieSharedPrefsRepository to Dagger from the module's no-argument provider
 * method. get() goes through the static provide method, so hand-wired callers get the same null
 * check.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.dynamicyield.DyCookieSharedPrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutSupportingDaggerModule_ProvidesDyCookieSharedPrefsRepositoryFactory implements Factory<DyCookieSharedPrefsRepository> {
  private final CheckoutSupportingDaggerModule module;

  public CheckoutSupportingDaggerModule_ProvidesDyCookieSharedPrefsRepositoryFactory(
      CheckoutSupportingDaggerModule module) {
    this.module = module;
  }

  @Override
  public DyCookieSharedPrefsRepository get() {
    return providesDyCookieSharedPrefsRepository(module);
  }

  public static CheckoutSupportingDaggerModule_ProvidesDyCookieSharedPrefsRepositoryFactory create(
      CheckoutSupportingDaggerModule module) {
    return new CheckoutSupportingDaggerModule_ProvidesDyCookieSharedPrefsRepositoryFactory(module);
  }

  public static DyCookieSharedPrefsRepository providesDyCookieSharedPrefsRepository(
      CheckoutSupportingDaggerModule module) {
    // Each request calls the module again; a null repository throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesDyCookieSharedPrefsRepository());
  }
}
