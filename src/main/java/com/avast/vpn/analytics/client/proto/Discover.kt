/*
 * Defines an immutable protobuf message with an optional string version and an optional int
 * request_duration, together with its Wire adapter. ADAPTER.decode turns bytes into a Discover,
 * and encode turns it back into bytes. newBuilder, copy and Builder.build produce changed
 * instances. Tags the decoder does not recognise are kept as raw bytes in unknownFields, so a
 * decode followed by an encode keeps them.
 */
package com.avast.vpn.analytics.client.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class Discover(
		@field:WireField(
				tag = 1,
				adapter = "com.squareup.wire.ProtoAdapter#STRING"
		) @JvmField
		val version: String? = null,
		@field:WireField(
				tag = 2,
				adapter = "com.squareup.wire.ProtoAdapter#INT32"
		) @JvmField
		val request_duration: Int? = null,
		unknownFields: ByteString = ByteString.EMPTY
) : Message<Discover, Discover.Builder>(ADAPTER, unknownFields) {
	/**
	 * Copies every field, including the preserved unknown-field bytes, so building the result
	 * unchanged gives an instance equal to this one.
	 */
	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.version = version
		builder.request_duration = request_duration
		builder.addUnknownFields(unknownFields)
		return builder
	}

	fun copy(
			version: String? = this.version,
			request_duration: Int? = this.request_duration,
			unknownFields: ByteString = this.unknownFields
	): Discover = Discover(version, request_duration, unknownFields)

	/**
	 * Unknown-field bytes count toward equality, so two messages with the same known fields but
	 * different unrecognised tags are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is Discover) return false
		if (unknownFields != other.unknownFields) return false
		if (version != other.version) return false
		if (request_duration != other.request_duration) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash is cached in the Message base class, and 0 means it has not been computed yet.
		// A message whose hash really is 0 is therefore recomputed on every call.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (version?.hashCode() ?: 0)
			result = result * 37 + (request_duration?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		if (version != null) result += """version=${sanitize(version)}"""
		if (request_duration != null) result += """request_duration=$request_duration"""
		return result.joinToString(prefix = "Discover{", separator = ", ", postfix = "}")
	}

	class Builder : Message.Builder<Discover, Builder>() {
		@JvmField
		var version: String? = null

		@JvmField
		var request_duration: Int? = null

		override fun build(): Discover = Discover(
				version = version,
				request_duration = request_duration,
				unknownFields = buildUnknownFields()
		)
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<Discover> = object : ProtoAdapter<Discover>(
				FieldEncoding.LENGTH_DELIMITED, 
				Discover::class, 
				"type.googleapis.com/com.avast.vpn.analytics.client.Discover", 
				Syntax.PROTO_2, 
				null
		) {
			// Null fields add 0 bytes because encodedSizeWithTag omits them. This must match
			// encode, which writes the same fields followed by the raw unknown bytes.
			override fun encodedSize(value: Discover): Int {
				var size = value.unknownFields.size
				size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
				size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.request_duration)
				return size
			}

			override fun encode(writer: ProtoWriter, value: Discover) {
				ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
				ProtoAdapter.INT32.encodeWithTag(writer, 2, value.request_duration)
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): Discover {
				var version: String? = null
				var request_duration: Int? = null
				// forEachTag reads tags until the message ends and returns the bytes that
				// readUnknownField stored. A repeated tag overwrites the earlier value, so the
				// last one wins.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> version = ProtoAdapter.STRING.decode(reader)
						2 -> request_duration = ProtoAdapter.INT32.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return Discover(
						version = version,
						request_duration = request_duration,
						unknownFields = unknownFields
				)
			}

			// Redaction only drops unknown fields; version and request_duration stay as they are.
			override fun redact(value: Discover): Discover = value.copy(
					unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
