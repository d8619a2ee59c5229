/*
 * Describes a device by an optional id and an optional Platform as a Wire proto2 message, with a
 * Builder and a companion ADAPTER. Both fields default to null, and unrecognised tags are retained
 * in unknownFields, which take part in equality, hashing and re-encoding. decode fills locals tag
 * by tag and constructs the message once at the end.
 */
package com.avast.analytics.payload.identity_protection

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class NativeDevice(
	@field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	@JvmField
	val id: String? = null,
	@field:WireField(tag = 2, adapter = "com.avast.analytics.payload.identity_protection.NativeDevice\$Platform#ADAPTER")
	@JvmField
	val platform: Platform? = null,
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<NativeDevice, NativeDevice.Builder>(ADAPTER, unknownFields) {
	
	/**
	 * Wire numbers run 0..3; fromValue returns null for any other number, which the adapter turns
	 * into the unknown-enum failure that decode catches.
	 */
	enum class Platform(
		override val value: Int,
	) : WireEnum {
		WIN(0),
		OSX(1),
		ANDROID(2),
		IOS(3),
		;
		
		companion object {
			@JvmField
			val ADAPTER: ProtoAdapter<Platform> = object : EnumAdapter<Platform>(
				Platform::class,
				Syntax.PROTO_2,
				Platform.WIN
			) {
				override fun fromValue(value: Int): Platform? = Platform.fromValue(value)
			}
			
			@JvmStatic
			fun fromValue(value: Int): Platform? = when (value) {
				0 -> WIN
				1 -> OSX
				2 -> ANDROID
				3 -> IOS
				else -> null
			}
		}
	}
	
	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.id = id
		builder.platform = platform
		builder.addUnknownFields(unknownFields)
		return builder
	}
	
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is NativeDevice) return false
		if (unknownFields != other.unknownFields) return false
		if (id != other.id) return false
		return platform == other.platform
	}
	
	/**
	 * The hash is cached in the base class, where 0 means not yet computed. With unknown-field
	 * hash h and both id and platform null, the result is h*37*37.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (id?.hashCode() ?: 0)
			result = result * 37 + (platform?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}
	
	/**
	 * Only fields that are set are printed, so an instance with platform IOS and a null id prints
	 * as NativeDevice{platform=IOS}.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		if (id != null) result += "id=${sanitize(id)}"
		if (platform != null) result += "platform=$platform"
		return result.joinToString(prefix = "NativeDevice{", separator = ", ", postfix = "}")
	}
	
	/**
	 * copy(platform = ...) replaces only the platform and keeps the id and the retained unknown
	 * bytes.
	 */
	fun copy(
		id: String? = this.id,
		platform: Platform? = this.platform,
		unknownFields: ByteString = this.unknownFields,
	): NativeDevice = NativeDevice(id, platform, unknownFields)
	
	class Builder : Message.Builder<NativeDevice, Builder>() {
		@JvmField
		var id: String? = null
		
		@JvmField
		var platform: Platform? = null
		
		// buildUnknownFields supplies any tags added through addUnknownFields, for example those
		// copied over by newBuilder.
		override fun build(): NativeDevice = NativeDevice(
			id = id,
			platform = platform,
			buildUnknownFields()
		)
	}
	
	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<NativeDevice> = object : ProtoAdapter<NativeDevice>(
			FieldEncoding.LENGTH_DELIMITED,
			NativeDevice::class,
			"type.googleapis.com/com.avast.analytics.payload.identity_protection.NativeDevice",
			Syntax.PROTO_2,
			null
		) {
			// Sizes must match what encode writes; a null id or platform adds 0 bytes, and
			// retained unknown bytes count at their raw size.
			override fun encodedSize(value: NativeDevice): Int = 
				STRING.encodedSizeWithTag(1, value.id) +
				Platform.ADAPTER.encodedSizeWithTag(2, value.platform) +
				value.unknownFields.size
			
			override fun encode(writer: ProtoWriter, value: NativeDevice) {
				STRING.encodeWithTag(writer, 1, value.id)
				Platform.ADAPTER.encodeWithTag(writer, 2, value.platform)
				writer.writeBytes(value.unknownFields)
			}
			
			override fun decode(reader: ProtoReader): NativeDevice {
				var id: String? = null
				var platform: Platform? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> id = STRING.decode(reader)
						// A platform number such as 9 leaves platform null and is saved as a
						// varint unknown field on tag 2, instead of failing the whole decode.
						2 -> try { platform = Platform.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) {
							reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
						}
						else -> reader.readUnknownField(tag)
					}
				}
				return NativeDevice(
					id = id,
					platform = platform,
					unknownFields = unknownFields
				)
			}
			
			// Drops only the retained unknown bytes; id and platform pass through unchanged.
			override fun redact(value: NativeDevice): NativeDevice = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}
		
		private const val serialVersionUID: Long = 0L
	}
}
