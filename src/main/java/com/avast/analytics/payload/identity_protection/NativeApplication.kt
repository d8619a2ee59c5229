/*
 * Holds one record of application attributes as an immutable Wire protobuf message, with a Builder
 * for step-by-step construction and a companion ADAPTER that encodes and decodes the proto2 wire
 * format. Every field is optional and defaults to null. Tags the decoder does not recognise are
 * kept as raw bytes in unknownFields, so a decode followed by an encode keeps them. The ADAPTER is
 * handed to the Message base class, so it and the nested enum adapters must agree with the tags 1
 * to 8 declared on the fields. equals, hashCode and toString all read the same eight fields, and
 * the first two also read unknownFields.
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

class NativeApplication(
	@field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	@JvmField
	val id: String? = null,
	@field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
	@JvmField
	val ipm_product: Int? = null,
	@field:WireField(tag = 3, adapter = "com.avast.analytics.payload.identity_protection.NativeApplication\$ProductBrand#ADAPTER")
	@JvmField
	val product_brand: ProductBrand? = null,
	@field:WireField(tag = 4, adapter = "com.avast.analytics.payload.identity_protection.NativeApplication\$ProductMode#ADAPTER")
	@JvmField
	val product_mode: ProductMode? = null,
	@field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	@JvmField
	val build_version: String? = null,
	@field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	@JvmField
	val product_edition: String? = null,
	@field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	@JvmField
	val package_name: String? = null,
	@field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
	@JvmField
	val flavor: String? = null,
	unknownFields: ByteString = ByteString.EMPTY,
) : Message<NativeApplication, NativeApplication.Builder>(ADAPTER, unknownFields) {
	
	/**
	 * Enum carried on tag 3; its value is the number written on the wire, not the ordinal, so
	 * reordering constants is harmless but renumbering changes what is encoded.
	 */
	enum class ProductBrand(
		override val value: Int,
	) : WireEnum {
		AVG(0),
		AVAST(1),
		;
		
		companion object {
			@JvmField
			val ADAPTER: ProtoAdapter<ProductBrand> = object : EnumAdapter<ProductBrand>(
				ProductBrand::class,
				Syntax.PROTO_2,
				ProductBrand.AVG
			) {
				override fun fromValue(value: Int): ProductBrand? = ProductBrand.fromValue(value)
			}
			
			@JvmStatic
			fun fromValue(value: Int): ProductBrand? = when (value) {
				0 -> AVG
				1 -> AVAST
				else -> null
			}
		}
	}
	
	/**
	 * Enum on tag 4 whose wire numbers run 0..3; fromValue below returns null for anything else,
	 * for example 7.
	 */
	enum class ProductMode(
		override val value: Int,
	) : WireEnum {
		FREE(0),
		TRIAL(1),
		PAID(2),
		OEM(3),
		;
		
		companion object {
			@JvmField
			val ADAPTER: ProtoAdapter<ProductMode> = object : EnumAdapter<ProductMode>(
				ProductMode::class,
				Syntax.PROTO_2,
				ProductMode.FREE
			) {
				override fun fromValue(value: Int): ProductMode? = ProductMode.fromValue(value)
			}
			
			@JvmStatic
			fun fromValue(value: Int): ProductMode? = when (value) {
				0 -> FREE
				1 -> TRIAL
				2 -> PAID
				3 -> OEM
				else -> null
			}
		}
	}
	
	/**
	 * Copies every field plus the retained unknownFields into a fresh Builder, so calling build()
	 * on an untouched builder yields a message equal to this one.
	 */
	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.id = id
		builder.ipm_product = ipm_product
		builder.product_brand = product_brand
		builder.product_mode = product_mode
		builder.build_version = build_version
		builder.product_edition = product_edition
		builder.package_name = package_name
		builder.flavor = flavor
		builder.addUnknownFields(unknownFields)
		return builder
	}
	
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is NativeApplication) return false
		// Unknown fields take part in equality, so two messages with the same declared fields but
		// different preserved extra tags are not equal.
		if (unknownFields != other.unknownFields) return false
		if (id != other.id) return false
		if (ipm_product != other.ipm_product) return false
		if (product_brand != other.product_brand) return false
		if (product_mode != other.product_mode) return false
		if (build_version != other.build_version) return false
		if (product_edition != other.product_edition) return false
		if (package_name != other.package_name) return false
		if (flavor != other.flavor) return false
		return true
	}
	
	override fun hashCode(): Int {
		// The base class caches the hash in a field where 0 means not yet computed, so a message
		// whose hash works out to 0 is recomputed on every call. Each field folds in as result*37
		// + hash, with null counting as 0. Starting from h for unknownFields with only ipm_product
		// = 5 set, the result is (h*37*37 + 5) multiplied by 37 six more times.
		var result = super.hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + (id?.hashCode() ?: 0)
			result = result * 37 + (ipm_product?.hashCode() ?: 0)
			result = result * 37 + (product_brand?.hashCode() ?: 0)
			result = result * 37 + (product_mode?.hashCode() ?: 0)
			result = result * 37 + (build_version?.hashCode() ?: 0)
			result = result * 37 + (product_edition?.hashCode() ?: 0)
			result = result * 37 + (package_name?.hashCode() ?: 0)
			result = result * 37 + (flavor?.hashCode() ?: 0)
			super.hashCode = result
		}
		return result
	}
	
	override fun toString(): String {
		// Null fields are left out, so an instance with only ipm_product = 5 prints as
		// NativeApplication{ipm_product=5} and an all-null one as NativeApplication{}. String
		// fields go through sanitize and enums print by constant name.
		val result = mutableListOf<String>()
		if (id != null) result += "id=${sanitize(id)}"
		if (ipm_product != null) result += "ipm_product=$ipm_product"
		if (product_brand != null) result += "product_brand=$product_brand"
		if (product_mode != null) result += "product_mode=$product_mode"
		if (build_version != null) result += "build_version=${sanitize(build_version)}"
		if (product_edition != null) result += "product_edition=${sanitize(product_edition)}"
		if (package_name != null) result += "package_name=${sanitize(package_name)}"
		if (flavor != null) result += "flavor=${sanitize(flavor)}"
		return result.joinToString(prefix = "NativeApplication{", separator = ", ", postfix = "}")
	}
	
	/**
	 * Each parameter defaults to the current value, so copy(flavor = null) changes only flavor and
	 * keeps unknownFields.
	 */
	fun copy(
		id: String? = this.id,
		ipm_product: Int? = this.ipm_product,
		product_brand: ProductBrand? = this.product_brand,
		product_mode: ProductMode? = this.product_mode,
		build_version: String? = this.build_version,
		product_edition: String? = this.product_edition,
		package_name: String? = this.package_name,
		flavor: String? = this.flavor,
		unknownFields: ByteString = this.unknownFields,
	): NativeApplication = NativeApplication(id, ipm_product, product_brand, product_mode, build_version,
		product_edition, package_name, flavor, unknownFields)
	
	/**
	 * Mutable counterpart used to assemble a message; its fields start null and build() performs
	 * no checks, so any combination, including none, is accepted.
	 */
	class Builder : Message.Builder<NativeApplication, Builder>() {
		@JvmField
		var id: String? = null
		
		@JvmField
		var ipm_product: Int? = null
		
		@JvmField
		var product_brand: ProductBrand? = null
		
		@JvmField
		var product_mode: ProductMode? = null
		
		@JvmField
		var build_version: String? = null
		
		@JvmField
		var product_edition: String? = null
		
		@JvmField
		var package_name: String? = null
		
		@JvmField
		var flavor: String? = null
		
		// buildUnknownFields returns whatever was added through addUnknownFields, which is how
		// newBuilder carries retained tags over.
		override fun build(): NativeApplication = NativeApplication(
			id = id,
			ipm_product = ipm_product,
			product_brand = product_brand,
			product_mode = product_mode,
			build_version = build_version,
			product_edition = product_edition,
			package_name = package_name,
			flavor = flavor,
			buildUnknownFields()
		)
	}
	
	companion object {
		/**
		 * LENGTH_DELIMITED is how this message is framed when it is nested inside another message.
		 */
		@JvmField
		val ADAPTER: ProtoAdapter<NativeApplication> = object : ProtoAdapter<NativeApplication>(
			FieldEncoding.LENGTH_DELIMITED,
			NativeApplication::class,
			"type.googleapis.com/com.avast.analytics.payload.identity_protection.NativeApplication",
			Syntax.PROTO_2,
			null
		) {
			// Must agree byte for byte with encode: a null field contributes 0 here and is also
			// skipped when writing, and the preserved unknown bytes are counted at their raw size.
			override fun encodedSize(value: NativeApplication): Int = 
				STRING.encodedSizeWithTag(1, value.id) +
				INT32.encodedSizeWithTag(2, value.ipm_product) +
				ProductBrand.ADAPTER.encodedSizeWithTag(3, value.product_brand) +
				ProductMode.ADAPTER.encodedSizeWithTag(4, value.product_mode) +
				STRING.encodedSizeWithTag(5, value.build_version) +
				STRING.encodedSizeWithTag(6, value.product_edition) +
				STRING.encodedSizeWithTag(7, value.package_name) +
				STRING.encodedSizeWithTag(8, value.flavor) +
				value.unknownFields.size
			
			override fun encode(writer: ProtoWriter, value: NativeApplication) {
				STRING.encodeWithTag(writer, 1, value.id)
				INT32.encodeWithTag(writer, 2, value.ipm_product)
				ProductBrand.ADAPTER.encodeWithTag(writer, 3, value.product_brand)
				ProductMode.ADAPTER.encodeWithTag(writer, 4, value.product_mode)
				STRING.encodeWithTag(writer, 5, value.build_version)
				STRING.encodeWithTag(writer, 6, value.product_edition)
				STRING.encodeWithTag(writer, 7, value.package_name)
				STRING.encodeWithTag(writer, 8, value.flavor)
				// Unknown fields are appended verbatim after all known tags, so their original
				// position among the known fields is not kept.
				writer.writeBytes(value.unknownFields)
			}
			
			override fun decode(reader: ProtoReader): NativeApplication {
				var id: String? = null
				var ipm_product: Int? = null
				var product_brand: ProductBrand? = null
				var product_mode: ProductMode? = null
				var build_version: String? = null
				var product_edition: String? = null
				var package_name: String? = null
				var flavor: String? = null
				// Locals start null so that absent tags stay null; if a tag repeats, the later
				// value overwrites the earlier one. forEachTag returns the bytes gathered for tags
				// that were unrecognised or rejected.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> id = STRING.decode(reader)
						2 -> ipm_product = INT32.decode(reader)
						// An enum number with no constant, say 5 on tag 3, leaves product_brand
						// null and stores the raw number as a varint unknown field on tag 3, so
						// re-encoding still writes it and the whole decode does not fail.
						3 -> try { product_brand = ProductBrand.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) {
							reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
						}
						4 -> try { product_mode = ProductMode.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) {
							reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
						}
						5 -> build_version = STRING.decode(reader)
						6 -> product_edition = STRING.decode(reader)
						7 -> package_name = STRING.decode(reader)
						8 -> flavor = STRING.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return NativeApplication(
					id = id,
					ipm_product = ipm_product,
					product_brand = product_brand,
					product_mode = product_mode,
					build_version = build_version,
					product_edition = product_edition,
					package_name = package_name,
					flavor = flavor,
					unknownFields = unknownFields
				)
			}
			
			// Keeps all eight declared fields unchanged and drops only the preserved unknown
			// bytes.
			override fun redact(value: NativeApplication): NativeApplication = value.copy(
				unknownFields = ByteString.EMPTY
			)
		}
		
		/**
		 * Fixed Java serialization version for the Serializable message base class.
		 */
		private const val serialVersionUID: Long = 0L
	}
}
