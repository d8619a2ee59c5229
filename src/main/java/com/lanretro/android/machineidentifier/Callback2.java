/*
 * Callback interface with a single execute method that takes no arguments and returns nothing.
 */
package com.lanretro.android.machineidentifier;

interface Callback2 {
  void execute();
}
