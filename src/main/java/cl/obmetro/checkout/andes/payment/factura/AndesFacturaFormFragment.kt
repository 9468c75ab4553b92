/*
 * Collects invoice details for a business buyer in Chile ("CL") or Peru ("PE") and submits them
 * against a payment intent. The host passes the intent id through setArguments, and may pass saved
 * invoice data through setData and a result callback through setListener, all before the view
 * exists. onViewCreated shows the fields for the profile's country, then loads the
 * economic-activity and region lists from the view models. Picking a region loads its child list,
 * and in Peru picking a province loads its districts. Every field change re-runs
 * shouldEnableButton, the submit button posts the assembled request, and observeFacturaFormRequest
 * sends the outcome to the listener.
 */
package cl.obmetro.checkout.andes.payment.factura

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cl.obmetro.R
import cl.obmetro.ObmetroApplication
import cl.obmetro.address.AddressListViewModel
import cl.obmetro.address.view.EditTextInputLayout
import cl.obmetro.address.view.ObmetroSpinnerLayout
import cl.obmetro.andes.ResponseState
import cl.obmetro.checkout.andes.payment.AndesEcommercePaymentViewModel
import cl.obmetro.checkout.andes.payment.paymentinterface.AndesPaymentOptionsInterface
import cl.obmetro.checkout.andes.payment.viewstate.AndesPaymentOptionSuitViewState
import cl.obmetro.checkout.payment.ApiInvoiceFacturaGiroResponse
import cl.obmetro.checkout.payment.GiroData
import cl.obmetro.checkout.payment.api.request.Address
import cl.obmetro.checkout.payment.api.request.ApiFacturaPostRequest
import cl.obmetro.checkout.payment.api.request.Document
import cl.obmetro.checkout.payment.api.request.EconomicActivity
import cl.obmetro.checkout.payment.api.request.FacturaData
import cl.obmetro.checkout.payment.api.request.Organization
import cl.obmetro.checkout.payment.api.request.PhoneNumber
import cl.obmetro.common.AppTextFormatter
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.common.getValue
import cl.obmetro.homedelivery.viewstate.LocationViewState
import cl.obmetro.newcountryselector.NewCountrySelectorViewModel
import cl.obmetro.newcountryselector.viewstate.DivSelectingViewState
import cl.obmetro.registration.viewstate.RegistrationFieldState
import cl.obmetro.shipping.RecipientFieldViewModel
import cl.obmetro.shipping.viewstate.PhoneNumberFieldState

import com.jakewharton.rxbinding2.widget.RxTextView.textChanges

import kotlinx.android.synthetic.main.ecommerce_factura_form_layout.*

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

/**
 * Keeps the current selections and validity flags as mutable fields that the spinner listener, the
 * field observers and the LiveData callbacks all write. setData must run before onViewCreated for
 * the saved data to fill the form, because loadFacturaDataFor runs only once there. The fetch
 * callbacks read facturaData whenever their lists arrive.
 */
class AndesFacturaFormFragment : Fragment(), KoinComponent {
    private val viewModel: AddressListViewModel by viewModel()
    private val recipientFieldViewModel: RecipientFieldViewModel by viewModel()
    private val andesEcommercePaymentViewModel: AndesEcommercePaymentViewModel by viewModel()
    private val countrySelectorViewModel: NewCountrySelectorViewModel by inject()
    private val userProfileHelper: UserProfileHelper by inject()
    private val appTextFormatter: AppTextFormatter by inject()
    /**
     * The selection fields start as EMPTY sentinels, so shouldEnableButton sees an empty code or
     * politicalId until the user, or a prefill selection routed through spinnerListener, picks a
     * real entry.
     */
    private var giroData: GiroData = GiroData.EMPTY
    private var regionData: LocationViewState = LocationViewState.EMPTY
    private var communaData: LocationViewState = LocationViewState.EMPTY
    private var municipalData: LocationViewState = LocationViewState.EMPTY
    /**
     * Set only by validatePhoneNumberChanges from the phone state stream and read by both country
     * branches of shouldEnableButton.
     */
    private var phoneNumberValidity = false
    /**
     * Written by the RUT and RUC observers, but only the Chile branch of shouldEnableButton reads
     * it.
     */
    private var idValidity = false
    /**
     * Stays empty unless setArguments receives the intent-id key; the submit click sends whatever
     * value it holds.
     */
    private var paymentIntentId = ""

