/*
 * Wraps the hidden platform class com.android.internal.os.PowerProfile through reflection. A
 * static block looks up its first public constructor and its methods once, and each object builds
 * its own instance from a Context. Every getter returns 0 when that instance is missing or the
 * reflective call throws, so callers get a number instead of an exception. Up to Donut, subsystem
 * queries fall back to the "cpu.normal" value. The speed step count is only queried above Donut
 * and below M, and is 1 outside that range.
 */
package com.lanretro.starmobile.ncw.collector.device;

import static com.lanretro.starmobile.ncw.collector.util.CollectorUtils.logInfoThrowable;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * The power profile of device.
 */
public final class PowerProfile {

  /** The internal class and some associated methods. */
  private static Class<?> powerProfileClass;
  private static Constructor<?> powerProfileConstructor;
  private static Method getAveragePowerMethod;
  private static Method getAveragePowerWithSubsystemMethod;
  private static Method getNumSpeedStepsMethod;
  private Object profile = null;

  static {
    try {
      powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
      // The first public constructor is used, and it is later invoked with a single Context
      // argument.
      powerProfileConstructor = powerProfileClass.getConstructors()[0];
      getAveragePowerMethod = powerProfileClass.getMethod("getAveragePower", new Class[] { String.class });
      getAveragePowerWithSubsystemMethod = powerProfileClass.getMethod("getAveragePower", new Class[] {
          String.class, int.class });
      // Outside this API range getNumSpeedStepsMethod stays null, and getNumSpeedSteps applies the
      // same range check before using it.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        getNumSpeedStepsMethod = powerProfileClass
            .getMethod("getNumSpeedSteps", new Class[] {});
      }
    } catch (Throwable th) {
      // A failure partway through leaves the later fields null, and the getters' catch-all blocks
      // then turn a call on a null Method into a 0 result.
      logInfoThrowable("Load internal class PowerProfile fail", th);
    }
  }

  /**
   * Creates a new PowerProfile object backed by an instance of the internal
   * profile class.
   */
  public PowerProfile(Context context) {
    // Without a constructor the profile stays null, so every getter returns 0.
    if (powerProfileConstructor != null) {
      try {
        profile = powerProfileConstructor.newInstance(new Object[] { context });
      } catch (Throwable th) {
        profile = null;
        logInfoThrowable("create instance for class PowerProfile fail", th);
      }
    } else {
      profile = null;
    }
  }

  /**
   * Gets the average power for the given key.
   */
  public double getAveragePower2(String key) {
    if (profile == null) {
      return 0;
    }

    try {
      Double d = (Double) getAveragePowerMethod.invoke(profile, new Object[] { key });
      return d;
    } catch (Throwable th) {
      logInfoThrowable("getAveragePower(" + key + ") fail", th);
      return 0;
    }
  }

  /**
   * Gets the average power of the given subsystem and level.
   */
  public double getAveragePowerForSubsystem(String subsystem, int level) {
    if (profile == null) {
      return 0;
    }

    try {
      // For Old OS
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.DONUT) {
        // On these old versions the subsystem and level arguments are ignored.
        Double d = (Double) getAveragePowerMethod.invoke(profile, new Object[] { "cpu.normal" });
        return d;
      } else {
        // The level is boxed to an Integer to match the reflected (String, int) overload.
        Double d = (Double) getAveragePowerWithSubsystemMethod.invoke(profile, new Object[] { subsystem, level });
        return d;
      }
    } catch (Throwable th) {
      logInfoThrowable("getAveragePower(" + subsystem + String.valueOf(level) + ") fail", th);
      return 0;
    }
  }

  /**
   * 
   * @return the number of speed steps.
   */
  public int getNumSpeedSteps() {
    if (profile == null) {
      return 0;
    }

    // The method is only looked up below API 23; other levels default to 1.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      try {
        Integer n =  (Integer) getNumSpeedStepsMethod.invoke(profile, new Object[] { });
        return n;
      } catch (Throwable th) {
        logInfoThrowable("getNumSpeedsteps() fail", th);
        return 0;
      }
    } else {
      // For example, on API 23 or later this returns 1 without calling into the profile.
      return 1;
    }
  }
}
