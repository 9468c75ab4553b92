/*
 * Builds a checkout popup dialog that shows cart products in two lists and stacks a column of text
 * buttons below them. The constructor inflates a fixed layout into a title-less, transparent
 * window, binds its views into nullable fields and sets the title. Callers then fill the dialog
 * through the public setters before showing it. addButtons builds each button and its divider in
 * code and places them with ConstraintSet, chaining each row under the compatible-products list or
 * under the previous button, while the close icon dismisses the dialog.
 */
package com.welderel.checkout.cart.customcomponent

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.welderel.base.utils.bindingExtensions.toBold
import com.welderel.base.utils.convertDpToPixel
import com.welderel.checkout.R
import com.welderel.checkout.cart.adapter.IncompatibleImagesAdapter
import com.welderel.checkout.cart.util.RecyclerItemDecorator
import com.welderel.uidesignsystem.components.FARecyclerView
import core.mobile.cart.model.CartProduct

class PaymentIncompatiblePopupDialog : Dialog {
    /**
     * Assigned once in initView, which the constructor calls, so it is set before any public
     * method can run.
     */
    private lateinit var dialogView: View

    /**
     * Every view field is nullable and every setter reaches its view through a safe call, so an id
     * missing from the layout turns that setter into a no-op rather than a crash.
     */
    private var rootLayout: ConstraintLayout? = null
    private var imgIcon: AppCompatImageView? = null
    private var txtTitle: AppCompatTextView? = null
    private var txtDescription: AppCompatTextView? = null
    private var recyclerViewCompatibleProducts: RecyclerView? = null
    private var recyclerViewInCompatibleProducts: RecyclerView? = null
    private var txtSubHeader: TextView? = null

    /**
     * initView must run first, because setTitle writes to txtTitle, which stays null until
     * bindViews runs, and the title would then be silently skipped.
     */
    constructor(context: Context, titleRes: Int) : super(context, R.style.CustomDialogStyle) {
        initView()
        setTitle(titleRes)
    }

    /**
     * The two lists are looked up as FARecyclerView but stored as RecyclerView, so that type must
     * be a RecyclerView subclass.
     */
    private fun bindViews(dialogView: View) {
        rootLayout = dialogView.findViewById(R.id.constraintLayout)
        imgIcon = dialogView.findViewById(R.id.imgDialog)
        txtTitle = dialogView.findViewById(R.id.txtTitle)
        txtDescription = dialogView.findViewById(R.id.txtDescription)
        recyclerViewCompatibleProducts =
            dialogView.findViewById<FARecyclerView>(R.id.recyclerViewCompatibleProducts)
        recyclerViewInCompatibleProducts =
            dialogView.findViewById<FARecyclerView>(R.id.recyclerViewIncompatibleProducts)
        txtSubHeader = dialogView.findViewById<AppCompatTextView>(R.id.txtSubHeader)
    }

