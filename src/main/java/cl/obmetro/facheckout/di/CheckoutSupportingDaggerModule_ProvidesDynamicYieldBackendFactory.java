package cl.obmetro.facheckout.di;

import cl.obmetro.dynamicyield.DynamicYieldBackend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Produces a DynamicYieldBackend from the module's providesDynamicYieldBackend, given a Retrofit.Builder and an
 * OkHttpClient taken from their providers.
 */
public final class CheckoutSupportingDaggerModule_ProvidesDynamicYieldBackendFactory implements Factory<DynamicYieldBackend> {
  private final CheckoutSupportingDaggerModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CheckoutSupportingDaggerModule_ProvidesDynamicYieldBackendFactory(
      CheckoutSupportingDaggerModule module, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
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
      CheckoutSupportingDaggerModule module, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CheckoutSupportingDaggerModule_ProvidesDynamicYieldBackendFactory(module, retrofitBuilderProvider, okHttpClientProvider);
  }

  /**
   * The argument order must match the module method: Retrofit.Builder first, then OkHttpClient. get() relies on this
   * method, so both paths stay consistent.
   */
  public static DynamicYieldBackend providesDynamicYieldBackend(CheckoutSupportingDaggerModule instance,
      Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicYieldBackend(retrofitBuilder, okHttpClient));
  }
}
