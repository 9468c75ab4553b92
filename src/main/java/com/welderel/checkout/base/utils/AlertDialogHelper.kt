/*
 * Builds a custom alert dialog from an inflated layout. The constructor fills the title, subtitle
 * and message, and callers then set buttons, images and cancelable before calling create().
 * create() hides every text view or button whose text is still empty, builds the AlertDialog and
 * keeps it, so each button click can run its callback and then dismiss it. Views are looked up
 * lazily from the one inflated layout, which the builder takes at construction.
 */
package com.welderel.checkout.base.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView

import com.welderel.checkout.R
import com.welderel.uidesignsystem.components.TintableImageView

class AlertDialogHelper(
    private val context: Context,
    title: CharSequence?,
    message: CharSequence?,
    titleDescription: CharSequence= ""
) {
    private val dialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_ok_cancel_cc,null)
    }

    /**
     * Passing dialogView here inflates the layout when the helper is constructed, so every lazy
     * lookup below reads from this one inflated tree.
     */
    private val builder = AlertDialog.Builder(context).setView(dialogView)
    /**
     * Stays null until create() runs, and click handlers skip the dismiss while it is null.
     */
    private var dialog: AlertDialog? = null

    private val titleView by lazy {
        dialogView.findViewById<AppCompatTextView>(R.id.txt_title)
    }

    private val titleDescriptionView by lazy {
        dialogView.findViewById<AppCompatTextView>(R.id.txt_title_description)
    }

    private val messageView by lazy {
        dialogView.findViewById<AppCompatTextView>(R.id.txt_description)
    }

    private val positiveButton by lazy {
        dialogView.findViewById<AppCompatTextView>(R.id.btnAccept)
    }

    private val negativeButton by lazy {
        dialogView.findViewById<AppCompatTextView>(R.id.btnCancel)
    }

    private val closeButton by lazy {
        dialogView.findViewById<ImageView>(R.id.imgClose)
    }

    private val imgDialog by lazy {
        dialogView.findViewById<TintableImageView>(R.id.imgDialog)
    }
    /**
     * Looks up the same view id as closeButton, so disableImage() also hides the close button.
     */
    private val imgClose by lazy {
        dialogView.findViewById<ImageView>(R.id.imgClose)
    }

    private val viewLine1 by lazy {
        dialogView.findViewById<View>(R.id.viewLine1)
    }

    private val viewLine2 by lazy {
        dialogView.findViewById<View>(R.id.viewLine2)
    }


    private val imgHelp by lazy {
        dialogView.findViewById<ImageView>(R.id.imgHelp)
    }

    /**
     * Only create() reads this, so a change made after create() does not affect the dialog that
     * was built.
     */
    var cancelable = true

    init {
        titleView.text = title
        titleDescriptionView.text = titleDescription
        messageView.text = message
    }


    private fun setClickListenerToDialogButton(view: TextView,
    func: (() -> Unit)?
    )
    {
        // A null callback still dismisses the dialog, because the callback is optional and the
        // dismiss runs either way.
        view.setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }

    private fun setClickListenerToDialogButton(view: ImageView,
                                               func: (() -> Unit)?
    )
    {
        view.setOnClickListener {
            func?.invoke()
            dialog?.dismiss()
        }
    }

    private fun goneIfTextEmpty(view: TextView) {
        // For example, a negative button that was never given text is hidden, which leaves only
        // the positive one.
        view.visibility = if(view.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun closeButton(@DrawableRes drawableResource: Int, func: (() -> Unit)? = null) {
        closeButton.setImageResource(drawableResource)
        setClickListenerToDialogButton(closeButton, func)
    }

    /**
     * Button texts must be set before this call, or the buttons are hidden as empty.
     */
    fun create(): AlertDialog {
        goneIfTextEmpty(titleView)
        goneIfTextEmpty(titleDescriptionView)
        goneIfTextEmpty(messageView)
        goneIfTextEmpty(positiveButton)
        goneIfTextEmpty(negativeButton)

        // Each call builds a new dialog and replaces the stored one, so the buttons dismiss only
        // the latest dialog.
        dialog = builder.setCancelable(cancelable).create()
        return dialog!!
    }
    fun disableImage(){
        imgDialog.visibility = View.GONE
        imgClose.visibility = View.GONE
        viewLine1.visibility = View.GONE
        viewLine2.visibility = View.GONE

    }
    fun infoImage(@DrawableRes drawableResource: Int) {
        imgDialog.setImageResource(drawableResource)
    }

    fun negativeButton(@StringRes textResource: Int, func: (() -> Unit)? = null) {
        negativeButton.text = builder.context.getString(textResource)
        setClickListenerToDialogButton(negativeButton, func)
    }

    fun positiveButton(@StringRes textResource: Int,func: (() -> Unit)? = null) {
        positiveButton.text = builder.context.getString(textResource)
        setClickListenerToDialogButton(positiveButton, func)
    }

    /** The positive button with a text of its own (a remote or a formatted one). */
    fun positiveButton(text: CharSequence, func: (() -> Unit)? = null) {
        positiveButton.text = text
        setClickListenerToDialogButton(positiveButton, func)
    }

    fun negativeButton(text: CharSequence, func: (() -> Unit)? = null) {
        negativeButton.text = text
        setClickListenerToDialogButton(negativeButton, func)
    }

    fun setImage(@DrawableRes drawableResource: Int) {
        imgHelp.visibility = View.VISIBLE

        (imgHelp as ImageView).loadImage(
            drawableResource
        )
    }
}
