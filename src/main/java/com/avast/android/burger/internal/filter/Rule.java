/*
 * Parses one topic string into a type and a pattern: a leading '-' gives reject, '+' gives accept.
 * The rest of the string is compiled as a regular expression in which each '.' matches only the dot
 * between segments and each '*' matches any run of characters. matches joins the event types with
 * dots and tests the whole joined string against that expression. For example, "-1.*" matches
 * [1, 5, 2], because "1.5.2" fits "1\..*", but not [15].
 */
package com.avast.android.burger.internal.filter;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.avast.android.burger.util.LH;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.regex.Pattern;

public final class Rule {

    static final int REJECT = 1;

    static final int ACCEPT = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({REJECT, ACCEPT})
    public @interface RuleType {
    }

    /**
     * Accepts one or more dot-separated segments, each a run of digits or a single '*', such as
     * 12.*.3. A trailing dot or an empty segment fails.
     */
    public static final Pattern VALID_RULE = Pattern.compile("(((\\d+|\\*{1}){1}\\.)*(\\d+|\\*{1}){1})");

    final int type;

    private final Pattern pattern;

    private Rule(@RuleType int type, Pattern pattern) {
        this.type = type;
        this.pattern = pattern;
    }

    /**
     * Returns "" for no types, and [1, 5, 2] becomes "1.5.2".
     */
    private static String join(Iterable<?> parts) {
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = parts.iterator();
        if (!iterator.hasNext()) {
            return "";
        }

        builder.append(iterator.next());
        while (iterator.hasNext()) {
            builder.append(".");
            builder.append(iterator.next());
        }
        return builder.toString();
    }

    public static Rule parse(String rule) {
        // Null, empty, one-character, unprefixed or badly shaped rules all yield null instead of a
        // Rule.
        if (TextUtils.isEmpty(rule)) {
            return null;
        }

        if (rule.length() < 2) { // at least 2 characters: prefix and pattern
            return null;
        }

        final @RuleType int type;
        final char prefix = rule.charAt(0);
        if (prefix == '-') {
            type = REJECT;
        } else if (prefix == '+') {
            type = ACCEPT;
        } else {
            return null;
        }

        String pattern = rule.substring(1);
        if (!VALID_RULE.matcher(pattern).matches()) {
            LH.burgerLogger.warn("Invalid rule was ignored, rule: " + rule);
            return null;
        }

        Pattern regex = Pattern.compile(pattern.replace(".", "\\.").replace("*", ".*"));
        return new Rule(type, regex);
    }

    public boolean matches(Iterable<Integer> eventTypes) {
        return pattern.matcher(join(eventTypes)).matches();
    }
}
