/*
 * Holds one mutable string; it starts empty, and execute resets it to empty.
 */
package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;

public class TextHolder implements Executable {
    public String text = "";

    @Override
    public final void execute() {
        text = "";
    }
}
