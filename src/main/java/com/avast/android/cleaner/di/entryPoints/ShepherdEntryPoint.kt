/*
 * Entry point to ShepherdService for code that is not injected (the feed ids);
 * ShepherdEntryPoint_W_MR6GXq_Impl answers it from a provider.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.service.ShepherdService
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
interface ShepherdEntryPoint {
    val shepherdService: ShepherdService
}
