package com.lanretro.starmobile.ncw.collector.model;

import java.io.Serializable;

/**
 * The telephony carrier values CarrierInfoHandler reads, kept in the data store under
 * "shared_data_carrier_info" for DeviceInfoSaveHandler.
 */
public final class CarrierInfo implements Serializable {
    public Integer phoneType = null;
    public Integer networkType = null;
    public String networkOperator = null;
    public String networkOperatorName = null;
    public String networkCountryIso = null;
    public String simCountryIso = null;
    public String simOperator = null;
    public String simOperatorName = null;
    public Boolean roaming = null;
}
