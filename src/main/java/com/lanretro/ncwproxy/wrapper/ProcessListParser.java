/*
 * Holds a lock object and a pattern for splitting one line of process-listing output.
 */
package com.lanretro.ncwproxy.wrapper;

import java.util.regex.Pattern;

class ProcessListParser {
    private static final Object LOCK = new Object();

    private static final Pattern PS_LINE_PATTERN = Pattern.compile(
            "\\S+\\s+([0-9]+)\\s+([0-9]+)\\s+(?:\\S+\\s+)*(\\S+)$");
}
