package com.lanretro.oxygen;

import com.lanretro.propertymanager.PropertyManager;

/**
 * Shared access to the Oxygen settings (data store base URL and synced paths), read from
 * PropertyManager.
 */
class Provider {

    static final Provider INSTANCE = new Provider();

    PropertyManager getConfig() {
        return new PropertyManager();
    }
}
