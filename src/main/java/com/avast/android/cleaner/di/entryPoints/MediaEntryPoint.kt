/*
 * Written from its caller (FilterFolders) and MediaEntryPoint_P9fjhNqE_Impl: hands
 * MediaFoldersService to code that is not injected.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.service.MediaFoldersService
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
public interface MediaEntryPoint {
  public fun getMediaFoldersService(): MediaFoldersService
}
