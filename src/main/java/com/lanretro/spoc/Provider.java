/*
 * Singleton factory that returns a new PropertyManager or Utilities on each call, giving callers
 * one place to obtain these collaborators.
 */
package com.lanretro.spoc;

import android.content.Context;

import com.lanretro.propertymanager.PropertyManager;

class Provider {
    private static Provider instance = new Provider();

    static Provider getInstance() {
        return instance;
    }

    PropertyManager createPropertyManager() {
        return new PropertyManager();
    }

    Utilities createUtilities(Context context) {
        return new Utilities(context);
    }
}