    /**
     * Builds one borderless text button from a label and a click listener; it gets a freshly
     * generated id because ConstraintSet can only connect views by id.
     */
    private fun getButton(button: Pair<String, View.OnClickListener>): AppCompatButton {
        return AppCompatButton(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
            text = button.first
            textSize = BUTTON_TEXT_SIZE
            typeface = ResourcesCompat.getFont(context, R.font.lato_regular)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ZERO_HEIGHT)
            setSupportAllCaps(false)
            setTextColor(ContextCompat.getColor(context, R.color.bilbao_green))
            setBackgroundColor(Color.TRANSPARENT)
            setOnClickListener(button.second)
        }
    }

    /**
     * DIVIDER_HEIGHT goes to LayoutParams unconverted, so the line is one pixel tall, not one dp;
     * it also gets its own generated id for the constraint calls.
     */
    private fun getDividerView(): View {
        return View(context).apply {
            id = View.generateViewId()
            layoutParams =
                ViewGroup.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, DIVIDER_HEIGHT)
            setBackgroundColor(ContextCompat.getColor(context, R.color.gray_divider_color))
        }
    }

    private fun initView() {
        // Must come before setContentView, since Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inflated with no parent, so the inflater does not apply the root's layout attributes
        // from the XML.
        dialogView = layoutInflater.inflate(R.layout.layout_incompatible_popup_dialog_cc, null)
        setContentView(dialogView)
        bindViews(dialogView)
        dialogView.findViewById<AppCompatImageView>(R.id.imgClose)
            .setOnClickListener { dismiss() }
    }

    /**
     * Each pair is a label and its click listener. For example, with two buttons, button 0 and
     * divider 0 both attach their tops to the bottom of the compatible-products list. Button 1 and
     * divider 1 then attach to the bottom of button 0, so each divider lies along the top edge of
     * its button.
     */
    fun addButtons(buttonList: List<Pair<String, View.OnClickListener>>) {
        var anchorView: View? = null
        buttonList.forEachIndexed { index, button ->
            val buttonView = getButton(button)
            val dividerView = getDividerView()
            val constraintSet = ConstraintSet()
            // The button is inserted at child position index while the divider is appended last,
            // so the divider is drawn after the button and over it. Both must already be in
            // rootLayout before clone, or the set would hold no entries for them.
            rootLayout?.addView(buttonView, index)
            rootLayout?.addView(dividerView)
            val startEndMarginPx = convertDpToPixel(START_END_MARGIN, context).toInt()
            // If the compatible-products list was not found, the first row has no anchor.
            // anchorView then stays null and no button from this call gets constraints, although
            // every button and divider is still added.
            val topAnchorView = if (index == 0) recyclerViewCompatibleProducts else anchorView
            if (topAnchorView != null) {
                // Cloning and applying once per row copies every child's current constraints, so
                // earlier rows keep their placement while the new row is added.
                constraintSet.clone(rootLayout)
                constraintSet.connect(
                    buttonView.id,
                    ConstraintSet.TOP,
                    topAnchorView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    dividerView.id,
                    ConstraintSet.TOP,
                    topAnchorView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.setMargin(
                    dividerView.id,
                    ConstraintSet.START,
                    startEndMarginPx
                )
                constraintSet.setMargin(
                    dividerView.id,
                    ConstraintSet.END,
                    startEndMarginPx
                )
                // The button's start and end follow the divider's, so each button and its divider
                // share one width.
                constraintSet.connect(
                    buttonView.id,
                    ConstraintSet.START,
                    dividerView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    buttonView.id,
                    ConstraintSet.END,
                    dividerView.id,
                    ConstraintSet.END
                )
                constraintSet.applyTo(rootLayout)
                anchorView = buttonView
            }
        }
    }

    fun setIconRes(@DrawableRes iconRes: Int) {
        imgIcon?.setImageResource(iconRes)
    }

    /**
     * textSize is in sp, as TextView.setTextSize(Float) uses. When isHtml is true the string is
     * parsed as HTML in legacy mode; otherwise it is shown verbatim, and the view is made visible
     * only after its text is set.
     */
    fun setDescription(
        description: String,
        isHtml: Boolean = false,
        textSize: Float = 14f,
        @ColorRes textColor: Int = R.color.label_black,
    ) {
        txtDescription?.apply {
            this.textSize = textSize
            setTextColor(ContextCompat.getColor(context, textColor))
            text = if (isHtml) HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            else description
        }
        txtDescription?.visibility = View.VISIBLE
    }

    /**
     * Replaces the adapter on every call with one holding the passed list; an empty list sets the
     * view to GONE so it takes no space.
     */
    fun setRecyclerViewCompatibleProducts(items: ArrayList<CartProduct>) {
        val bottomDividerSpacing = convertDpToPixel(RECYCLERVIEW_BOTTOM_SPACE, context)
        recyclerViewCompatibleProducts?.adapter = IncompatibleImagesAdapter().apply {
            this.items = items
            setHasStableIds(true)
        }
        // Decorations accumulate, so each call to this method adds two more. The right inset is
        // 16dp and the bottom is 14dp, both in pixels, e.g. 48px and 42px at density 3.
        recyclerViewCompatibleProducts?.addItemDecoration(
            RecyclerItemDecorator(right = convertDpToPixel(START_END_MARGIN, context).toInt())
        )
        recyclerViewCompatibleProducts?.addItemDecoration(
            RecyclerItemDecorator(bottom = bottomDividerSpacing.toInt())
        )
        recyclerViewCompatibleProducts?.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Mirrors setRecyclerViewCompatibleProducts for the second list, with the same 16dp right and
     * 14dp bottom spacing and the same GONE rule for an empty list.
     */
    fun setRecyclerViewInCompatibleProducts(items: ArrayList<CartProduct>) {
        val bottomDividerSpacing = convertDpToPixel(RECYCLERVIEW_BOTTOM_SPACE, context)
        recyclerViewInCompatibleProducts?.adapter = IncompatibleImagesAdapter().apply {
            this.items = items
            setHasStableIds(true)
        }
        recyclerViewInCompatibleProducts?.addItemDecoration(
            RecyclerItemDecorator(right = convertDpToPixel(START_END_MARGIN, context).toInt())
        )
        recyclerViewInCompatibleProducts?.addItemDecoration(
            RecyclerItemDecorator(bottom = bottomDividerSpacing.toInt())
        )
        recyclerViewInCompatibleProducts?.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setSubHeaderText(
        description: String,
        isHtml: Boolean = false,
        textSize: Float = 14f,
        @ColorRes textColor: Int = R.color.label_black,
    ) {
        txtSubHeader?.apply {
            this.textSize = textSize
            setTextColor(ContextCompat.getColor(context, textColor))
            text = if (isHtml) HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            else description
            // findViewById on a view returns that view itself when its id matches, so this line
            // makes txtSubHeader visible.
            findViewById<AppCompatTextView>(R.id.txtSubHeader).visibility = View.VISIBLE
        }
    }

    /**
     * Takes a string resource, not text, and writes it to the layout's title view; before initView
     * has bound txtTitle, the call does nothing.
     */
    override fun setTitle(titleRes: Int) {
        txtTitle?.apply {
            text = context.getString(titleRes).toBold()
        }
    }

    /**
     * BUTTON_TEXT_SIZE is in sp, DIVIDER_HEIGHT and ZERO_HEIGHT are raw pixels, and the last two
     * are dp values that go through convertDpToPixel before use.
     */
    companion object {
        private const val BUTTON_TEXT_SIZE = 16f
        private const val DIVIDER_HEIGHT = 1
        private const val ZERO_HEIGHT = 0
        private const val START_END_MARGIN = 16f
        private const val RECYCLERVIEW_BOTTOM_SPACE = 14f
    }
}
