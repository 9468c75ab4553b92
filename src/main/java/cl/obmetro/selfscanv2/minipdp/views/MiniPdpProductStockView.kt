/*
 * Shows a product's stock level for a store, with a looping loader until the count arrives. The
 * init block inflates the layout and starts the spinner. setStockCount hides the spinner, then
 * writes a message and colour picked from the stock level. setStoreName fills the store label at
 * any time, apart from the stock state.
 */
package cl.obmetro.selfscanv2.minipdp.views

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoBold

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView

import org.koin.core.component.KoinComponent

class MiniPdpProductStockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    init {
        inflate(context, R.layout.view_mini_pdp_stock, this)

        // INFINITE repeats the spinner until setStockCount hides it.
        findViewById<LottieAnimationView>(R.id.storeStockCountLoader).apply {
            setAnimation(R.raw.loading_spinner)
            repeatCount = ObjectAnimator.INFINITE
            playAnimation()
        }
    }

    private fun getStockResources(
        stock: Int,
        criticalStock: Int
    ): Pair<String, Int> {
        val stockCount = stock.toString()

        // Order matters: 0 and 1 are checked before criticalStock, so a stock of 1 always gets the
        // singular critical text. With criticalStock 5, a stock of 8 gives the grey available text
        // and a stock of 3 gives the plural critical text.
        return when {
            stock == 0 ->
                Pair(
                    resources.getString(R.string.without_stock_info),
                    ContextCompat.getColor(context, R.color.disabled_state_grey)
                )
            stock == 1 ->
                Pair(
                    resources.getString(R.string.remaining_units_singular, stockCount),
                    ContextCompat.getColor(context, R.color.critical_stock_text_color)
                )
            stock > criticalStock ->
                Pair(
                    resources.getString(R.string.units_available, stockCount),
                    ContextCompat.getColor(context, R.color.grey_595959)
                )
            else ->
                Pair(
                    resources.getString(R.string.remaining_units_plural, stockCount),
                    ContextCompat.getColor(context, R.color.critical_stock_text_color)
                )
        }
    }

    fun setStockCount(stock: Int, criticalStock: Int) {
        findViewById<LottieAnimationView>(R.id.storeStockCountLoader).apply {
            // GONE also frees the loader's layout space, so the stock text can take its place.
            visibility = View.GONE
        }

        getStockResources(stock, criticalStock).let {
            findViewById<TextViewLatoBold>(R.id.storeProductStockCountTextView)
                .apply {
                    text = it.first
                    setTextColor(it.second)
                }
        }
    }

    fun setStoreName(storeName: String) {
        findViewById<TextViewLatoBold>(R.id.storeNameWithStockTextView).text = storeName
    }
}