    /**
     * NO_OP default, so submit results are dropped until setListener supplies a real callback.
     */
    private var listener: AndesPaymentOptionsInterface = AndesPaymentOptionsInterface.NO_OP
    /**
     * EMPTY means no prefill, and every list callback compares against it before trying to
     * preselect a saved entry.
     */
    private var facturaData: FacturaData = FacturaData.EMPTY

    /**
     * One listener is shared by every location and activity spinner. Each callback stores its part
     * of the selection and then re-evaluates the submit button.
     */
    private val spinnerListener: ObmetroSpinnerLayout.Listener =
        object : ObmetroSpinnerLayout.Listener{
            override fun onComunaChange(locationViewState: LocationViewState) {
                communaData = locationViewState
                // In Peru this level is the province, so changing it clears the district list. It
                // also resets municipalData to an empty politicalId, which keeps the button
                // disabled until a new district is chosen, and then loads the districts for the
                // region and province.
                if(userProfileHelper.countryCode() == "PE")
                {
                    facturaDistrictVw.clearList()
                    municipalData = LocationViewState.EMPTY.copy(politicalId = "")
                    fetchMunicipalList(regionData.politicalId, communaData.politicalId)
                }
                shouldEnableButton()
            }

            override fun onGiroChange(giroData: GiroData) {
                this@AndesFacturaFormFragment.giroData = giroData
                shouldEnableButton()
            }

            override fun onMunicipaChange(locationViewState: LocationViewState) {
                municipalData = locationViewState
                shouldEnableButton()
            }

            override fun onRegionChange(locationViewState: LocationViewState) {

                // The region is stored first because fetchDistricts reads its politicalId.
                // Clearing the child lists and resetting communaData stops a commune from the
                // previous region from satisfying shouldEnableButton.
                regionData = locationViewState
                if (userProfileHelper.countryCode() == "PE"){
                    facturaProvinceVw.clearList()
                    facturaDistrictVw.clearList()
                }
                else facturaCityView.clearList()
                communaData = LocationViewState.EMPTY
                fetchDistricts(regionData)
                shouldEnableButton()
            }

        }


    /**
     * Inflates the form layout; the synthetic view properties used everywhere else resolve only
     * against this inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.ecommerce_factura_form_layout, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            // Country setup must come before the list fetches and observers, because it decides
            // which views are visible and which spinners get spinnerListener. A profile country
            // other than CL or PE gets neither, so its spinners report no changes.
            if(userProfileHelper.countryCode() == "CL") {
                setViewsForChile()
                facturaGiroLayoutVw.setListener(spinnerListener)
                facturaRegionVw.setListener(spinnerListener)
                facturaCityView.setListener(spinnerListener)
            }
            else if(userProfileHelper.countryCode() == "PE") {
                setViewsForPeru()
                peruGiroIndustriaLayout.setListener(spinnerListener)
                facturaDepartmentVw.setListener(spinnerListener)
                facturaProvinceVw.setListener(spinnerListener)
                facturaDistrictVw.setListener(spinnerListener)

            }
        fetchGiro()
        fetchRegions()
        observePhoneNumberChanges()
        observeFields()

        // The payload is built when the button is tapped, so it reflects the field values and
        // selections at that moment.
        btnRegister.setOnClickListener {
            andesEcommercePaymentViewModel.postInvoiceFacturaRequest(paymentIntentId , createRequestPayLoad())
        }
        // Prefill runs last so the text fields are set after their listeners and observers are
        // attached. Spinner selections from the saved data arrive later, as each list loads.
        observeFacturaFormRequest()
        loadFacturaDataFor(facturaData)
    }



    /**
     * Runs when the host attaches arguments, usually before onViewCreated. The non-null assertion
     * throws if the key is present but maps to a null string.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null && args.containsKey("key_extra_payment_fpay_intent_id")){
           paymentIntentId = args.getString("key_extra_payment_fpay_intent_id") !!
        }
    }

    /**
     * Hides the Peru-only inputs and shows the RUT and phone inputs. The RUT observer and
     * formatter are attached only on this path.
     */
    private fun setViewsForChile() {
        //peru
        peruCompanySocialLayout.visibility = View.GONE
        peruGiroIndustriaLayout.visibility = View.GONE
        peruCalleLayout.visibility = View.GONE
        peruEmailLayout.visibility = View.GONE
        facturaDepartmentVw.visibility = View.GONE
        facturaProvinceVw.visibility = View.GONE
        facturaDistrictVw.visibility = View.GONE

        //chile
        rutInputLayout.visibility = View.VISIBLE
        phoneNoLayout.visibility = View.VISIBLE
        observeRutChanges()

        // The calling code gets the suffix from getCountryCallingCodeSuffix, which is "9" for CL.
        phoneNoLayout.setCallingCode(userProfileHelper.countryCallingCode() + getCountryCallingCodeSuffix())

        phoneNoLayout.setFlagImage(ObmetroApplication.getInstance().user().country.flag)
        phoneNoLayout.hideWarningText(true)

        // commune list stays disabled until a region is picked
        facturaCityView.enable(false)
    }


