/*
 * Draws a dimmed full-size overlay that points out the regular delivery option and hides itself
 * when tapped. Dependency injection runs first in init, because the injected theme factory colours
 * the "new" label at the end of init. The host calls setYPosAndShowOnboarding to line the
 * highlighted option up with a position and to show the overlay.
 */
package com.welderel.checkout.cart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.welderel.base.di.ui.ComponentDI
import com.welderel.base.di.ui.ComponentDIImpl
import com.welderel.base.utils.bindingExtensions.toHtmlSpan
import com.welderel.checkout.R
import com.welderel.checkout.base.views.OrangeOutlineIconedLayout
import com.welderel.uidesignsystem.components.TextViewLatoBold
import com.welderel.uidesignsystem.components.TextViewLatoRegular
import com.welderel.uidesignsystem.theme.FaThemeFactory

import javax.inject.Inject

class ShippingCfgOnboardingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ComponentDI by ComponentDIImpl(context) {

    @Inject
    lateinit var faThemeFactory: FaThemeFactory

    private fun dismissOnboardingView() {
        visibility = View.GONE
    }

    init {
        inject(this)
        View.inflate(context, R.layout.layout_shipping_cfg_onboarding_cc, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.grey_030303_60_transparent))

        findViewById<TextViewLatoRegular>(R.id.txtVwOnboardingMsg).text =
            context.getString(R.string.reduce_cfg_onboarding_message).toHtmlSpan()
        // The highlighted delivery option is always drawn as selected.
        findViewById<OrangeOutlineIconedLayout>(R.id.lytRegularDelivery).setSelect(true)

        findViewById<TextViewLatoBold>(R.id.txtVwUnderstand).setOnClickListener {
            dismissOnboardingView()
        }
        // This empty listener consumes taps on the message box, so they do not reach the overlay's
        // own dismiss listener below.
        findViewById<ConstraintLayout>(R.id.lytOnboardingMsgContainer).setOnClickListener { }

        // Tapping anywhere else on the overlay hides it, just like the "understand" text.
        setOnClickListener {
            dismissOnboardingView()
        }
        findViewById<TextViewLatoBold>(R.id.imgVwNew).setBackgroundColor(faThemeFactory.newLabelBackgroundColor())
    }

    /**
     * yPos becomes the top margin of the highlighted option, and its bottom margin is reset to
     * zero. For example, yPos 300 puts a 300 px top margin on it. Reassigning layoutParams makes
     * the new margin take effect before the overlay becomes visible.
     */
    fun setYPosAndShowOnboarding(yPos: Int) {
        // following code will move lytRegularDelivery to the given top position
        val params = findViewById<OrangeOutlineIconedLayout>(R.id.lytRegularDelivery)
            .layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(params.leftMargin, yPos, params.rightMargin, 0)
        findViewById<OrangeOutlineIconedLayout>(R.id.lytRegularDelivery).layoutParams = params

        // make onboarding visible
        visibility = View.VISIBLE
    }
}
