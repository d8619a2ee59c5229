/*
 * Telemetry record that holds the pings for one report; populate copies the whole pings list into
 * the scan report builder. PingReporter adds one ping to each payload it builds.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.common.telemetry.TelemetryRecord;
import com.lanretro.starmobile.common.telemetry.generated.MobilePingDataProtobuf;
import com.lanretro.starmobile.common.telemetry.generated.MobilePingDataProtobuf.AvPing;

import java.util.ArrayList;
import java.util.List;

public final class PingPayload extends TelemetryRecord {
    final List<AvPing> pings = new ArrayList<>();

    @Override
    public final void populate(MobilePingDataProtobuf.PingReport.ScanReportBuilder builder) {
        builder.addAllAvPings(pings);
    }
}
