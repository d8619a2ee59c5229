package com.avast.android.cleaner.di.entryPoints;

import android.content.Context;
import net.torvador.easyAnvil.core.entryPoint.EntryPoint;

/**
 * Entry point that hands the application context to code outside the graph.
 */
@EntryPoint
public interface ContextEntryPoint {

    Context getApplicationContext();
}
