/*
 * Creates SeamlessPayStatusViewModel instances for Dagger from seven injected providers. create
 * only stores the providers and calls none of them, so no dependency is resolved until get runs.
 * Each get call asks every provider for a value, in constructor order, and passes the values to
 * newInstance, which calls the constructor directly. Whether a dependency is shared across calls
 * depends on how each provider is bound. newInstance can also be called with ready objects when no
 * providers are at hand.
 */
package cl.obmetro.facheckout;

import cl.obmetro.common.BaseUrlHelper;
import cl.obmetro.countryselector.country.UserSharedPrefRepository;

import com.welderel.base.utils.headers.BaseHeaderConfigHelper;
import com.welderel.base.utils.headers.HeadersHelper;

import core.mobile.session.common.CoreUserProfileHelper;
import core.mobile.session.common.FeatureFlagHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeamlessPayStatusViewModel_Factory implements Factory<SeamlessPayStatusViewModel> {
  /**
   * Providers are held rather than their values, so each get call resolves its dependencies at
   * that moment.
   */
  private final Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;

  private final Provider<FeatureFlagHelper> featureFlagHelperProvider;

  private final Provider<FAFirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final Provider<UserSharedPrefRepository> userSharedPrefRepositoryProvider;

  private final Provider<HeadersHelper> headersHelperProvider;

  private final Provider<BaseUrlHelper> baseUrlHelperProvider;

  private final Provider<BaseHeaderConfigHelper> baseHeaderConfigHelperProvider;

  public SeamlessPayStatusViewModel_Factory(
      Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      Provider<FeatureFlagHelper> featureFlagHelperProvider,
      Provider<FAFirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<UserSharedPrefRepository> userSharedPrefRepositoryProvider,
      Provider<HeadersHelper> headersHelperProvider, Provider<BaseUrlHelper> baseUrlHelperProvider,
      Provider<BaseHeaderConfigHelper> baseHeaderConfigHelperProvider) {
    this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
    this.featureFlagHelperProvider = featureFlagHelperProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.userSharedPrefRepositoryProvider = userSharedPrefRepositoryProvider;
    this.headersHelperProvider = headersHelperProvider;
    this.baseUrlHelperProvider = baseUrlHelperProvider;
    this.baseHeaderConfigHelperProvider = baseHeaderConfigHelperProvider;
  }

  /**
   * Returns a new view model on every call, since newInstance always invokes the constructor; the
   * providers are asked in the same order as the constructor parameters.
   */
  @Override
  public SeamlessPayStatusViewModel get() {
    return newInstance(coreUserProfileHelperProvider.get(), featureFlagHelperProvider.get(), firebaseRemoteConfigManagerProvider.get(), userSharedPrefRepositoryProvider.get(), headersHelperProvider.get(), baseUrlHelperProvider.get(), baseHeaderConfigHelperProvider.get());
  }

  /**
   * Static entry point that wraps the same seven providers as the constructor without resolving
   * any of them.
   */
  public static SeamlessPayStatusViewModel_Factory create(
      Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      Provider<FeatureFlagHelper> featureFlagHelperProvider,
      Provider<FAFirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      Provider<UserSharedPrefRepository> userSharedPrefRepositoryProvider,
      Provider<HeadersHelper> headersHelperProvider, Provider<BaseUrlHelper> baseUrlHelperProvider,
      Provider<BaseHeaderConfigHelper> baseHeaderConfigHelperProvider) {
    return new SeamlessPayStatusViewModel_Factory(coreUserProfileHelperProvider, featureFlagHelperProvider, firebaseRemoteConfigManagerProvider, userSharedPrefRepositoryProvider, headersHelperProvider, baseUrlHelperProvider, baseHeaderConfigHelperProvider);
  }

  /**
   * Bypasses the providers: the seven arguments go straight to the constructor in the same order,
   * and get reuses this path, so both routes build the view model the same way.
   */
  public static SeamlessPayStatusViewModel newInstance(CoreUserProfileHelper coreUserProfileHelper,
      FeatureFlagHelper featureFlagHelper,
      FAFirebaseRemoteConfigManager firebaseRemoteConfigManager,
      UserSharedPrefRepository userSharedPrefRepository, HeadersHelper headersHelper,
      BaseUrlHelper baseUrlHelper, BaseHeaderConfigHelper baseHeaderConfigHelper) {
    return new SeamlessPayStatusViewModel(coreUserProfileHelper, featureFlagHelper, firebaseRemoteConfigManager, userSharedPrefRepository, headersHelper, baseUrlHelper, baseHeaderConfigHelper);
  }
}
