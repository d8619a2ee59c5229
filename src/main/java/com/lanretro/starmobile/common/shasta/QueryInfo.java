package com.lanretro.starmobile.common.shasta;

import com.lanretro.starmobile.common.IntKeyedStore;

/**
 * Query object passed through the Shasta engine.
 */
public interface QueryInfo extends IntKeyedStore {
}
