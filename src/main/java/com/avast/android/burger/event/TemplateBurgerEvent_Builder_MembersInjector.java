package com.avast.android.burger.event;

import com.avast.analytics.sender.proto.CustomParam;
import com.avast.android.burger.BurgerConfig;

import java.util.List;

/**
 * Fills the injected fields of {@link TemplateBurgerEvent.Builder}, as Dagger's members injector
 * does.
 */
public final class TemplateBurgerEvent_Builder_MembersInjector {

    private TemplateBurgerEvent_Builder_MembersInjector() {
    }

    public static void inject(TemplateBurgerEvent.Builder instance, BurgerConfig config,
            List<? extends CustomParam> defaultParams) {
        instance.config = config;
        instance.defaultParams = defaultParams;
    }
}
