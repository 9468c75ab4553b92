/*
 * Sets the one theme-factory field of a ShippingCfgOnboardingLayout. The Provider is kept from
 * construction, and injectMembers fetches from it and writes the value through the static setter.
 * Callers holding a value already can use the setter without a Provider.
 */
package com.welderel.checkout.cart;

import com.welderel.uidesignsystem.theme.FaThemeFactory;

import dagger.MembersInjector;

public final class ShippingCfgOnboardingLayout_MembersInjector implements MembersInjector<ShippingCfgOnboardingLayout> {
    private final javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider;

    public ShippingCfgOnboardingLayout_MembersInjector(javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
        this.faThemeFactoryProvider = faThemeFactoryProvider;
    }

    public static MembersInjector<ShippingCfgOnboardingLayout> create(javax.inject.Provider<FaThemeFactory> faThemeFactoryProvider) {
        return new ShippingCfgOnboardingLayout_MembersInjector(faThemeFactoryProvider);
    }

    public static void injectFaThemeFactory(ShippingCfgOnboardingLayout shippingCfgOnboardingLayout, FaThemeFactory faThemeFactory) {
        // Direct assignment, so the field must be visible from this package, and a null argument
        // is stored as is.
        shippingCfgOnboardingLayout.faThemeFactory = faThemeFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ShippingCfgOnboardingLayout shippingCfgOnboardingLayout) {
        injectFaThemeFactory(shippingCfgOnboardingLayout, this.faThemeFactoryProvider.get());
    }
}
