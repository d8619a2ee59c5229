/*
 * Hands MediaFoldersService to code that is not injected (FilterFolders);
 * MediaEntryPoint_P9fjhNqE_Impl answers it from a provider.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.service.MediaFoldersService
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
public interface MediaEntryPoint {
  public fun getMediaFoldersService(): MediaFoldersService
}
