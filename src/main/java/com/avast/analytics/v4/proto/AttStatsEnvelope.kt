/*
 * Defines a protobuf envelope that holds a list of AttStatsRecord messages and an optional
 * EnvelopeCommon, with its proto2 encoding, decoding and redaction done by the companion ADAPTER.
 * Records are written one by one under tag 1 and gathered back in order on decode, so list order
 * survives a round trip. No field is required, so both build() and decode() always succeed on
 * well-formed input.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

// Generated code from Wire protocol buffer compiler
@Suppress("UNCHECKED_CAST")
class AttStatsEnvelope(
	record: List<AttStatsRecord> = emptyList(),
	@field:WireField(
		tag = 2,
		adapter = "com.avast.analytics.v4.proto.EnvelopeCommon#ADAPTER"
	)
	@JvmField
	val common: EnvelopeCommon? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<AttStatsEnvelope, AttStatsEnvelope.Builder>(ADAPTER, unknownFields) {

	/**
	 * Holds an immutable copy of the list passed in, so later changes to the caller's list do not
	 * reach this message.
	 */
	@field:WireField(
		tag = 1,
		adapter = "com.avast.analytics.v4.proto.AttStatsRecord#ADAPTER",
		label = WireField.Label.REPEATED
	)
	@JvmField
	val record: List<AttStatsRecord> = immutableCopyOf("record", record)

	/**
	 * The builder receives the same immutable list, so changing builder.record means assigning a
	 * new list.
	 */
	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.record = record
		builder.common = common
		builder.addUnknownFields(unknownFields)
		return builder
	}

	fun copy(
		record: List<AttStatsRecord> = this.record,
		common: EnvelopeCommon? = this.common,
		unknownFields: ByteString = this.unknownFields
	): AttStatsEnvelope = AttStatsEnvelope(record, common, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is AttStatsEnvelope) return false
		if (unknownFields != other.unknownFields) return false
		if (record != other.record) return false
		if (common != other.common) return false
		return true
	}

	/**
	 * Same caching rule as the other messages: a stored 0 means the hash has not been computed
	 * yet; the list contributes its element-wise hash.
	 */
	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + record.hashCode()
			result = result * 37 + (common?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	/**
	 * An empty record list is left out, so an envelope with nothing set prints as
	 * "AttStatsEnvelope{}".
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		if (record.isNotEmpty()) result += """record=$record"""
		if (common != null) result += """common=$common"""
		return result.joinToString(prefix = "AttStatsEnvelope{", separator = ", ", postfix = "}")
	}

	class Builder : Message.Builder<AttStatsEnvelope, Builder>() {
		@JvmField
		var record: List<AttStatsRecord> = emptyList()
		@JvmField
		var common: EnvelopeCommon? = null

		/**
		 * There is nothing to validate here, and the constructor copies the builder's list again.
		 */
		override fun build(): AttStatsEnvelope = AttStatsEnvelope(
				record,
				common,
				buildUnknownFields()
		)
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<AttStatsEnvelope> = object :
				ProtoAdapter<AttStatsEnvelope>(
						FieldEncoding.LENGTH_DELIMITED,
						AttStatsEnvelope::class,
						"type.googleapis.com/com.avast.analytics.v4.proto.AttStatsEnvelope",
						Syntax.PROTO_2,
						null
				) {
			// The repeated adapter counts one tag and one length-prefixed body per record, and an
			// empty list contributes 0.
			override fun encodedSize(value: AttStatsEnvelope): Int {
				var size = value.unknownFields.size
				size += AttStatsRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.record)
				size += EnvelopeCommon.ADAPTER.encodedSizeWithTag(2, value.common)
				return size
			}

			override fun encode(writer: ProtoWriter, value: AttStatsEnvelope) {
				AttStatsRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.record)
				EnvelopeCommon.ADAPTER.encodeWithTag(writer, 2, value.common)
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): AttStatsEnvelope {
				val record = mutableListOf<AttStatsRecord>()
				var common: EnvelopeCommon? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// Every tag-1 occurrence appends one record, even when records are
						// interleaved with other tags, which keeps the original order.
						1 -> record.add(AttStatsRecord.ADAPTER.decode(reader))
						2 -> common = EnvelopeCommon.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return AttStatsEnvelope(
						record,
						common,
						unknownFields
				)
			}

			// Redacts each record and the common block through their own adapters and discards
			// unknown bytes.
			override fun redact(value: AttStatsEnvelope): AttStatsEnvelope = value.copy(
				record = value.record.redactElements(AttStatsRecord.ADAPTER),
				common = value.common?.let(EnvelopeCommon.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
