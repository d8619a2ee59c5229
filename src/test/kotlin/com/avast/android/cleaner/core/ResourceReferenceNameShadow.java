/*
 * Test host: on a device, a name that Resources.getIdentifier looks up may be written as a resource
 * reference ("@string/name"): the lookup skips the leading "@", and the licensing feature's default
 * names (the onboarding's sign-in label, the brand name) are written so. Robolectric's port of the
 * lookup (from Android 9) takes the "@" as part of the type and finds nothing. This shadow drops the
 * "@" before Robolectric's lookup. Registered for every test in robolectric.properties.
 */
package com.avast.android.cleaner.core;

import android.content.res.AssetManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(value = AssetManager.class, minSdk = 34)
public class ResourceReferenceNameShadow extends ShadowArscAssetManager14 {

    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        String unprefixed = name != null && name.startsWith("@") ? name.substring(1) : name;
        return ShadowArscAssetManager14.nativeGetResourceIdentifier(ptr, unprefixed, defType, defPackage);
    }
}
