/*
 * Gives a BaseFAButtonOutline its theme manager by writing the field directly.
 */
package com.welderel.base.views.base;

import com.welderel.base.theme.BaseThemeManager;

import dagger.MembersInjector;

public final class BaseFAButtonOutline_MembersInjector implements MembersInjector<BaseFAButtonOutline> {
  private final javax.inject.Provider<BaseThemeManager> themeManagerProvider;

  public BaseFAButtonOutline_MembersInjector(javax.inject.Provider<BaseThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * The provider is kept rather than a value, and injectMembers reads it on each call, so the
   * provider's scope decides whether instances share a manager.
   */
  public static MembersInjector<BaseFAButtonOutline> create(javax.inject.Provider<BaseThemeManager> themeManagerProvider) {
    return new BaseFAButtonOutline_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(BaseFAButtonOutline instance) {
    // injectThemeManager is static so a component holding a manager can set the field without a
    // provider.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(
      BaseFAButtonOutline instance, BaseThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
