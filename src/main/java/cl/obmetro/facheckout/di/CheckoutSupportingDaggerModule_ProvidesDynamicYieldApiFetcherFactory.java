/*
 * Builds a DynamicYieldApiFetcher by taking a DynamicYieldBackend and a BaseUrlHelper from their
 * providers in get(). It passes both to the module's providesDynamicYieldApiFetcher through a
 * static method that rejects a null result. The static method can also be called directly with
 * resolved values.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.common.BaseUrlHelper;
import cl.obmetro.dynamicyield.DynamicYieldApiFetcher;
import cl.obmetro.dynamicyield.DynamicYieldBackend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutSupportingDaggerModule_ProvidesDynamicYieldApiFetcherFactory implements Factory<DynamicYieldApiFetcher> {
  private final CheckoutSupportingDaggerModule module;

  private final Provider<DynamicYieldBackend> backendProvider;

  private final Provider<BaseUrlHelper> baseUrlHelperProvider;

  public CheckoutSupportingDaggerModule_ProvidesDynamicYieldApiFetcherFactory(
      CheckoutSupportingDaggerModule module, Provider<DynamicYieldBackend> backendProvider,
      Provider<BaseUrlHelper> baseUrlHelperProvider) {
    this.module = module;
    this.backendProvider = backendProvider;
    this.baseUrlHelperProvider = baseUrlHelperProvider;
  }

  @Override
  public DynamicYieldApiFetcher get() {
    // The backend provider is called before the base URL helper provider. Each call resolves both
    // again and invokes the module anew, with no caching in this class.
    return providesDynamicYieldApiFetcher(module, backendProvider.get(), baseUrlHelperProvider.get());
  }

  public static CheckoutSupportingDaggerModule_ProvidesDynamicYieldApiFetcherFactory create(
      CheckoutSupportingDaggerModule module, Provider<DynamicYieldBackend> backendProvider,
      Provider<BaseUrlHelper> baseUrlHelperProvider) {
    return new CheckoutSupportingDaggerModule_ProvidesDynamicYieldApiFetcherFactory(module, backendProvider, baseUrlHelperProvider);
  }

  public static DynamicYieldApiFetcher providesDynamicYieldApiFetcher(
      CheckoutSupportingDaggerModule instance, DynamicYieldBackend backend,
      BaseUrlHelper baseUrlHelper) {
    // Throws a NullPointerException when the module returns null, so no null fetcher reaches the
    // DyRepository factory that consumes one.
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicYieldApiFetcher(backend, baseUrlHelper));
  }
}
