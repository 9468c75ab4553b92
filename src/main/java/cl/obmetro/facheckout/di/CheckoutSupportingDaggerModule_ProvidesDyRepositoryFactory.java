/*
 * Builds a DyRepository by handing the CheckoutSupportingDaggerModule instance and sixteen
 * collaborators to the module's providesDyRepository method. The constructor and the static create
 * only store the module and the providers. No provider is asked for a value until get() runs.
 * get() resolves every provider and forwards the results to the static providesDyRepository, which
 * calls the module and rejects a null result. Callers that already hold the sixteen objects can
 * call the static method directly and bypass the providers.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.common.BaseUrlHelper;
import cl.obmetro.common.FeatureFlagManager;
import cl.obmetro.common.NumberFormatter;
import cl.obmetro.common.UserProfileHelper;
import cl.obmetro.dynamicyield.DyCookieSharedPrefsRepository;
import cl.obmetro.dynamicyield.DyRepository;
import cl.obmetro.dynamicyield.DynamicYieldApiFetcher;
import cl.obmetro.dynamicyield.viewstate.DyAddReviewToRelatedProducts;
import cl.obmetro.dynamicyield.viewstate.DyApiAndesCrossSellUpSellProductListConverter;
import cl.obmetro.dynamicyield.viewstate.DyApiCampaignViewStateConverter;
import cl.obmetro.dynamicyield.viewstate.DyApiCartRecommendationViewStateConverter;
import cl.obmetro.dynamicyield.viewstate.DyApiCrossSellUpSellProductListConverter;
import cl.obmetro.dynamicyield.viewstate.DyApiCrossSellUpSellSkuListConverter;
import cl.obmetro.dynamicyield.viewstate.DyApiFetchProductListConverter;
import cl.obmetro.dynamicyield.viewstate.DyProductCarouselViewStateConverter;
import cl.obmetro.home.HomeCmsAnalyticsManager;
import cl.obmetro.homecms.HomeApiFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory for DyRepository. Every call to get() builds the arguments again and calls the
 * module again. Nothing is cached in this class, so any reuse of the repository depends on how the
 * module or the surrounding component scopes it.
 */
public final class CheckoutSupportingDaggerModule_ProvidesDyRepositoryFactory implements Factory<DyRepository> {
  /**
   * The module whose providesDyRepository does the actual construction. It is used on every get()
   * call and is never replaced.
   */
  private final CheckoutSupportingDaggerModule module;

  /**
   * This and the following provider fields are read only inside get(). Holding providers instead
   * of resolved objects means none of these dependencies is built when the factory itself is
   * created.
   */
  private final Provider<DynamicYieldApiFetcher> apiFetcherProvider;

  /**
   * The field name differs from its type. It supplies the DyProductCarouselViewStateConverter,
   * which is passed as the second argument after the API fetcher.
   */
  private final Provider<DyProductCarouselViewStateConverter> dyRecommendationConverterProvider;

  private final Provider<UserProfileHelper> userProfileHelperProvider;

  private final Provider<BaseUrlHelper> baseUrlHelperProvider;

  private final Provider<HomeApiFetcher> homeApiFetcherProvider;

  private final Provider<DyApiCampaignViewStateConverter> dyApiCampaignViewStateConverterProvider;

  private final Provider<HomeCmsAnalyticsManager> homeCmsAnalyticsManagerProvider;

  private final Provider<DyCookieSharedPrefsRepository> dyCookieSharedPrefsRepositoryProvider;

  private final Provider<NumberFormatter> numberFormatterProvider;

  private final Provider<DyApiCrossSellUpSellSkuListConverter> dyApiCrossSellUpSellSkuListConverterProvider;

  private final Provider<DyApiCrossSellUpSellProductListConverter> dyApiCrossSellUpSellProductListConverterProvider;

  private final Provider<DyApiAndesCrossSellUpSellProductListConverter> dyApiAndesCrossSellUpSellProductListConverterProvider;

  private final Provider<DyAddReviewToRelatedProducts> dyaddReviewToRelatedProductsProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DyApiCartRecommendationViewStateConverter> dyApiCartRecommendationViewStateConverterProvider;

  private final Provider<DyApiFetchProductListConverter> dyApiFetchProductListConverterProvider;

