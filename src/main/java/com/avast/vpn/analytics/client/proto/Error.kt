/*
 * Defines an immutable protobuf message describing an error, with five optional strings and an
 * optional ErrorSeverity, plus its Wire adapter. Decoding reads tags into local variables and then
 * constructs the Error. Encoding writes the known fields in tag order and then appends the
 * preserved unknown bytes. Severity numbers with no matching enum constant are not lost: they are
 * kept as unknown fields, so re-encoding still carries them. Builder and copy give a way to derive
 * changed instances from an existing one.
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

/**
 * All six fields default to null, and a null field is left out of the encoded bytes entirely.
 */
class Error(
		@field:WireField(
				tag = 1,
				adapter = "com.squareup.wire.ProtoAdapter#STRING"
		) @JvmField
		val code: String? = null,
		@field:WireField(
				tag = 2,
				adapter = "com.squareup.wire.ProtoAdapter#STRING"
		) @JvmField
		val subcode: String? = null,
		@field:WireField(
				tag = 3,
				adapter = "com.avast.vpn.analytics.client.proto.ErrorSeverity#ADAPTER"
		) @JvmField
		val severity: ErrorSeverity? = null,
		@field:WireField(
				tag = 4,
				adapter = "com.squareup.wire.ProtoAdapter#STRING"
		) @JvmField
		val description: String? = null,
		@field:WireField(
				tag = 5,
				adapter = "com.squareup.wire.ProtoAdapter#STRING"
		) @JvmField
		val log: String? = null,
		@field:WireField(
				tag = 6,
				adapter = "com.squareup.wire.ProtoAdapter#STRING"
		) @JvmField
		val service_endpoint: String? = null,
		unknownFields: ByteString = ByteString.EMPTY
) : Message<Error, Error.Builder>(ADAPTER, unknownFields) {
	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.code = code
		builder.subcode = subcode
		builder.severity = severity
		builder.description = description
		builder.log = log
		builder.service_endpoint = service_endpoint
		builder.addUnknownFields(unknownFields)
		return builder
	}

	fun copy(
			code: String? = this.code,
			subcode: String? = this.subcode,
			severity: ErrorSeverity? = this.severity,
			description: String? = this.description,
			log: String? = this.log,
			service_endpoint: String? = this.service_endpoint,
			unknownFields: ByteString = this.unknownFields
	): Error = Error(code, subcode, severity, description, log, service_endpoint, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is Error) return false
		if (unknownFields != other.unknownFields) return false
		if (code != other.code) return false
		if (subcode != other.subcode) return false
		if (severity != other.severity) return false
		if (description != other.description) return false
		if (log != other.log) return false
		if (service_endpoint != other.service_endpoint) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash is cached on the base Message and combines the unknown bytes with each field,
		// multiplying by 37 at every step. A computed value of 0 is indistinguishable from "not
		// cached", so it is recomputed each time.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (code?.hashCode() ?: 0)
			result = result * 37 + (subcode?.hashCode() ?: 0)
			result = result * 37 + (severity?.hashCode() ?: 0)
			result = result * 37 + (description?.hashCode() ?: 0)
			result = result * 37 + (log?.hashCode() ?: 0)
			result = result * 37 + (service_endpoint?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}

	/**
	 * Only non-null fields are listed. Strings pass through Internal.sanitize, while severity
	 * prints its enum name, for example Error{code=…, severity=Warning}.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		if (code != null) result += """code=${sanitize(code)}"""
		if (subcode != null) result += """subcode=${sanitize(subcode)}"""
		if (severity != null) result += """severity=$severity"""
		if (description != null) result += """description=${sanitize(description)}"""
		if (log != null) result += """log=${sanitize(log)}"""
		if (service_endpoint != null) result += """service_endpoint=${sanitize(service_endpoint)}"""
		return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
	}

	/**
	 * Mutable counterpart of Error, filled field by field. build takes a snapshot of the current
	 * values and of any unknown fields added so far.
	 */
	class Builder : Message.Builder<Error, Builder>() {
		@JvmField
		var code: String? = null

		@JvmField
		var subcode: String? = null

		@JvmField
		var severity: ErrorSeverity? = null

		@JvmField
		var description: String? = null

		@JvmField
		var log: String? = null

		@JvmField
		var service_endpoint: String? = null

		override fun build(): Error = Error(
				code = code,
				subcode = subcode,
				severity = severity,
				description = description,
				log = log,
				service_endpoint = service_endpoint,
				unknownFields = buildUnknownFields()
		)
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<Error> = object : ProtoAdapter<Error>(
				FieldEncoding.LENGTH_DELIMITED, 
				Error::class, 
				"type.googleapis.com/com.avast.vpn.analytics.client.Error", 
				Syntax.PROTO_2, 
				null
		) {
			// Must stay in step with encode. Each null field contributes 0 bytes, and the unknown
			// bytes are counted at their full size.
			override fun encodedSize(value: Error): Int {
				var size = value.unknownFields.size
				size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
				size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subcode)
				size += ErrorSeverity.ADAPTER.encodedSizeWithTag(3, value.severity)
				size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
				size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.log)
				size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.service_endpoint)
				return size
			}

			// Known fields are written before the unknown-field bytes. A severity kept as unknown
			// on decode therefore reappears after the known fields on re-encode, not at tag
			// position 3.
			override fun encode(writer: ProtoWriter, value: Error) {
				ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
				ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subcode)
				ErrorSeverity.ADAPTER.encodeWithTag(writer, 3, value.severity)
				ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
				ProtoAdapter.STRING.encodeWithTag(writer, 5, value.log)
				ProtoAdapter.STRING.encodeWithTag(writer, 6, value.service_endpoint)
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): Error {
				var code: String? = null
				var subcode: String? = null
				var severity: ErrorSeverity? = null
				var description: String? = null
				var log: String? = null
				var service_endpoint: String? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> code = ProtoAdapter.STRING.decode(reader)
						2 -> subcode = ProtoAdapter.STRING.decode(reader)
						// For example, a severity value of 3 has no constant in
						// ErrorSeverity.fromValue, so the enum adapter throws. The number is then
						// stored as a varint unknown field, and severity stays null.
						3 -> try {
							severity = ErrorSeverity.ADAPTER.decode(reader)
						} catch (e: ProtoAdapter.EnumConstantNotFoundException) {
							// Unrecognized severity values are kept as unknown fields
							reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
						}
						4 -> description = ProtoAdapter.STRING.decode(reader)
						5 -> log = ProtoAdapter.STRING.decode(reader)
						6 -> service_endpoint = ProtoAdapter.STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return Error(
						code = code,
						subcode = subcode,
						severity = severity,
						description = description,
						log = log,
						service_endpoint = service_endpoint,
						unknownFields = unknownFields
				)
			}

			// Redaction only discards unknown fields; log, description and the other strings
			// remain in the copy.
			override fun redact(value: Error): Error = value.copy(
					unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
