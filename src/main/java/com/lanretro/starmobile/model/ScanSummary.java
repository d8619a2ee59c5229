/*
 * Adds no members: a BaseScan that also satisfies ReadableStore.
 */
package com.lanretro.starmobile.model;

import com.lanretro.starmobile.detection.BaseScan;
import com.lanretro.starmobile.detection.ReadableStore;

public class ScanSummary extends BaseScan implements ReadableStore {

}
