/*
 * Compares protobuf messages and breaks an Envelope into pieces that fit size limits.
 * splitEnvelope moves records from the front of the envelope into a part builder until the
 * remainder is 500000 encoded bytes or less. It emits each part once the part reaches that size
 * and recurses on parts above 950000. Records of 950000 bytes or more are first broken up by
 * splitRecord, which works the same way on a record's events and drops single events that are too
 * large.
 */
package com.avast.android.burger.internal.util

import com.avast.analytics.sender.proto.Connection
import com.avast.analytics.sender.proto.Envelope
import com.avast.analytics.sender.proto.Event
import com.avast.analytics.sender.proto.LicenseV3
import com.avast.analytics.sender.proto.Record
import com.avast.android.burger.event.EventUtils
import com.avast.android.burger.util.LH
import com.avast.android.utils.math.ConvertUtils

internal object BurgerProtoUtils {

    @JvmStatic
    fun areConnectionsEqual(connection1: Connection?, connection2: Connection?): Boolean {
        // Identical references, including two nulls, are equal; one null is not; otherwise the
        // messages' value equality decides.
        return when {
            connection1 === connection2 -> true
            connection1 == null || connection2 == null -> false
            else -> connection1 == connection2
        }
    }

    @JvmStatic
    fun areLicensesEqual(license1: LicenseV3?, license2: LicenseV3?): Boolean {
        return when {
            license1 === license2 -> true
            license1 == null || license2 == null -> false
            else -> license1 == license2
        }
    }

    /**
     * If an envelope is larger than the size limit then it is split into several envelopes.
     *
     * @param envelope Envelope to split.
     */
    @JvmStatic
    fun splitEnvelope(envelope: Envelope): List<Envelope> {
        val result = mutableListOf<Envelope>()

        // restEnvelope keeps the envelope's other fields, so the tail piece retains them while
        // each part starts from an empty Envelope.
        val restEnvelope = envelope.newBuilder()
        var partEnvelope = Envelope.Builder()

        var currentSize = Envelope.ADAPTER.encodedSize(envelope)
        LH.burgerLogger.debug(
            "Splitting envelope with size:${ConvertUtils.formatBytes(currentSize.toLong())}" +
                " original record count:${restEnvelope.record.size}"
        )

        // Example: four 300000-byte records. r1 goes to the part, and r2 brings the part to about
        // 600000, so it is emitted. r3 starts a new part and leaves a tail of about 300000, which
        // ends the loop. The result is [r1+r2, r4, r3].
        while (currentSize > 500000) {

            val record = restEnvelope.record[0]
            val restRecords = restEnvelope.record.toMutableList()
            restRecords.removeAt(0)
            restEnvelope.record(restRecords)

            if (Record.ADAPTER.encodedSize(record) < 950000) {
                val partRecords = partEnvelope.record.toMutableList()
                partRecords.add(record)
                partEnvelope.record(partRecords)
            }
            else {
                partEnvelope.record(partEnvelope.record + splitRecord(record))
            }

            currentSize = Envelope.ADAPTER.encodedSize(restEnvelope.build())

            // A part can overshoot to nearly 1450000 bytes (a part under 500000 plus a record
            // under 950000), so it is split again recursively.
            if (Envelope.ADAPTER.encodedSize(partEnvelope.build()) > 950000) {
                result.addAll(splitEnvelope(partEnvelope.build()))
                partEnvelope = Envelope.Builder()
            }
            else if (Envelope.ADAPTER.encodedSize(partEnvelope.build()) >= 500000) {
                result += partEnvelope.build()
                partEnvelope = Envelope.Builder()
            }
        }

        // The tail is added before the last unfinished part, so records do not keep their original
        // order across pieces.
        if (restEnvelope.record.isNotEmpty()) {
            result.add(restEnvelope.build())
        }
        if (partEnvelope.record.isNotEmpty()) {
            result.add(partEnvelope.build())
        }

        return result
    }

    /**
     * If a record is larger than the size limit then it is split into several records.
     * Events that alone exceed the limit are discarded.
     *
     * @param record Record to split.
     */
    @JvmStatic
    fun splitRecord(record: Record): List<Record> {
        val result = mutableListOf<Record>()

        val restRecord = record.newBuilder()
        // emptyRecord copies every field of record except its events, so each piece of a split
        // record carries the same metadata.
        var partRecord = record.newBuilder()
        partRecord.event(emptyList())
        val emptyRecord = partRecord.build()
        partRecord = partRecord.build().newBuilder()

        var currentSize = Record.ADAPTER.encodedSize(restRecord.build())
        LH.burgerLogger.debug(
            "Splitting record with size:${ConvertUtils.formatBytes(currentSize.toLong())}"
        )

        // Unlike splitEnvelope, this loop runs until the remaining events fit in 950000 bytes,
        // while parts are still emitted once they reach 500000.
        while (currentSize > 950000) {
            val event = restRecord.event[0]
            val restEvents = restRecord.event.toMutableList()
            restEvents.removeAt(0)
            restRecord.event(restEvents)

            if (Event.ADAPTER.encodedSize(event) < 950000) {
                val partEvents = partRecord.event.toMutableList()
                partEvents.add(event)
                partRecord.event(partEvents)
            }
            else {
                LH.burgerLogger.error("Discarding too large event:${EventUtils.eventTypeString(event)}")
            }

            currentSize = Record.ADAPTER.encodedSize(restRecord.build())

            // An oversized part is split recursively, then a fresh builder from emptyRecord starts
            // the next part with no events.
            if (Record.ADAPTER.encodedSize(partRecord.build()) > 950000) {
                result.addAll(splitRecord(partRecord.build()))
                partRecord = emptyRecord.newBuilder()
            }
            else if (Record.ADAPTER.encodedSize(partRecord.build()) >= 500000) {
                result += partRecord.build()
                partRecord = emptyRecord.newBuilder()
            }
        }

        if (restRecord.event.isNotEmpty()) {
            result.add(restRecord.build())
        }
        if (partRecord.event.isNotEmpty()) {
            result.add(partRecord.build())
        }

        return result
    }
}
