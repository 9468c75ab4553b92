package com.welderel.checkout.cart;

import com.welderel.uidesignsystem.theme.c;

import dagger.a;

/**
 * Sets only faThemeFactory on a CartOnBoardingLayout. The provider is queried on every
 * injectMembers call.
 */
public final class CartOnBoardingLayout_MembersInjector implements a<CartOnBoardingLayout> {
    private final javax.inject.a<c> faThemeFactoryProvider;

    public CartOnBoardingLayout_MembersInjector(javax.inject.a<c> faThemeFactoryProvider) {
        this.faThemeFactoryProvider = faThemeFactoryProvider;
    }

    public static a<CartOnBoardingLayout> create(javax.inject.a<c> faThemeFactoryProvider) {
        return new CartOnBoardingLayout_MembersInjector(faThemeFactoryProvider);
    }

    /**
     * Writes the field directly, so it must not be private. Null is stored as given.
     */
    public static void injectFaThemeFactory(CartOnBoardingLayout cartOnBoardingLayout, c faThemeFactory) {
        cartOnBoardingLayout.faThemeFactory = faThemeFactory;
    }

    @Override // dagger.a
    public void injectMembers(CartOnBoardingLayout cartOnBoardingLayout) {
        injectFaThemeFactory(cartOnBoardingLayout, this.faThemeFactoryProvider.get());
    }
}
