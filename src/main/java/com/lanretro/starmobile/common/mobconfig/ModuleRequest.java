/*
 * Integer-keyed result that queryModule builds from a cached module; it adds no members.
 */
package com.lanretro.starmobile.common.mobconfig;

import com.lanretro.starmobile.common.HashIntKeyedStore;
import com.lanretro.starmobile.common.mobconfig.client.MobConfigResult;

public class ModuleRequest extends HashIntKeyedStore implements MobConfigResult {
}
