package com.avast.android.cleaner.di.entryPoints;

import com.avast.android.cleaner.appInfo.AppInfo;
import net.torvador.easyAnvil.core.entryPoint.EntryPoint;

/**
 * Entry point that hands the app's build information to code outside the graph.
 */
@EntryPoint
public interface AppInfoEntryPoint {

    AppInfo getAppInfo();
}
