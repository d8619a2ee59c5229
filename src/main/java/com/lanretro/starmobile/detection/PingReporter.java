/*
 * Turns the detections from a finished scan into one telemetry ping and hands it to the upload
 * queue. report first checks that pinging is enabled and that a storage directory exists. It then
 * encodes each non-ignored detection with a severity bitmask and attaches the certificateHash or
 * fileData property plus package metadata. Finally it wraps the ping with device and client
 * identifiers in a PingPayload, enqueues it, and asks PingUploader to schedule delivery. The
 * package name and version name are cached in static fields after the first successful lookup.
 */
package com.lanretro.starmobile.detection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.protobuf.ByteString;
import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.telemetry.generated.MobilePingDataProtobuf.AvPing;
import com.lanretro.starmobile.common.telemetry.generated.MobilePingDataProtobuf.InstallType;
import com.lanretro.starmobile.common.utils.DeviceIdProvider;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.common.utils.PackageProperties;

import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.List;

public final class PingReporter {
    /**
     * Static caches shared by all calls; they are filled lazily and never reset.
     */
    private static String packageName;
    private static String versionName;

    public static void report(ApkScanContext sc, long timeMs, List<DetectionEntry> detections, Context context) {
        TelemetryConfig pingConfig = TelemetryConfig.getInstance(context);
        // An explicit override wins over the stored preference.
        boolean pingEnabled = pingConfig.pingEnabled != null ? pingConfig.pingEnabled.booleanValue()
                : pingConfig.getPreferences().getBoolean("star_mobile_ping_enabled", false);
        if (!pingEnabled) {
            return;
        }
        String mobilePingDir = TelemetryConfig.getInstance(context).getStorageDir();
        if (mobilePingDir == null) {
            return;
        }
        AvPing.AvPingBuilder pingBuilder = AvPing.newBuilder();

        // Becomes true if any kept detection is a signature match. It then selects the
        // certificateHash property and the signature field instead of fileData and the hash field.
        boolean willSendSignature = false;
        for (DetectionEntry de : detections) {
            if (de.ignored) {
                continue;
            }
            willSendSignature |= de.signatureMatch;
            AvPing.Detection.DetectionBuilder detectionBuilder = AvPing.Detection.newBuilder();
            detectionBuilder.setKind(de.kind);
            // Severity bits are signature 8, heuristic 4, behavioral 2 and sandbox 1. For example,
            // a signature plus heuristic detection gives 8|4 = 12.
            int sevBits = 0;
            if (de.signatureMatch) {
                sevBits |= 0x8;
            }
            if (de.heuristic) {
                sevBits |= 0x4;
            }
            if (de.behavioral) {
                sevBits |= 0x2;
            }
            if (de.sandbox) {
                sevBits |= 0x1;
            }

            detectionBuilder.setSeverity(sevBits);
            // The score is optional; when it is null, the score is left unset on the detection
            // builder.
            Integer score = de.score;
            if (score != null) {
                detectionBuilder.setScore(score.intValue());
            }
            pingBuilder.addDetections(detectionBuilder);
        }
        SubmissionTelemetryProvider hashProvider = null;
        // If the list was empty or every detection was ignored, nothing is built and the method
        // returns without enqueuing anything.
        if (pingBuilder.getDetectionsCount() > 0) {
            byte[] sha2 = sc.getProperty(
                    willSendSignature ? PackageProperties.certificateHash : PackageProperties.fileData);

            // A value of any length other than 32 bytes is logged and discarded. It is then
            // replaced by a zero-filled 32-byte array, so the signature or hash field is always
            // set.
            if (sha2 != null && sha2.length != 32) {
                StarLog.info("Got sha2 of size %d, expected %d", sha2.length, 32);
                sha2 = null;
            }
            if (sha2 == null) {
                sha2 = new byte[32];
                Arrays.fill(sha2, (byte) 0);
            }
            if (willSendSignature) {
                pingBuilder.setSignature(ByteString.copyFrom(sha2));
            } else {
                pingBuilder.setHash(ByteString.copyFrom(sha2));
            }

            String label = sc.getProperty(PackageProperties.packageName);
            if (label != null) {
                pingBuilder.setLabel(label);
            }

            // A false manageSpaceFlag marks the package NON_INSTALLED. When it is true,
            // allowClearUserDataFlag picks SYSTEM or USER. If either flag is null, the install
            // type stays unset.
            Boolean si = sc.getProperty(PackageProperties.manageSpaceFlag);
            if (si != null) {
                if (!si) {
                    pingBuilder.setInstallType(InstallType.NON_INSTALLED);
                } else {
                    Boolean sys = sc.getProperty(PackageProperties.allowClearUserDataFlag);
                    if (sys != null) {
                        pingBuilder.setInstallType(sys ? InstallType.SYSTEM : InstallType.USER);
                    }
                }
            }
            pingBuilder.setDurationMs(2016031101L);
            pingBuilder.setTimestampMs(timeMs);
            PingPayload pl = new PingPayload();
            TelemetryConfig config = TelemetryConfig.getInstance(context);
            // A stored device id is used only if it is exactly 72 characters; otherwise
            // DeviceIdProvider supplies one. The hex string is then converted to bytes for the
            // payload.
            String hexDeviceId = config.getPreferences().getString("_device_id", null);
            if (hexDeviceId == null || hexDeviceId.length() != 72) {
                hexDeviceId = DeviceIdProvider.getDeviceId(config.context);
            }
            pl.setPayload(FileUtils.hexToBytes(hexDeviceId));

            if (packageName == null) {
                packageName = context.getPackageName();
            }
            // The lookup runs only while versionName is still null. A failed lookup is therefore
            // retried on later calls, while a successful one is reused.
            if (packageName != null && versionName == null) {
                try {
                    final PackageInfo pi = context.getPackageManager()
                            .getPackageInfo(packageName, 0);

                    if (pi != null) {
                        versionName = pi.versionName;
                    }
                } catch (final PackageManager.NameNotFoundException e) {
                    StarLog.debugWithThrowable("Package name not found.", e);
                }
            }

            if (packageName != null) {
                pl.setRequestId(packageName);
            }

            if (versionName != null) {
                pl.setClientId(versionName);
            }

            AvPing ping = pingBuilder.buildChecked();
            pl.pings.add(ping);
            hashProvider = new SubmissionTelemetryProvider(pl);
        }

        if (hashProvider == null) {
            return;
        }
        // The payload is already enqueued when scheduling runs, so a MalformedURLException from
        // the server connection only skips scheduling and is logged.
        PingQueue.getInstance(context).enqueue(hashProvider);
        try {
            PingUploader.getInstance(context)
                    .schedule(PingQueue.getInstance(context),
                            ServerConnection.getConnection(context));
        } catch (MalformedURLException e) {
            StarLog.debugWithThrowable("Failed to schedule mse ping uploading: ", e);
            StarLog.verbose("Failed to schedule mse ping uploading: ", e);
        }
    }
}
