/*
 * Supplies a DyApiCampaignViewStateConverter to Dagger by giving the module a DeepLinkManager and
 * a DyCookieSharedPrefsRepository. Both dependencies are stored as providers and resolved together
 * inside get(), then passed to the static provide method, which calls the module and checks the
 * result for null. create mirrors the constructor for callers that wire factories by hand.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.common.DeepLinkManager;
import cl.obmetro.dynamicyield.DyCookieSharedPrefsRepository;
import cl.obmetro.dynamicyield.viewstate.DyApiCampaignViewStateConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutSupportingDaggerModule_ProvidesDyApiCampaignViewStateConverterFactory implements Factory<DyApiCampaignViewStateConverter> {
  private final CheckoutSupportingDaggerModule module;

  /**
   * Resolved on each get(), before the repository provider, because Java evaluates arguments left
   * to right.
   */
  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  /**
   * Only read inside get(), so the repository is not created when this factory is.
   */
  private final Provider<DyCookieSharedPrefsRepository> dyCookieSharedPrefsRepositoryProvider;

  public CheckoutSupportingDaggerModule_ProvidesDyApiCampaignViewStateConverterFactory(
      CheckoutSupportingDaggerModule module, Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DyCookieSharedPrefsRepository> dyCookieSharedPrefsRepositoryProvider) {
    this.module = module;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.dyCookieSharedPrefsRepositoryProvider = dyCookieSharedPrefsRepositoryProvider;
  }

  @Override
  public DyApiCampaignViewStateConverter get() {
    // If either provider throws, the module method is never reached.
    return providesDyApiCampaignViewStateConverter(module, deepLinkManagerProvider.get(), dyCookieSharedPrefsRepositoryProvider.get());
  }

  public static CheckoutSupportingDaggerModule_ProvidesDyApiCampaignViewStateConverterFactory create(
      CheckoutSupportingDaggerModule module, Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<DyCookieSharedPrefsRepository> dyCookieSharedPrefsRepositoryProvider) {
    return new CheckoutSupportingDaggerModule_ProvidesDyApiCampaignViewStateConverterFactory(module, deepLinkManagerProvider, dyCookieSharedPrefsRepositoryProvider);
  }

  public static DyApiCampaignViewStateConverter providesDyApiCampaignViewStateConverter(
      CheckoutSupportingDaggerModule module, DeepLinkManager deepLinkManager,
      DyCookieSharedPrefsRepository dyCookieSharedPrefsRepository) {
    // A null converter from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.providesDyApiCampaignViewStateConverter(deepLinkManager, dyCookieSharedPrefsRepository));
  }
}
