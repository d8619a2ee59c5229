/*
 * Runs at app startup through the App Startup library and stores the application context in a
 * companion property. InstallIdentifier.init later uses that context to place its DataStore file;
 * nothing else is done here.
 */
package com.lanretro.android.machineidentifier

import android.content.Context
import androidx.startup.Initializer

/**
 * Initializer for InstallIdentifier SDK
 * 
 * This initializer is run by the Android App Startup library
 * to capture the application context for InstallIdentifier initialization.
 * 
 * This initializer only captures the context - user must call InstallIdentifier.init()
 * explicitly to complete initialization with or without migration.
 */
public class InstallIdentifierInitializer : Initializer<Unit> {
    
    public companion object {
        /**
         * The captured application context.
         * 
         * @throws UninitializedPropertyAccessException if accessed before context is captured
         */
        public lateinit var context: Context
    }
    
    override fun create(context: Context) {
        // The application context is kept, not the passed one, so the long-lived static does not
        // hold a shorter-lived context. Reading the property before this line runs throws.
        InstallIdentifierInitializer.context = context.applicationContext
        LH.getLogger().info("InstallIdentifierInitializer: Application context captured")
    }
    
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // With no dependencies, App Startup has no other initializers to run first.
        return emptyList() // No dependencies
    }
}
