/*
 * Holds one version name rule: an operator plus either a literal name compared as a string or a
 * pre-parsed list of numeric parts. parseVersion turns a dotted name into integers, and partAt
 * reads one part with zero padding. ParsedVersion lets a checker parse a package's version once
 * and reuse it across constraints. equals and hashCode both cover the operator, name and parts, so
 * equal constraints collapse to one map key.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.definitionsfiles.PropertyOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * A constraint on a version value.
 */
public final class VersionConstraint {
    PropertyOperator operator;
    String versionName;
    List<Integer> versionParts;

    /**
     * Constructs a new instance.
     *
     * @param op
     *            Constraint operator.
     * @param ver
     *            Version name compared as a plain string, or null to compare the parsed parts.
     * @param versionParts
     *            Pre-parsed version as a list of integers.
     */
    VersionConstraint(PropertyOperator op, String ver, List<Integer> versionParts) {
        this.operator = op;
        this.versionName = ver;
        this.versionParts = versionParts;
    }

    /**
     * Positions past the end read as 0, which pads the shorter version, so 1.2 and 1.2.0 compare
     * equal part by part.
     */
    static Integer partAt(List<Integer> list, int i) {
        return i < list.size() ? list.get(i) : 0;
    }

    static List<Integer> parseVersion(String version) {
        int size = version.length();
        // An empty name yields null, the same result callers get for any name that cannot be
        // parsed.
        if (size == 0) {
            return null;
        }
        int i = 0;
        boolean invalid = false;
        List<Integer> parsedVersion = new ArrayList<Integer>();
        while (i < size && !invalid) {
            int end = version.indexOf('.', i);
            if (end < 0) {
                end = size;
            }
            // An empty segment is allowed only at the start, where it becomes 0, so .5 gives [0,
            // 5] while 1..2 gives null.
            if (i == end) {
                if (!parsedVersion.isEmpty()) {
                    invalid = true;
                } else {
                    parsedVersion.add(0);
                }
            } else {
                String word = version.substring(i, end);
                // Integer.parseInt rejects letters and values beyond int range, which makes the
                // whole result null, as with 1.0b; it accepts a sign, so 1.-2 gives [1, -2].
                try {
                    Integer num = Integer.parseInt(word);
                    parsedVersion.add(num);
                } catch (NumberFormatException e) {
                    invalid = true;
                }
            }
            // Moving past the dot means a trailing dot adds nothing, so 1. gives [1].
            i = end + 1;
        }
        if (invalid) {
            parsedVersion = null;
        }

        return parsedVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        VersionConstraint other = (VersionConstraint) obj;
        if (operator != other.operator) {
            return false;
        }
        if (versionParts == null) {
            if (other.versionParts != null) {
                return false;
            }
        } else if (!versionParts.equals(other.versionParts)) {
            return false;
        }
        if (versionName == null) {
            if (other.versionName != null) {
                return false;
            }
        } else if (!versionName.equals(other.versionName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((operator == null) ? 0 : operator.hashCode());
        // The parts list is hashed by content, matching the list equality used in equals.
        result = prime * result + ((versionParts == null) ? 0 : versionParts.hashCode());
        result = prime * result + ((versionName == null) ? 0 : versionName.hashCode());
        return result;
    }

    /**
     * Container for lazily parsing versions.
     */
    public static final class ParsedVersion {
        String version;
        List<Integer> parts = null;
        /**
         * This flag lets callers tell "not parsed yet" apart from "parsed to null" for an invalid
         * name.
         */
        boolean partsParsed = false;

        /**
         * Constructs a new instance.
         *
         * @param version
         *            Version to parse.
         */
        public ParsedVersion(String version) {
            this.version = version;
        }
    }
}
