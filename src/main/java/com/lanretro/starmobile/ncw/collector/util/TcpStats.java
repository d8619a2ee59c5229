package com.lanretro.starmobile.ncw.collector.util;

import com.lanretro.starmobile.ncw.collector.device.AndroidUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Set;

/**
 * TcpStats provides some statistic data.
 */
public final class TcpStats {

    private final static String[] mobileInterfaces = {"pdp0", "ppp0", "ppp1", "rmnet0", "rmnet1",
            "rmnet2", "rmnet3", "pdp_ip0", "cdma_rmnet4"};
    private final static String[] wifiInterfaces = {"wlan0", "tiwlan0", "athwlan0", "eth0", "eth1"};
    private static String wifiInterfaceName = AndroidUtils.getSystemProperty("wifi.interface");
    private static Set<Integer> uids;
    private static long cachedValue;

    /**
     * Gets the Tcp received Bytes from /proc/uid_stat.
     *
     * @param uid The UID to use for the lookup.
     *
     * @return The received TCP bytes, or -1 if they cannot be read.
     */
    public static long getTcpRcvBytes(final int uid) {
        // Returns -1 if the file is missing or unreadable, or if reading or parsing throws. An
        // empty file gives a null line, which makes parsing throw, so the result is -1.
        try {
            File uidFile = new File("/proc/uid_stat/" + uid + "/tcp_rcv");
            if (uidFile.exists()) {
                if (uidFile.canRead()) {
                    BufferedReader reader = new BufferedReader(
                            new FileReader(uidFile), 1024);

                    long res;
                    try {
                        res = NumberParser.parseLong(reader.readLine());
                    } finally {
                        reader.close();
                    }
                    return res;
                }
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * Gets the Tcp sent Bytes from /proc/uid_stat.
     *
     * @param uid The UID to use for the lookup.
     *
     * @return The sent TCP bytes, or -1 if they cannot be read.
     */
    public static long getTcpSndBytes(final int uid) {
        // Same as getTcpRcvBytes, but for the tcp_snd file.
        try {
            File uidFile = new File("/proc/uid_stat/" + uid + "/tcp_snd");
            if (uidFile.exists()) {
                if (uidFile.canRead()) {
                    BufferedReader reader = new BufferedReader(
                            new FileReader(uidFile), 100);

                    long res;
                    try {
                        res = NumberParser.parseLong(reader.readLine());
                    } finally {
                        reader.close();
                    }
                    return res;
                }
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

}
