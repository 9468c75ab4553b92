package cl.obmetro.cart.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import cl.obmetro.catalyst.viewstate.ApiPriceTypes
import cl.obmetro.catalyst.viewstate.CatalystProductListingPriceViewState
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular

/**
 * A product's prices one under the other, best first: the first bold, the second plain, the third
 * (the regular price a promotion beats) struck through. Blank prices are hidden.
 */
class AndesPriceContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val priceOne = TextViewLatoBold(context)
    private val priceTwo = TextViewLatoRegular(context)
    private val priceThree = TextViewLatoRegular(context).apply {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    init {
        orientation = VERTICAL
        addView(priceOne)
        addView(priceTwo)
        addView(priceThree)
    }

    /**
     * Shows the prices aligned by gravity; unitText follows each price ("" for none). The cart
     * screen shows them larger than the shipping and payment screens.
     */
    fun setUp(
        prices: CatalystProductListingPriceViewState,
        gravity: Int,
        unitText: String,
        screenType: ApiPriceTypes.ScreenPriceType
    ) {
        this.gravity = gravity
        val size = if (screenType == ApiPriceTypes.ScreenPriceType.CART) 16f else 14f
        listOf(priceOne to prices.catalystPriceOne, priceTwo to prices.catalystPriceTwo, priceThree to prices.catalystPriceThree)
            .forEach { (view, price) ->
                view.text = if (unitText.isEmpty()) price else "$price $unitText"
                view.gravity = gravity
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                view.visibility = if (price.isBlank()) View.GONE else View.VISIBLE
            }
    }
}
