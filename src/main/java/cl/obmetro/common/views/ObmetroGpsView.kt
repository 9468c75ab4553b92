/*
 * Custom layout for the location step of store selection, where one inflated layout serves six
 * screens by swapping icon, texts, text sizes, visibilities and button tags. Callers pick a screen
 * with onChangeView, fill in store data with updateStoreDetails and wrap lookups in showLoading
 * and hideLoading. Each screen writes an ActionType into the tag of each of the three buttons, so
 * what a press means travels with the button. The visibility helpers run near the end of each
 * screen builder, and some builders still hide single views after them.
 */
package cl.obmetro.common.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cl.obmetro.R
import cl.obmetro.common.ActivityReferenceType
import cl.obmetro.common.UserProfileHelper

import kotlinx.android.synthetic.main.view_obmetro_gps.view.*

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val GPS_DEFAULT_MESSAGE_TEXT_SIZE = 17f
private const val GPS_STORE_VALIDATION_MESSAGE_TEXT_SIZE = 19f

class ObmetroGpsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Resolved lazily through Koin on first use, which here happens only in noStoreView.
     */
    private val userProfileHelper: UserProfileHelper by inject()

    /**
     * Meaning stored in a button's tag; the same button gets different actions on different
     * screens, for example gpsVwActionBtn is ACTIVATE_GPS on the default screen and CONFIRM_STORE
     * on the store screen.
     */
    enum class ActionType {
        ACTIVATE_GPS,
        CONFIRM_STORE,
        MANUAL_STORE,
        RETRY,
        RETRY_NEAR_STORES,
        CANCEL
    }

    /**
     * Screens selectable through onChangeView, one builder per value.
     */
    enum class GpsActivatorViewType {
        DEFAULT, ERROR_VIEW, STORE_VIEW, STORE_INFORMATION_VIEW, NO_STORE_VIEW, NO_NEAR_STORES_VIEW
    }

    /**
     * Resource ids for each screen; they are nullable, but every one starts non-null and nothing
     * here reassigns them, so the !! reads in the builders do not throw.
     */
    private var activateLocationIconResId: Int? = R.drawable.ic_pin_gps_map
    private var activateLocationTitleText: Int? = R.string.self_scan_activate_location_title
    private var activateLocationMessageText: Int? = R.string.self_scan_activate_location_message
    private var activateLocationButtonText: Int? = R.string.self_scan_activate_location_button
    private var manualLocationButtonText: Int? = R.string.self_scan_manual_location_button
    private var activateLocationCancelButtonText: Int? = R.string.gps_screen_no_allow_button_text

    private var gpsViewErrorTitle: Int? = R.string.self_scan_gps_error_title
    private var gpsViewErrorMessage: Int? = R.string.self_scan_gps_error_message
    private var gpsViewErrorActionButton: Int? = R.string.self_scan_gps_error_retry_button_text
    private var manualViewErrorActionButton: Int? = R.string.self_scan_gps_error_manual_selection_button_text
    private var gpsViewErrorCancelButton: Int? = R.string.cancel
    private var gpsViewErrorDrawable: Int? = R.drawable.ic_gps_error_icon

    private var storeDrawable: Int? = R.drawable.ic_gps_store_icon
    private var storeSelectorTitleText: Int? = R.string.self_scan_you_are_in
    private var storeSelectorActionButtonText: Int? = R.string.self_scan_i_am_here
    private var manualStoreSelectorActionButtonText: Int? = R.string.self_scan_manual_store_button
    private var manualStoreInformationSelectorActionButtonText: Int? = R.string.store_information_manual_store_button
    private var storeSelectorRetryButtonText: Int? = R.string.self_scan_check_your_location_again
    private var storeInformationSelectorRetryButtonText: Int? = R.string.store_information_check_your_location_again

    private var storeErrorDrawable: Int? = R.drawable.ic_store_error
    private var storeErrorTitleText: Int? = R.string.self_scan_no_store_found_title_text
    private var storeErrorMessageText: Int? = R.string.self_scan_no_store_found_message_text
    private var storeErrorButtonText: Int? = R.string.self_scan_no_store_found_button_text
    /**
     * Copies the id from manualLocationButtonText at construction, which works because that
     * property is declared, and so initialised, earlier in the class.
     */
    private var manualStoreButtonText: Int? = manualLocationButtonText
    private var storeErrorCancelButton: Int? = R.string.cancel_button_text

    private var noNearStoresText: Int? = R.string.no_near_stores_text
    private var noNearStoresMessageText: Int? = R.string.no_near_stores_message_text
    private var noNearStoresRetryButtonText: Int? = R.string.retry
    private var noNearStoresCancelButtonText: Int? = R.string.return_text


    /*
     * Actualiza la UI con el nombre y la dirección de la sucursal
     */
    fun updateStoreDetails(storeName: String) {
        // Only the name changes; the address view keeps whatever text it had, and it stays hidden
        // on screens that use showTitleAndMessageViews.
        gpsVwMessageTxtVw.text = storeName
    }

    /**
     * Wraps the address in parentheses, so "Av. Central 10" shows as "(Av. Central 10)". storeView
     * and storeInformationView do not write the message text themselves, so one of these overloads
     * must be called for the store name to replace the previous screen's message.
     */
    fun updateStoreDetails(storeName: String, storeAddress: String) {
        gpsVwMessageTxtVw.text = storeName
        gpsVwStoreAddressTxtVw.text = "(" + storeAddress + ")"
    }

    /*
     * Infla la UI y muestra la vista por defecto
     */
    init {
        // Inflating with this view as root and attachToRoot true must come first, because every
        // synthetic view reference below resolves inside the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_obmetro_gps, this, true)
        // The default screen is built only when attributes are present, as when inflated from XML;
        // a view created in code with null attrs shows the raw layout until onChangeView is
        // called.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ObmetroGpsView, 0, 0)

            showDefault()

            typedArray.recycle()
        }
    }

    /*
     * Crea el texto en negrilla entre los índices indicados
     */
    private fun getSpannableBoldText(stringToSpannable: String, idxStartText: Int, idxEndText: Int): Spannable {
        // Start is inclusive and end exclusive, so (title, 0, 7) bolds the first seven characters;
        // the end index must not exceed the string's length, or setSpan throws.
        val s = SpannableString(stringToSpannable)
        val boldSpan = StyleSpan(Typeface.BOLD)
        s.setSpan(boldSpan, idxStartText, idxEndText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    /*
     * Muestra y oculta los elementos de la UI que participaron
     */
    private fun showTitleAndMessageViews() {
        // Title-and-message layout: the address, welcome title and store description used by the
        // store information screen are hidden.
        gpsVwCloseButtonImgVw.visibility = View.VISIBLE
        gpsVwTitleTxtVw.visibility = View.VISIBLE
        gpsVwMessageTxtVw.visibility = View.VISIBLE
        gpsVwStoreAddressTxtVw.visibility = View.GONE
        txtVwGpsWelcomeTitle.visibility = View.GONE
        txtVwGpsStoreDescription.visibility = View.GONE
    }

    /*
     * Muestra y oculta los elementos de la UI que participaron
     */
    private fun showStoreInformationViews() {
        // Store information layout: the main title is hidden while the welcome title, store
        // description and address line are shown.
        gpsVwCloseButtonImgVw.visibility = View.VISIBLE
        gpsVwTitleTxtVw.visibility = View.GONE
        gpsVwMessageTxtVw.visibility = View.VISIBLE
        gpsVwStoreAddressTxtVw.visibility = View.VISIBLE
        txtVwGpsWelcomeTitle.visibility = View.VISIBLE
        txtVwGpsStoreDescription.visibility = View.VISIBLE
    }

    /*
     * Muestra la UI para preguntar si permite activar el GPS
     */
    private fun showDefault() {
        // Bolds the first seven characters of the title; this is also the builder that init runs.
        gpsVwAlertIconImgVw.setImageResource(activateLocationIconResId!!)
        gpsVwTitleTxtVw.text = getSpannableBoldText(context.getString(activateLocationTitleText!!), 0, 7)
        gpsVwMessageTxtVw.setText(activateLocationMessageText!!)
        gpsVwMessageTxtVw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gpsVwActionBtn.setText(activateLocationButtonText!!)
        manualVwActionBtn.setText(manualLocationButtonText!!)
        gpsVwExitBtn.setText(activateLocationCancelButtonText!!)
        gpsVwExitBtn.visibility = View.VISIBLE
        gpsVwExitBtn.tag = ActionType.CANCEL
        gpsVwActionBtn.tag = ActionType.ACTIVATE_GPS
        manualVwActionBtn.tag = ActionType.MANUAL_STORE
        showTitleAndMessageViews()
    }

    /*
     * Muestra la UI con mensaje de error de gps;  Se puede reintentar obtener ubicación o manualmente
     * buscar una sucursal
     */
    private fun errorView() {
        // Retry and manual search stay available; the exit button gets its text and CANCEL tag but
        // is hidden, so cancelling is not offered here.
        gpsVwAlertIconImgVw.setImageResource(gpsViewErrorDrawable!!)
        gpsVwTitleTxtVw.text = getSpannableBoldText(context.getString(gpsViewErrorTitle!!), 0, 5)
        gpsVwMessageTxtVw.setText(gpsViewErrorMessage!!)
        gpsVwMessageTxtVw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gpsVwActionBtn.setText(gpsViewErrorActionButton!!)
        gpsVwActionBtn.tag = ActionType.RETRY
        manualVwActionBtn.setText(manualViewErrorActionButton!!)
        manualVwActionBtn.visibility = View.VISIBLE
        manualVwActionBtn.tag = ActionType.MANUAL_STORE
        gpsVwExitBtn.setText(gpsViewErrorCancelButton!!)
        gpsVwExitBtn.visibility = View.GONE
        gpsVwExitBtn.tag = ActionType.CANCEL
        showTitleAndMessageViews()
    }

    /*
     * La UI muestra las opción de retorno si no hay sucursales cerca, o reintentar la busqueda de
     * sucursales cercanas
     */
    private fun noNearStoresView() {
        // The only screen with a smaller 13sp message and a title without bold.
        gpsVwAlertIconImgVw.setImageResource(storeErrorDrawable!!)
        gpsVwTitleTxtVw.setText(noNearStoresText!!)

        gpsVwMessageTxtVw.setText(noNearStoresMessageText!!)
        gpsVwMessageTxtVw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        gpsVwActionBtn.setText(noNearStoresRetryButtonText!!)
        gpsVwExitBtn.setText(noNearStoresCancelButtonText!!)
        gpsVwExitBtn.visibility = View.VISIBLE
        gpsVwExitBtn.tag = ActionType.CANCEL
        gpsVwActionBtn.tag = ActionType.RETRY_NEAR_STORES
        gpsVwCloseButtonImgVw.visibility = View.VISIBLE
        showTitleAndMessageViews()
        // Hides the manual button that onChangeView made visible; the next onChangeView shows it
        // again.
        manualVwActionBtn.visibility = View.GONE
    }

    /*
     * La UI muestra las opción de retorno si no hay sucursales cerca, o buscar una manualmente
     */
    private fun noStoreView() {
        // Same RETRY and MANUAL_STORE actions as the error screen, but here the cancel button
        // stays visible.
        gpsVwAlertIconImgVw.setImageResource(storeErrorDrawable!!)
        // En Brasil la parte del título en negrilla es más larga
        if (userProfileHelper.countryCode() == "BR") {
            // The bold prefix length depends on the country: 11 characters for "BR" and 6 for any
            // other code, so the title shown must be at least that long.
            gpsVwTitleTxtVw.text = getSpannableBoldText(context.getString(storeErrorTitleText!!), 0, 11)
        } else {
            gpsVwTitleTxtVw.text = getSpannableBoldText(context.getString(storeErrorTitleText!!), 0, 6)
        }
        gpsVwMessageTxtVw.setText(storeErrorMessageText!!)
        gpsVwMessageTxtVw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gpsVwActionBtn.setText(storeErrorButtonText!!)
        manualVwActionBtn.setText(manualStoreButtonText!!)
        gpsVwExitBtn.setText(storeErrorCancelButton!!)
        gpsVwExitBtn.visibility = View.VISIBLE
        gpsVwExitBtn.tag = ActionType.CANCEL
        gpsVwActionBtn.tag = ActionType.RETRY
        manualVwActionBtn.tag = ActionType.MANUAL_STORE
        gpsVwCloseButtonImgVw.visibility = View.VISIBLE
        showTitleAndMessageViews()
    }

    /*
     * Conforma la UI con la información de una sucursal específica
     */
    private fun storeView() {
        // Roles differ from the other screens: the main button confirms the found store, the exit
        // button leads to manual selection and the manual button retries location.
        gpsVwAlertIconImgVw.setImageResource(storeDrawable!!)
        gpsVwTitleTxtVw.setText(storeSelectorTitleText!!)
        // The message text is left as it was; the 19sp size applies to the store name that
        // updateStoreDetails writes.
        gpsVwMessageTxtVw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
        gpsVwActionBtn.setText(storeSelectorActionButtonText!!)
        manualVwActionBtn.setText(storeSelectorRetryButtonText!!)
        gpsVwExitBtn.setText(manualStoreSelectorActionButtonText!!)
        gpsVwExitBtn.visibility = View.VISIBLE
        gpsVwExitBtn.tag = ActionType.MANUAL_STORE
        gpsVwActionBtn.tag = ActionType.CONFIRM_STORE
        manualVwActionBtn.tag = ActionType.RETRY
        showTitleAndMessageViews()
    }

    /*
     * Conforma la UI con la información de una sucursal a donde el usuario se encuentra
     */
    private fun storeInformationView() {
        // Same actions as storeView with the store-information wording; no title text is set
        // because showStoreInformationViews hides the title view.
        gpsVwAlertIconImgVw.setImageResource(storeDrawable!!)
        gpsVwMessageTxtVw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
        gpsVwActionBtn.setText(storeSelectorActionButtonText!!)
        manualVwActionBtn.setText(storeInformationSelectorRetryButtonText!!)
        gpsVwExitBtn.setText(manualStoreInformationSelectorActionButtonText!!)
        gpsVwExitBtn.visibility = View.VISIBLE
        gpsVwExitBtn.tag = ActionType.MANUAL_STORE
        gpsVwActionBtn.tag = ActionType.CONFIRM_STORE
        manualVwActionBtn.tag = ActionType.RETRY
        showStoreInformationViews()
    }

    fun onChangeView(type: GpsActivatorViewType) {
        // Resets the two views that showLoading and noNearStoresView can hide, so every screen
        // starts with the content and the manual button visible.
        ctLyGpsActivatorContent.visibility = View.VISIBLE
        manualVwActionBtn.visibility = View.VISIBLE
        when (type) {
            GpsActivatorViewType.DEFAULT -> showDefault()
            GpsActivatorViewType.ERROR_VIEW -> errorView()
            GpsActivatorViewType.STORE_VIEW -> storeView()
            GpsActivatorViewType.STORE_INFORMATION_VIEW -> storeInformationView()
            GpsActivatorViewType.NO_STORE_VIEW -> noStoreView()
            GpsActivatorViewType.NO_NEAR_STORES_VIEW -> noNearStoresView()
        }

    }

    /*
     * Muestra un efecto de carga, para indicar que esta buscando la sucursal
     */
    fun showLoading(type: ActivityReferenceType) {
        // For NEAR_STORES the content is hidden while loading and reappears only on the next
        // onChangeView; for any other type it stays visible.
        ctLyGpsActivatorContent.visibility = if(type!= ActivityReferenceType.NEAR_STORES) View.VISIBLE else View.GONE
        smVwLoaing.showLoading(R.color.loader_bg_white_transparent)
    }


    /*
     * Oculta el efecto de carga
     */
    fun hideLoading() {
        // Only stops the loader; content hidden by showLoading stays hidden until onChangeView.
        smVwLoaing.hideLoading()
    }

}
