/*
 * Declares CustomFontType, a source-retained annotation nested in an otherwise empty interface.
 */
package com.avast.android.utils.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface FontProvider {
    @Retention(RetentionPolicy.SOURCE)
    @interface CustomFontType {
    }
}
