/*
 * A protobuf message carrying seven optional unsigned 32-bit values, together with the Wire
 * adapter that turns it into bytes and back. Decoding reads tags into locals and then builds one
 * immutable instance. Encoding writes each present field by tag number and then appends any
 * unknown bytes that were kept. To change values, callers use newBuilder or copy, because every
 * instance stays read-only. The hash is cached in a field inherited from Message, so it is worked
 * out at most once for each nonzero result.
 */
package com.avast.analytics.netid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent from the wire. UINT32 values are
 * held in a signed Int, so values above Int.MAX_VALUE show up as negative numbers.
 */
class SmarthomePotential(
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#UINT32"
	)
	@JvmField
	val isHome: Int? = null,
	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#UINT32"
	)
	@JvmField
	val networkCompatibility: Int? = null,
	@field:WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#UINT32"
	)
	@JvmField
	val deviceCount: Int? = null,
	@field:WireField(
		tag = 4,
		adapter = "com.squareup.wire.ProtoAdapter#UINT32"
	)
	@JvmField
	val iotDeviceCount: Int? = null,
	@field:WireField(
		tag = 5,
		adapter = "com.squareup.wire.ProtoAdapter#UINT32"
	)
	@JvmField
	val smarthomeness: Int? = null,
	@field:WireField(
		tag = 6,
		adapter = "com.squareup.wire.ProtoAdapter#UINT32"
	)
	@JvmField
	val vulnerabilityIndex: Int? = null,
	@field:WireField(
		tag = 7,
		adapter = "com.squareup.wire.ProtoAdapter#UINT32"
	)
	@JvmField
	val ringIndex: Int? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<SmarthomePotential, SmarthomePotential.Builder>(ADAPTER, unknownFields) {
	/**
	 * Copies every known field and the unknown bytes, so newBuilder().build() gives back a message
	 * equal to this one.
	 */
	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.isHome = isHome
		builder.networkCompatibility = networkCompatibility
		builder.deviceCount = deviceCount
		builder.iotDeviceCount = iotDeviceCount
		builder.smarthomeness = smarthomeness
		builder.vulnerabilityIndex = vulnerabilityIndex
		builder.ringIndex = ringIndex
		builder.addUnknownFields(unknownFields)
		return builder
	}

	/**
	 * Unknown bytes are part of equality: two messages with the same known fields but different
	 * unknown data are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is SmarthomePotential) return false
		return when {
			unknownFields != other.unknownFields -> false
			isHome != other.isHome -> false
			networkCompatibility != other.networkCompatibility -> false
			deviceCount != other.deviceCount -> false
			iotDeviceCount != other.iotDeviceCount -> false
			smarthomeness != other.smarthomeness -> false
			vulnerabilityIndex != other.vulnerabilityIndex -> false
			ringIndex != other.ringIndex -> false
			else -> true
		}
	}

	override fun hashCode(): Int {
		// A cached value of 0 means the hash has not been computed yet, so a message whose real
		// hash is 0 is computed again on every call.
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			// Each step multiplies by 37 and adds the field's hash, with null counting as 0. For
			// example, with a running value r and isHome = 1, this step gives r*37+1.
			result = result * 37 + (isHome?.hashCode() ?: 0)
			result = result * 37 + (networkCompatibility?.hashCode() ?: 0)
			result = result * 37 + (deviceCount?.hashCode() ?: 0)
			result = result * 37 + (iotDeviceCount?.hashCode() ?: 0)
			result = result * 37 + (smarthomeness?.hashCode() ?: 0)
			result = result * 37 + (vulnerabilityIndex?.hashCode() ?: 0)
			result = result * 37 + (ringIndex?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	/**
	 * Null fields are left out. For example, deviceCount=3 and ringIndex=1 with all other fields
	 * null print as SmarthomePotential{deviceCount=3, ringIndex=1}.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		if (isHome != null) result += """isHome=$isHome"""
		if (networkCompatibility != null) result +=
			"""networkCompatibility=$networkCompatibility"""
		if (deviceCount != null) result += """deviceCount=$deviceCount"""
		if (iotDeviceCount != null) result += """iotDeviceCount=$iotDeviceCount"""
		if (smarthomeness != null) result += """smarthomeness=$smarthomeness"""
		if (vulnerabilityIndex != null) result += """vulnerabilityIndex=$vulnerabilityIndex"""
		if (ringIndex != null) result += """ringIndex=$ringIndex"""
		return result.joinToString(
			prefix = "SmarthomePotential{",
			separator = ", ",
			postfix = "}"
		)
	}

	/**
	 * Any argument left out keeps this instance's value, including its unknown bytes.
	 */
	fun copy(
		isHome: Int? = this.isHome,
		networkCompatibility: Int? = this.networkCompatibility,
		deviceCount: Int? = this.deviceCount,
		iotDeviceCount: Int? = this.iotDeviceCount,
		smarthomeness: Int? = this.smarthomeness,
		vulnerabilityIndex: Int? = this.vulnerabilityIndex,
		ringIndex: Int? = this.ringIndex,
		unknownFields: ByteString = this.unknownFields
	): SmarthomePotential = SmarthomePotential(
		isHome,
		networkCompatibility,
		deviceCount,
		iotDeviceCount,
		smarthomeness,
		vulnerabilityIndex,
		ringIndex,
		unknownFields
	)

	/**
	 * The fields are declared in a different order than the constructor, which does no harm
	 * because build passes them by name.
	 */
	class Builder : Message.Builder<SmarthomePotential, Builder>() {
		@JvmField
		var vulnerabilityIndex: Int? = null

		@JvmField
		var ringIndex: Int? = null

		@JvmField
		var isHome: Int? = null

		@JvmField
		var networkCompatibility: Int? = null

		@JvmField
		var deviceCount: Int? = null

		@JvmField
		var iotDeviceCount: Int? = null

		@JvmField
		var smarthomeness: Int? = null

		override fun build(): SmarthomePotential {
			// buildUnknownFields returns the bytes added through addUnknownFields, for example
			// those copied in by newBuilder.
			return SmarthomePotential(
				isHome = isHome,
				networkCompatibility = networkCompatibility,
				deviceCount = deviceCount,
				iotDeviceCount = iotDeviceCount,
				smarthomeness = smarthomeness,
				vulnerabilityIndex = vulnerabilityIndex,
				ringIndex = ringIndex,
				unknownFields = buildUnknownFields()
			)
		}
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<SmarthomePotential> = object :
				ProtoAdapter<SmarthomePotential>(
			FieldEncoding.LENGTH_DELIMITED,
			SmarthomePotential::class,
			"type.googleapis.com/com.avast.analytics.netid.SmarthomePotential",
			Syntax.PROTO_2,
			null
		) {
			// This must equal the number of bytes encode writes. A null field adds 0, because
			// encodedSizeWithTag counts nothing for an absent value.
			override fun encodedSize(value: SmarthomePotential): Int {
				var size = value.unknownFields.size
				size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.isHome)
				size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.networkCompatibility)
				size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.deviceCount)
				size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.iotDeviceCount)
				size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.smarthomeness)
				size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.vulnerabilityIndex)
				size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.ringIndex)
				return size
			}

			@Throws(IOException::class)
			override fun encode(writer: ProtoWriter, value: SmarthomePotential) {
				// Fields are written in ascending tag order, and a null value writes nothing for
				// that tag.
				ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.isHome)
				ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.networkCompatibility)
				ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.deviceCount)
				ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.iotDeviceCount)
				ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.smarthomeness)
				ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.vulnerabilityIndex)
				ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.ringIndex)
				// Unknown bytes are written back unchanged after the known fields, so data from
				// newer schemas survives a decode and encode round trip.
				writer.writeBytes(value.unknownFields)
			}

			@Throws(IOException::class)
			override fun decode(reader: ProtoReader): SmarthomePotential {
				var isHome: Int? = null
				var networkCompatibility: Int? = null
				var deviceCount: Int? = null
				var iotDeviceCount: Int? = null
				var smarthomeness: Int? = null
				var vulnerabilityIndex: Int? = null
				var ringIndex: Int? = null
				// forEachTag walks every tag until the message ends and returns the bytes gathered
				// by readUnknownField. If a tag appears more than once, the later assignment
				// overwrites the earlier one, so the last value wins.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> isHome = ProtoAdapter.UINT32.decode(reader)
						2 -> networkCompatibility = ProtoAdapter.UINT32.decode(reader)
						3 -> deviceCount = ProtoAdapter.UINT32.decode(reader)
						4 -> iotDeviceCount = ProtoAdapter.UINT32.decode(reader)
						5 -> smarthomeness = ProtoAdapter.UINT32.decode(reader)
						6 -> vulnerabilityIndex = ProtoAdapter.UINT32.decode(reader)
						7 -> ringIndex = ProtoAdapter.UINT32.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return SmarthomePotential(
					isHome = isHome,
					networkCompatibility = networkCompatibility,
					deviceCount = deviceCount,
					iotDeviceCount = iotDeviceCount,
					smarthomeness = smarthomeness,
					vulnerabilityIndex = vulnerabilityIndex,
					ringIndex = ringIndex,
					unknownFields = unknownFields
				)
			}

			// Only the unknown bytes are dropped. All seven known fields are kept, since none of
			// them is marked for redaction.
			override fun redact(value: SmarthomePotential): SmarthomePotential = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}

		private const val serialVersionUID: Long = 0L
	}
}
