/*
 * Supplies the type id 2 and the magic header bytes that TypeBasedFormat uses for telemetry data,
 * and keeps a static registry from type id to format object.
 */
package com.lanretro.starmobile.common.telemetry;

import com.lanretro.starmobile.common.format.TypeBasedFormat;
import com.lanretro.starmobile.common.telemetry.events.TelemetryEvents;

import java.util.HashMap;
import java.util.Map;

/**
 * TelemetryFormat extends TypeBasedFormat with the type id and magic bytes of telemetry data.
 */
public abstract class TelemetryFormat extends TypeBasedFormat
{
    private static final Map<Integer, Object> formats;
    private static final byte[] magic = { 0x53, 0x4D, 0x54, 0x46 };

    @Override
    public int getTypeId() {
        return 2;
    }

    @Override
    public byte[] getMagic()
    {
        return magic;
    }

    static
    {
        formats = new HashMap<Integer, Object>();
        // The key 2 matches the value getTypeId returns.
        formats.put(2, new TelemetryEvents());
    }

}
