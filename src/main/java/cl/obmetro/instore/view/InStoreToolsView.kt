/*
 * A panel of in-store tool buttons whose visibility comes from per-country remote configuration
 * and whose clicks go to a Listener supplied by the host. The host may call setListener and bind
 * in either order, because the click handlers read the listener field at click time. bind reads
 * the user's country code, queries RemoteConfigRepository for each feature flag and the store
 * traffic settings, shows or hides buttons, then wires the click handlers. Two of the handlers
 * also log an analytics interaction event.
 */
package cl.obmetro.instore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.R
import cl.obmetro.analytics.FirebaseAnalyticsHelper
import cl.obmetro.analytics.FirebaseAnalyticsTags
import cl.obmetro.common.UserProfileHelper
import cl.obmetro.databinding.InStoreToolsViewBinding
import cl.obmetro.remoteconfig.RemoteConfigRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InStoreToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * One callback per button; the host performs the actual navigation or action.
     */
    interface Listener {
        fun onStoreVisitClicked(url: String)
        fun onStoreMapClicked()
        fun onInStoreInvoiceRecoverOptionClicked()
        fun onScannerClicked()
        fun onScannerTicketClicked()
        fun onInStoreAssistanceContactOptionClicked()
        fun onInStoreWhatsappAssistanceOptionClicked()

        companion object {
            // Default that ignores every click, so buttons clicked before setListener is called do
            // nothing instead of failing.
            val NO_OP = object : Listener {
                override fun onStoreVisitClicked(url: String) = Unit
                override fun onStoreMapClicked() = Unit
                override fun onInStoreInvoiceRecoverOptionClicked() = Unit
                override fun onScannerClicked() = Unit
                override fun onScannerTicketClicked() = Unit
                override fun onInStoreAssistanceContactOptionClicked() = Unit
                override fun onInStoreWhatsappAssistanceOptionClicked() = Unit
            }
        }
    }

    /**
     * Koin's inject resolves lazily, so these dependencies are first looked up inside bind.
     */
    private val firebaseAnalyticsHelper by inject<FirebaseAnalyticsHelper>()
    private val remoteConfigRepository by inject<RemoteConfigRepository>()
    private val userProfileHelper by inject<UserProfileHelper>()

    private val binding = InStoreToolsViewBinding.inflate(LayoutInflater.from(context), this, false).apply {
        addView(root)
    }

    private var listener: Listener = Listener.NO_OP

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Can be called again to refresh from remote config. Each call replaces the click listeners
     * through setOnClickListener rather than adding more.
     */
    fun bind() {
        binding.apply {
            // Any exception here, such as one from the country code or a config lookup, jumps to
            // the catch. Every step after the failing one is left undone, including all click
            // wiring.
            try {
                val countryCode = userProfileHelper.countryCode()
                val storeTraffic = remoteConfigRepository.getStoreTraffic(countryCode)
                val isScannerEnabled = remoteConfigRepository.isScannerFeatureEnabled(countryCode)
                val isRecoverInvoiceEnabled = remoteConfigRepository.isInvoiceRecoverFromStoreEnabled(countryCode)
                val isVideoCallEnabled = remoteConfigRepository.isVideoCallEnabled(countryCode)
                val isWhatsAppContactEnabled = remoteConfigRepository.isWhatsAppAssistanceContactEnabled(countryCode)

                vwScannerButton.visibility = if (isScannerEnabled) View.VISIBLE else View.GONE
                assistanceContactButton.visibility = if (isVideoCallEnabled) View.VISIBLE else View.GONE
                whatsappAssistanceButton.visibility = if (isWhatsAppContactEnabled) View.VISIBLE else View.GONE
                invoiceRecoverButton.visibility = if (isRecoverInvoiceEnabled) View.VISIBLE else View.GONE
                vwStoreVisitButton.visibility = if (storeTraffic.enabled) View.VISIBLE else View.GONE
                // When store traffic is disabled the button is hidden, but its text still falls
                // back to the schedule-visit string resource.
                vwStoreVisitButton.text = when (storeTraffic.enabled) {
                    true -> storeTraffic.title
                    else -> vwStoreVisitButton.resources.getString(R.string.in_store_schedule_visit_text)
                }

                // Ticket scanning is only offered in some countries; other countries keep the layout default
                when (countryCode) {
                    "CL" -> {
                        // For the five listed codes the map button is always made visible. Any
                        // other code leaves both the map and ticket buttons as the layout defines
                        // them.
                        vwStoreMapButton.visibility = View.VISIBLE
                        vwScannerTicketButton.visibility = View.VISIBLE
                    }
                    "PE" -> {
                        vwStoreMapButton.visibility = View.VISIBLE
                        vwScannerTicketButton.visibility = View.VISIBLE
                    }
                    "MX" -> {
                        vwStoreMapButton.visibility = View.VISIBLE
                        vwScannerTicketButton.visibility = View.GONE
                    }
                    "BR" -> {
                        vwStoreMapButton.visibility = View.VISIBLE
                        vwScannerTicketButton.visibility = View.GONE
                    }
                    "AR" -> {
                        vwStoreMapButton.visibility = View.VISIBLE
                        vwScannerTicketButton.visibility = View.GONE
                    }
                }

                invoiceRecoverButton.setOnClickListener {
                    listener.onInStoreInvoiceRecoverOptionClicked()
                }

                vwStoreMapButton.setOnClickListener {
                    listener.onStoreMapClicked()
                }

                vwStoreVisitButton.setOnClickListener {
                    // The url comes from the storeTraffic captured in this bind call, so a later
                    // config change takes effect only after bind runs again.
                    listener.onStoreVisitClicked(storeTraffic.url)
                    // The analytics event is sent only after the listener returns. This runs at
                    // click time, outside the surrounding try, so a throwing listener is not
                    // caught there.
                    firebaseAnalyticsHelper.userInteractionEvent(FirebaseAnalyticsTags.EN_TIENDA_LAYER_TAG_NAME.tagName, FirebaseAnalyticsTags.AGENDA_TU_VISITA_A_TIENDA_LABEL_NAME.tagName)
                }

                vwScannerButton.setOnClickListener {
                    listener.onScannerClicked()
                    firebaseAnalyticsHelper.userInteractionEvent(FirebaseAnalyticsTags.EN_TIENDA_LAYER_TAG_NAME.tagName, FirebaseAnalyticsTags.ESCANER_LABEL_NAME.tagName)
                }

                // The ticket scanner, assistance and WhatsApp buttons only notify the listener and
                // log no analytics event.
                vwScannerTicketButton.setOnClickListener {
                    listener.onScannerTicketClicked()
                }

                assistanceContactButton.setOnClickListener {
                    listener.onInStoreAssistanceContactOptionClicked()
                }

                whatsappAssistanceButton.setOnClickListener {
                    listener.onInStoreWhatsappAssistanceOptionClicked()
                }
            } catch (e: Exception) {
                // The failure is only printed, and the view keeps whatever state was set before
                // the exception.
                e.printStackTrace()
            }
        }
    }
}
