/*
 * Deprecated class that only holds a source-retained annotation with no elements.
 */
package com.pritario.notification;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
public class NotificationChannelId {

    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationChannelIds {
    }
}
