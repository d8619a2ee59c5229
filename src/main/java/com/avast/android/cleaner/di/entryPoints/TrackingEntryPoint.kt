/*
 * Entry point to TrackingManager for code that is not injected (advice cards, notifications);
 * TrackingEntryPoint_vJe8Ns6H_Impl answers it from a provider.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.tracking.TrackingManager
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
interface TrackingEntryPoint {
    val trackingManager: TrackingManager
}
