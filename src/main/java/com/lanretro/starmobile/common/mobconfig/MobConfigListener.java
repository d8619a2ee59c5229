/*
 * Interface MobConfigProvider returns: refresh named modules, or replace the module-version map
 * the client queries.
 */
package com.lanretro.starmobile.common.mobconfig;

import com.lanretro.starmobile.common.CodedException;

import java.util.List;
import java.util.Map;

public interface MobConfigListener {

  void refreshModules(List<String> moduleNames) throws CodedException;

  void setModuleVersions(Map<String, Integer> moduleVersions);

}