    /**
     * Mirror of setViewsForChile: shows the Peru inputs and location spinners and hides the Chile
     * region, commune, address, RUT and activity views. It attaches the RUC observer instead of
     * the RUT one.
     */
    private fun setViewsForPeru() {
        //peru
        peruCompanySocialLayout.visibility = View.VISIBLE
        peruGiroIndustriaLayout.visibility = View.VISIBLE
        peruCalleLayout.visibility = View.VISIBLE
        peruEmailLayout.visibility = View.VISIBLE
        facturaDepartmentVw.visibility = View.VISIBLE
        facturaProvinceVw.visibility = View.VISIBLE
        facturaDistrictVw.visibility = View.VISIBLE


        //chile
        facturaRegionVw.visibility = View.GONE
        facturaCityView.visibility = View.GONE
        direccionLayout.visibility = View.GONE
        rutInputLayout.visibility = View.GONE
        facturaGiroLayoutVw.visibility = View.GONE


        phoneNoLayout.visibility = View.VISIBLE
        phoneNoLayout.setCallingCode(userProfileHelper.countryCallingCode() + getCountryCallingCodeSuffix())

        phoneNoLayout.setFlagImage(ObmetroApplication.getInstance().user().country.flag)
        phoneNoLayout.setValidation(9)
        phoneNoLayout.hideWarningText(true)

        // province and district lists stay disabled until their parent is picked
        facturaProvinceVw.enable(false)
        facturaDistrictVw.enable(false)
        observeRucChanges()
    }

    /**
     * Appended to the profile calling code in the phone field. For CL the result is
     * countryCallingCode() followed by "9", and for every other country the code is unchanged.
     */
    private fun getCountryCallingCodeSuffix(): String {
        return if (userProfileHelper.countryCode() == "CL") {
            "9"
        } else
            ""
    }


    /**
     * Observes the first-level location list for the profile country and fills the Chile region
     * spinner or the Peru department spinner. Loading shows the overlay, and Error logs and hides
     * it.
     */
    private fun fetchRegions() {
        countrySelectorViewModel.fetchDiv2Andes(
                userProfileHelper.countryCode()).observe(viewLifecycleOwner) {
            when (it) {
                is DivSelectingViewState.Data -> {
                    if (userProfileHelper.countryCode() == "CL") {
                        facturaRegionVw.enable(true)
                        facturaRegionVw.setType(ObmetroSpinnerLayout.Type.REGION)
                        facturaObmetroLoading.hideLoading()
                        val regionList = viewModel.mapGeoDataToViewState(it.data)
                        facturaRegionVw.setList(regionList)
                        // With saved data, the first region whose value equals the saved stateCode
                        // is selected. If no entry matches, indexOfFirst returns -1 and the
                        // spinner stays unselected.
                        if (facturaData != FacturaData.EMPTY) {
                            val index = regionList.indexOfFirst {
                                it.value == facturaData.organization?.address?.stateCode
                            }
                            if (index != -1) {
                                facturaRegionVw.selectItem(regionList[index])
                            }
                        }
                    } else if (userProfileHelper.countryCode() == "PE") {
                        facturaDepartmentVw.enable(true)
                        facturaDepartmentVw.setType(ObmetroSpinnerLayout.Type.REGION)
                        facturaObmetroLoading.hideLoading()
                        val regionList = viewModel.mapGeoDataToViewState(it.data)
                        facturaDepartmentVw.setList(regionList)
                        if (facturaData != FacturaData.EMPTY) {
                            val index = regionList.indexOfFirst {
                                it.value == facturaData.organization?.address?.stateCode
                            }
                            if (index != -1) {
                                facturaDepartmentVw.selectItem(regionList[index])
                            }
                        }
                    }
                }
                is DivSelectingViewState.Error -> {
                    println(it.error.toString())
                    facturaObmetroLoading.hideLoading()
                }
                is DivSelectingViewState.Loading -> {
                    facturaObmetroLoading.showLoading(R.color.loader_bg_white_transparent)
                }
            }
        }
    }

