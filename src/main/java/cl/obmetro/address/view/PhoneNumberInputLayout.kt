package cl.obmetro.address.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoRegular

/**
 * A phone number field: the country's flag and calling code before the number, and a line under
 * it for an error or a warning.
 */
class PhoneNumberInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val input: EditText
    private val message: TextViewLatoRegular

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_phone_number_input, this)
        input = findViewById(R.id.edtTxtPhoneNumber)
        message = findViewById(R.id.txtVwPhoneMessage)
    }

    fun editText(): EditText = input

    fun setCallingCode(callingCode: String) {
        findViewById<TextViewLatoRegular>(R.id.txtVwCallingCode).text = callingCode
    }

    /** The country's flag; 0 hides it. */
    fun setFlagImage(@DrawableRes flag: Int) {
        val image = findViewById<ImageView>(R.id.imgVwPhoneFlag)
        if (flag == 0) {
            image.visibility = View.GONE
        } else {
            image.setImageResource(flag)
            image.visibility = View.VISIBLE
        }
    }

    /** The number takes at most maxDigits digits. */
    fun setValidation(maxDigits: Int) {
        input.filters = arrayOf(InputFilter.LengthFilter(maxDigits))
    }

    fun hideWarningText(hide: Boolean) {
        message.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun showDefault() {
        input.setBackgroundResource(R.drawable.andes_bg_edit_text)
    }

    fun showSuccess() {
        input.setBackgroundResource(R.drawable.andes_bg_edit_text_success)
    }

    /** Marks the field and shows errorText under it (warningText when no error text is given). */
    fun showError(@StringRes errorText: Int, @StringRes warningText: Int) {
        input.setBackgroundResource(R.drawable.andes_bg_edit_text_error)
        message.setText(if (errorText != 0) errorText else warningText)
        message.setTextColor(ContextCompat.getColor(context, R.color.andes_error))
        message.visibility = View.VISIBLE
    }
}
