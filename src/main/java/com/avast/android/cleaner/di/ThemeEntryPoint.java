package com.avast.android.cleaner.di;

import com.avast.android.cleaner.ui.ThemeProvider;
import net.torvador.easyAnvil.core.entryPoint.EntryPoint;

/**
 * Entry point that hands the theme provider to activities before their views are created.
 */
@EntryPoint
public interface ThemeEntryPoint {

    ThemeProvider getThemeProvider();
}
