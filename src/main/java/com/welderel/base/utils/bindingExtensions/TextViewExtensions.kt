/*
 * Replaces a text view's text with a copy of the string that is underlined from its first
 * character to its last.
 */
package com.welderel.base.utils.bindingExtensions

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.TextView

/** Shows [text] underlined. */
fun TextView.setUnderLinedText(text: String) {
    this.text = SpannableString(text).apply { setSpan(UnderlineSpan(), 0, length, 0) }
}
