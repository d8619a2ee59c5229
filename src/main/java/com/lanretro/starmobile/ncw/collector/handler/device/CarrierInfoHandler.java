/*
 * Reads carrier and network details from the telephony service into a CarrierInfo and puts it into
 * the shared data store under shared_data_carrier_info, where the device info save handler reads
 * it later. When no TelephonyManager is returned, nothing is stored.
 */
package com.lanretro.starmobile.ncw.collector.handler.device;

import android.content.Intent;
import android.telephony.TelephonyManager;

import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.device.DeviceUtils;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.CarrierInfo;

public final class CarrierInfoHandler extends CollectorHandler {
    public CarrierInfoHandler(Intent intent) {
        super(intent);
    }

    /**
     * Cuts the value at its first comma, so "us,ca" becomes "us". A comma at index 0, or no comma
     * at all, leaves the value as it is. The argument must not be null, since indexOf is called on
     * it.
     */
    private static String trimAtComma(String value) {
        final int commaIndex = value.indexOf(",");
        if (commaIndex > 0) {
            value = value.substring(0, commaIndex);
        }
        return value;
    }

    @Override
    protected final void collect(DataStore store) throws Exception {
        CarrierInfo carrierInfo = null;
        TelephonyManager telephonyManager = DeviceUtils.getTelephonyManager();
        if (telephonyManager != null) {
            carrierInfo = new CarrierInfo();
            carrierInfo.phoneType = telephonyManager.getPhoneType();
            carrierInfo.networkType = telephonyManager.getNetworkType();

            // network operator code and name, only taken when the code is numeric
            String networkOperator = telephonyManager.getNetworkOperator();
            // The operator code must be more than two characters long and all digits, e.g.
            // "310260". Otherwise neither the code nor its name is assigned.
            if (networkOperator != null && networkOperator.length() > 2 && networkOperator.matches("\\d+")) {
                carrierInfo.networkOperator = telephonyManager.getNetworkOperator();
                String networkOperatorName = telephonyManager.getNetworkOperatorName().trim();

                // strip trailing NUL characters
                int length = networkOperatorName.length();
                // Scans back from the last character while it is NUL, so "Abc\0\0" ends with
                // length 3. Index 0 is never examined, so the first character always stays.
                for (int i = networkOperatorName.length() - 1; i > 0; i--) {
                    if (networkOperatorName.charAt(i) == 0) {
                        length = i;
                    } else {
                        break;
                    }
                }
                carrierInfo.networkOperatorName = networkOperatorName.substring(0, length);
            }

            // country iso codes, sim operator and roaming
            carrierInfo.networkCountryIso = trimAtComma(telephonyManager.getNetworkCountryIso());
            carrierInfo.simCountryIso = trimAtComma(telephonyManager.getSimCountryIso());
            carrierInfo.simOperator = telephonyManager.getSimOperator();
            carrierInfo.simOperatorName = telephonyManager.getSimOperatorName();
            carrierInfo.roaming = telephonyManager.isNetworkRoaming();
        }
        if (carrierInfo == null) {
            return;
        }

        // save gathered information to the data store
        store.put("shared_data_carrier_info", carrierInfo);
    }
}
