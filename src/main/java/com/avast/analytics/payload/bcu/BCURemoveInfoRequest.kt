/*
 * Holds a protobuf message and converts it to and from the proto2 wire format with the Wire
 * runtime: a repeated list of integer ids, an optional nested GlobalStat and an optional byte
 * hash. The companion ADAPTER reads and writes the bytes and hands the nested statistic to
 * GlobalStat.ADAPTER, so both types must agree on how that field is framed. Builder and copy carry
 * all fields, plus unrecognized ones, between mutable and immutable forms. decode keeps unknown
 * tags so that encode writes them back.
 */
package com.avast.analytics.payload.bcu

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import kotlin.jvm.JvmField
import okio.ByteString

class BCURemoveInfoRequest(
  internal_id: List<Int> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.bcu.GlobalStat#ADAPTER"
  )
  @JvmField
  val statistic: GlobalStat? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val last_data_hash: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BCURemoveInfoRequest, BCURemoveInfoRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * This is a repeated field, so each list element is its own tag-1 entry on the wire, and an
   * empty list writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val internal_id: List<Int> = immutableCopyOf("internal_id", internal_id)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the message's own immutable list, so code using the builder should
    // assign a new list instead of adding to this one.
    builder.internal_id = internal_id
    builder.statistic = statistic
    builder.last_data_hash = last_data_hash
    builder.addUnknownFields(unknownFields)
    return builder
  }


	public fun copy(internal_id: List<Int> = this.internal_id, statistic: GlobalStat? = this.statistic, last_data_hash: ByteString? = this.last_data_hash, unknownFields: ByteString = this.unknownFields): BCURemoveInfoRequest = BCURemoveInfoRequest(internal_id, statistic, last_data_hash, unknownFields)

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is BCURemoveInfoRequest) return false
		// Unknown fields are compared before the ids, statistic and hash, and any difference makes
		// the requests unequal.
		if (unknownFields != other.unknownFields) return false
		if (internal_id != other.internal_id) return false
		if (statistic != other.statistic) return false
		if (last_data_hash != other.last_data_hash) return false
		return true
	}

	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			// List.hashCode depends only on the elements and their order, so equal id lists give
			// the same term and an empty list always gives the same value.
			result = result * 37 + internal_id.hashCode()
			result = result * 37 + (statistic?.hashCode() ?: 0)
			result = result * 37 + (last_data_hash?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	override fun toString(): String {
		val result = mutableListOf<String>()
		// The id list is printed only when it has elements, in the same way that null fields are
		// left out.
		if (internal_id.isNotEmpty()) result += """internal_id=$internal_id"""
		if (statistic != null) result += """statistic=$statistic"""
		if (last_data_hash != null) result += """last_data_hash=$last_data_hash"""
		return result.joinToString(prefix = "BCURemoveInfoRequest{", separator = ", ", postfix = "}")
	}

	class Builder : Message.Builder<BCURemoveInfoRequest, Builder>() {
		@JvmField
		var internal_id: List<Int> = emptyList()

		@JvmField
		var statistic: GlobalStat? = null

		@JvmField
		var last_data_hash: ByteString? = null

		override fun build(): BCURemoveInfoRequest = BCURemoveInfoRequest(internal_id, statistic,
				last_data_hash, buildUnknownFields())
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<BCURemoveInfoRequest> = object : ProtoAdapter<BCURemoveInfoRequest>(
			FieldEncoding.LENGTH_DELIMITED,
			BCURemoveInfoRequest::class,
			"type.googleapis.com/com.avast.analytics.payload.bcu.BCURemoveInfoRequest",
			Syntax.PROTO_2,
			null
		) {
			override fun encodedSize(value: BCURemoveInfoRequest): Int {
				var size = value.unknownFields.size
				// Each id costs a key byte plus its varint, so [5, 300] adds 1+1 and 1+2, 5 bytes
				// in total.
				size += INT32.asRepeated().encodedSizeWithTag(1, value.internal_id)
				size += GlobalStat.ADAPTER.encodedSizeWithTag(2, value.statistic)
				size += BYTES.encodedSizeWithTag(3, value.last_data_hash)
				return size
			}

			override fun encode(writer: ProtoWriter, value: BCURemoveInfoRequest) {
				INT32.asRepeated().encodeWithTag(writer, 1, value.internal_id)
				GlobalStat.ADAPTER.encodeWithTag(writer, 2, value.statistic)
				BYTES.encodeWithTag(writer, 3, value.last_data_hash)
				writer.writeBytes(value.unknownFields)
			}

			override fun decode(reader: ProtoReader): BCURemoveInfoRequest {
				val internal_id = mutableListOf<Int>()
				var statistic: GlobalStat? = null
				var last_data_hash: ByteString? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// Every tag-1 entry appends one id, so the ids keep the order they had in
						// the input.
						1 -> internal_id.add(INT32.decode(reader))
						2 -> statistic = GlobalStat.ADAPTER.decode(reader)
						3 -> last_data_hash = BYTES.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return BCURemoveInfoRequest(
					internal_id = internal_id,
					statistic = statistic,
					last_data_hash = last_data_hash,
					unknownFields = unknownFields
				)
			}

			// The nested statistic is also redacted through its own adapter and unknown fields are
			// dropped, while the ids and the hash stay.
			override fun redact(value: BCURemoveInfoRequest): BCURemoveInfoRequest = value.copy(
				statistic = value.statistic?.let(GlobalStat.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
