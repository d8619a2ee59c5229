/*
 * Assembles a report message from the entries the other device handlers put into the shared data
 * store, serializes it and saves the bytes under the option key lastDevice. Kernel text and the
 * device summary feed a Detail, carrier info feeds a MetaInfo, the CPU profile feeds a PageList,
 * and the system features become addons of the Report itself. Any entry missing from the store
 * simply leaves its fields unset. After saving, the handler sets the device_info_collected setting
 * to true.
 */
package com.lanretro.starmobile.ncw.collector.handler.device;

import android.content.Intent;
import android.util.Log;

import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.CarrierInfo;
import com.lanretro.starmobile.ncw.collector.model.DeviceSummaryInfo;
import com.lanretro.starmobile.ncw.collector.model.IntCollector;
import com.lanretro.starmobile.ncw.collector.model.StringCollector;
import com.lanretro.starmobile.ncw.collector.model.TextHolder;
import com.lanretro.starmobile.ncw.collector.storage.OptionStore;
import com.lanretro.starmobile.ncw.collector.util.CollectorSettings;
import com.lanretro.starmobile.ncw.messages.NcwMessages;

public final class DeviceInfoSaveHandler extends CollectorHandler {
    public DeviceInfoSaveHandler(Intent intent) {
        super(intent);
    }

