/*
 * Serializable description of a package by name, version, installer, digest and signer; execute
 * nulls only name, version and installer, while digest and signer keep their values.
 */
package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;

import java.io.Serializable;

public class PackageIdentity implements Executable, Serializable {
    public String packageName = null;
    public String versionName = null;
    public String installer = null;
    public String digest = null;
    public String signer = null;

    @Override
    public final void execute() {
        packageName = null;
        versionName = null;
        installer = null;
    }
}