  /**
   * The parameter order here matches create and the field list. Swapping two providers of the same
   * declared type would compile only if their types matched, and the generic types keep each slot
   * distinct.
   */
  public CheckoutSupportingDaggerModule_ProvidesDyRepositoryFactory(
      CheckoutSupportingDaggerModule module, Provider<DynamicYieldApiFetcher> apiFetcherProvider,
      Provider<DyProductCarouselViewStateConverter> dyRecommendationConverterProvider,
      Provider<UserProfileHelper> userProfileHelperProvider, Provider<BaseUrlHelper> baseUrlHelperProvider,
      Provider<HomeApiFetcher> homeApiFetcherProvider,
      Provider<DyApiCampaignViewStateConverter> dyApiCampaignViewStateConverterProvider,
      Provider<HomeCmsAnalyticsManager> homeCmsAnalyticsManagerProvider,
      Provider<DyCookieSharedPrefsRepository> dyCookieSharedPrefsRepositoryProvider,
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<DyApiCrossSellUpSellSkuListConverter> dyApiCrossSellUpSellSkuListConverterProvider,
      Provider<DyApiCrossSellUpSellProductListConverter> dyApiCrossSellUpSellProductListConverterProvider,
      Provider<DyApiAndesCrossSellUpSellProductListConverter> dyApiAndesCrossSellUpSellProductListConverterProvider,
      Provider<DyAddReviewToRelatedProducts> dyaddReviewToRelatedProductsProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DyApiCartRecommendationViewStateConverter> dyApiCartRecommendationViewStateConverterProvider,
      Provider<DyApiFetchProductListConverter> dyApiFetchProductListConverterProvider) {
    // No argument is checked for null here. A null provider only shows up as a
    // NullPointerException at the first get(). A null module only shows up inside the static
    // providesDyRepository when it calls instance.providesDyRepository.
    this.module = module;
    this.apiFetcherProvider = apiFetcherProvider;
    this.dyRecommendationConverterProvider = dyRecommendationConverterProvider;
    this.userProfileHelperProvider = userProfileHelperProvider;
    this.baseUrlHelperProvider = baseUrlHelperProvider;
    this.homeApiFetcherProvider = homeApiFetcherProvider;
    this.dyApiCampaignViewStateConverterProvider = dyApiCampaignViewStateConverterProvider;
    this.homeCmsAnalyticsManagerProvider = homeCmsAnalyticsManagerProvider;
    this.dyCookieSharedPrefsRepositoryProvider = dyCookieSharedPrefsRepositoryProvider;
    this.numberFormatterProvider = numberFormatterProvider;
    this.dyApiCrossSellUpSellSkuListConverterProvider = dyApiCrossSellUpSellSkuListConverterProvider;
    this.dyApiCrossSellUpSellProductListConverterProvider = dyApiCrossSellUpSellProductListConverterProvider;
    this.dyApiAndesCrossSellUpSellProductListConverterProvider = dyApiAndesCrossSellUpSellProductListConverterProvider;
    this.dyaddReviewToRelatedProductsProvider = dyaddReviewToRelatedProductsProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dyApiCartRecommendationViewStateConverterProvider = dyApiCartRecommendationViewStateConverterProvider;
    this.dyApiFetchProductListConverterProvider = dyApiFetchProductListConverterProvider;
  }

  /**
   * Resolves all sixteen providers and then delegates to the static method, so the null check
   * lives in one place for both entry points.
   */
  @Override
  public DyRepository get() {
    // Java evaluates the arguments left to right. The providers are therefore called in the order
    // listed, from apiFetcherProvider through dyApiFetchProductListConverterProvider. If one of
    // them throws, the later providers are not called and the module method is never reached.
    return providesDyRepository(module, apiFetcherProvider.get(), dyRecommendationConverterProvider.get(), userProfileHelperProvider.get(), baseUrlHelperProvider.get(), homeApiFetcherProvider.get(), dyApiCampaignViewStateConverterProvider.get(), homeCmsAnalyticsManagerProvider.get(), dyCookieSharedPrefsRepositoryProvider.get(), numberFormatterProvider.get(), dyApiCrossSellUpSellSkuListConverterProvider.get(), dyApiCrossSellUpSellProductListConverterProvider.get(), dyApiAndesCrossSellUpSellProductListConverterProvider.get(), dyaddReviewToRelatedProductsProvider.get(), featureFlagManagerProvider.get(), dyApiCartRecommendationViewStateConverterProvider.get(), dyApiFetchProductListConverterProvider.get());
  }

