package cl.obmetro.address.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cl.obmetro.R
import cl.obmetro.common.views.TextViewLatoRegular

/**
 * A text field (hint from android:hint) with a message line under it that shows an error or a
 * success. Unless setNoChecks was called or checkValidity set the result, the field is valid when
 * it holds non-blank text; each change tells the listener to validate.
 */
class EditTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onCharacterLimitReached()
        fun onFieldValidation()
        fun onFocusChange(hasFocus: Boolean)
    }

    private val input: EditText
    private val message: TextViewLatoRegular
    private var listener: Listener? = null
    private var checkedValidity: Boolean? = null
    private var noChecks = false

    /** The text in the field. */
    val text: String
        get() = input.text.toString()

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_edit_text_input, this)
        input = findViewById(R.id.edtTxtInput)
        message = findViewById(R.id.txtVwInputMessage)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, intArrayOf(android.R.attr.hint))
            input.hint = typedArray.getText(0)
            typedArray.recycle()
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener?.onFieldValidation()
            }
        })
        input.setOnFocusChangeListener { _, hasFocus -> listener?.onFocusChange(hasFocus) }
    }

    fun editText(): EditText = input

    fun setText(text: String) {
        input.setText(text)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun isValid(): Boolean = checkedValidity ?: (noChecks || text.isNotBlank())

    /** Sets the result of a check made by the caller (a RUT, a RUC). */
    fun checkValidity(isValid: Boolean) {
        checkedValidity = isValid
        listener?.onFieldValidation()
    }

    /** The field takes any text: it is never marked and the caller checks it. */
    fun setNoChecks() {
        noChecks = true
    }

    /** Shows message as an error under the field (an empty message marks the field only). */
    fun setError(errorMessage: String = "") {
        showMessage(errorMessage, R.color.andes_error)
        input.setBackgroundResource(R.drawable.andes_bg_edit_text_error)
    }

    /** Marks the field as wrong (true) or clears the mark (false). */
    fun setError(hasError: Boolean) {
        if (hasError) setError() else setDefaultView()
    }

    fun setSuccess() {
        setSuccessWithMessage("")
    }

    fun setSuccessWithMessage(successMessage: String) {
        showMessage(successMessage, R.color.andes_success)
        input.setBackgroundResource(R.drawable.andes_bg_edit_text_success)
    }

    /** Back to the plain field, with no mark. */
    fun setDefaultView() {
        input.setBackgroundResource(R.drawable.andes_bg_edit_text)
        message.text = ""
    }

    /** Hides the message line. */
    fun hideDefaultText() {
        message.visibility = View.GONE
    }

    fun setDisabledBackground() {
        input.setBackgroundResource(R.drawable.andes_bg_edit_text)
        input.isEnabled = false
    }

    fun setNotEditable() {
        input.isFocusable = false
        input.isCursorVisible = false
        input.keyListener = null
    }

    private fun showMessage(text: String, colorRes: Int) {
        message.text = text
        message.setTextColor(ContextCompat.getColor(context, colorRes))
        message.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }
}