    /**
     * Triggers the activity-list request, then observes its state. The Success response is cast to
     * ApiInvoiceFacturaGiroResponse, so a different response type would throw ClassCastException
     * here.
     */
    private fun fetchGiro() {
        andesEcommercePaymentViewModel.getInvoiceFacturaGiroList()
        andesEcommercePaymentViewModel.invoiceFacturaGiroListResponseState().observe(viewLifecycleOwner) {
            when (it) {
                is ResponseState.Success -> {

                    facturaObmetroLoading.hideLoading()
                    if (userProfileHelper.countryCode() == "CL") {
                        facturaGiroLayoutVw.setType(ObmetroSpinnerLayout.Type.GIRO)
                        val data = (it.response as ApiInvoiceFacturaGiroResponse).data
                        facturaGiroLayoutVw.setListGiro(data.economicActivities)
                        // The index == -1 guard keeps the first match. With codes [A, B, A] and a
                        // saved code A, index becomes 0, and with no match the activity stays
                        // unset.
                        var index = -1
                        if (facturaData != FacturaData.EMPTY) {
                            data.economicActivities.forEachIndexed { associatedIndex, giro ->
                                if (index == -1 && giro.code == facturaData.organization?.economicActivity?.code){
                                    index = associatedIndex
                                }

                            }
                            if (index != -1) {
                                facturaGiroLayoutVw.setGiroNameByCode(data.economicActivities[index])
                            }

                        }
                    } else if (userProfileHelper.countryCode() == "PE") {
                        peruGiroIndustriaLayout.setType(ObmetroSpinnerLayout.Type.GIRO)
                        val data = (it.response as ApiInvoiceFacturaGiroResponse).data
                        peruGiroIndustriaLayout.setListGiro(data.economicActivities)
                        var index = -1
                        if (facturaData != FacturaData.EMPTY) {
                            data.economicActivities.forEachIndexed { associatedIndex, giro ->
                                if (index == -1 && giro.code == facturaData.organization?.economicActivity?.code){
                                    index = associatedIndex
                                }

                            }
                            if (index != -1) {
                                peruGiroIndustriaLayout.setGiroNameByCode(data.economicActivities[index])
                            }

                        }
                    }
                }
                is ResponseState.Error -> {
                    println(it.errorType.toString())
                    facturaObmetroLoading.hideLoading()
                }
                is ResponseState.Loading -> {
                    facturaObmetroLoading.showLoading(R.color.loader_bg_white_transparent)
                }
            }

        }

    }

