/*
 * Inflates a confirmation layout into a ConstraintLayout and forwards taps on its confirm button
 * to a listener that can be replaced. Callers fill the title, message and button label from string
 * resources with setData and install their handler with setListener. The click handler reads the
 * listener field when the tap happens, so a listener set after construction still receives taps.
 */
package cl.obmetro.checkout.andes.payment.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import cl.obmetro.R
import cl.obmetro.common.views.ButtonRed
import cl.obmetro.common.views.TextViewLatoBold
import cl.obmetro.common.views.TextViewLatoRegular

class AndesConfirmationDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    interface Listener {
        fun onConfirm()

        companion object {
            val No_Op = object : Listener {
                override fun onConfirm() {}
            }
        }
    }

    /**
     * Starts as the no-op listener, so a tap before setListener does nothing.
     */
    private var listner = Listener.No_Op

    init {
        inflate(context, R.layout.view_andes_confirmation, this)
        button().setOnClickListener {
            listner.onConfirm()
        }
    }

    fun button() = findViewById<ButtonRed>(R.id.btnConfirm)

    /**
     * Each argument must be a string resource id, because setText with an Int looks the text up as
     * a resource.
     */
    fun setData(@StringRes title: Int, @StringRes message: Int, @StringRes buttonText: Int) {
        findViewById<TextViewLatoBold>(R.id.txtTitle).setText(title)
        findViewById<TextViewLatoRegular>(R.id.txtMessage).setText(message)
        findViewById<ButtonRed>(R.id.btnConfirm).setText(buttonText)
    }

    fun setListener(listener: Listener) {
        this.listner = listener
    }
}
