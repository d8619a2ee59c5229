/*
 * Adds no members: a BaseScan that also satisfies the Scannable interface.
 */
package com.lanretro.starmobile.model;

import com.lanretro.starmobile.detection.BaseScan;

public class ScanTarget extends BaseScan implements Scannable {

}
