package com.lanretro.starmobile.ncw.collector.model;

import java.io.Serializable;

/**
 * The build properties, root flag and CPU core count DeviceSummaryHandler gathers, kept in the
 * data store under "shared_data_device_summary_info"; a null field is left out of the report.
 */
public final class DeviceSummaryInfo implements Serializable {
    public Boolean flag = null;
    public String title = null;
    public String summary = null;
    public String author = null;
    public String source = null;
    public String path = null;
    public String hash = null;
    public String type = null;
    public String version = null;
    public String label = null;
    public String region = null;
    public String locale = null;
    public Integer count = null;
}
