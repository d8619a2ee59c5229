package com.lanretro.starmobile.common.utils;

import java.io.IOException;

/**
 * Tells whether an APK carries a signature: a v1 signature block with its manifest, or an APK Signing Block.
 */
public final class SignatureChecker {

    private SignatureChecker() {
    }

    public static boolean isSigned(ApkArchive archive) {
        if (archive.getSignatureBlock() != null && archive.getEntry("META-INF/MANIFEST.MF") != null) {
            return true;
        }
        try {
            return archive.getSigningBlock() != null;
        } catch (IOException e) {
            return false;
        }
    }
}
