package com.welderel.base.views.base

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Builds styled text: spans pushed before appending text cover that text until they are popped. */
class TrussTextStyler {

    private val builder = SpannableStringBuilder()
    private val spans = ArrayDeque<Pair<Int, Any>>()

    fun append(text: String): TrussTextStyler = apply { builder.append(text) }

    fun pushSpan(span: Any): TrussTextStyler = apply { spans.addLast(builder.length to span) }

    fun popSpan(): TrussTextStyler = apply {
        val (start, span) = spans.removeLast()
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The text, with any spans still pushed closed at its end. */
    fun build(): CharSequence {
        while (spans.isNotEmpty()) popSpan()
        return builder
    }
}
