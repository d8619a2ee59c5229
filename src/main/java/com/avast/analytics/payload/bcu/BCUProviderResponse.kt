/*
 * Holds a two-field protobuf message and converts it to and from the proto2 wire format through
 * the Wire runtime: an optional text payload and an optional byte hash. The companion ADAPTER does
 * the reading and writing. newBuilder, Builder and copy move the same values, including any
 * unrecognized fields, between immutable and mutable forms. decode keeps unknown tags and encode
 * writes them back, so tags this class doesn't define pass through unchanged.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class BCUProviderResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    declaredName = "data"
  )
  @JvmField
  val data_: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val last_data_hash: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BCUProviderResponse, BCUProviderResponse.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.data_ = data_
    builder.last_data_hash = last_data_hash
    builder.addUnknownFields(unknownFields)
    return builder
  }


	public fun copy(data_: String? = this.data_, last_data_hash: ByteString? = this.last_data_hash, unknownFields: ByteString = this.unknownFields): BCUProviderResponse = BCUProviderResponse(data_, last_data_hash, unknownFields)

	/**
	 * Unknown fields are compared first, so two responses with equal data_ and last_data_hash but
	 * different unrecognized bytes are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is BCUProviderResponse) return false
		if (unknownFields != other.unknownFields) return false
		if (data_ != other.data_) return false
		if (last_data_hash != other.last_data_hash) return false
		return true
	}

	override fun hashCode(): Int {
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
		// a message whose combined hash is really 0 recomputes it on each call.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (data_?.hashCode() ?: 0)
			result = result * 37 + (last_data_hash?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// Null fields are left out, so an empty message prints as BCUProviderResponse{}.
		if (data_ != null) result += """data_=${sanitize(data_)}"""
		if (last_data_hash != null) result += """last_data_hash=$last_data_hash"""
		return result.joinToString(prefix = "BCUProviderResponse{", separator = ", ", postfix = "}")
	}

	class Builder : Message.Builder<BCUProviderResponse, Builder>() {
		@JvmField
		var data_: String? = null

		@JvmField
		var last_data_hash: ByteString? = null

		override fun build(): BCUProviderResponse = BCUProviderResponse(data_, last_data_hash,
				buildUnknownFields())
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<BCUProviderResponse> = object : ProtoAdapter<BCUProviderResponse>(
			FieldEncoding.LENGTH_DELIMITED,
			BCUProviderResponse::class,
			"type.googleapis.com/com.avast.analytics.payload.bcu.BCUProviderResponse",
			Syntax.PROTO_2,
			null
		) {
			// Must agree with encode byte for byte, and a null field adds 0. For data_ = "ab", tag
			// 1 costs one key byte, one length byte and two content bytes, 4 in total.
			override fun encodedSize(value: BCUProviderResponse): Int {
				var size = value.unknownFields.size
				size += STRING.encodedSizeWithTag(1, value.data_)
				size += BYTES.encodedSizeWithTag(2, value.last_data_hash)
				return size
			}

			override fun encode(writer: ProtoWriter, value: BCUProviderResponse) {
				STRING.encodeWithTag(writer, 1, value.data_)
				BYTES.encodeWithTag(writer, 2, value.last_data_hash)
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): BCUProviderResponse {
				var data_: String? = null
				var last_data_hash: ByteString? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> data_ = STRING.decode(reader)
						2 -> last_data_hash = BYTES.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return BCUProviderResponse(
					data_ = data_,
					last_data_hash = last_data_hash,
					unknownFields = unknownFields
				)
			}

			// Only unrecognized fields are stripped, and data_ and last_data_hash are kept as they
			// are.
			override fun redact(value: BCUProviderResponse): BCUProviderResponse = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