    /**
     * Loads the second location level for the chosen region: communes via fetchDiv3Andes in Chile,
     * with the region id passed for both id arguments, and provinces via fetchCountyAndesPE in
     * Peru. Both fill their spinner and preselect the saved cityCode when present.
     */
    private fun fetchDistricts(regionData: LocationViewState) {
        if (userProfileHelper.countryCode() == "CL") {
            countrySelectorViewModel.fetchDiv3Andes(



                userProfileHelper.countryCode(), regionData.politicalId, regionData.politicalId).observe(viewLifecycleOwner) {
                when (it) {
                    is DivSelectingViewState.Data -> {
                        // The commune spinner is disabled in setViewsForChile and becomes usable
                        // only once a region's communes have arrived.
                        facturaCityView.enable(true)
                        facturaCityView.setType(ObmetroSpinnerLayout.Type.COMUNA)
                        facturaObmetroLoading.hideLoading()
                        val divList = viewModel.mapGeoDataToViewState(it.data)
                        facturaCityView.setList(divList)
                        if (facturaData != FacturaData.EMPTY){
                            val index = divList.indexOfFirst {
                                it.value == facturaData.organization?.address?.cityCode
                            }
                            if (index != -1){
                                facturaCityView.selectItem(divList[index])
                            }
                        }
                    }
                    is DivSelectingViewState.Error -> {
                        println(it.error.toString())
                        facturaObmetroLoading.hideLoading()
                    }
                    is DivSelectingViewState.Loading -> {
                        facturaObmetroLoading.showLoading(R.color.loader_bg_white_transparent)
                    }
                }
            }
        }
        else if (userProfileHelper.countryCode() == "PE") {
            countrySelectorViewModel.fetchCountyAndesPE(userProfileHelper.countryCode()
                , regionData.politicalId).observe(viewLifecycleOwner) {
                when (it) {
                    is DivSelectingViewState.Data -> {
                        facturaProvinceVw.enable(true)
                        facturaProvinceVw.setType(ObmetroSpinnerLayout.Type.COMUNA)
                        facturaObmetroLoading.hideLoading()
                        val divList = viewModel.mapGeoDataToViewState(it.data)
                        facturaProvinceVw.setList(divList)
                        if (facturaData != FacturaData.EMPTY){
                            val index = divList.indexOfFirst {
                                it.value == facturaData.organization?.address?.cityCode
                            }
                            if (index != -1){
                                facturaProvinceVw.selectItem(divList[index])
                            }
                        }
                    }
                    is DivSelectingViewState.Error -> {
                        println(it.error.toString())
                        facturaObmetroLoading.hideLoading()
                    }
                    is DivSelectingViewState.Loading -> {
                        facturaObmetroLoading.showLoading(R.color.loader_bg_white_transparent)
                    }
                }
            }
        }
    }

    /**
     * Only onFieldValidation matters for these text inputs: each validation pass re-runs
     * shouldEnableButton, and the other callbacks are left empty.
     */
    private fun observeFields() {
        razonSocialLayout.setListener(object: EditTextInputLayout.Listener{
            override fun onCharacterLimitReached() {

            }

            override fun onFieldValidation() {
                shouldEnableButton()
            }

            override fun onFocusChange(hasFocus: Boolean) {

            }

        })
        direccionLayout.setListener(object: EditTextInputLayout.Listener{
            override fun onCharacterLimitReached() {

            }

            override fun onFieldValidation() {
                shouldEnableButton()
            }

            override fun onFocusChange(hasFocus: Boolean) {

            }

        })
        ContactoLayout.setListener(object: EditTextInputLayout.Listener{
            override fun onCharacterLimitReached() {

            }

            override fun onFieldValidation() {
                shouldEnableButton()
            }

            override fun onFocusChange(hasFocus: Boolean) {

            }

        })

        //peru

        peruCalleLayout.setListener(object: EditTextInputLayout.Listener{
            override fun onCharacterLimitReached() {

            }

            override fun onFieldValidation() {
                shouldEnableButton()
            }

            override fun onFocusChange(hasFocus: Boolean) {

            }

        })

        peruEmailLayout.setListener(object: EditTextInputLayout.Listener{
            override fun onCharacterLimitReached() {

            }

            override fun onFieldValidation() {
                shouldEnableButton()
            }

            override fun onFocusChange(hasFocus: Boolean) {

            }

        })

    }


    /**
     * The negated OR chain means the button is enabled only when every listed check passes. Chile
     * needs the RUT flag plus region, commune and activity, while Peru checks the RUC layout's own
     * validity and additionally needs a district. Any other country leaves the button state
     * untouched.
     */
    private fun shouldEnableButton() {
        if(userProfileHelper.countryCode() == "CL")
        {
            btnRegister.isEnabled = !(razonSocialLayout.isValid().not() ||
                    direccionLayout.isValid().not() ||
                    ContactoLayout.isValid().not() ||
                    rutInputLayout.isValid().not() ||
                    phoneNumberValidity.not() ||
                    idValidity.not() ||
                    regionData.politicalId.isEmpty() ||
                    communaData.politicalId.isEmpty() ||
                    giroData.code.isEmpty())
        }
        else if(userProfileHelper.countryCode() == "PE"){
            btnRegister.isEnabled = !(razonSocialLayout.isValid().not() ||
                    peruCompanySocialLayout.isValid().not() ||
                    peruCalleLayout.isValid().not() ||
                    peruEmailLayout.isValid().not() ||
                    ContactoLayout.isValid().not() ||
                    phoneNumberValidity.not() ||
                    regionData.politicalId.isEmpty() ||
                    communaData.politicalId.isEmpty() ||
                    municipalData.politicalId.isEmpty() ||
                    giroData.code.isEmpty())
        }

    }