  /**
   * Static entry point with the same parameters and order as the constructor. It returns a new
   * factory on every call, so two create calls give two independent factories over the same
   * providers.
   */
  public static CheckoutSupportingDaggerModule_ProvidesDyRepositoryFactory create(
      CheckoutSupportingDaggerModule module, Provider<DynamicYieldApiFetcher> apiFetcherProvider,
      Provider<DyProductCarouselViewStateConverter> dyRecommendationConverterProvider,
      Provider<UserProfileHelper> userProfileHelperProvider, Provider<BaseUrlHelper> baseUrlHelperProvider,
      Provider<HomeApiFetcher> homeApiFetcherProvider,
      Provider<DyApiCampaignViewStateConverter> dyApiCampaignViewStateConverterProvider,
      Provider<HomeCmsAnalyticsManager> homeCmsAnalyticsManagerProvider,
      Provider<DyCookieSharedPrefsRepository> dyCookieSharedPrefsRepositoryProvider,
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<DyApiCrossSellUpSellSkuListConverter> dyApiCrossSellUpSellSkuListConverterProvider,
      Provider<DyApiCrossSellUpSellProductListConverter> dyApiCrossSellUpSellProductListConverterProvider,
      Provider<DyApiAndesCrossSellUpSellProductListConverter> dyApiAndesCrossSellUpSellProductListConverterProvider,
      Provider<DyAddReviewToRelatedProducts> dyaddReviewToRelatedProductsProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DyApiCartRecommendationViewStateConverter> dyApiCartRecommendationViewStateConverterProvider,
      Provider<DyApiFetchProductListConverter> dyApiFetchProductListConverterProvider) {
    // Passes the arguments through unchanged in constructor order and validates nothing itself.
    return new CheckoutSupportingDaggerModule_ProvidesDyRepositoryFactory(module, apiFetcherProvider, dyRecommendationConverterProvider, userProfileHelperProvider, baseUrlHelperProvider, homeApiFetcherProvider, dyApiCampaignViewStateConverterProvider, homeCmsAnalyticsManagerProvider, dyCookieSharedPrefsRepositoryProvider, numberFormatterProvider, dyApiCrossSellUpSellSkuListConverterProvider, dyApiCrossSellUpSellProductListConverterProvider, dyApiAndesCrossSellUpSellProductListConverterProvider, dyaddReviewToRelatedProductsProvider, featureFlagManagerProvider, dyApiCartRecommendationViewStateConverterProvider, dyApiFetchProductListConverterProvider);
  }

  /**
   * Takes already-resolved values instead of providers. The parameter order mirrors the module
   * method exactly: the fetcher first, then the carousel converter, and so on up to the
   * fetch-product-list converter. get() relies on this order when it forwards the provider results
   * positionally.
   */
  public static DyRepository providesDyRepository(CheckoutSupportingDaggerModule instance,
      DynamicYieldApiFetcher apiFetcher, DyProductCarouselViewStateConverter dyRecommendationConverter,
      UserProfileHelper userProfileHelper, BaseUrlHelper baseUrlHelper,
      HomeApiFetcher homeApiFetcher,
      DyApiCampaignViewStateConverter dyApiCampaignViewStateConverter,
      HomeCmsAnalyticsManager homeCmsAnalyticsManager,
      DyCookieSharedPrefsRepository dyCookieSharedPrefsRepository, NumberFormatter numberFormatter,
      DyApiCrossSellUpSellSkuListConverter dyApiCrossSellUpSellSkuListConverter,
      DyApiCrossSellUpSellProductListConverter dyApiCrossSellUpSellProductListConverter,
      DyApiAndesCrossSellUpSellProductListConverter dyApiAndesCrossSellUpSellProductListConverter,
      DyAddReviewToRelatedProducts dyaddReviewToRelatedProducts,
      FeatureFlagManager featureFlagManager,
      DyApiCartRecommendationViewStateConverter dyApiCartRecommendationViewStateConverter,
      DyApiFetchProductListConverter dyApiFetchProductListConverter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null. This
    // keeps a null DyRepository from being injected anywhere, because every path to a repository,
    // through get() or a direct static call, passes through this check.
    return Preconditions.checkNotNullFromProvides(instance.providesDyRepository(apiFetcher, dyRecommendationConverter, userProfileHelper, baseUrlHelper, homeApiFetcher, dyApiCampaignViewStateConverter, homeCmsAnalyticsManager, dyCookieSharedPrefsRepository, numberFormatter, dyApiCrossSellUpSellSkuListConverter, dyApiCrossSellUpSellProductListConverter, dyApiAndesCrossSellUpSellProductListConverter, dyaddReviewToRelatedProducts, featureFlagManager, dyApiCartRecommendationViewStateConverter, dyApiFetchProductListConverter));
  }
}
