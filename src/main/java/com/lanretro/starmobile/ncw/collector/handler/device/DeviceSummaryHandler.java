/*
 * Fills a DeviceSummaryInfo from Build constants, a root check, the CPU core count and baseband
 * system properties. It then puts the result into the store under shared_data_device_summary_info
 * for the device info save handler.
 */
package com.lanretro.starmobile.ncw.collector.handler.device;

import android.content.Intent;
import android.os.Build;

import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.device.AndroidUtils;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.DeviceSummaryInfo;

public final class DeviceSummaryHandler extends CollectorHandler {
    public DeviceSummaryHandler(Intent intent) {
        super(intent);
    }

    @Override
    protected final void collect(DataStore store) throws Exception {
        DeviceSummaryInfo summaryInfo = new DeviceSummaryInfo();

        // flag holds the root check result, and count, set below, holds the number of CPU cores.
        summaryInfo.flag = AndroidUtils.isRooted();
        // Only title, label and locale are assigned without a null check. The save handler skips
        // any field left null.
        summaryInfo.title = Build.MODEL;
        if (Build.BRAND != null) {
            summaryInfo.summary = Build.BRAND;
        }
        if (Build.CPU_ABI != null) {
            summaryInfo.version = Build.CPU_ABI;
        }
        if (Build.DEVICE != null) {
            summaryInfo.author = Build.DEVICE;
        }
        if (Build.ID != null) {
            summaryInfo.source = Build.ID;
        }
        if (Build.MANUFACTURER != null) {
            summaryInfo.path = Build.MANUFACTURER;
        }
        if (Build.PRODUCT != null) {
            summaryInfo.hash = Build.PRODUCT;
        }
        if (Build.TYPE != null) {
            summaryInfo.type = Build.TYPE;
        }
        summaryInfo.label = Build.VERSION.RELEASE;
        summaryInfo.locale = Build.DISPLAY;
        summaryInfo.count = AndroidUtils.getCpuCoreCount();

        // baseband version
        String baseband1 = AndroidUtils.getSystemProperty("gsm.version.baseband", "Unknown");
        String baseband2 = AndroidUtils.getSystemProperty("gsm.version.baseband.2", "Unknown");
        String concatString = null;
        // Both properties default to "Unknown" when they cannot be read. When both are known, e.g.
        // "A" and "B", the result is "A$$B". When only one is known, the result is that one. When
        // neither is known, the result is "Unknown".
        if (!baseband1.equals("Unknown") && !baseband2.equals("Unknown")) {
            concatString = baseband1 + "$$" + baseband2;
        } else if (baseband1.equals("Unknown")) {
            concatString = !baseband2.equals("Unknown") ? baseband2 : "Unknown";
        } else {
            concatString = baseband1;
        }
        // The combined baseband string is kept in region, which the save handler writes with bit
        // 0x400.
        summaryInfo.region = concatString;

        // save gathered information to storage
        store.put("shared_data_device_summary_info", summaryInfo);
    }
}
