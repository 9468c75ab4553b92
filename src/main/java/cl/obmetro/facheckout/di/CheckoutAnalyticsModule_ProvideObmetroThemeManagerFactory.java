/*
 * Supplies a ThemeManager to Dagger by asking the held CheckoutAnalyticsModule for one; get(),
 * create and the static provide method all route to the same module call, and each get() asks the
 * module again instead of caching.
 */
package cl.obmetro.facheckout.di;

import cl.obmetro.common.themes.ThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutAnalyticsModule_ProvideObmetroThemeManagerFactory implements Factory<ThemeManager> {
  private final CheckoutAnalyticsModule module;

  public CheckoutAnalyticsModule_ProvideObmetroThemeManagerFactory(CheckoutAnalyticsModule module) {
    this.module = module;
  }

  @Override
  public ThemeManager get() {
    return provideObmetroThemeManager(module);
  }

  public static CheckoutAnalyticsModule_ProvideObmetroThemeManagerFactory create(
      CheckoutAnalyticsModule module) {
    return new CheckoutAnalyticsModule_ProvideObmetroThemeManagerFactory(module);
  }

  public static ThemeManager provideObmetroThemeManager(CheckoutAnalyticsModule module) {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideObmetroThemeManager());
  }
}
