/*
 * Entry point to AppVersionUtil for code that is not injected (the changelog view holder);
 * AppVersionEntryPoint_GwhiY_bc_Impl answers it from a provider.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.util.AppVersionUtil
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
interface AppVersionEntryPoint {
    fun getAppVersionUtil(): AppVersionUtil
}
