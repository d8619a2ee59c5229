package com.lanretro.starmobile.common.shasta;

import com.lanretro.starmobile.common.IntKeyedStore;

/**
 * Result object returned by the Shasta engine.
 */
public interface ReputationResult extends IntKeyedStore {
}
