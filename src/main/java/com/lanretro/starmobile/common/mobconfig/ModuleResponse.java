/*
 * Integer-keyed query that queryBatch builds per module; its cacheable flag starts true and
 * nothing here changes it.
 */
package com.lanretro.starmobile.common.mobconfig;

import com.lanretro.starmobile.common.HashIntKeyedStore;
import com.lanretro.starmobile.common.mobconfig.client.MobConfigQuery;

public class ModuleResponse extends HashIntKeyedStore implements MobConfigQuery {
  private boolean cacheable = true;

  public boolean isCacheable() {
    return cacheable;
  }
}
