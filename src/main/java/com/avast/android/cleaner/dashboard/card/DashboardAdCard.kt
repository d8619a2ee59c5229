/*
 * Dashboard card that holds its ad view only through a WeakReference.
 */
package com.avast.android.cleaner.dashboard.card

import android.view.View
import java.lang.ref.WeakReference

data class DashboardAdCard(val view: WeakReference<View>) : AbstractDashboardCard()
