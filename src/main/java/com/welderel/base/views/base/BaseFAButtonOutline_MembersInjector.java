package com.welderel.base.views.base;

import com.welderel.base.theme.BaseThemeManager;

import dagger.a;

public final class BaseFAButtonOutline_MembersInjector implements a<BaseFAButtonOutline> {
  private final javax.inject.a<BaseThemeManager> themeManagerProvider;

  public BaseFAButtonOutline_MembersInjector(javax.inject.a<BaseThemeManager> themeManagerProvider) {
    this.themeManagerProvider = themeManagerProvider;
  }

  public static a<BaseFAButtonOutline> create(javax.inject.a<BaseThemeManager> themeManagerProvider) {
    return new BaseFAButtonOutline_MembersInjector(themeManagerProvider);
  }

  @Override
  public void injectMembers(BaseFAButtonOutline instance) {
    // get() runs on every injection, so each instance receives whatever themeManagerProvider
    // yields at that moment.
    injectThemeManager(instance, themeManagerProvider.get());
  }

  public static void injectThemeManager(
      BaseFAButtonOutline instance, BaseThemeManager themeManager) {
    // Writes the field directly, so themeManager must not be private.
    instance.themeManager = themeManager;
  }
}
