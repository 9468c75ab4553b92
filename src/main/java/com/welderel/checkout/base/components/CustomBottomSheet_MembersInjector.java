/*
 * Fills the four injectable fields of CustomBottomSheet by direct assignment. Each injectMembers
 * call reads every provider once, in a fixed order. The static inject methods let a component set
 * a single field from a value it already holds, without a provider.
 */
package com.welderel.checkout.base.components;

import com.welderel.checkout.base.helper.CheckoutLoggerHelper;
import com.welderel.checkout.cart.util.CartHelper;
import com.welderel.uidesignsystem.theme.FaThemeFactory;

import core.mobile.session.common.CoreUserProfileHelper;

import dagger.MembersInjector;

public final class CustomBottomSheet_MembersInjector implements MembersInjector<CustomBottomSheet> {
  /**
   * Providers are kept instead of values, so each injection gets its dependency at call time and
   * the provider's scope decides whether sheets share an instance.
   */
  private final javax.inject.Provider<CartHelper> cartHelperProvider;

  private final javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider;

  private final javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider;

  private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;

  public CustomBottomSheet_MembersInjector(javax.inject.Provider<CartHelper> cartHelperProvider,
      javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.coreUserProfileHelperProvider = coreUserProfileHelperProvider;
    this.checkoutLoggerHelperProvider = checkoutLoggerHelperProvider;
    this.faThemeFactoryProvider = faThemeFactoryProvider;
  }

  public static MembersInjector<CustomBottomSheet> create(javax.inject.Provider<CartHelper> cartHelperProvider,
      javax.inject.Provider<CoreUserProfileHelper> coreUserProfileHelperProvider,
      javax.inject.Provider<CheckoutLoggerHelper> checkoutLoggerHelperProvider,
      javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
    return new CustomBottomSheet_MembersInjector(cartHelperProvider, coreUserProfileHelperProvider, checkoutLoggerHelperProvider, faThemeFactoryProvider);}

  @Override
  public void injectMembers(CustomBottomSheet instance) {
    // If one provider throws, the fields assigned before it keep their new values and the fields
    // after it are left unchanged.
    injectCartHelper(instance, cartHelperProvider.get());
    injectCoreUserProfileHelper(instance, coreUserProfileHelperProvider.get());
    injectCheckoutLoggerHelper(instance, checkoutLoggerHelperProvider.get());
    injectFaThemeFactory(instance, faThemeFactoryProvider.get());
  }

  public static void injectCartHelper(CustomBottomSheet instance,
      CartHelper cartHelper) {
    // Each setter is a plain field write: null is stored as given, and injecting twice replaces
    // the earlier value.
    instance.cartHelper = cartHelper;}

  public static void injectCoreUserProfileHelper(CustomBottomSheet instance,
      CoreUserProfileHelper coreUserProfileHelper) {
    instance.coreUserProfileHelper = coreUserProfileHelper;}

  public static void injectCheckoutLoggerHelper(CustomBottomSheet instance,
      CheckoutLoggerHelper checkoutLoggerHelper) {
    instance.checkoutLoggerHelper = checkoutLoggerHelper;}

  public static void injectFaThemeFactory(CustomBottomSheet instance,
      FaThemeFactory faThemeFactory) {
    instance.faThemeFactory = faThemeFactory;}
}
