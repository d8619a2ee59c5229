/*
 * Adds no members: a BaseScan that also satisfies SortedStore.
 */
package com.lanretro.starmobile.model;

import com.lanretro.starmobile.detection.BaseScan;
import com.lanretro.starmobile.detection.SortedStore;

public class ScanDetails extends BaseScan implements SortedStore {

}
