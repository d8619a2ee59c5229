/*
 * Turns a wildcard pattern using * into a Java regex string, quoting all other text literally
 * between \Q and \E.
 */
package com.lanretro.starmobile.definitionsfiles;

public final class WildcardToRegex {
    /**
     * Each unescaped * closes the quote and adds .*. A backslash before * gives a literal *, a
     * doubled backslash gives one backslash, and any other backslash is kept. For a*b the result
     * is \Qa\E.*\Qb\E. With no unescaped * the method returns null, as for a\*b.
     */
    public static String toRegex(String wildcard) {
        StringBuilder sb = new StringBuilder();
        int count = wildcard.length();
        boolean slash = false;
        boolean star = false;
        sb.append("\\Q");
        for (int i = 0; i < count; i++) {
            char c = wildcard.charAt(i);
            if (c == '*') {
                if (slash) {
                    sb.append('*');
                } else {
                    sb.append("\\E.*\\Q");
                    star = true;
                }
                slash = false;
            } else if (c == '\\') {
                if (slash) {
                    sb.append('\\');
                    slash = false;
                } else {
                    slash = true;
                }
            } else {
                if (slash) {
                    sb.append('\\');
                    slash = false;
                }
                sb.append(c);
            }
        }
        if (slash) {
            sb.append('\\');
        }
        sb.append("\\E");
        return star ? sb.toString() : null;
    }
}
