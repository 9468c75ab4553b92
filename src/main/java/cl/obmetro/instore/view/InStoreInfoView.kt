/*
 * Shows one store's details, which are its name, address, whether it is open now, a map pin and
 * several links, and hands every user action to a `Listener`. `setStoreInformation` is the entry
 * point for data. It fills the texts, picks today's timing entry and sets the open or closed
 * labels from it, then shows the map only when the coordinates pass `haveValidCoordinates`. The
 * host must call `createMapView` with its saved state so the embedded map can run. Click handlers
 * read the `listener` field when they fire, so `setListener` can be called before or after the
 * data is bound.
 */
package cl.obmetro.instore.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.R
import cl.obmetro.analytics.FirebaseAnalyticsHelper
import cl.obmetro.analytics.FirebaseAnalyticsTags
import cl.obmetro.common.DateFormatter
import cl.obmetro.common.themes.ButtonType
import cl.obmetro.common.themes.ThemeFactory
import cl.obmetro.common.themes.ThemeManager
import cl.obmetro.common.views.ZoneView
import cl.obmetro.databinding.InStoreInfoViewBinding
import cl.obmetro.instore.viewstate.StoreInfoViewState
import cl.obmetro.instore.viewstate.StoreTimingViewState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.time.LocalTime
import java.util.Calendar

class InStoreInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Koin resolves the injected helpers lazily through `by inject()`, on their first use.
     */
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper by inject()

    /**
     * Until `setListener` is called, clicks go to `NO_OP` and do nothing.
     */
    private var listener: Listener = Listener.NO_OP
    private val themeManager: ThemeManager by inject()
    private val dateFormatter: DateFormatter by inject()
    /**
     * The binding is inflated without a parent, so `init` must attach its root with `addView`.
     */
    private val binding = InStoreInfoViewBinding.inflate(LayoutInflater.from(context))

    /**
     * The root is added before theming and click wiring so every bound view exists and sits inside
     * this layout.
     */
    init {
        addView(binding.root)
        setTheme()
        bind()
    }

    private fun changeStoreLocationMapViewsVisibility(visibility: Int) {
        binding.vwInStoreLocationMap.visibility = visibility
        binding.txtVwHowToGetToTheStoreButton.visibility = visibility
    }

    /**
     * Coordinates that fail `haveValidCoordinates` hide both the map and the directions button, so
     * the user never sees a map centred on zero.
     */
    private fun configureMapView(storeInfo: StoreInfoViewState) {
        if (storeInfo.haveValidCoordinates())  {
            changeStoreLocationMapViewsVisibility(View.VISIBLE)
            putMarkerInStoreLocationMap(storeInfo)
        } else {
            changeStoreLocationMapViewsVisibility(View.GONE)
        }
    }

    /**
     * The current time is read once here and compared against today's opening and closing strings.
     */
    private fun configureTodayTimingViews(todayTiming: StoreTimingViewState) {
        val time: LocalTime = LocalTime.now()

        // When no timing exists for today, the open label, the closed label and the hours text are
        // all hidden.
        if (todayTiming == StoreTimingViewState.EMPTY) {
            binding.txtVwStoreIsCloseLabel.visibility = View.GONE
            binding.txtVwStoreIsOpenLabel.visibility = View.GONE
            binding.txtVwStoreAttentionHour.visibility = View.GONE
        } else {
            val storeOpenTime: String = todayTiming.storeOpenTime
            val storeCloseTime: String = todayTiming.storeCloseTime

            // When open, only the closing time is shown, formatted through the `today_close_time`
            // string.
            if (dateFormatter.isBetweenHours(storeOpenTime, storeCloseTime, time)) {
                binding.txtVwStoreIsCloseLabel.visibility = View.GONE
                binding.txtVwStoreIsOpenLabel.visibility = View.VISIBLE
                binding.txtVwStoreAttentionHour.visibility = View.VISIBLE
                binding.txtVwStoreAttentionHour.text =
                    context.getString(R.string.today_close_time, todayTiming.storeCloseTime)
            } else {
                binding.txtVwStoreIsCloseLabel.visibility = View.VISIBLE
                binding.txtVwStoreIsOpenLabel.visibility = View.GONE
                binding.txtVwStoreAttentionHour.visibility = View.GONE
            }
        }
    }

    /**
     * `Calendar.DAY_OF_WEEK` runs from Sunday as 1 to Saturday as 7, so `today` is 0 for Sunday
     * and 6 for Saturday. The entry's `dayOfWeek` must use that 0 to 6 scheme. If several entries
     * match, the first one wins. If none match, the result is `EMPTY`.
     */
    private fun getTodayTiming(storeTiming: List<StoreTimingViewState>): StoreTimingViewState {
        // Calendar.DAY_OF_WEEK is 1-based
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        return storeTiming.firstOrNull { it.dayOfWeek == today } ?: StoreTimingViewState.EMPTY
    }

    /**
     * The click handler captures this call's `storeInfo`, so each new store replaces the previous
     * directions target.
     */
    private fun putMarkerInStoreLocationMap(storeInfo: StoreInfoViewState) {
        val storeCoordinate = LatLng(storeInfo.latitude, storeInfo.longitude)

        binding.txtVwHowToGetToTheStoreButton.setOnClickListener {
            listener.onHowToGetToTheStoreButtonClicked(
                storeInfo.latitude,
                storeInfo.longitude,
                storeInfo.name
            )
        }

        // The map is delivered asynchronously, and all drawing happens inside the callback.
        // Gestures are disabled, so the map acts as a static preview.
        binding.vwInStoreLocationMap.getMapAsync { googleMap ->
            googleMap.getUiSettings().apply {
                this.setAllGesturesEnabled(false)
            }

            // `MAP_TOP_PADDING` is 80 dp. At a density of 2.0 this gives 160 px of top padding,
            // which shifts the camera's visual centre downward.
            googleMap.setPadding(0, MAP_TOP_PADDING.dpToPx(resources), 0, 0)
            // Clearing first keeps repeated `setStoreInformation` calls from stacking markers for
            // earlier stores.
            googleMap.clear()
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(storeCoordinate))
            googleMap.addMarker(MarkerOptions().position(storeCoordinate))
        }
    }

    /**
     * The nearby-stores button takes its text colour and background from the `AQUABLUECIRCULAR`
     * button attributes of the current theme.
     */
    private fun setTheme() {
        binding.txtVwOtherNearbyStoresButton.setTextColor(
            ThemeFactory(themeManager).getButtonAttribute(ButtonType.AQUABLUECIRCULAR).defaultEnabledTextColor
        )

        binding.txtVwOtherNearbyStoresButton.setBackgroundResource(
            ThemeFactory(
                themeManager
            ).getButtonAttribute(ButtonType.AQUABLUECIRCULAR).backgroundSelector
        )
    }

    fun bind() {
        binding.vwInStoreLocationMap.setClickable(false)

        // The analytics event is logged before the listener is notified.
        binding.vwStoreInfoLink.setOnClickListener {
            firebaseAnalyticsHelper.userInteractionEvent(
                FirebaseAnalyticsTags.EN_TIENDA_LAYER_TAG_NAME.tagName,
                FirebaseAnalyticsTags.VER_INFORMATION_LABEL_NAME.tagName,
            )
            listener.onStoreInfoLinkClicked()
        }

        binding.txtVwOtherNearbyStoresButton.setOnClickListener {
            listener.onOtherNearbyStoresButtonClicked()
        }

        binding.layoutChangeStoreView.setListener(object : ZoneView.Listener {
            override fun onChangeZoneClicked() {
                listener.onChangeStoreComponentClicked()
            }
        })
    }

    /**
     * `MapView` needs the host's lifecycle forwarded to it, and this `onCreate` call passes on the
     * saved state.
     */
    fun createMapView(savedInstanceState: Bundle?) {
        binding.vwInStoreLocationMap.onCreate(savedInstanceState)
    }

    /**
     * This method and `showStoreInformationAndHideWebLink` switch between two mutually exclusive
     * containers.
     */
    fun hideStoreInformationAndShowWebLink() {
        binding.ctLyInStoreInformationContainer.visibility = View.GONE
        binding.lnrLytInStoreInformationLinkContainer.visibility = View.VISIBLE
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * The change-store header shows the store name under the `you_are_buying_in_store` label on a
     * white zone background.
     */
    fun setStoreInformation(storeInfo: StoreInfoViewState) {
        binding.layoutChangeStoreView.setUpView(
            storeInfo.name,
            R.string.you_are_buying_in_store,
            backgroundResId = R.drawable.new_zone_selector_white_bg,
        )
        binding.txtVwStoreName.text = storeInfo.name
        binding.txtVwStoreAddress.text = storeInfo.streetAddress

        val todayTiming = getTodayTiming(storeInfo.storeTiming)
        configureTodayTimingViews(todayTiming)

        // The full timing list, not just today's entry, is handed to the listener.
        binding.txtVwLookMorHoursLink.setOnClickListener {
            listener.onLookMoreHoursLinkClicked(storeInfo.storeTiming)
        }

        configureMapView(storeInfo)
    }

    fun showStoreInformationAndHideWebLink() {
        binding.ctLyInStoreInformationContainer.visibility = View.VISIBLE
        binding.lnrLytInStoreInformationLinkContainer.visibility = View.GONE
    }

    /**
     * Every interaction the view cannot handle by itself is reported here, and the directions
     * callback carries the store's coordinates and name.
     */
    interface Listener {
        fun onChangeStoreComponentClicked()
        fun onStoreInfoLinkClicked()
        fun onOtherNearbyStoresButtonClicked()
        fun onLookMoreHoursLinkClicked(attentionHours: List<StoreTimingViewState>)
        fun onHowToGetToTheStoreButtonClicked(latitude: Double, longitude: Double, storeName: String)

        companion object {
            // The no-op default lets the view work without a host listener.
            val NO_OP = object : Listener {
                override fun onChangeStoreComponentClicked() {}
                override fun onStoreInfoLinkClicked() {}
                override fun onOtherNearbyStoresButtonClicked() {}
                override fun onLookMoreHoursLinkClicked(attentionHours: List<StoreTimingViewState>) {}
                override fun onHowToGetToTheStoreButtonClicked(
                    latitude: Double,
                    longitude: Double,
                    storeName: String,
                ) {}
            }
        }
    }
}
