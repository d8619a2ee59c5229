/*
 * Contract for one operation that takes no arguments and returns nothing.
 */
package com.lanretro.starmobile.ncw.collector;

public interface Executable {
    void execute();
}
