/*
 * Returns the MobConfigClient singleton typed as MobConfigListener, exposing only its two methods.
 */
package com.lanretro.starmobile.common.mobconfig;

import android.content.Context;

public final class MobConfigProvider {

  public static synchronized MobConfigListener getInstance(Context context) {
    return MobConfigClient.getInstance(context);
  }

}
