package com.welderel.checkout.cart;

import com.welderel.uidesignsystem.theme.c;

import dagger.MembersInjector;

/**
 * Sets only faThemeFactory on a CartOnBoardingLayout. The provider is queried on every
 * injectMembers call.
 */
public final class CartOnBoardingLayout_MembersInjector implements MembersInjector<CartOnBoardingLayout> {
    private final javax.inject.Provider<c> faThemeFactoryProvider;

    public CartOnBoardingLayout_MembersInjector(javax.inject.Provider<c> faThemeFactoryProvider) {
        this.faThemeFactoryProvider = faThemeFactoryProvider;
    }

    public static MembersInjector<CartOnBoardingLayout> create(javax.inject.Provider<c> faThemeFactoryProvider) {
        return new CartOnBoardingLayout_MembersInjector(faThemeFactoryProvider);
    }

    /**
     * Writes the field directly, so it must not be private. Null is stored as given.
     */
    public static void injectFaThemeFactory(CartOnBoardingLayout cartOnBoardingLayout, c faThemeFactory) {
        cartOnBoardingLayout.faThemeFactory = faThemeFactory;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CartOnBoardingLayout cartOnBoardingLayout) {
        injectFaThemeFactory(cartOnBoardingLayout, this.faThemeFactoryProvider.get());
    }
}