    /**
     * Assembles the request from the current view state: activity from giroData, address with
     * phone, and a country-specific document. The phone's country code is the profile phone code
     * with "+" prepended, so a profile code of 51 gives "+51".
     */
    private fun createRequestPayLoad(): ApiFacturaPostRequest {
        val economicData = getEconomicData()
        val addressData = getAddressData(PhoneNumber("+"+ (userProfileHelper.countryPhoneCode()),
            phoneNoLayout.editText().text.toString()))
        val organization = Organization(
            razonSocialLayout.text,
            ContactoLayout.text,
            addressData,
            getDocumentInfo(), economicData
        )
        // The invoice type is sent as the name of the FACTURA enum constant.
        return ApiFacturaPostRequest( FacturaData(
            AndesPaymentOptionSuitViewState.OptionSuit.FACTURA.name,
            organization
        ))
    }

    /**
     * Chile uses the address field and the profile email, and passes the commune again in the
     * municipal slots because it has no third level. Peru uses the street field, the typed email
     * and the chosen district.
     */
    private fun getAddressData(phoneNumber: PhoneNumber) =

        if (userProfileHelper.countryCode() == "CL") {
            Address(
                direccionLayout.text, communaData.value,
                regionData.value, userProfileHelper.countryCode(), communaData.name,
                regionData.name, userProfileHelper.countryCode(), userProfileHelper.email(),




                communaData.value, communaData.name, phoneNumber = phoneNumber, documentInfo = getDocumentInfo())
        } else{
            Address(
                peruCalleLayout.text, communaData.value,
                regionData.value, userProfileHelper.countryCode(), communaData.name,
                regionData.name, userProfileHelper.countryCode(), peruEmailLayout.text,
            municipalData.value,municipalData.name,phoneNumber = phoneNumber,documentInfo = getDocumentInfo())
        }

    /**
     * Both countries send a "business" document with the profile country code. Chile takes the id
     * from the RUT field with type "RUT", and every other country takes it from the RUC field with
     * type "RUC".
     */
    private fun getDocumentInfo() =
        if (userProfileHelper.countryCode() == "CL") {
            Document(
                rutInputLayout.text,
                "business", userProfileHelper.countryCode(), "RUT"
            )
        } else {
            Document(
                peruCompanySocialLayout.text,
                "business", userProfileHelper.countryCode(), "RUC"
            )
        }

    /**
     * With no activity selected this carries the EMPTY giro's code and name, but the button stays
     * disabled in that case, since both country checks require a non-empty code.
     */
    private fun getEconomicData() = EconomicActivity(giroData.code, giroData.name)

    /**
     * Fills the text inputs and the visible text of the location spinners from the saved data,
     * using getValue on each nullable path. The selection fields checked by shouldEnableButton
     * change only through spinnerListener, so this call alone does not satisfy the location
     * checks.
     */
    private fun loadFacturaDataFor(facturaData: FacturaData){
        if (facturaData != FacturaData.EMPTY){
            if (userProfileHelper.countryCode() == "CL") {
                razonSocialLayout.setText(facturaData.organization?.name.getValue())
                facturaRegionVw.updateText(facturaData.organization?.address?.stateName.getValue())
                facturaCityView.updateText(facturaData.organization?.address?.cityName.getValue())
                direccionLayout.setText(facturaData.organization?.address?.addressLine1.getValue())
                ContactoLayout.setText(facturaData.organization?.contactName.getValue())
                phoneNoLayout.editText().setText(facturaData.organization?.address?.phoneNumber?.number.getValue())
                rutInputLayout.editText().setText(facturaData.organization?.document?.id.getValue())
                shouldEnableButton()
            }
            else if (userProfileHelper.countryCode() == "PE"){
                peruCompanySocialLayout.editText().setText(facturaData.organization?.document?.id.getValue())
                razonSocialLayout.setText(facturaData.organization?.name.getValue())
                peruCalleLayout.setText(facturaData.organization?.address?.addressLine1.getValue())
                facturaDepartmentVw.updateText(facturaData.organization?.address?.stateName.getValue())
                facturaProvinceVw.updateText(facturaData.organization?.address?.cityName.getValue())
                facturaDistrictVw.updateText(facturaData.organization?.address?.municipalName.getValue())
                ContactoLayout.setText(facturaData.organization?.contactName.getValue())
                phoneNoLayout.editText().setText(facturaData.organization?.address?.phoneNumber?.number.getValue())
                peruEmailLayout.setText(facturaData.organization?.address?.email.getValue())

                shouldEnableButton()
            }
        }
    }

