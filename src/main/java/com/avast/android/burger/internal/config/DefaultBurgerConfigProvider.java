/*
 * Holds one BurgerConfig that can be replaced at runtime. get and set synchronize on the provider,
 * so readers see the latest config set, and every change is logged with the config's text form.
 */
package com.avast.android.burger.internal.config;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.util.LH;

/**
 * Default implementation of Burger config provider
 */
public class DefaultBurgerConfigProvider implements BurgerConfigProvider {

    private BurgerConfig config;

    public DefaultBurgerConfigProvider(BurgerConfig config) {
        this.config = config;
    }

    @Override
    public synchronized BurgerConfig getConfig() {
        return config;
    }

    @Override
    public synchronized void setConfig(BurgerConfig config) {
        this.config = config;
        LH.burgerLogger.info("Config has changed:\n" + config.toString());
    }
}
