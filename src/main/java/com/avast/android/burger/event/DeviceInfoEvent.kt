/*
 * Builds a burger event whose blob is an encoded HardwareInfo message. The message always carries
 * device model, brand and manufacturer, and adds screen metrics and font scale only when the
 * reporting config flag is on. create fills the proto builder, encodes it and hands the bytes to
 * the private constructor, which wraps them with schema version and blob type. toString decodes
 * that same blob back into a JSON-like description, and logs rather than throws if decoding fails.
 */
package com.avast.android.burger.event

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.avast.analytics.proto.blob.deviceinfo.HardwareInfo
import com.avast.android.burger.internal.dagger.ComponentHolder
import com.avast.android.burger.util.LH

/**
 * Any exception while reading the shared component's config counts as disabled, and so does a null
 * anywhere in the chain.
 */
private fun isConfigEnabled(): Boolean = runCatching {
    ComponentHolder.getComponent()?.getConfigProvider()?.config?.isReportingEnabled ?: false
}.getOrDefault(false)

private fun getDensity(metrics: DisplayMetrics): Float {
    // Ratio of current to stable device density: 480 over 420 gives about 1.14. It falls back to 1
    // when the stable value is not positive.
    return if (DisplayMetrics.DENSITY_DEVICE_STABLE > 0) {
        metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEVICE_STABLE
    } else 1F
}

class DeviceInfoEvent private constructor(blob: ByteArray) :
    TemplateBurgerEvent(newBuilder().setEventTypes(SCHEMA_VERSION).setBlobType(BLOB_TYPE).setBlob(blob)) {

    /**
     * The wrapper prefix opens two braces and the blob adds a third, so the final "}}}" closes all
     * three.
     */
    override fun toString(): String = EventUtils.buildEventJson(event, false)
        .insert(0, "{\"deviceInfoEvent\": {")
        .append(", \"blobType\":").append(BLOB_TYPE)
        .append(',')
        .append("\"blob\": ")
        .append("{")
        .run {
            kotlin.runCatching {
                // A null blob leaves the builder untouched. A decode error is caught and logged,
                // so the blob renders as an empty object.
                event.blob?.let { rawBlob ->
                    val hardwareInfo = HardwareInfo.ADAPTER.decode(rawBlob)
                    append("\"model\": \"").append(hardwareInfo.device_model).append('"')
                        .append(',')
                        .append("\"brand\": \"").append(hardwareInfo.brand).append('"')
                        .append(',')
                        .append("\"manufacturer\": \"").append(hardwareInfo.manufacturer).append(
                            '"'
                        )
                        .append(',')
                        .append("\"screen_width\": ").append(hardwareInfo.screen_width)
                        .append(',')
                        .append("\"screen_height\": ").append(hardwareInfo.screen_height)
                        .append(',')
                        .append("\"screen_dpi\": ").append(hardwareInfo.screen_dpi)
                        .append(',')
                        .append("\"screen_zoom\": ").append(hardwareInfo.screen_zoom)
                        .append(',')
                        .append("\"font_size\": ").append(hardwareInfo.font_size)
                } ?: this
            }.onFailure {
                LH.burgerLogger.error(it, "Unable to parse own blob")
            }
            // Returns the builder whether or not decoding succeeded, so the closing braces are
            // always appended.
            this
        }
        .append("}}}")
        .toString()

    companion object {

        private const val BLOB_TYPE = 1
        private val SCHEMA_VERSION = intArrayOf(28, 1)

        fun create(context: Context): DeviceInfoEvent = HardwareInfo.Builder()
            .device_model(Build.MODEL)
            .brand(Build.BRAND)
            .manufacturer(Build.MANUFACTURER)
            .also {
                // Screen fields are set only when reporting is enabled. A failure reading
                // resources is logged, and the event keeps whatever fields were already set.
                if (isConfigEnabled()) {
                    kotlin.runCatching {
                        with(context.resources) {
                            it
                                .screen_width(displayMetrics.widthPixels)
                                .screen_height(displayMetrics.heightPixels)
                                .screen_dpi(displayMetrics.densityDpi)
                                .screen_zoom(getDensity(displayMetrics))
                                .font_size(configuration.fontScale)
                        }
                    }.onFailure {
                        LH.burgerLogger.warn(it, "Unable to get display metrics")
                    }
                }
            }
            .build()
            .run {
                DeviceInfoEvent(encode())
            }
    }
}
