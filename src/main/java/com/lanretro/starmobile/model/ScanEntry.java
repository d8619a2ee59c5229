/*
 * Adds no members: a BaseScan that also satisfies BufferedStore.
 */
package com.lanretro.starmobile.model;

import com.lanretro.starmobile.detection.BaseScan;
import com.lanretro.starmobile.detection.BufferedStore;

public class ScanEntry extends BaseScan implements BufferedStore {

}
