/*
 * A compound item view that inflates its layout binding into itself and, when XML attributes are
 * given, reads the image, text and new-label visibility from the InStoreToolItemView styleable
 * once, during construction. After that, only the label text can change from code, through the
 * text property, which reads and writes the bound text view directly.
 */
package cl.obmetro.instore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.R
import cl.obmetro.databinding.InStoreToolItemViewBinding
import org.koin.core.component.KoinComponent

class InStoreToolItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Inflated with attachToParent false and then added by hand, so the layout root becomes this
     * view's single child. It must be declared before the init block, which reads the binding,
     * because Kotlin runs initializers in declaration order.
     */
    private val binding =
        InStoreToolItemViewBinding.inflate(LayoutInflater.from(context), this, false).apply {
            addView(root)
        }

    init {
        // With no attributes, as when the view is created from code, the layout's own defaults
        // stay untouched.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.InStoreToolItemView,
                0,
                0
            )
            // The hasValue checks stop unset attributes from overwriting layout defaults. The
            // image falls back to IMAGE_DEFAULT_RESOURCE_ID only when the attribute is present but
            // is not a resource.
            if (typedArray.hasValue(R.styleable.InStoreToolItemView_image)) {
                val resourceId =
                    typedArray.getResourceId(
                        R.styleable.InStoreToolItemView_image,
                        IMAGE_DEFAULT_RESOURCE_ID
                    )
                binding.inStoreToolItemIconImageView.setImageResource(resourceId)
            }
            if (typedArray.hasValue(R.styleable.InStoreToolItemView_text)) {
                binding.inStoreToolItemTextView.text =
                    typedArray.getString(R.styleable.InStoreToolItemView_text)
            }
            if (typedArray.hasValue(R.styleable.InStoreToolItemView_new_label_visible)) {
                // If the attribute is present and true, the label shows. If present and false, the
                // label uses GONE, so it takes no layout space.
                binding.inStoreToolItemNewLabelImageView.visibility =
                    if (typedArray.getBoolean(
                            R.styleable.InStoreToolItemView_new_label_visible,
                            false
                        )
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
            // Recycled only after every read; the typed array must not be used past this point.
            typedArray.recycle()
        }
    }

    var text: CharSequence
        get() {
            return binding.inStoreToolItemTextView.text
        }
        set(value) {
            binding.inStoreToolItemTextView.text = value
        }
}
