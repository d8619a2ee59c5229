package com.lanretro.starmobile.ncw_if;

/**
 * Entry object of a collector loaded at run time; createInstance sets the collector up.
 */
public interface CollectorFactory {
    void createInstance() throws Exception;
}
