package com.avast.android.burger.internal.config;

import com.avast.android.burger.BurgerConfig;

/**
 * Interface for providing BurgerConfig current settings
 */
public interface BurgerConfigProvider {

    /**
     * @return currently used configuration
     */
    BurgerConfig getConfig();

    /**
     * @param config New configuration
     */
    void setConfig(BurgerConfig config);

}
