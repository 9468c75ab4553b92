package com.welderel.uidesignsystem.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The design system's horizontal progress bar (a page's loading progress, 0 to 100). */
class FAProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
