/*
 * A labelled drop-down whose adapter always starts with the hint at position 0, followed by the
 * names of the current list, so list index i is shown at position i + 1. Locations and giros are
 * kept beside the adapter in the same order, and a pick is turned back into its item and sent to
 * the listener chosen by the spinner's type. setType should be set before the user picks, as it
 * defaults to REGION.
 */
package cl.obmetro.address.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import cl.obmetro.R
import cl.obmetro.checkout.payment.GiroData
import cl.obmetro.common.views.TextViewLatoRegular
import cl.obmetro.homedelivery.viewstate.LocationViewState

/**
 * A labelled drop-down (label from android:hint) of regions, communes, districts or lines of
 * business (giros). Picking an entry tells the listener by the spinner's type; the first entry is
 * the label itself and picks nothing.
 */
class ObmetroSpinnerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Type { REGION, COMUNA, MUNICIPA, GIRO }

    interface Listener {
        fun onRegionChange(locationViewState: LocationViewState)
        fun onComunaChange(locationViewState: LocationViewState)
        fun onMunicipaChange(locationViewState: LocationViewState)
        fun onGiroChange(giroData: GiroData)
    }

    private val spinner: Spinner
    private var listener: Listener? = null
    private var type = Type.REGION
    /**
     * Same order as the adapter entries after the hint; replaced by setList and emptied by
     * clearList.
     */
    private var locations: List<LocationViewState> = emptyList()
    private var giros: List<GiroData> = emptyList()
    private var hint: String = ""

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_obmetro_spinner, this)
        spinner = findViewById(R.id.spnrObmetro)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, intArrayOf(android.R.attr.hint))
            hint = typedArray.getString(0) ?: ""
            typedArray.recycle()
        }
        findViewById<TextViewLatoRegular>(R.id.txtVwSpinnerHint).text = hint
        // Starts with only the hint entry, so the spinner shows its label before any list arrives.
        showEntries(emptyList())
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the hint and reports nothing; for example, position 3 maps to list
                // index 2.
                if (position > 0) onPicked(position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setType(type: Type) {
        this.type = type
    }

    fun setList(list: List<LocationViewState>) {
        locations = list
        // A new adapter is built, so the hint is shown first again and any earlier choice is
        // dropped.
        showEntries(list.map { it.name })
    }

    fun setListGiro(list: List<GiroData>) {
        giros = list
        showEntries(list.map { it.name })
    }

    fun clearList() {
        locations = emptyList()
        giros = emptyList()
        // Both lists are emptied so that a later pick cannot map onto stale items.
        showEntries(emptyList())
    }

    fun selectItem(item: LocationViewState) {
        val index = locations.indexOf(item)
        // The + 1 skips the hint; an item not in the list (index -1) leaves the selection
        // unchanged.
        if (index >= 0) spinner.setSelection(index + 1)
    }

    fun setGiroNameByCode(giro: GiroData) {
        // Matches by code only, so a giro from another source with the same code still selects the
        // loaded entry.
        val index = giros.indexOfFirst { it.code == giro.code }
        if (index >= 0) spinner.setSelection(index + 1)
    }

    /** Shows text as the chosen entry before the list has arrived (a saved address). */
    fun updateText(text: String) {
        // A selected position of 0 (the hint) or -1 (none) allows this; the text becomes the only
        // entry, at position 0, which onItemSelected ignores.
        if (text.isNotEmpty() && spinner.selectedItemPosition <= 0) showEntries(listOf(text), keepFirst = false)
    }

    fun enable(isEnabled: Boolean) {
        spinner.isEnabled = isEnabled
    }

    private fun showEntries(names: List<String>, keepFirst: Boolean = true) {
        // Only updateText passes false, for a single display-only entry.
        val entries = if (keepFirst) listOf(hint) + names else names
        spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, entries)
    }

    private fun onPicked(index: Int) {
        if (type == Type.GIRO) {
            // getOrNull drops positions that have no giro, for example while updateText's entry is
            // shown.
            giros.getOrNull(index)?.let { listener?.onGiroChange(it) }
            return
        }
        val location = locations.getOrNull(index) ?: return
        when (type) {
            Type.REGION -> listener?.onRegionChange(location)
            Type.COMUNA -> listener?.onComunaChange(location)
            Type.MUNICIPA -> listener?.onMunicipaChange(location)
            // GIRO has already returned above; this branch only keeps the when exhaustive.
            Type.GIRO -> Unit
        }
    }
}