    /**
     * The phone field's text stream goes to recipientFieldViewModel, which emits a validation
     * state for every change, and each state is applied by validatePhoneNumberChanges.
     */
    private fun observePhoneNumberChanges() {
        val phoneNumberChanges = textChanges(phoneNoLayout.editText())
        recipientFieldViewModel.phoneNumber(phoneNumberChanges)

        recipientFieldViewModel.phoneNumberState().observe(viewLifecycleOwner) { state ->
            validatePhoneNumberChanges(state)

        }
    }

    /**
     * Feeds the RUC field's text stream to the payment view model and reflects each validation
     * state on the field. Any state other than Valid counts as invalid.
     */
    private fun observeRucChanges() {
        val idNumberChanges = textChanges(peruCompanySocialLayout.editText())
        andesEcommercePaymentViewModel.rucID(idNumberChanges)
        andesEcommercePaymentViewModel.rucIdState().observe(viewLifecycleOwner) { state ->
            when (state) {

                is RegistrationFieldState.Valid -> {
                    // This call runs before idValidity is updated, so it sees the previous flag.
                    // The call after the when block is the one that uses the new value.
                    shouldEnableButton()
                    idValidity = true
                    peruCompanySocialLayout.setSuccess()
                    peruCompanySocialLayout.checkValidity(true)
                }
                is RegistrationFieldState.InValid -> {
                    shouldEnableButton()
                    idValidity = false
                    peruCompanySocialLayout.setError(true)
                    peruCompanySocialLayout.checkValidity(false)
                }
                else -> {
                    shouldEnableButton()
                    idValidity = false

                    peruCompanySocialLayout.setError(true)
                    peruCompanySocialLayout.checkValidity(false)

                }

            }
            // Re-evaluates the button after the flag for this state has been stored.
            shouldEnableButton()
        }
    }

