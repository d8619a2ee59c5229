/*
 * Base for message-driven command handlers, where execute() sends a what=-1 message to the
 * subclass's handleMessage.
 */
package com.lanretro.starmobile.titan;

import android.os.Message;

public abstract class CommandHandler {
    public final boolean execute() {
        return handleMessage(Message.obtain(null, -1, null));
    }

    public abstract boolean handleMessage(final Message msg);
}
