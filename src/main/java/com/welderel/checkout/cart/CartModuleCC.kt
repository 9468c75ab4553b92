package com.welderel.checkout.cart

import dagger.Module

/** The cart screens that dagger-android injects; none of them is in the build yet. */
@Module
abstract class CartModuleCC
