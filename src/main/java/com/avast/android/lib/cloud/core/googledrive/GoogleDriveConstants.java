/*
 * Holds Drive constants; MimeType is a source-retained annotation with no members.
 */
package com.avast.android.lib.cloud.core.googledrive;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class GoogleDriveConstants {

    @Retention(RetentionPolicy.SOURCE)
    public @interface MimeType {

    }
}
