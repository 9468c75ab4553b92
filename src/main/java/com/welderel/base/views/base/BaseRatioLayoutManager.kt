package com.welderel.base.views.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The linear layout manager of the FA lists. */
class BaseRatioLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
