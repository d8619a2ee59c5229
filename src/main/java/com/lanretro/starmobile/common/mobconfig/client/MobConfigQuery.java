/*
 * A QueryInfo subtype that declares no members of its own.
 */
package com.lanretro.starmobile.common.mobconfig.client;

import com.lanretro.starmobile.common.shasta.QueryInfo;

public interface MobConfigQuery extends QueryInfo {
}
