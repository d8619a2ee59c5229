/*
 * One log record, serialized by Gson under the names logged_time, action and package; loggedTime
 * holds epoch milliseconds as text.
 */
package com.lanretro.multiapplog;

import com.google.symgson.annotations.Expose;
import com.google.symgson.annotations.SerializedName;

/**
 * A single logged install, upgrade or uninstall action.
 */
class LogEntry {
    @Expose
    @SerializedName("logged_time")
    String loggedTime;
    @Expose
    @SerializedName("action")
    String action;
    @Expose
    @SerializedName("package")
    String packageName;

    @Override
    public String toString() {
        return "<" + packageName + "," + action + "," + loggedTime + ">";
    }
}
