/*
 * Static helpers: request ids built from a random UUID, the process id and a process-wide sequence
 * number, plus string-array comparison and copying and identity-based list lookup.
 */
package com.lanretro.maf.ce;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

class MiscUtils {
    private static final AtomicLong counter = new AtomicLong(0L);

    static String newRequestId() {
        UUID uuid = UUID.randomUUID();
        int pid = android.os.Process.myPid();
        // The counter starts at 0, so the first id in a process ends in "/1"; ids take the form
        // "<uuid>/<pid>/<seq>".
        long seqNum = counter.incrementAndGet();
        // Only at Long.MAX_VALUE: a throwaway AtomicLong checks that incrementing wraps to
        // Long.MIN_VALUE, and throws otherwise.
        if (seqNum == 9223372036854775807L && new AtomicLong(9223372036854775807L).incrementAndGet() != -9223372036854775808L) {
            throw new RuntimeException("Unexpected AtomicLong.incrementAndGet() wrap-around behavior");
        } else {
            return uuid.toString() + "/" + Integer.toString(pid) + "/" + Long.toString(seqNum);
        }
    }

    /**
     * Walks from the last index down; two empty arrays are equal, and a null element of first that
     * is reached throws NullPointerException.
     */
    static boolean arraysEqual(String[] first, String[] second) {
        if (first.length != second.length) {
            return false;
        } else {
            int i = first.length;

            do {
                --i;
                if (i < 0) {
                    return true;
                }
            } while(first[i].equals(second[i]));

            return false;
        }
    }

    static String[] copyArray(String[] original) {
        String[] newCopy = new String[original.length];
        System.arraycopy(original, 0, newCopy, 0, original.length);
        return newCopy;
    }

    /**
     * Compares with == rather than equals, so an equal but distinct object yields -1.
     */
    static int indexOfIdentity(List<?> list, Object element) {
        for(int i = 0; i < list.size(); ++i) {
            if (list.get(i) == element) {
                return i;
            }
        }

        return -1;
    }

    static boolean containsIdentity(List<?> list, Object element) {
        return indexOfIdentity(list, element) >= 0;
    }
}
