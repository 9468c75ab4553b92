package cl.obmetro.facheckout.di;

import cl.obmetro.dynamicyield.DynamicYieldBackend;

import dagger.internal.d;
import dagger.internal.g;

import javax.inject.a;

import okhttp3.z;

import retrofit2.u;

/**
 * Produces a DynamicYieldBackend from the module's providesDynamicYieldBackend, given a u.b and a
 * z taken from their providers.
 */
public final class CheckoutSupportingDaggerModule_ProvidesDynamicYieldBackendFactory implements d<DynamicYieldBackend> {
  private final CheckoutSupportingDaggerModule module;

  private final a<u.b> retrofitBuilderProvider;

  private final a<z> okHttpClientProvider;

  public CheckoutSupportingDaggerModule_ProvidesDynamicYieldBackendFactory(
      CheckoutSupportingDaggerModule module, a<u.b> retrofitBuilderProvider,
      a<z> okHttpClientProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DynamicYieldBackend get() {
    // Both values are fetched on each call and the module method runs every time. This class
    // caches nothing.
    return providesDynamicYieldBackend(module, retrofitBuilderProvider.get(), okHttpClientProvider.get());
  }

  public static CheckoutSupportingDaggerModule_ProvidesDynamicYieldBackendFactory create(
      CheckoutSupportingDaggerModule module, a<u.b> retrofitBuilderProvider,
      a<z> okHttpClientProvider) {
    return new CheckoutSupportingDaggerModule_ProvidesDynamicYieldBackendFactory(module, retrofitBuilderProvider, okHttpClientProvider);
  }

  /**
   * The argument order must match the module method: u.b first, then z. get() relies on this
   * method, so both paths stay consistent.
   */
  public static DynamicYieldBackend providesDynamicYieldBackend(CheckoutSupportingDaggerModule instance,
      u.b retrofitBuilder, z okHttpClient) {
    return g.e(instance.providesDynamicYieldBackend(retrofitBuilder, okHttpClient));
  }
}
