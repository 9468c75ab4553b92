/*
 * Shows a store's services as a collapsible section above a separate, always-expanded list of
 * other services, each backed by its own `InStoreServiceAdapter`. The host feeds both lists
 * through `loadServices`, which hides any section whose list is empty. A click on the services
 * header flips the expanded state and then notifies the `Listener`.
 */
package cl.obmetro.instore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.databinding.InStoreServicesViewBinding
import cl.obmetro.instore.adapter.InStoreServiceAdapter
import unnamed.collapse
import unnamed.expand

class InStoreServicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Clicks are ignored until a listener is set.
     */
    private var listener: Listener = Listener.NO_OP
    /**
     * The binding is inflated with `attachToRoot` set to false, so `init` attaches its root
     * explicitly.
     */
    private val binding = InStoreServicesViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val servicesAdapter = InStoreServiceAdapter()
    private val otherServicesAdapter = InStoreServiceAdapter()

    init {
        addView(binding.root)
        bindViews()
    }

    private fun bindViews() {
        binding.rcVwInStoreServices.adapter = servicesAdapter
        binding.rcVwInStoreOtherServices.adapter = otherServicesAdapter

        // The section is toggled before the listener is notified.
        binding.cbVwInStoreServices.setOnClickListener {
            toggleServiceSection()
            listener.onStoreServiceSectionClicked()
        }
    }

    /**
     * The services section is reset to collapsed, with the checkbox cleared and the list gone,
     * every time a non-empty list is loaded.
     */
    private fun hideServicesContent() {
        binding.cbVwInStoreServices.isChecked = false
        binding.lnrLytInStoreServicesListContainer.visibility = View.GONE
    }

    /**
     * The checked state read before the flip decides the action: checked means collapse, unchecked
     * means expand. The `toggle` call afterwards keeps the checkbox in step with the new state.
     */
    private fun toggleServiceSection() {
        if (binding.cbVwInStoreServices.isChecked) {
            binding.lnrLytInStoreServicesListContainer.collapse()
        } else {
            binding.lnrLytInStoreServicesListContainer.expand()
        }

        binding.cbVwInStoreServices.toggle()
    }

    /**
     * Both parameters default to empty, so calling `loadServices()` with no arguments hides both
     * sections.
     */
    fun loadServices(
        services: List<String> = emptyList(),
        otherServices: List<String> = emptyList(),
    ) {
        // With no services, both the container and its list are hidden, and the adapter keeps
        // whatever it held before.
        if (services.isEmpty()) {
            binding.inStoreServicesContainer.visibility = View.GONE
            binding.rcVwInStoreServices.visibility = View.GONE
        } else {
            binding.inStoreServicesContainer.visibility = View.VISIBLE
            binding.rcVwInStoreServices.visibility = View.VISIBLE

            servicesAdapter.loadServices(services)
            hideServicesContent()
        }

        // The other-services title, divider and list are shown or hidden together.
        if (otherServices.isEmpty()) {
            binding.txVwInStoreOtherServicesTitle.visibility = View.GONE
            binding.inStoreOtherServicesDivider.visibility = View.GONE
            binding.rcVwInStoreOtherServices.visibility = View.GONE
        } else {
            binding.txVwInStoreOtherServicesTitle.visibility = View.VISIBLE
            binding.inStoreOtherServicesDivider.visibility = View.VISIBLE
            binding.rcVwInStoreOtherServices.visibility = View.VISIBLE

            otherServicesAdapter.loadServices(otherServices)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onStoreServiceSectionClicked()

        companion object {
            val NO_OP = object : Listener {
                override fun onStoreServiceSectionClicked() {}
            }
        }
    }
}