    /**
     * Same flow as observeRucChanges for the Chile RUT field, plus a text watcher that reformats
     * the typed id on every change.
     */
    private fun observeRutChanges() {
        val idNumberChanges = textChanges(rutInputLayout.editText())
        andesEcommercePaymentViewModel.nationalId(idNumberChanges)
        andesEcommercePaymentViewModel.nationalIdState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is RegistrationFieldState.Valid -> {
                    // Runs before idValidity changes, so the trailing shouldEnableButton call
                    // below is what brings the button up to date.
                    shouldEnableButton()
                    idValidity = true
                    rutInputLayout.setSuccess()
                    rutInputLayout.checkValidity(true)
                }
                is RegistrationFieldState.InValid -> {
                    shouldEnableButton()
                    idValidity = false
                    rutInputLayout.setError(true)
                    rutInputLayout.checkValidity(false)
                }
                else -> {
                    shouldEnableButton()
                    idValidity = false
                    rutInputLayout.setError(true)
                    rutInputLayout.checkValidity(false)

                }

            }
            shouldEnableButton()
        }

        // onTextChanged passes the text to formatNationalIdForChile, and the non-null assertion on
        // s throws if the platform ever delivers null.
        rutInputLayout.editText().addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (userProfileHelper.countryCode() == "CL") {
                    formatNationalIdForChile(s!!, this)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * The watcher is detached before setText, because the programmatic edits would otherwise fire
     * onTextChanged again and recurse without end. It is reattached afterwards, and the cursor is
     * placed at the end of the formatted text.
     */
    @Synchronized
    private fun formatNationalIdForChile(charSequence: CharSequence, textWatcher: TextWatcher) {
        rutInputLayout.editText().removeTextChangedListener(textWatcher)
        rutInputLayout.editText().setText("")

        val formattedString = appTextFormatter.getFormattedNationalIDString(charSequence)

        rutInputLayout.editText().setText(formattedString)
        rutInputLayout.editText().setSelection(formattedString.length)
        rutInputLayout.editText().addTextChangedListener(textWatcher)
    }

    /**
     * Every named invalid state shows an error, clears the flag and re-runs the button check. The
     * fallback branch clears the flag and resets the field's look but does not re-run
     * shouldEnableButton.
     */
    private fun validatePhoneNumberChanges(phoneState: PhoneNumberFieldState) {
        when (phoneState) {
            is PhoneNumberFieldState.Valid -> {
                phoneNoLayout.hideWarningText(true)
                phoneNoLayout.showSuccess()
                phoneNumberValidity = true
                shouldEnableButton()
            }
            is PhoneNumberFieldState.InvalidPhoneNumber -> {
                phoneNoLayout.showError(
                        R.string.shipping_address_receipient_invalid_phone,
                        R.string.shipping_address_receipient_invalid_phone
                )
                phoneNumberValidity = false
                shouldEnableButton()
            }
            is PhoneNumberFieldState.InvalidDigits -> {
                phoneNoLayout.showError(
                        R.string.shipping_address_receipient_invalid_phone,
                        R.string.shipping_address_receipient_invalid_phone
                )
                phoneNumberValidity = false
                shouldEnableButton()
            }
            is PhoneNumberFieldState.EmptyField -> {
                phoneNoLayout.showError(
                        R.string.shipping_address_receipient_phone_empty_error,
                        R.string.shipping_address_receipient_phone_empty_error
                )
                phoneNumberValidity = false
                shouldEnableButton()
            }
            else -> {
                phoneNumberValidity = false
                phoneNoLayout.showDefault()
            }
        }
    }

    /**
     * Peru-only third level: loads the districts for the chosen department and province ids into
     * the district spinner and preselects the saved municipalCode when one matches.
     */
    private fun fetchMunicipalList(regionId: String, communaId: String) {
        countrySelectorViewModel.fetchDistrictsAndesPE(userProfileHelper.countryCode(), regionId, communaId).observe(viewLifecycleOwner) {
            when (it) {
                is DivSelectingViewState.Data -> {
                    facturaDistrictVw.enable(true)
                    facturaDistrictVw.setType(ObmetroSpinnerLayout.Type.MUNICIPA)
                    facturaObmetroLoading.hideLoading()
                    val municipalList = viewModel.mapGeoDataToViewState(it.data)
                    facturaDistrictVw.setList(municipalList)
                    if (facturaData != FacturaData.EMPTY){
                        val index = municipalList.indexOfFirst {
                            it.value == facturaData.organization?.address?.municipalCode
                        }
                        if (index != -1){
                            facturaDistrictVw.selectItem(municipalList[index])
                        }
                    }
                }

                is DivSelectingViewState.Error -> {
                    println(it.error.toString())
                    facturaObmetroLoading.hideLoading()
                }

                is DivSelectingViewState.Loading -> {
                    facturaObmetroLoading.showLoading(R.color.loader_bg_white_transparent)
                }
            }
        }
    }

    /**
     * Only stores the data; it shows in the form only if this is called before onViewCreated runs
     * loadFacturaDataFor.
     */
    fun setData(facturaData: FacturaData){
        this.facturaData = facturaData
    }

    /**
     * Loading is matched by equality, while Error and Success are matched by type. Error calls the
     * listener's failure callback. Success casts the response to ApiFacturaPostRequest and passes
     * its invoice data with the selected activity name to onSuccessFacturaInvoice.
     */
    private fun observeFacturaFormRequest() {
        andesEcommercePaymentViewModel.invoiceFacturaFormResponse().observe(viewLifecycleOwner) { fPayState ->
            when {
                fPayState == ResponseState.Loading -> {
                    facturaObmetroLoading.showLoading(R.color.loader_bg_white_transparent)
                }

                fPayState is ResponseState.Error -> {
                    facturaObmetroLoading.hideLoading()
                    listener.onFailureFacturaInvoice()
                }

                fPayState is ResponseState.Success -> {
                    facturaObmetroLoading.hideLoading()
                    listener.onSuccessFacturaInvoice((fPayState.response as ApiFacturaPostRequest).facturaData, giroData.name)
                }
            }
        }
    }

    /**
     * Replaces the NO_OP default, and any later call replaces the previous listener.
     */
    fun setListener(listener: AndesPaymentOptionsInterface){
        this.listener = listener
    }

    companion object {
        /**
         * Builds the fragment with no arguments, so the intent id, prefill data and listener must
         * all be supplied separately.
         */
        fun newInstance(): AndesFacturaFormFragment {
            return AndesFacturaFormFragment()
        }
    }
}
