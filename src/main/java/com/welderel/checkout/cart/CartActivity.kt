package com.welderel.checkout.cart

import android.os.Bundle
import com.welderel.checkout.R
import com.welderel.checkout.base.BaseMvvmActivity

/** The FA checkout's cart: hosts the cart navigation graph, starting on the cart fragment. */
class CartActivity : BaseMvvmActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_cc)
    }
}
