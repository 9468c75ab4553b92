/*
 * Renders one row of a payment-options list, either a general payment option through bindData or a
 * saved card through bindSavedCardData, setting the radio selection, price, name text and icon.
 * For general options, setNameAndImage picks strings, icon and view visibility per
 * PaymentOptionType, and bindData dims the wallet row when isFpayInstalled is false. For saved
 * cards, setNameAndImageForSavedCard and setExternalCardData pick an icon and a provider label
 * that setNameAndImageForSavedCardExtened combines with the card's last four digits. The layout is
 * inflated in init, so the bind methods can run at any time after construction; setListener must
 * run before a saved-card row is clicked.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cl.obmetro.R
import cl.obmetro.checkout.andes.payment.adapter.AndesPaymentOptionsAdapter
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionsViewState
import cl.obmetro.checkout.andes.payment.viewstate.CardProviderType
import cl.obmetro.checkout.andes.payment.viewstate.SavedCard
import cl.obmetro.checkout.andes.payment.viewstateconverter.PaymentOptionType
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.imageloader.ImageLoader

import kotlinx.android.synthetic.main.view_payment_pay_option.view.*

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Alpha that bindData applies to the whole row for the WALLET option when isFpayInstalled is
 * false, so the row shows at a third of full opacity.
 */
private const val DISABLED_ALPHA = 0.33f

/**
 * Full opacity, applied to every other row so a dimmed row does not stay dimmed when it is bound
 * again.
 */
private const val NO_ALPHA = 1.0f

/**
 * The three labels below are passed as the provider name into saved_payment_option_name for saved
 * cards whose type has a fixed display name.
 */
private const val CARD_PROVIDER_NAME_CMR_CREDIT_CARD = "CMR"

private const val CARD_PROVIDER_NAME_WELDEREL_DEBIT = "Welderel"

private const val CARD_PROVIDER_NAME_EXTERNAL_DEBIT = "Débito"

class AndesPaymentPayOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Both dependencies are resolved through Koin on first access, which happens in the bind path,
     * not at construction.
     */
    private val userProfileHelper: UserProfileHelper by inject()
    private val imageLoader: ImageLoader by inject()

    /**
     * Read only inside the click handler set by bindSavedCardData; clicking a saved-card row
     * before setListener has run throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AndesPaymentOptionsAdapter.Listener

    init {
        // Inflating with this as the root makes the layout's views children of this row, which the
        // synthetic view properties such as txtVwPayOptionName rely on.
        View.inflate(context, R.layout.view_payment_pay_option, this)
        setBackgroundResource(R.color.white)
    }

    // Appends the wallet logo as an image span at the end of the text.
    private fun addImageSpanToText(text: String): Spannable {
        // Two spaces are appended and the image span covers only the last one, so the first space
        // separates text from logo. For "Pay" the text becomes "Pay  " of length 5 and the span
        // covers index 4 to 5.
        val textWithSpace = "$text  "
        val stringBuilder = SpannableString(textWithSpace)
        val imageDrawable = ContextCompat.getDrawable(context, R.drawable.ic_fpaylogo_self_scanning)
        // Bounds must be set before the ImageSpan draws it; using the intrinsic size shows the
        // logo at its natural dimensions.
        imageDrawable?.setBounds(0, 0, imageDrawable.intrinsicWidth, imageDrawable.intrinsicHeight)
        val imageSpan = ImageSpan(imageDrawable!!, DynamicDrawableSpan.ALIGN_BOTTOM)
        stringBuilder.setSpan(imageSpan, stringBuilder.length - 1, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }

    /**
     * Chooses the icon by card provider. VISA, MASTER_CARD and AMERICAN_EXPRESS get their own
     * icons, while TYPE_NOT_KNOWN and any other provider fall back to the Visa icon; the label is
     * always the provider's providerName.
     */
    private fun setExternalCardData(item: SavedCard) {
        when (item.provider) {
            CardProviderType.VISA -> {
                setNameAndImageForSavedCardExtened(item, R.drawable.andes_ic_visa, item.provider.providerName)
            }
            CardProviderType.MASTER_CARD -> {
                setNameAndImageForSavedCardExtened(item, R.drawable.andes_ic_mastercard, item.provider.providerName)
            }
            CardProviderType.AMERICAN_EXPRESS -> {
                setNameAndImageForSavedCardExtened(item, R.drawable.andes_ic_amex, item.provider.providerName)
            }
            CardProviderType.TYPE_NOT_KNOWN -> {
                setNameAndImageForSavedCardExtened(item, R.drawable.andes_ic_visa, item.provider.providerName)
            }
            else -> {
                setNameAndImageForSavedCardExtened(item, R.drawable.andes_ic_visa, item.provider.providerName)
            }
        }
    }

    /**
     * Each branch sets both the text and the visibility of the tag, wallet text and icon, because
     * the same row may have been bound earlier with a different option type.
     */
    private fun setNameAndImage(viewState: AndesPaymentOptionsViewState) {
        when (viewState.type) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                txtVwPayOptionName.text = context.getString(R.string.cmr_card_text)
                txtVwPayableAmountTagText.text = context.getString(R.string.f_pay_from)
                txtVwWalletGeneralText.visibility = View.GONE
                txtVwPayableAmountTagText.visibility = View.VISIBLE
                imgVwPayOptionIcon.visibility = View.VISIBLE
                imageLoader.load(R.drawable.ic_unica_cmr).into(imgVwPayOptionIcon)
            }
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                txtVwPayOptionName.text = context.getString(R.string.credit_card_text)
                txtVwPayableAmountTagText.text = context.getString(R.string.f_pay_from)
                txtVwPayableAmountTagText.visibility = View.VISIBLE
                txtVwWalletGeneralText.visibility = View.GONE
                imgVwPayOptionIcon.visibility = View.VISIBLE
                imageLoader.load(R.drawable.ic_externalcreditcard).into(imgVwPayOptionIcon)
            }
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> {
                txtVwPayOptionName.text = context.getString(R.string.welderel_debit_text)
                txtVwPayableAmountTagText.text = context.getString(R.string.f_pay_from)
                txtVwPayableAmountTagText.visibility = View.VISIBLE
                txtVwWalletGeneralText.visibility = View.GONE
                imgVwPayOptionIcon.visibility = View.VISIBLE
                imageLoader.load(R.drawable.bancoffalabella).into(imgVwPayOptionIcon)
            }
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
                txtVwPayOptionName.text = context.getString(R.string.other_debit_card_text)
                txtVwPayableAmountTagText.text = context.getString(R.string.f_pay_from)
                txtVwPayableAmountTagText.visibility = View.VISIBLE
                txtVwWalletGeneralText.visibility = View.GONE
                imgVwPayOptionIcon.visibility = View.VISIBLE
                // The icon depends on the user's country: a country code of "CL" gets
                // ic_logo_webpay_oneclick, and any other code gets ic_external_debit_card.
                val icon = if (userProfileHelper.countryCode() == "CL") R.drawable.ic_logo_webpay_oneclick
                else R.drawable.ic_external_debit_card
                imageLoader.load(icon).into(imgVwPayOptionIcon)
            }
            PaymentOptionType.WALLET -> {
                // The wallet name carries the logo as an inline image span, so the separate icon
                // view is hidden in this branch.
                txtVwPayOptionName.text = addImageSpanToText(context.getString(R.string.f_pay_wallet_text))
                txtVwPayableAmountTagText.visibility = View.GONE
                txtVwWalletGeneralText.visibility = View.VISIBLE
                imgVwPayOptionIcon.visibility = View.GONE
                txtVwWalletGeneralText.text = context.getString(R.string.fpay_installed_text)
                txtVwPayableAmountTagText.text = context.getString(R.string.f_pay_from)
                txtVwPayableAmountTagText.visibility = View.VISIBLE
            }
            PaymentOptionType.PAY_AT_AGENCY -> {
                txtVwPayOptionName.text = context.getString(R.string.pay_at_agency_text)
                txtVwPayableAmountTagText.text = context.getString(R.string.f_pay_from)
                txtVwPayableAmountTagText.visibility = View.VISIBLE
                txtVwWalletGeneralText.visibility = View.GONE
                imgVwPayOptionIcon.visibility = View.VISIBLE
                imageLoader.load(R.drawable.ic_logo_pay_at_agency).into(imgVwPayOptionIcon)
            }
            else -> {
                txtVwPayOptionName.text = context.getString(R.string.other_debit_card_text)
                txtVwPayableAmountTagText.text = context.getString(R.string.f_pay_from)
                txtVwPayableAmountTagText.visibility = View.VISIBLE
                txtVwWalletGeneralText.visibility = View.GONE
                imgVwPayOptionIcon.visibility = View.VISIBLE
                imageLoader.load(R.drawable.ic_redcompra).into(imgVwPayOptionIcon)
            }
        }
    }

    /**
     * CMR, Welderel debit and external debit use fixed display names. Saved wallet cards use the
     * Visa icon with the provider name, and any other type is treated as an external card.
     */
    private fun setNameAndImageForSavedCard(item: SavedCard) {
        when (item.type) {
            PaymentOptionType.CMR_CREDIT_CARD -> {
                setNameAndImageForSavedCardExtened(item, R.drawable.ic_unica_cmr, CARD_PROVIDER_NAME_CMR_CREDIT_CARD)
            }
            PaymentOptionType.EXTERNAL_CREDIT_CARD -> {
                setExternalCardData(item)
            }
            PaymentOptionType.BANCO_WELDEREL_DEBIT_CARD -> {
                setNameAndImageForSavedCardExtened(item, R.drawable.bancoffalabella, CARD_PROVIDER_NAME_WELDEREL_DEBIT)
            }
            PaymentOptionType.EXTERNAL_DEBIT_CARD -> {
                setNameAndImageForSavedCardExtened(item, R.drawable.ic_external_debit_card, CARD_PROVIDER_NAME_EXTERNAL_DEBIT)
            }
            PaymentOptionType.WALLET -> {
                setNameAndImageForSavedCardExtened(item, R.drawable.andes_ic_visa, item.provider.providerName)
            }
            else -> setExternalCardData(item)
        }
    }

    /**
     * Changes only the name text and icon, never visibility. The name comes from the
     * saved_payment_option_name format filled with providerName and lastFourDigits, for example
     * the CMR label with the card's last four digits.
     */
    private fun setNameAndImageForSavedCardExtened(item: SavedCard, drawable: Int, providerName: String) {
        txtVwPayOptionName.text =
            context.getString(R.string.saved_payment_option_name, providerName, item.lastFourDigits)
        imageLoader.load(drawable).into(imgVwPayOptionIcon)
    }

    fun bindData(
        viewState: AndesPaymentOptionsViewState,
        isFpayInstalled: Boolean
    ) {
        // Only the WALLET type can be dimmed. With isFpayInstalled false and type WALLET, alpha is
        // 0.33; with the app installed, or for any other type, it is 1.0.
        alpha = if (!isFpayInstalled && viewState.type == PaymentOptionType.WALLET) {
            DISABLED_ALPHA
        } else {
            NO_ALPHA
        }
        rdBtnPayOptionSelection.isChecked = viewState.isSelected
        txtVwPayableAmount.text = viewState.cmrPrice
        // Sets the icon view's bounds to zero size before setNameAndImage loads its image; the
        // next layout pass gives it its measured bounds again.
        imgVwPayOptionIcon.layout(0, 0, 0, 0)
        setNameAndImage(viewState)
    }

    /**
     * Unlike bindData, it does not touch alpha or the visibility of the tag, wallet text and icon,
     * so these keep whatever an earlier bind set.
     */
    fun bindSavedCardData(savedCard: SavedCard) {
        rdBtnPayOptionSelection.isChecked = savedCard.isSelected
        txtVwPayableAmount.text = savedCard.cmrPrice
        setNameAndImageForSavedCard(savedCard)
        // Set after setNameAndImageForSavedCard, so every saved-card row shows the same tag text
        // whatever its type.
        txtVwPayableAmountTagText.text = context.getString(R.string.f_pay_from)
        // The lambda captures this savedCard, so rebinding the row with a different card replaces
        // the listener and reports the new card.
        paymentOptionRowContainer.setOnClickListener {
            listener.onSavedPaymentClicked(savedCard)
        }
    }

    /**
     * Must be called before any saved-card row is clicked, since the click handler reads the
     * lateinit listener.
     */
    fun setListener(listener: AndesPaymentOptionsAdapter.Listener) {
        this.listener = listener
    }
}
