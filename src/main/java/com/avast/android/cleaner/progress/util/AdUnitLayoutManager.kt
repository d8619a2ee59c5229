/*
 * Layout manager of the progress screen's feed recycler, which holds the ad unit shown under the
 * progress: a plain vertical list.
 */
package com.avast.android.cleaner.progress.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class AdUnitLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false)
