/*
 * Displays a selected item as a primary line, an optional secondary line and a change button. The
 * init block inflates the layout and reads one boolean styled attribute that limits the primary
 * text to one or two lines. setData applies that limit, fills the texts and records a type string.
 * When tapped, the change button reports that type to the Listener. The listener is read at tap
 * time, so setListener works whether it is called before or after setData.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.R
import kotlinx.android.synthetic.main.selected_details_component.view.*

class AndesSelectedDetailsComponentView @JvmOverloads constructor (
    context: Context,
    val attributeSet: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attributeSet, defStyle) {

    // Overwritten by each setData call; the click handler reads it when tapped.
    private var selectedData: String = "selected_shipping_address"

    interface Listener {
        fun changeButtonClicked(selectedDataType: String)

        companion object {
            val NO_OP: Listener = object: Listener {
                override fun changeButtonClicked(selectedDataType: String) { }
            }
        }
    }

    private var listener: Listener = Listener.NO_OP
    // Stays true when no attribute set is given or the attribute is absent.
    private var isPrimaryTextSingleLine: Boolean = true

    init {  //inflate
        inflate(context, R.layout.selected_details_component, this)

        if (attributeSet != null) {
            val attributes: TypedArray = context
                .obtainStyledAttributes(attributeSet, R.styleable.SelectedDetailsComponentView, 0, 0)
            // Index 0 is the first attribute declared in the SelectedDetailsComponentView
            // styleable.
            isPrimaryTextSingleLine = attributes.getBoolean(0, true)

            // Recycling returns the TypedArray for reuse, so it must come after the last read.
            attributes.recycle()

        }
    }

    //method for setting data in view
    fun setData(selectedDataType: String, primaryString: CharSequence, secondaryString: String, shouldShowCambiarButton: Boolean = true) {
        // For example, an attribute value of false allows up to two lines.
        if (isPrimaryTextSingleLine) {
            primaryText.maxLines = 1
        }else {
            primaryText.maxLines = 2
        }
        selectedData = selectedDataType
        primaryText.text = primaryString
        // A blank secondary string leaves the secondary view's current visibility and text
        // unchanged.
        if (secondaryString.isNotBlank()) {
            secondaryText.visibility = View.VISIBLE
            secondaryText.text = secondaryString
        }
        if(shouldShowCambiarButton) {
            addressChangeText.visibility = View.VISIBLE
        } else {
            addressChangeText.visibility = View.GONE
        }
        // Re-registered on every setData call; it reads selectedData and listener when tapped, so
        // it reports the latest type.
        addressChangeText.setOnClickListener {
            listener.changeButtonClicked(selectedData)
        }
    }

    fun setChangeAddressText(text: String) {
        addressChangeText.text = text
    }

    //method for setting listener
    fun setListener(componentListener: Listener) {
        listener = componentListener
    }
}
