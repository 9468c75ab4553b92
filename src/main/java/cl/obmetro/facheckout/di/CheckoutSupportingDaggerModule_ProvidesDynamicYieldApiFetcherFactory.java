package cl.obmetro.facheckout.di;

import cl.obmetro.common.BaseUrlHelper;
import cl.obmetro.dynamicyield.DynamicYieldApiFetcher;
import cl.obmetro.dynamicyield.DynamicYieldBackend;

import dagger.internal.d;
import dagger.internal.g;

import javax.inject.a;

/**
 * Produces a DynamicYieldApiFetcher by passing a DynamicYieldBackend and a BaseUrlHelper to the
 * module's providesDynamicYieldApiFetcher.
 */
public final class CheckoutSupportingDaggerModule_ProvidesDynamicYieldApiFetcherFactory implements d<DynamicYieldApiFetcher> {
  private final CheckoutSupportingDaggerModule module;

  private final a<DynamicYieldBackend> backendProvider;

  private final a<BaseUrlHelper> baseUrlHelperProvider;

  public CheckoutSupportingDaggerModule_ProvidesDynamicYieldApiFetcherFactory(
      CheckoutSupportingDaggerModule module, a<DynamicYieldBackend> backendProvider,
      a<BaseUrlHelper> baseUrlHelperProvider) {
    this.module = module;
    this.backendProvider = backendProvider;
    this.baseUrlHelperProvider = baseUrlHelperProvider;
  }

  @Override
  public DynamicYieldApiFetcher get() {
    // Both dependencies are requested on every call, backend first. No fetcher is kept here
    // between calls.
    return providesDynamicYieldApiFetcher(module, backendProvider.get(), baseUrlHelperProvider.get());
  }

  public static CheckoutSupportingDaggerModule_ProvidesDynamicYieldApiFetcherFactory create(
      CheckoutSupportingDaggerModule module, a<DynamicYieldBackend> backendProvider,
      a<BaseUrlHelper> baseUrlHelperProvider) {
    return new CheckoutSupportingDaggerModule_ProvidesDynamicYieldApiFetcherFactory(module, backendProvider, baseUrlHelperProvider);
  }

  /**
   * Entry point for callers that already hold both dependencies. get() routes through it too,
   * keeping the module call in one place.
   */
  public static DynamicYieldApiFetcher providesDynamicYieldApiFetcher(
      CheckoutSupportingDaggerModule instance, DynamicYieldBackend backend,
      BaseUrlHelper baseUrlHelper) {
    return g.e(instance.providesDynamicYieldApiFetcher(backend, baseUrlHelper));
  }
}
