/*
 * Static helpers for unique id generation, identity-based list searches, string array comparison
 * and copying, and checking whether the caller runs on the main thread.
 */
package com.lanretro.elementcenter;

import android.os.Looper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

//**********************************************************************************
// class ElementUtils
//**********************************************************************************
class ElementUtils {
	//----- static variables -----
	private static final AtomicLong sequence = new AtomicLong(0);

	//----- static methods -----
	static String newUniqueId() {
		// The id joins a random UUID, the process id and a per-process counter with slashes, e.g.
		// the third call in process 1234 ends in /1234/3.
		final UUID randomId = UUID.randomUUID();
		final int processId = android.os.Process.myPid();
		final long localSeq = sequence.incrementAndGet();
		// Once the counter reaches Long.MAX_VALUE, this checks that AtomicLong wraps to
		// Long.MIN_VALUE and throws otherwise, so later ids carry negative counters.
		if (localSeq == Long.MAX_VALUE) {
			if (new AtomicLong(Long.MAX_VALUE).incrementAndGet() != Long.MIN_VALUE)
			throw new RuntimeException("Unexpected AtomicLong.incrementAndGet() wrap-around behavior");
		}
		return randomId.toString() + "/" + Integer.toString(processId) + "/"
		       + Long.toString(localSeq);
	}

	static boolean arraysEqual(String[] a1, String[] a2) {
		// Walks from the last index down; two empty arrays are equal, and a null element of a1
		// reached in the comparison throws NullPointerException.
		boolean equal = false;
		if (a1.length == a2.length) {
			int i = a1.length;
			do {
				if (--i < 0) {
					equal = true;
					break;
				}
			}
			while (a1[i].equals(a2[i]));
		}
		return equal;
	}

	static String[] copyArray(String[] original) {
		String[] copy = new String[original.length];
		System.arraycopy(original, 0, copy, 0, original.length);
		return copy;
	}

	static int indexOfIdentity(List<?> list, Object item) {
		int i;
		for (i = 0; i < list.size(); ++i) {
			if (list.get(i) == item)
			return i;
		}
		return -1;
	}

	/**
	 * The loop leaves i at -1 when the item is absent, so that value is returned without a
	 * separate check.
	 */
	static int lastIndexOfIdentity(List<?> list, Object item) {
		int i;
		for (i = list.size(); --i >= 0;) {
			if (list.get(i) == item)
			break;
		}
		return i;
	}

	static boolean containsIdentity(List<?> list, Object item) {
		return indexOfIdentity(list, item) >= 0;
	}

	static boolean isMainThread() {
		return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
	}
}
