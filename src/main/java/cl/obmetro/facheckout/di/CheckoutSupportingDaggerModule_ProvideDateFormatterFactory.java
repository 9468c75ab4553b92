/*
 * Builds a DateFormatter for Dagger from CheckoutSupportingDaggerModule, handing it a
 * CoreUserProfileHelper taken from a provider. The provider is stored at construction but only
 * resolved inside get(), so the helper is fetched when a formatter is requested, not when this
 * factory is wired.
 */
package cl.obmetro.facheckout.di;

import core.mobile.common.DateFormatter;
import core.mobile.session.common.CoreUserProfileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutSupportingDaggerModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
  private final CheckoutSupportingDaggerModule module;

  private final Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;

  public CheckoutSupportingDaggerModule_ProvideDateFormatterFactory(
      CheckoutSupportingDaggerModule module,
      Provider<CoreUserProfileHelper> coreUserProfileHelperProvider) {
    this.module = module;
    this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
  }

  @Override
  public DateFormatter get() {
    // Resolving the helper here keeps the dependency lazy, so any failure to build it shows up on
    // this request.
    return provideDateFormatter(module, coreUserProfileHelperProvider.get());
  }

  public static CheckoutSupportingDaggerModule_ProvideDateFormatterFactory create(
      CheckoutSupportingDaggerModule module,
      Provider<CoreUserProfileHelper> coreUserProfileHelperProvider) {
    return new CheckoutSupportingDaggerModule_ProvideDateFormatterFactory(module, coreUserProfileHelperProvider);
  }

  public static DateFormatter provideDateFormatter(CheckoutSupportingDaggerModule module,
      CoreUserProfileHelper coreUserProfileHelper) {
    // A null formatter from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDateFormatter(coreUserProfileHelper));
  }
}
