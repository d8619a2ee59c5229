/*
 * Scans the CPU directory for per-core subdirectories and turns each core's current frequency into
 * a fraction of the way from its minimum to its maximum. It then averages those fractions into a
 * CpuUsage. A core whose frequency files are missing is skipped; any other read error escapes
 * computeCoreUsage and is caught once in readCpuUsage, so the whole result becomes null.
 */
package com.avast.android.cleaner.systeminfo.data

import java.io.File

/**
 * Utility for reading CPU frequency from the /sys/devices/system/cpu/ interface.
 * Currently counts with frequencies of individual CPU cores only. Not considering their
 * capabilities in terms of hyperthreading, etc.
 */
internal object CpuFrequencyReader {
    private const val CPU_FREQ_BASE_DIR = "/sys/devices/system/cpu/"
    private const val CPU_FREQ_MIN_FREQ_FILE = "/cpufreq/cpuinfo_min_freq"
    private const val CPU_FREQ_MAX_FREQ_FILE = "/cpufreq/cpuinfo_max_freq"
    private const val CPU_FREQ_CUR_FREQ_FILE = "/cpufreq/scaling_cur_freq"

    /**
     * Method for retrieving CPU average frequency value.
     * Method actually reads content of certain files (representing CPUs available for this device)
     * from `/sys` interface, and calculates the average relative frequency. Returns null on failure.
     */
    fun readCpuUsage(): SystemInfo.CpuUsage? {
        return runCatching {
            // Matches cpu0, cpu1 and so on, but not the base directory itself, which walk()
            // returns at depth 0, nor sibling names without digits.
            val regex = "cpu[0-9]+".toRegex()
            val utilization = File(CPU_FREQ_BASE_DIR)
                .walk()
                .maxDepth(1)
                .filter { it.isCpuDirectory(regex) }
                .mapNotNull { it.computeCoreUsage() }
                .average()
                .toFloat()
                // No core left to average (all skipped) gives NaN, which is no usage to show.
                .takeUnless { it.isNaN() } ?: return null
            SystemInfo.CpuUsage(idle = 1f - utilization, used = utilization)
        }.getOrNull()
    }

    private fun File.isCpuDirectory(regex: Regex) = isDirectory && name.matches(regex)

    /**
     * Reads frequency files and computes actual CPU frequency relative to CPU maximum/minimum.
     */
    private fun File.computeCoreUsage(): Double? {
        val minFreq = this.readFileAsLong(CPU_FREQ_MIN_FREQ_FILE) ?: return null
        val maxFreq = this.readFileAsLong(CPU_FREQ_MAX_FREQ_FILE) ?: return null
        val curFreq = this.readFileAsLong(CPU_FREQ_CUR_FREQ_FILE) ?: return null
        val freqRange = maxFreq - minFreq
        if (freqRange == 0L) return null
        // Example: min 300000, max 2000000 and current 1150000 give 850000 / 1700000 = 0.5.
        return (curFreq - minFreq).toDouble() / freqRange.toDouble()
    }

    /**
     * Helper method for retrieving long value from string in file.
     */
    private fun File.readFileAsLong(file: String): Long? {
        val line = File(this.path + file).takeIf { it.exists() }?.readLines()?.firstOrNull()
        return line?.toLongOrNull()
    }
}
