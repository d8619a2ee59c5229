package com.avast.android.burger;

import com.avast.android.burger.internal.BurgerCore;
import com.avast.android.burger.internal.config.BurgerConfigProvider;
import com.avast.android.burger.reporter.UserContextReporter;
import com.avast.android.burger.settings.Settings;

/**
 * Fills the package-private injected fields of {@link Burger}, as Dagger's members injector does.
 */
public final class Burger_MembersInjector {

    private Burger_MembersInjector() {
    }

    public static void inject(Burger instance, BurgerCore core, UserContextReporter userContextReporter,
            Settings settings, BurgerConfigProvider configProvider) {
        instance.core = core;
        instance.userContextReporter = userContextReporter;
        instance.settings = settings;
        instance.configProvider = configProvider;
    }
}