    @Override
    protected final void collect(DataStore store) throws Exception {
        Log.i("Smrs:ncw", "Saving device info...");

        // sample is the top-level Report, size holds device details, meta holds carrier details
        // and sectionSizeList holds the CPU profile lists. Each of them records which fields it
        // carries in a bitField0 mask.
        NcwMessages.Report.Builder sample = NcwMessages.Report.newBuilder();
        NcwMessages.Report.Detail.Builder size = NcwMessages.Report.Detail.newBuilder();
        NcwMessages.Report.MetaInfo.Builder meta = NcwMessages.Report.MetaInfo.newBuilder();
        NcwMessages.Report.PageList.PageListBuilder sectionSizeList = NcwMessages.Report.PageList.newBuilder();

        // get data from the storage
        TextHolder kernelInfo = store.get("shared_data_kervnel_info", TextHolder.class);
        CarrierInfo carrierInfo = store.get("shared_data_carrier_info", CarrierInfo.class);
        IntCollector cpuProfile = store.get("shared_data_power_profile_info", IntCollector.class);
        StringCollector sysFeatures = store.get("shared_data_system_feature_info", StringCollector.class);
        DeviceSummaryInfo deviceSummaryInfo = store.get("shared_data_device_summary_info", DeviceSummaryInfo.class);

        // device summary
        if (deviceSummaryInfo != null) {
            // Summary fields map from Build values as set by the summary handler: flag is the root
            // check, title is MODEL, summary is BRAND, version is CPU_ABI, author is DEVICE,
            // source is ID, path is MANUFACTURER, hash is PRODUCT, type is TYPE, label is
            // VERSION.RELEASE, locale is DISPLAY, region is the baseband string and count is the
            // CPU core count.
            if (deviceSummaryInfo.flag != null) {
                size.setFlag(deviceSummaryInfo.flag);
            }
            if (deviceSummaryInfo.title != null) {
                String title = deviceSummaryInfo.title;
                if (title == null) {
                    throw new NullPointerException();
                }
                // Each field written directly is paired with its own bit in bitField0: title 0x1,
                // summary 0x2, author 0x4, source 0x8, path 0x10, hash 0x20, type 0x40, version
                // 0x80, label 0x100, region 0x400 and locale 0x800, with 0x200 used for owner
                // below. A new field needs both the assignment and an unused bit.
                size.bitField0 |= 1;
                size.title = title;
            }
            if (deviceSummaryInfo.version != null) {
                String version = deviceSummaryInfo.version;
                if (version == null) {
                    throw new NullPointerException();
                }
                size.bitField0 |= 0x80;
                size.version = version;
            }
            if (deviceSummaryInfo.author != null) {
                String author = deviceSummaryInfo.author;
                if (author == null) {
                    throw new NullPointerException();
                }
                size.bitField0 |= 4;
                size.author = author;
            }
            if (deviceSummaryInfo.source != null) {
                String source = deviceSummaryInfo.source;
                if (source == null) {
                    throw new NullPointerException();
                }
                size.bitField0 |= 8;
                size.source = source;
            }
            if (deviceSummaryInfo.path != null) {
                String path = deviceSummaryInfo.path;
                if (path == null) {
                    throw new NullPointerException();
                }
                size.bitField0 |= 0x10;
                size.path = path;
            }
            if (deviceSummaryInfo.hash != null) {
                String hash = deviceSummaryInfo.hash;
                if (hash == null) {
                    throw new NullPointerException();
                }
                size.bitField0 |= 0x20;
                size.hash = hash;
            }
            if (deviceSummaryInfo.type != null) {
                String type = deviceSummaryInfo.type;
                if (type == null) {
                    throw new NullPointerException();
                }
                size.bitField0 |= 0x40;
                size.type = type;
            }
            if (deviceSummaryInfo.label != null) {
                String label = deviceSummaryInfo.label;
                if (label == null) {
                    throw new NullPointerException();
                }
                size.bitField0 |= 0x100;
                size.label = label;
            }
            if (deviceSummaryInfo.locale != null) {
                String locale = deviceSummaryInfo.locale;
                if (locale == null) {
                    throw new NullPointerException();
                }
                size.bitField0 |= 0x800;
                size.locale = locale;
            }
            if (deviceSummaryInfo.region != null) {
                String region = deviceSummaryInfo.region;
                if (region == null) {
                    throw new NullPointerException();
                }
                size.bitField0 |= 0x400;
                size.region = region;
            }
            if (deviceSummaryInfo.summary != null) {
                String summary = deviceSummaryInfo.summary;
                if (summary == null) {
                    throw new NullPointerException();
                }
                size.bitField0 |= 2;
                size.summary = summary;
            }
            if (deviceSummaryInfo.count != null) {
                size.setCount(deviceSummaryInfo.count);
            }
        }

        // save kernel version
        if (kernelInfo != null && kernelInfo.text != null) {
            // The first line of /proc/version, stored by the kernel handler, goes into the owner
            // field.
            String owner = kernelInfo.text;
            if (owner == null) {
                throw new NullPointerException();
            }
            size.bitField0 |= 0x200;
            size.owner = owner;
        }

        // carrier info
        if (carrierInfo != null) {
            if (carrierInfo.phoneType != null) {
                // phoneType and networkType go through setters. The string fields below write the
                // field and its bitField0 bit directly: operator code 0x8, operator name 0x4,
                // network country 0x10, SIM operator name 0x20, SIM operator 0x40 and SIM country
                // 0x80.
                meta.setMajor(carrierInfo.phoneType);
            }
            if (carrierInfo.networkType != null) {
                meta.setMinor(carrierInfo.networkType);
            }
            if (carrierInfo.networkOperator != null) {
                String version = carrierInfo.networkOperator;
                if (version == null) {
                    throw new NullPointerException();
                }
                meta.bitField0 |= 8;
                meta.version = version;
            }
            // The operator name is copied only when the operator code is also present. The carrier
            // handler sets both together, and only for an all-digit code.
            if (carrierInfo.networkOperator != null && carrierInfo.networkOperatorName != null) {
                String name = carrierInfo.networkOperatorName;
                if (name == null) {
                    throw new NullPointerException();
                }
                meta.bitField0 |= 4;
                meta.name = name;
            }
            if (carrierInfo.networkCountryIso != null) {
                String hash = carrierInfo.networkCountryIso;
                if (hash == null) {
                    throw new NullPointerException();
                }
                meta.bitField0 |= 0x10;
                meta.hash = hash;
            }
            if (carrierInfo.simCountryIso != null) {
                String description = carrierInfo.simCountryIso;
                if (description == null) {
                    throw new NullPointerException();
                }
                meta.bitField0 |= 0x80;
                meta.description = description;
            }
            if (carrierInfo.simOperator != null) {
                String signature = carrierInfo.simOperator;
                if (signature == null) {
                    throw new NullPointerException();
                }
                meta.bitField0 |= 0x40;
                meta.signature = signature;
            }
            if (carrierInfo.simOperatorName != null) {
                String path = carrierInfo.simOperatorName;
                if (path == null) {
                    throw new NullPointerException();
                }
                meta.bitField0 |= 0x20;
                meta.path = path;
            }
            if (carrierInfo.roaming != null) {
                meta.setEnabled(carrierInfo.roaming);
            }
        }

        // system feature
        if (sysFeatures != null && sysFeatures.getItems() != null) {
            // Addons are the hardware feature names with the android.hardware. prefix already
            // removed.
            sample.addAllAddons(sysFeatures.getItems());
        }

        // store cpu profile
        if (cpuProfile != null) {
            // The lists are crossed: the stored first list (active power) goes into the page
            // list's second slot, and the stored second list (CPU speed) goes into its first.
            if (cpuProfile.getFirst() != null) {
                sectionSizeList.addAllSecond(cpuProfile.getFirst());
            }
            if (cpuProfile.getSecond() != null) {
                sectionSizeList.addAllFirst(cpuProfile.getSecond());
            }
            // The page list is attached, with bit 0x8, whenever a CPU profile was stored, even if
            // both of its lists were null.
            sample.extras = sectionSizeList.buildPageList();
            sample.bitField0 |= 8;
        }

        // Info and detail are always attached, with bits 0x1 and 0x2, so the report carries both
        // parts even when no summary, kernel or carrier data was found.
        sample.info = meta.build();
        sample.bitField0 |= 1;
        sample.detail = size.buildDetail();
        sample.bitField0 |= 2;

        // save the report
        OptionStore.save("lastDevice", sample.buildReport().toByteArray());

        // mark flag of information readiness
        CollectorSettings.putBoolean("device_info_collected", true);
    }
}
