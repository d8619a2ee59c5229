/*
 * Defines an immutable protobuf message that holds three required integer counts and states plus
 * optional text and a nested FamilyCommon, and converts it to and from the proto2 wire format. The
 * companion ADAPTER does the conversion, and the instance methods handle copying, equality and
 * text output. Builder gives a mutable path to the same message and checks the required fields
 * when build() is called. Bytes under tags the code does not recognise travel through
 * unknownFields. These bytes are kept on decode, written back on encode, and counted in equality.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

// Generated code from Wire protocol buffer compiler
@Suppress("UNCHECKED_CAST")
class Association(
	@field:WireField(
		tag = 1,
		adapter = "com.squareup.wire.ProtoAdapter#INT32",
		label = WireField.Label.REQUIRED
	)
	@JvmField
	val status_code: Int,
	@field:WireField(
		tag = 2,
		adapter = "com.squareup.wire.ProtoAdapter#INT32",
		label = WireField.Label.REQUIRED
	)
	@JvmField
	val association_state: Int,
	@field:WireField(
		tag = 3,
		adapter = "com.squareup.wire.ProtoAdapter#INT32",
		label = WireField.Label.REQUIRED
	)
	@JvmField
	val number_of_accounts: Int,
	@field:WireField(
		tag = 4,
		adapter = "com.squareup.wire.ProtoAdapter#STRING"
	)
	@JvmField
	val association_source: String? = null,
	@field:WireField(
		tag = 5,
		adapter = "com.squareup.wire.ProtoAdapter#STRING"
	)
	@JvmField
	val reason: String? = null,
	@field:WireField(
		tag = 7,
		adapter = "com.avast.analytics.v4.proto.FamilyCommon#ADAPTER"
	)
	@JvmField
	val family_common: FamilyCommon? = null,
	unknownFields: ByteString = ByteString.EMPTY
) : Message<Association, Association.Builder>(ADAPTER, unknownFields) {

	/**
	 * Moves every field into a new Builder, unknown bytes included, so calling build() on an
	 * unchanged builder gives an equal message; required Ints become nullable there only because
	 * the builder starts empty.
	 */
	override fun newBuilder(): Builder {
		val builder = Builder()
		builder.status_code = status_code
		builder.association_state = association_state
		builder.number_of_accounts = number_of_accounts
		builder.association_source = association_source
		builder.reason = reason
		builder.family_common = family_common
		builder.addUnknownFields(unknownFields)
		return builder
	}

	/**
	 * Builds a new instance with any subset of fields replaced; redact relies on it to swap only
	 * family_common and unknownFields.
	 */
	fun copy(
		status_code: Int = this.status_code,
		association_state: Int = this.association_state,
		number_of_accounts: Int = this.number_of_accounts,
		association_source: String? = this.association_source,
		reason: String? = this.reason,
		family_common: FamilyCommon? = this.family_common,
		unknownFields: ByteString = this.unknownFields
	): Association = Association(status_code, association_state, number_of_accounts, association_source,
			reason, family_common, unknownFields)

	/**
	 * Unknown bytes are compared first, so two messages with identical known fields but different
	 * unrecognised tags are not equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is Association) return false
		if (unknownFields != other.unknownFields) return false
		if (status_code != other.status_code) return false
		if (association_state != other.association_state) return false
		if (number_of_accounts != other.number_of_accounts) return false
		if (association_source != other.association_source) return false
		if (reason != other.reason) return false
		if (family_common != other.family_common) return false
		return true
	}

	/**
	 * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed, so a
	 * message whose real hash is 0 recomputes on each call; each field is folded in as result * 37
	 * + fieldHash, and null optionals count as 0.
	 */
	override fun hashCode(): Int {
		var result = hashCode
		if (result == 0) {
			result = unknownFields.hashCode()
			result = result * 37 + status_code.hashCode()
			result = result * 37 + association_state.hashCode()
			result = result * 37 + number_of_accounts.hashCode()
			result = result * 37 + (association_source?.hashCode() ?: 0)
			result = result * 37 + (reason?.hashCode() ?: 0)
			result = result * 37 + (family_common?.hashCode() ?: 0)
			hashCode = result
		}
		return result
	}

	/**
	 * Required fields always print and null optionals are skipped; for example, values 3, 1 and 2
	 * with nothing else set give "Association{status_code=3, association_state=1,
	 * number_of_accounts=2}", and strings go through sanitize first.
	 */
	override fun toString(): String {
		val result = mutableListOf<String>()
		result += """status_code=$status_code"""
		result += """association_state=$association_state"""
		result += """number_of_accounts=$number_of_accounts"""
		if (association_source != null) result += """association_source=${sanitize(association_source)}"""
		if (reason != null) result += """reason=${sanitize(reason)}"""
		if (family_common != null) result += """family_common=$family_common"""
		return result.joinToString(prefix = "Association{", separator = ", ", postfix = "}")
	}

	/**
	 * Every field starts as null, so a required field that is never assigned makes build() throw
	 * rather than defaulting to 0.
	 */
	class Builder : Message.Builder<Association, Builder>() {
		@JvmField
		var status_code: Int? = null
		@JvmField
		var association_state: Int? = null
		@JvmField
		var number_of_accounts: Int? = null
		@JvmField
		var association_source: String? = null
		@JvmField
		var reason: String? = null
		@JvmField
		var family_common: FamilyCommon? = null

		/**
		 * Throws through missingRequiredFields when status_code, association_state or
		 * number_of_accounts is still null, and otherwise attaches the unknown bytes collected by
		 * the builder.
		 */
		override fun build(): Association = Association(
				status_code ?: throw missingRequiredFields(status_code, "status_code"),
				association_state ?: throw missingRequiredFields(association_state,
						"association_state"),
				number_of_accounts ?: throw missingRequiredFields(number_of_accounts,
						"number_of_accounts"),
				association_source,
				reason,
				family_common,
				buildUnknownFields()
		)
	}

	companion object {
		@JvmField
		val ADAPTER: ProtoAdapter<Association> = object :
				ProtoAdapter<Association>(
						FieldEncoding.LENGTH_DELIMITED,
						Association::class,
						"type.googleapis.com/com.avast.analytics.v4.proto.Association",
						Syntax.PROTO_2,
						null
				) {
			// Must match exactly what encode writes; the three required Ints are always counted
			// even when zero, while each null optional adds nothing.
			override fun encodedSize(value: Association): Int {
				var size = value.unknownFields.size
				size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.status_code)
				size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.association_state)
				size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.number_of_accounts)
				size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.association_source)
				size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.reason)
				size += FamilyCommon.ADAPTER.encodedSizeWithTag(7, value.family_common)
				return size
			}

			// Writes the known fields in tag order and then appends the preserved unknown bytes
			// unchanged.
			override fun encode(writer: ProtoWriter, value: Association) {
				ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status_code)
				ProtoAdapter.INT32.encodeWithTag(writer, 2, value.association_state)
				ProtoAdapter.INT32.encodeWithTag(writer, 3, value.number_of_accounts)
				ProtoAdapter.STRING.encodeWithTag(writer, 4, value.association_source)
				ProtoAdapter.STRING.encodeWithTag(writer, 5, value.reason)
				FamilyCommon.ADAPTER.encodeWithTag(writer, 7, value.family_common)
				writer.writeBytes(value.unknownFields)
			}

			// Each local stays null until its tag appears, and if a tag repeats, the later value
			// overwrites the earlier one.
			override fun decode(reader: ProtoReader): Association {
				var status_code: Int? = null
				var association_state: Int? = null
				var number_of_accounts: Int? = null
				var association_source: String? = null
				var reason: String? = null
				var family_common: FamilyCommon? = null
				// Tag 6 and any other unlisted tag falls to readUnknownField, and forEachTag
				// returns those bytes so that re-encoding keeps them.
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> status_code = ProtoAdapter.INT32.decode(reader)
						2 -> association_state = ProtoAdapter.INT32.decode(reader)
						3 -> number_of_accounts = ProtoAdapter.INT32.decode(reader)
						4 -> association_source = ProtoAdapter.STRING.decode(reader)
						5 -> reason = ProtoAdapter.STRING.decode(reader)
						7 -> family_common = FamilyCommon.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				// Input that lacks any of tags 1, 2 or 3 fails here with an exception instead of
				// producing a message with default values.
				return Association(
						status_code ?: throw missingRequiredFields(status_code,
								"status_code"),
						association_state ?: throw missingRequiredFields(
								association_state, "association_state"),
						number_of_accounts ?: throw missingRequiredFields(
								number_of_accounts, "number_of_accounts"),
						association_source,
						reason,
						family_common,
						unknownFields
				)
			}

			// Keeps every scalar and string, redacts the nested FamilyCommon through its own
			// adapter, and drops all unknown bytes.
			override fun redact(value: Association): Association = value.copy(
				family_common = value.family_common?.let(FamilyCommon.ADAPTER::redact),
				unknownFields = ByteString.EMPTY
			)
		}
	}
}
