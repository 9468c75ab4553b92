package cl.obmetro.facheckout;

import cl.obmetro.common.BaseUrlHelper;
import cl.obmetro.countryselector.country.UserSharedPrefRepository;

import com.welderel.base.utils.headers.BaseHeaderConfigHelper;
import com.welderel.base.utils.headers.HeadersHelper;

import core.mobile.session.common.CoreUserProfileHelper;
import core.mobile.session.common.FeatureFlagHelper;

import dagger.internal.d;

import javax.inject.a;

/**
 * Builds SeamlessPayStatusViewModel from seven providers. It keeps no instance, so each get()
 * returns a new view model.
 */
public final class SeamlessPayStatusViewModel_Factory implements d<SeamlessPayStatusViewModel> {
  private final a<CoreUserProfileHelper> coreUserProfileHelperProvider;

  private final a<FeatureFlagHelper> featureFlagHelperProvider;

  private final a<FAFirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider;

  private final a<UserSharedPrefRepository> userSharedPrefRepositoryProvider;

  private final a<HeadersHelper> headersHelperProvider;

  private final a<BaseUrlHelper> baseUrlHelperProvider;

  private final a<BaseHeaderConfigHelper> baseHeaderConfigHelperProvider;

  /**
   * Only stores the providers without calling them, so no dependency is built until get().
   */
  public SeamlessPayStatusViewModel_Factory(
      a<CoreUserProfileHelper> coreUserProfileHelperProvider,
      a<FeatureFlagHelper> featureFlagHelperProvider,
      a<FAFirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      a<UserSharedPrefRepository> userSharedPrefRepositoryProvider,
      a<HeadersHelper> headersHelperProvider, a<BaseUrlHelper> baseUrlHelperProvider,
      a<BaseHeaderConfigHelper> baseHeaderConfigHelperProvider) {
    this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
    this.featureFlagHelperProvider = featureFlagHelperProvider;
    this.firebaseRemoteConfigManagerProvider = firebaseRemoteConfigManagerProvider;
    this.userSharedPrefRepositoryProvider = userSharedPrefRepositoryProvider;
    this.headersHelperProvider = headersHelperProvider;
    this.baseUrlHelperProvider = baseUrlHelperProvider;
    this.baseHeaderConfigHelperProvider = baseHeaderConfigHelperProvider;
  }

  /**
   * Calls each provider's get() once per call, in constructor-parameter order, and passes the
   * results straight to newInstance.
   */
  @Override
  public SeamlessPayStatusViewModel get() {
    return newInstance(coreUserProfileHelperProvider.get(), featureFlagHelperProvider.get(), firebaseRemoteConfigManagerProvider.get(), userSharedPrefRepositoryProvider.get(), headersHelperProvider.get(), baseUrlHelperProvider.get(), baseHeaderConfigHelperProvider.get());
  }

  /**
   * Same as the constructor. All seven provider types differ, so a misordered argument fails to
   * compile rather than wiring the wrong helper.
   */
  public static SeamlessPayStatusViewModel_Factory create(
      a<CoreUserProfileHelper> coreUserProfileHelperProvider,
      a<FeatureFlagHelper> featureFlagHelperProvider,
      a<FAFirebaseRemoteConfigManager> firebaseRemoteConfigManagerProvider,
      a<UserSharedPrefRepository> userSharedPrefRepositoryProvider,
      a<HeadersHelper> headersHelperProvider, a<BaseUrlHelper> baseUrlHelperProvider,
      a<BaseHeaderConfigHelper> baseHeaderConfigHelperProvider) {
    return new SeamlessPayStatusViewModel_Factory(coreUserProfileHelperProvider, featureFlagHelperProvider, firebaseRemoteConfigManagerProvider, userSharedPrefRepositoryProvider, headersHelperProvider, baseUrlHelperProvider, baseHeaderConfigHelperProvider);
  }

  /**
   * Builds the view model from ready instances without touching any provider. Arguments pass
   * through unchanged and in the same order, with no null checks here.
   */
  public static SeamlessPayStatusViewModel newInstance(CoreUserProfileHelper coreUserProfileHelper,
      FeatureFlagHelper featureFlagHelper,
      FAFirebaseRemoteConfigManager firebaseRemoteConfigManager,
      UserSharedPrefRepository userSharedPrefRepository, HeadersHelper headersHelper,
      BaseUrlHelper baseUrlHelper, BaseHeaderConfigHelper baseHeaderConfigHelper) {
    return new SeamlessPayStatusViewModel(coreUserProfileHelper, featureFlagHelper, firebaseRemoteConfigManager, userSharedPrefRepository, headersHelper, baseUrlHelper, baseHeaderConfigHelper);
  }
}
