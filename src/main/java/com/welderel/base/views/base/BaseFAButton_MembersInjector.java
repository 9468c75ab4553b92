/*
 * Gives a BaseFAButton its theme manager by assigning the field directly.
 */
package com.welderel.base.views.base;

import com.welderel.base.theme.BaseThemeManager;

import dagger.MembersInjector;

public final class BaseFAButton_MembersInjector implements MembersInjector<BaseFAButton> {
  private final javax.inject.Provider<BaseThemeManager> themeManagerProvider;

  public BaseFAButton_MembersInjector(javax.inject.Provider<BaseThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * The provider is read again on every injectMembers call, so its scope decides whether buttons
   * share one manager.
   */
  public static MembersInjector<BaseFAButton> create(javax.inject.Provider<BaseThemeManager> themeManagerProvider) {
    return new BaseFAButton_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(BaseFAButton instance) {
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(
      BaseFAButton instance, BaseThemeManager themeManager) {
    // A plain field write: null is stored as given and any earlier value is replaced.
    instance.themeManager = themeManager;
  }
}
