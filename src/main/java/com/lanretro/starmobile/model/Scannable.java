/*
 * Adds nothing to ConfigurableStore; it only supplies a distinct type name.
 */
package com.lanretro.starmobile.model;

import com.lanretro.starmobile.detection.ConfigurableStore;

public interface Scannable extends ConfigurableStore {
}
