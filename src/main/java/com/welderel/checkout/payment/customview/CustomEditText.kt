/*
 * Bundles a label, hint, optional prefix, edit field, clear/alert icon and right icon into one
 * form field. The field reads its setup from XML attributes in initView and then acts as its own
 * text watcher, focus listener, editor action listener and click handler. Typing flows through
 * onTextChanged, which toggles the hint and the clear icon, rewrites the text for some input rules
 * and reports the label to an optional listener. The clear icon is shared state: onTextChanged,
 * onFocusChange, setClearableEditText and setErrorVisibility each recompute its visibility, and
 * setErrorVisibility also picks its image. restoreKeyListener restores whatever key listener
 * initView captured, so it has one only after initView ran.
 */
package com.welderel.checkout.payment.customview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.welderel.base.utils.convertDpToPixel
import com.welderel.base.views.base.BaseComponent
import com.welderel.checkout.R
import com.welderel.checkout.databinding.LayoutCustomEdittextCcBinding

import core.mobile.common.orFalse

class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseComponent(context, attrs, defStyle), TextWatcher, View.OnFocusChangeListener,
    View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Inflated into this view as it is constructed, before any method below can use it.
     */
    val binding: LayoutCustomEdittextCcBinding = LayoutCustomEdittextCcBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Key listener the edit field had after initView applied the XML input type;
     * restoreKeyListener puts it back after setKeyListener replaced or removed it.
     */
    private var defaultKeyListener: KeyListener? = null
    private var isClearableEditText = false
    /**
     * Stays null when no ce_alert_icon is given, so setErrorVisibility falls back to
     * ic_thick_cross.
     */
    private var imgCloseAlertIcon: Int? = null // resource id for x icon
    private var customEditTextListener: com.welderel.checkout.shipping.address.customviews.CustomEditText.CustomEditTextListener? = null
    /**
     * When true, the icon also shows with a red border while an error text is visible, and in
     * setErrorVisibility whenever the field has an error or text.
     */
    private var alwaysShowAlertIcon: Boolean = false
    /**
     * Holds the value from setMinChars; -1 until it is called.
     */
    var minCharacters = -1
    /**
     * When false, onTextChanged trims leading and trailing spaces as they are typed.
     */
    private var isSpaceAllowedWhileTyping = true

    /**
     * The setter mirrors the value onto the edit field and moves the cursor to the end of the
     * trimmed text.
     */
    var inputType = -1
        set(value) {
            field = value
            binding.edittext.inputType = value
            binding.edittext.setSelection(text.length)
        }

    /**
     * Restricts typing to the characters in acceptedKeys until restoreKeyListener is called; for
     * example, "0123456789" admits digits only.
     */
    fun setKeyListener(acceptedKeys: String) {
        binding.edittext.keyListener = DigitsKeyListener.getInstance(acceptedKeys)
    }

    /**
     * Removes the key listener, so the field takes no keyboard input until restoreKeyListener is
     * called.
     */
    fun setKeyListener() {
        binding.edittext.keyListener = null
    }

    /**
     * True only with the always-show flag set and either an error shown or non-empty trimmed text.
     */
    private fun checkIfAlwaysShowAlertIconEnabled(hasError: Boolean): Boolean {
        return alwaysShowAlertIcon && (hasError || text.isNotEmpty())
    }

    /**
     * When the flag is set and the error text is visible, forces the icon on and swaps the field's
     * background for the red border view.
     */
    private fun checkIfAlwaysShowAlertIconFlagOn() {
        if (alwaysShowAlertIcon && errorTextView?.isVisible.orFalse()) {
            binding.imgCloseError.isVisible = true
            borderView?.setBackgroundResource(R.color.error_security_red)
            borderView?.isVisible = true
            binding.edittext.setBackgroundResource(R.color.transparent)
        }
    }

    /**
     * Does nothing on empty text; otherwise clears the field, keeps focus in it and reports the
     * change under this field's label.
     */
    private fun resetEditTextFieldToEmpty() {
        if ((binding.edittext.text?.toString() ?: "").isNotEmpty()) {
            binding.edittext.setText("")
            binding.edittext.requestFocus()
            customEditTextListener?.onTextChanged(label)
        }
    }

    /**
     * -1f is the initView default for a missing attribute and leaves padding untouched; other
     * values replace only the right padding, truncated to whole pixels.
     */
    private fun setEditTextPaddingEnd(paddingEnd: Float) {
        if (paddingEnd != -1f) {
            binding.edittext.setPadding(
                binding.edittext.paddingLeft, binding.edittext.paddingTop,
                paddingEnd.toInt(), binding.edittext.paddingBottom
            )
        }
    }

    /**
     * Same -1f rule as the end padding, applied to the left padding.
     */
    private fun setEditTextPaddingStart(paddingStart: Float) {
        if (paddingStart != -1f) {
            binding.edittext.setPadding(
                paddingStart.toInt(), binding.edittext.paddingTop,
                binding.edittext.paddingRight, binding.edittext.paddingBottom
            )
        }
    }

    /**
     * -1 means no ce_alert_icon attribute and keeps the previous icon.
     */
    private fun setImgCloseAlertIcon(errorIcon: Int) {
        if (errorIcon != -1)
            imgCloseAlertIcon = errorIcon
    }

    override fun afterTextChanged(editable: Editable?) {

    }

    /**
     * Replaces the content: it clears first and then appends, so the text watcher fires for both
     * steps.
     */
    fun appendText(text: String) {
        binding.edittext.text?.clear()
        binding.edittext.append(text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Converts with the context's current display metrics, so the result follows the user's font
     * scale.
     */
    fun convertSpToPixels(sp: Float, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        )
    }

    /**
     * Turns off input and clicks; with setGrayColor the text also takes the hint color.
     */
    fun disableEditText(setGrayColor: Boolean = false) {

        binding.edittext.apply {
            isEnabled = false
            isClickable = false
        }
        if (setGrayColor) {
            binding.edittext.apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_text_view_hint
                    )
                )
            }
        }
    }

    fun getPrefix(): String {
        return binding.txtPrefix?.text.toString()
    }

    /**
     * Returns the trimmed content. The emptiness checks in this class use it, so a field holding
     * only spaces counts as empty and hides the clear icon.
     */
    override fun getText(): String {
        return binding.edittext.text?.trim().toString()
    }

    fun getTextWithoutTrim(): String {
        return binding.edittext.text?.toString() ?: ""
    }

    /**
     * Applies the attributes in this order, then captures the default key listener and registers
     * this view on the edit field and clear icon; without attrs only the capture and registration
     * run.
     */
    override fun initView(attrs: AttributeSet?) {
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.CustomEditText
            ).run {
                setLabel(getString(R.styleable.CustomEditText_ce_label))
                setHint(getString(R.styleable.CustomEditText_ce_hint))
                setMaxChars(getInt(R.styleable.CustomEditText_ce_max_chars, -1))
                setErrorMessage(getString(R.styleable.CustomEditText_ce_errorMsg))
                // Defaults to 1 when the attribute is missing; the setter pushes the value to the
                // edit field.
                inputType = getInt(R.styleable.CustomEditText_android_inputType, 1)
                setClearableEditText(
                    getBoolean(
                        R.styleable.CustomEditText_ce_clearable,
                        false
                    )
                )
                setRightIcon(getResourceId(R.styleable.CustomEditText_ce_right_icon, -1))
                setTextSize(
                    getDimensionPixelSize(
                        R.styleable.CustomEditText_ce_text_font_size,
                        0
                    )
                )
                setLabelTextSize(
                    getDimensionPixelSize(
                        R.styleable.CustomEditText_ce_label_font_size,
                        0
                    )
                )
                setImgCloseAlertIcon(
                    getResourceId(
                        R.styleable.CustomEditText_ce_alert_icon,
                        -1
                    )
                )
                setEditTextPaddingEnd(
                    getDimension(
                        R.styleable.CustomEditText_ce_et_padding_end,
                        -1f
                    )
                )
                setEditTextPaddingStart(
                    getDimension(
                        R.styleable.CustomEditText_ce_et_padding_start,
                        -1f
                    )
                )
                setAlwaysShowAlertIcon(
                    getBoolean(
                        R.styleable.CustomEditText_ce_always_show_alert_icon,
                        false
                    )
                )
                // Frees the typed array; it must not be read after this.
                recycle()
            }
        }
        // Taken after the input type was set, because setting an input type also sets the edit
        // field's key listener.
        defaultKeyListener = binding.edittext.keyListener
        binding.edittext.addTextChangedListener(this)
        binding.edittext.onFocusChangeListener = this
        binding.edittext.setOnEditorActionListener(this)
        // Only the clear icon is routed to onClick; the right icon gets its handler from
        // setOnRightIconClickListener.
        binding.imgCloseError.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; a click on the clear icon empties the field.
        when (v?.id) {
            R.id.img_close_error -> {
                resetEditTextFieldToEmpty()
            }
        }
    }

    /**
     * Treats the Done action like losing focus, so the listener hears hasFocus=false, then hides
     * the keyboard and returns true to consume the action. Other actions return false and keep
     * their default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var isDone = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onFocusChange(binding.edittext, false)
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(binding.edittext.windowToken, 0)
            isDone = true
        }
        return isDone
    }

    /**
     * Reports focus first. It then shows the clear icon only when the field is focused, clearable
     * and holds trimmed text, and finally lets the always-show flag override that for a visible
     * error.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        customEditTextListener?.onFocusChanged(label, hasFocus)
        if (!hasFocus || !isClearableEditText || text.isEmpty())
            binding.imgCloseError.isVisible = false
        else {
            binding.imgCloseError.isVisible = true
        }
        checkIfAlwaysShowAlertIconFlagOn()
    }

    /**
     * Each setText below fires this method again with the new text, so the listener can hear the
     * label more than once per keystroke.
     */
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        charSequence?.toString()?.let {
            // The hint shows only while the raw text is empty.
            hintTextView?.isVisible = it.isEmpty()
            if (isClearableEditText && it.isNotEmpty())
                binding.imgCloseError.isVisible = true
            else
                binding.imgCloseError.isVisible = false

            // For input type 1001, a trailing character that is not a letter or digit is dropped
            if (inputType == 1001 && it.isNotEmpty() && !it[it.length - 1].isLetterOrDigit()) {
                // For example, "ab-" becomes "ab" with the cursor at 2.
                binding.edittext.setText(it.substring(0, it.length - 1))
                binding.edittext.setSelection(text.length)
            }
            // A lone space is wiped, so the field cannot consist of just a space.
            if (it == " ") {
                binding.edittext.setText("")
            }

            // Only leading or trailing spaces are removed: " ab" becomes "ab", while "a b" is left
            // as typed.
            if (!isSpaceAllowedWhileTyping && it.contains(" ") && it.trim() != it) {
                binding.edittext.setText(it.trim())
                binding.edittext.setSelection(text.length)
            }

            customEditTextListener?.onTextChanged(label)
        }
    }

    fun restoreKeyListener() {
        binding.edittext.keyListener = defaultKeyListener
    }

    fun setAlwaysShowAlertIcon(alwaysShowFlag: Boolean = true) {
        this.alwaysShowAlertIcon = alwaysShowFlag
    }

    /**
     * Applies the icon visibility at once from the current trimmed text, without looking at focus,
     * unlike onFocusChange.
     */
    fun setClearableEditText(isClearableEditText: Boolean) {
        this.isClearableEditText = isClearableEditText
        if (!isClearableEditText || text.isEmpty()) {
            binding.imgCloseError.isVisible = false
        } else {
            binding.imgCloseError.isVisible = true
        }
    }

    fun setCursorPosition(position: Int) {
        binding.edittext.setSelection(position)
    }

    /**
     * Puts the emoji filter first and keeps the existing filters. setMaxChars replaces the whole
     * filter array, so it must run before this or the emoji filter is dropped.
     */
    fun setEmojiFilterEdittext() {
        val filters = mutableListOf(EmojiFilter.getFilter())
        filters.addAll(binding.edittext.filters?.toList().orEmpty())
        binding.edittext.filters = filters.toTypedArray()
    }

    /**
     * Hides the icon unless the field is focused, clearable and non-empty, or the always-show flag
     * applies. For example, with the flag set, an unfocused field with an error still shows the
     * icon.
     */
    override fun setErrorVisibility(showError: Boolean) {
        super.setErrorVisibility(showError)
        if ((!binding.edittext.hasFocus() || !this.isClearableEditText || text.isEmpty()) && !checkIfAlwaysShowAlertIconEnabled(
                showError
            )
        ) {
            binding.imgCloseError.isVisible = false
        } else {
            binding.imgCloseError.isVisible = true
        }
        // An error swaps in the custom alert icon, or ic_thick_cross if none was set; otherwise
        // the plain close icon returns.
        if (showError) {
            binding.imgCloseError.setImageResource(imgCloseAlertIcon ?: R.drawable.ic_thick_cross)
        } else {
            binding.imgCloseError.setImageResource(R.drawable.ic_close_address)
        }
    }

    fun setLabelColor(textEditor: Int) {
        binding.txtLabel.setTextColor(
            ContextCompat.getColor(context, textEditor)
        )
    }

    /**
     * Size is in pixels; 0 (the initView default) or less keeps the current size.
     */
    fun setLabelTextSize(size: Int) {
        if (size > 0) {
            getLabelTextView()?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                size.toFloat()
            )
        }
    }

    /**
     * The listener receives this field's label on every text and focus change reported here.
     */
    fun setListener(customEditTextListener: com.welderel.checkout.shipping.address.customviews.CustomEditText.CustomEditTextListener?) {
        this.customEditTextListener = customEditTextListener
    }

    /**
     * Non-positive counts are ignored; a positive count replaces all current input filters with a
     * single length limit.
     */
    fun setMaxChars(numChars: Int) {
        if (numChars > 0) {
            binding.edittext.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(numChars)
            )
        }
    }

    fun setMinChars(numChars: Int) {
        minCharacters = numChars
    }

    /**
     * The field stays clickable while taking no focus or keyboard input; inputType goes through
     * the setter.
     */
    fun setNonEditable() {
        binding.edittext.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            isClickable = true
        }
        inputType = InputType.TYPE_NULL
    }

    fun setOnRightIconClickListener(onClickListener: OnClickListener) {
        binding.imgRightIcon.setOnClickListener(onClickListener)
    }

    /**
     * A null or empty prefix leaves the layout as it is, including any prefix shown before.
     */
    fun setPrefix(prefix: String?) {
        if (!prefix.isNullOrEmpty()) {
            binding.txtPrefix.text = prefix
            binding.txtPrefix.visibility = View.VISIBLE
            // Sets the start margins of the hint and the edit text to 16dp, converted to pixels,
            // to make room for the prefix.
            val paramsTxtHint = binding.txtHint.layoutParams as ConstraintLayout.LayoutParams
            paramsTxtHint.marginStart =
                convertDpToPixel(16f, binding.txtHint.context).toInt()
            binding.txtHint.layoutParams = paramsTxtHint

            val paramsEdittext = binding.edittext.layoutParams as ConstraintLayout.LayoutParams
            paramsEdittext.marginStart =
                convertDpToPixel(16f, binding.txtHint.context).toInt()
            binding.edittext.layoutParams = paramsEdittext
        }
    }

    //resource id from app:ce_right_icon, -1 hides the icon
    fun setRightIcon(icon: Int) {
        binding.imgRightIcon.visibility = if (icon != -1) View.VISIBLE else View.GONE
        if (icon != -1) {
            binding.imgRightIcon.setImageResource(icon)
        }
    }

    /**
     * Empty text is ignored; otherwise the text is set, the hint is hidden and the listener is
     * notified under the label.
     */
    fun setSelectedText(selectedText: String) {
        if (selectedText.isNotEmpty()) {
            binding.edittext.setText(selectedText)
            getHintTextView()?.isVisible = false
            customEditTextListener?.onTextChanged(label)
        }
    }

    /**
     * Uses only the length of the given text, placing the cursor at that index.
     */
    fun setSelection(text: String) {
        binding.edittext.setSelection(text.length)
    }

    fun setSpaceAllowedWhileTyping(isSpaceAllowed: Boolean) {
        isSpaceAllowedWhileTyping = isSpaceAllowed
    }

    fun setText(text: String) {
        binding.edittext.setText(text)
    }

    /**
     * Size is in pixels; 0 or less keeps the current size.
     */
    fun setTextSize(size: Int) {
        if (size > 0) {
            binding.edittext.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                size.toFloat()
            )
        }
    }

    object EmojiFilter {
        fun getFilter(): InputFilter {
            // For each inserted chunk, a chunk equal to exactly one space, comma, hash or hyphen
            // is kept as is. Otherwise, any character that is not a letter, digit, space
            // character, comma, hash or hyphen rejects the whole chunk by returning an empty
            // string, and null keeps the chunk unchanged. For example, pasting "ab!" inserts
            // nothing, while "ab-1" is accepted.
            return InputFilter { source, start, end, _, _, _ ->
                for (index in start until end) {
                    if (source == " ") {
                        return@InputFilter " "
                    }
                    if (source == ",") {
                        return@InputFilter ","
                    }
                    if (source == "#") {
                        return@InputFilter "#"
                    }
                    if (source == "-") {
                        return@InputFilter "-"
                    }
                    if (!(Character.isLetterOrDigit(source[index]) || Character.isSpaceChar(source[index])
                            || source[index].equals(',', ignoreCase = true)
                            || source[index].equals('#', ignoreCase = true)
                            || source[index].equals('-', ignoreCase = true))
                        || source == "π"
                    ) {
                        return@InputFilter ""
                    }
                }
                null
            }
        }
    }

    /**
     * Callbacks keyed by the field's label for focus and text changes.
     */
    interface CustomEditTextListener {
        fun onFocusChanged(label: String, hasFocus: Boolean)
        fun onTextChanged(label: String)
    }
}
