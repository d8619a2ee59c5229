/*
 * Maps strings to stable integer indexes stored through the collector data provider. Two in-memory
 * maps act as a cache and are loaded once, on first use. getOrAddIndex returns a known index, or
 * assigns maxIndex + 1, stores the row and updates both maps. toRecords turns indexes back into an
 * AppInfoList of index and name entries. Every public method locks one shared object, and clear
 * drops the cache so the next call reloads it.
 */
package com.lanretro.starmobile.ncw.strings;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseArray;

import com.lanretro.starmobile.ncw.collector.Collector;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProvider;
import com.lanretro.starmobile.ncw.collector.provider.CollectorDataProviders;
import com.lanretro.starmobile.ncw.messages.NcwMessages.AppInfoList;

import java.util.HashMap;
import java.util.Set;

/**
 * Keep a handle on the indexes' relations which avoid you reading names repeatedly from disk
 */
public final class StringIndex {
	/**
	 * Highest index seen in storage or assigned; clear does not reset it, and a reload only raises
	 * it.
	 */
	private static int maxIndex;
	private static HashMap<String, Integer> nameToIndex;
	private static SparseArray<String> indexToName;

	/**
	 * Shared lock for all public methods; loadFromProvider takes no lock itself and is only called
	 * while this one is held.
	 */
	private static final Byte[] lock = new Byte[0];

	public static int getOrAddIndex(String name) {
		synchronized (lock) {
			int index = 0;
			// A null name returns 0 without touching storage or the cache.
			if (name == null) {
				return 0;
			}
			loadFromProvider();
			if (nameToIndex.containsKey(name)) {
				index = nameToIndex.get(name);
			} else {
				// For example, with stored indexes 1 to 5, maxIndex is 5 and a new name gets 6; on
				// an empty store the first new name gets 1.
				index = ++maxIndex;
				CollectorDataProvider cdp = CollectorDataProviders.getInstance(Collector.getContext());
				ContentValues cv = new ContentValues();
				cv.put("name", name);
				cv.put("idx", index);
				cdp.insert(CollectorDataProvider.stringIndexUri, cv);
				// update the in-memory cache
				nameToIndex.put(name, index);
				indexToName.put(index, name);
			}
			return index;
		}
	}

	/**
	 * An empty set returns null. Null elements and indexes with no cached name are skipped, so the
	 * list can hold fewer entries than the set.
	 */
	public static AppInfoList toRecords(Set<Integer> indexes) {
		synchronized (lock) {
			if (nameToIndex == null)
				loadFromProvider();
			if (indexes.isEmpty()) {
				return null;
			}
			AppInfoList.AppInfoListBuilder aldb = AppInfoList.newBuilder();
			String name;
			for (Integer index : indexes) {
				if (index != null) {
					AppInfoList.AppInfoEntry.AppInfoEntryBuilder aedb = AppInfoList.AppInfoEntry
							.newBuilder();
					aedb.setIndex(index.intValue());
					name = indexToName.get(index);
					if (name != null) {
						// set the entry's name and append the entry to the list
						if (name == null) {
							throw new NullPointerException();
						}
						aedb.setName(name);
						AppInfoList.AppInfoEntry entry = aedb.build();
						if (entry == null) {
							throw new NullPointerException();
						}
						aldb.addEntries(entry);
					}
				}
			}
			return aldb.build();
		}
	}

	/**
	 * Setting both maps to null makes the next getOrAddIndex or toRecords reload from storage;
	 * maxIndex is kept.
	 */
	public static void clear() {
		synchronized (lock) {
			if (nameToIndex != null) {
				nameToIndex.clear();
				indexToName.clear();
				nameToIndex = null;
				indexToName = null;
			}
		}
	}

	/**
	 * The caller must hold lock. A null cursor or an empty table leaves both maps empty with
	 * capacity 100; if a name appears in several rows, the later row's index replaces the earlier
	 * one in nameToIndex.
	 */
	private static void loadFromProvider() {
		if (nameToIndex != null)
			return;
		final String[] projection = { "name", "idx" };
		Cursor cr = CollectorDataProviders.getInstance(Collector.getContext()).query(
			CollectorDataProvider.stringIndexUri, projection,
			null, null, null);
		if (cr != null) {
			String name;
			int index;
			if (cr.moveToFirst()) {
				if (nameToIndex == null) {
					// Capacity is twice the row count, so 40 rows give 80.
					nameToIndex = new HashMap<String, Integer>(cr.getCount() << 1); // (count << 1) ~ count / 0.5
					indexToName = new SparseArray<String>(cr.getCount() << 1);
				}
				do {
					name = cr.getString(0);
					index = cr.getInt(1);
					// init in-memory cache
					nameToIndex.put(name, index);
					indexToName.put(index, name);
					if (index > maxIndex) {
						maxIndex = index;
					}
				} while (cr.moveToNext());
			}
			cr.close();
		}

		if (nameToIndex == null) {
			nameToIndex = new HashMap<String, Integer>(100);
			indexToName = new SparseArray<String>(100);
		}
	}

}
