/*
 * Holds one proto2 record of sixteen optional values (strings, doubles, booleans and a
 * TargetPlatform enum), tagged 1 to 16, and converts it to and from the protobuf wire format
 * through the ADAPTER in the companion object. ADAPTER.decode reads tags into locals, keeps any
 * tag it does not know as raw unknownFields bytes, and builds an immutable instance.
 * ADAPTER.encode writes the known values in tag order and then re-emits those raw bytes, so
 * unrecognised data survives a round trip. Changes go through copy or through newBuilder and
 * Builder.build, which both produce new instances. hashCode caches its result in the base class.
 */
package com.avast.analytics.proto.blob.skyring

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

/**
 * Every property is nullable, and null means the field is absent: Wire's encodeWithTag writes
 * nothing for a null value and encodedSizeWithTag counts it as zero. The constructor does no
 * checks, so any mix of set and unset values is valid. A new field has to be threaded through
 * newBuilder, copy, equals, hashCode, toString, Builder, build and all four adapter methods, or it
 * will be silently dropped somewhere.
 */
class LocationParams(
   @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   @JvmField
   val request_id: String? = null,
   @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
   )
   @JvmField
   val location_precision: Double? = null,
   @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
   )
   @JvmField
   val location_age: Double? = null,
   @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   @JvmField
   val location_result_id: String? = null,
   @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   @JvmField
   val location_result_timestamp: String? = null,
   @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   @JvmField
   val location_result_type: String? = null,
   @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   @JvmField
   val target_is_locatable: Boolean? = null,
   @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   @JvmField
   val target_is_location_not_seen: Boolean? = null,
   @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   @JvmField
   val target_is_location_stale_or_unavailable: Boolean? = null,
   @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   @JvmField
   val target_is_pairing_incomplete: Boolean? = null,
   @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   @JvmField
   val received_via: String? = null,
   @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   @JvmField
   val target_is_paired: Boolean? = null,
   @field:WireField(
      tag = 13,
      adapter = "com.avast.analytics.proto.blob.skyring.TargetPlatform#ADAPTER"
   )
   @JvmField
   val target_platform: TargetPlatform? = null,
   @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
   )
   @JvmField
   val location_age_corrected_from_future: Double? = null,
   @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   @JvmField
   val motion_type: String? = null,
   @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   @JvmField
   val target_is_push_authorized: Boolean? = null,
   unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationParams, LocationParams.Builder>(ADAPTER, unknownFields) {
   // Copies every value plus the unknown bytes into a fresh Builder, so calling build() on it
   // without changes gives a message equal to this one. Leaving out addUnknownFields would lose
   // unrecognised tags on that round trip.
   override fun newBuilder(): Builder {
      val builder = Builder()
      builder.request_id = request_id
      builder.location_precision = location_precision
      builder.location_age = location_age
      builder.location_result_id = location_result_id
      builder.location_result_timestamp = location_result_timestamp
      builder.location_result_type = location_result_type
      builder.target_is_locatable = target_is_locatable
      builder.target_is_location_not_seen = target_is_location_not_seen
      builder.target_is_location_stale_or_unavailable = target_is_location_stale_or_unavailable
      builder.target_is_pairing_incomplete = target_is_pairing_incomplete
      builder.received_via = received_via
      builder.target_is_paired = target_is_paired
      builder.target_platform = target_platform
      builder.location_age_corrected_from_future = location_age_corrected_from_future
      builder.motion_type = motion_type
      builder.target_is_push_authorized = target_is_push_authorized
      builder.addUnknownFields(unknownFields)
      return builder
   }

   // Each parameter defaults to this instance's current value, so only the named arguments change.
   // Passing null explicitly clears a field. For example, msg.copy(location_age = null) keeps
   // everything else, and the result no longer writes tag 3 when encoded.
   fun copy(
      request_id: String? = this.request_id,
      location_precision: Double? = this.location_precision,
      location_age: Double? = this.location_age,
      location_result_id: String? = this.location_result_id,
      location_result_timestamp: String? = this.location_result_timestamp,
      location_result_type: String? = this.location_result_type,
      target_is_locatable: Boolean? = this.target_is_locatable,
      target_is_location_not_seen: Boolean? = this.target_is_location_not_seen,
      target_is_location_stale_or_unavailable: Boolean? = this.target_is_location_stale_or_unavailable,
      target_is_pairing_incomplete: Boolean? = this.target_is_pairing_incomplete,
      received_via: String? = this.received_via,
      target_is_paired: Boolean? = this.target_is_paired,
      target_platform: TargetPlatform? = this.target_platform,
      location_age_corrected_from_future: Double? = this.location_age_corrected_from_future,
      motion_type: String? = this.motion_type,
      target_is_push_authorized: Boolean? = this.target_is_push_authorized,
      unknownFields: ByteString = this.unknownFields
  ): LocationParams = LocationParams(request_id, location_precision, location_age, location_result_id,
      location_result_timestamp, location_result_type, target_is_locatable, target_is_location_not_seen,
      target_is_location_stale_or_unavailable, target_is_pairing_incomplete, received_via, target_is_paired,
      target_platform, location_age_corrected_from_future, motion_type, target_is_push_authorized, unknownFields
  )

   // The identity check returns early for the same instance. unknownFields is compared first, so
   // two messages with identical known values but different unrecognised bytes are not equal. Each
   // remaining value is compared with Kotlin's nullable != operator, so two nulls count as equal.
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LocationParams) return false
      if (unknownFields != other.unknownFields) return false
      if (request_id != other.request_id) return false
      if (location_precision != other.location_precision) return false
      if (location_age != other.location_age) return false
      if (location_result_id != other.location_result_id) return false
      if (location_result_timestamp != other.location_result_timestamp) return false
      if (location_result_type != other.location_result_type) return false
      if (target_is_locatable != other.target_is_locatable) return false
      if (target_is_location_not_seen != other.target_is_location_not_seen) return false
      if (target_is_location_stale_or_unavailable != other.target_is_location_stale_or_unavailable) return false
      if (target_is_pairing_incomplete != other.target_is_pairing_incomplete) return false
      if (received_via != other.received_via) return false
      if (target_is_paired != other.target_is_paired) return false
      if (target_platform != other.target_platform) return false
      if (location_age_corrected_from_future != other.location_age_corrected_from_future) return false
      if (motion_type != other.motion_type) return false
      if (target_is_push_authorized != other.target_is_push_authorized) return false
      return true
   }

   // super.hashCode is a cache field in the base Message, and 0 means "not yet computed". The hash
   // folds each value as result * 37 + hash, with null adding 0, and Int overflow simply wraps.
   // For example, if every value is null and unknownFields hashes to h, the result is h multiplied
   // by 37 sixteen times, in wrapping arithmetic. A result that happens to be 0 is recomputed on
   // every call.
   override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + (request_id?.hashCode() ?: 0)
         result = result * 37 + (location_precision?.hashCode() ?: 0)
         result = result * 37 + (location_age?.hashCode() ?: 0)
         result = result * 37 + (location_result_id?.hashCode() ?: 0)
         result = result * 37 + (location_result_timestamp?.hashCode() ?: 0)
         result = result * 37 + (location_result_type?.hashCode() ?: 0)
         result = result * 37 + (target_is_locatable?.hashCode() ?: 0)
         result = result * 37 + (target_is_location_not_seen?.hashCode() ?: 0)
         result = result * 37 + (target_is_location_stale_or_unavailable?.hashCode() ?: 0)
         result = result * 37 + (target_is_pairing_incomplete?.hashCode() ?: 0)
         result = result * 37 + (received_via?.hashCode() ?: 0)
         result = result * 37 + (target_is_paired?.hashCode() ?: 0)
         result = result * 37 + (target_platform?.hashCode() ?: 0)
         result = result * 37 + (location_age_corrected_from_future?.hashCode() ?: 0)
         result = result * 37 + (motion_type?.hashCode() ?: 0)
         result = result * 37 + (target_is_push_authorized?.hashCode() ?: 0)
         // Caching is sound only because every property is a val and the instance cannot change
         // after construction.
         super.hashCode = result
      }
      return result
   }

   // Lists only the non-null values, in tag order. String values go through Internal.sanitize,
   // while numbers, booleans and the enum are interpolated directly, and unknownFields is never
   // shown. With location_age = 2.5 and target_is_paired = true the output is
   // LocationParams{location_age=2.5, target_is_paired=true}. A message with nothing set gives
   // LocationParams{}.
   override fun toString(): String {
      val result = mutableListOf<String>()
      if (request_id != null) {
         result += """request_id=${sanitize(request_id)}"""
      }
      if (location_precision != null) {
         result += """location_precision=$location_precision"""
      }
      if (location_age != null) {
         result += """location_age=$location_age"""
      }
      if (location_result_id != null) {
         result += """location_result_id=${sanitize(location_result_id)}"""
      }
      if (location_result_timestamp != null) {
         result += """location_result_timestamp=${sanitize(location_result_timestamp)}"""
      }
      if (location_result_type != null) {
         result += """location_result_type=${sanitize(location_result_type)}"""
      }
      if (target_is_locatable != null) {
         result += """target_is_locatable=$target_is_locatable"""
      }
      if (target_is_location_not_seen != null) {
         result += """target_is_location_not_seen=$target_is_location_not_seen"""
      }
      if (target_is_location_stale_or_unavailable != null) {
         result += """target_is_location_stale_or_unavailable=$target_is_location_stale_or_unavailable"""
      }
      if (target_is_pairing_incomplete != null) {
         result += """target_is_pairing_incomplete=$target_is_pairing_incomplete"""
      }
      if (received_via != null) {
         result += """received_via=${sanitize(received_via)}"""
      }
      if (target_is_paired != null) {
         result += """target_is_paired=$target_is_paired"""
      }
      if (target_platform != null) {
         result += """target_platform=$target_platform"""
      }
      if (location_age_corrected_from_future != null) {
         result += """location_age_corrected_from_future=$location_age_corrected_from_future"""
      }
      if (motion_type != null) {
         result += """motion_type=${sanitize(motion_type)}"""
      }
      if (target_is_push_authorized != null) {
         result += """target_is_push_authorized=$target_is_push_authorized"""
      }
      return result.joinToString(prefix = "LocationParams{", separator = ", ", postfix = "}")
   }

   // A mutable counterpart of the message. Every property starts as null, and any left unset stays
   // absent in the built message. Unknown bytes are collected through the base class's
   // addUnknownFields and read back by buildUnknownFields.
   class Builder : Message.Builder<LocationParams, Builder>() {
      var request_id: String? = null

      var location_precision: Double? = null

      var location_age: Double? = null

      var location_result_id: String? = null

      var location_result_timestamp: String? = null

      var location_result_type: String? = null

      var target_is_locatable: Boolean? = null

      var target_is_location_not_seen: Boolean? = null

      var target_is_location_stale_or_unavailable: Boolean? = null

      var target_is_pairing_incomplete: Boolean? = null

      var received_via: String? = null

      var target_is_paired: Boolean? = null

      var target_platform: TargetPlatform? = null

      var location_age_corrected_from_future: Double? = null

      var motion_type: String? = null

      var target_is_push_authorized: Boolean? = null

      /**
       * Does no validation, since nothing is required. Each call creates a new immutable message,
       * so the builder can still be changed and built again without affecting earlier results.
       */
      override fun build(): LocationParams {
         return LocationParams(request_id, location_precision, location_age, location_result_id,
             location_result_timestamp, location_result_type, target_is_locatable, target_is_location_not_seen,
             target_is_location_stale_or_unavailable, target_is_pairing_incomplete, received_via, target_is_paired,
             target_platform, location_age_corrected_from_future, motion_type, target_is_push_authorized,
             buildUnknownFields())
      }
   }

   companion object {
      /**
       * Declared with LENGTH_DELIMITED encoding, because a message embedded in another is written
       * as a length-prefixed block. The type URL and PROTO_2 syntax identify this message to Wire,
       * and the ADAPTER is shared by the constructor's Message base and by all encoding and
       * decoding.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<LocationParams> = object : ProtoAdapter<LocationParams>(
         FieldEncoding.LENGTH_DELIMITED, 
         LocationParams::class, 
         "type.googleapis.com/com.avast.analytics.proto.blob.skyring.LocationParams", 
         Syntax.PROTO_2, 
         null
      ) {
         // Must agree byte for byte with encode, because writers size length-prefixed blocks from
         // it. As a worked example, a double under tag 14 costs 1 key byte plus 8 value bytes, 9
         // in total. A bool under tag 16 costs 3, because 16 shifted left by 3 is 128, which needs
         // a two-byte varint key, plus 1 value byte. The unknown bytes are counted at their raw
         // length.
         override fun encodedSize(value: LocationParams): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_id)
            size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.location_precision)
            size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.location_age)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.location_result_id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.location_result_timestamp)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.location_result_type)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.target_is_locatable)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.target_is_location_not_seen)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.target_is_location_stale_or_unavailable)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.target_is_pairing_incomplete)
            size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.received_via)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.target_is_paired)
            size += TargetPlatform.ADAPTER.encodedSizeWithTag(13, value.target_platform)
            size += ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.location_age_corrected_from_future)
            size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.motion_type)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.target_is_push_authorized)
            return size
         }

         // Writes the known fields in ascending tag order and the unknown bytes last. A message
         // decoded from input that interleaved unknown and known tags is therefore re-encoded in a
         // different byte order, though with the same content.
         override fun encode(writer: ProtoWriter, value: LocationParams) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_id)
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.location_precision)
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.location_age)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.location_result_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.location_result_timestamp)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.location_result_type)
            ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.target_is_locatable)
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.target_is_location_not_seen)
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.target_is_location_stale_or_unavailable)
            ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.target_is_pairing_incomplete)
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.received_via)
            ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.target_is_paired)
            TargetPlatform.ADAPTER.encodeWithTag(writer, 13, value.target_platform)
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.location_age_corrected_from_future)
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.motion_type)
            ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.target_is_push_authorized)
            writer.writeBytes(value.unknownFields)
         }

         // Each local starts as null, and a tag that never appears leaves its value absent.
         // forEachTag calls the lambda once per field in the input and returns the bytes gathered
         // for unknown tags. When a tag repeats, the later assignment overwrites the earlier one,
         // so the last value wins.
         override fun decode(reader: ProtoReader): LocationParams {
            var request_id: String? = null
            var location_precision: Double? = null
            var location_age: Double? = null
            var location_result_id: String? = null
            var location_result_timestamp: String? = null
            var location_result_type: String? = null
            var target_is_locatable: Boolean? = null
            var target_is_location_not_seen: Boolean? = null
            var target_is_location_stale_or_unavailable: Boolean? = null
            var target_is_pairing_incomplete: Boolean? = null
            var received_via: String? = null
            var target_is_paired: Boolean? = null
            var target_platform: TargetPlatform? = null
            var location_age_corrected_from_future: Double? = null
            var motion_type: String? = null
            var target_is_push_authorized: Boolean? = null
            // Any tag outside 1 to 16 goes to readUnknownField, which records it into the bytes
            // that forEachTag returns, so those fields are kept for re-encoding instead of being
            // lost.
            val unknownFields = reader.forEachTag { tag ->
               when (tag) {
                  1 -> request_id = ProtoAdapter.STRING.decode(reader)
                  2 -> location_precision = ProtoAdapter.DOUBLE.decode(reader)
                  3 -> location_age = ProtoAdapter.DOUBLE.decode(reader)
                  4 -> location_result_id = ProtoAdapter.STRING.decode(reader)
                  5 -> location_result_timestamp = ProtoAdapter.STRING.decode(reader)
                  6 -> location_result_type = ProtoAdapter.STRING.decode(reader)
                  7 -> target_is_locatable = ProtoAdapter.BOOL.decode(reader)
                  8 -> target_is_location_not_seen = ProtoAdapter.BOOL.decode(reader)
                  9 -> target_is_location_stale_or_unavailable = ProtoAdapter.BOOL.decode(reader)
                  10 -> target_is_pairing_incomplete = ProtoAdapter.BOOL.decode(reader)
                  11 -> received_via = ProtoAdapter.STRING.decode(reader)
                  12 -> target_is_paired = ProtoAdapter.BOOL.decode(reader)
                  // If the varint has no TargetPlatform constant, the number is saved as an
                  // unknown varint under tag 13 rather than failing the whole decode. For example,
                  // a value of 99 leaves target_platform null, or at the value of an earlier tag
                  // 13, while the 99 is written back out on re-encode.
                  13 -> try { target_platform = TargetPlatform.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                     reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) 
                  }
                  14 -> location_age_corrected_from_future = ProtoAdapter.DOUBLE.decode(reader)
                  15 -> motion_type = ProtoAdapter.STRING.decode(reader)
                  16 -> target_is_push_authorized = ProtoAdapter.BOOL.decode(reader)
                  else -> reader.readUnknownField(tag)
               }
            }
            // Named arguments tie each decoded local to its property, so the call does not depend
            // on the constructor's parameter order.
            return LocationParams(
               request_id = request_id,
               location_precision = location_precision,
               location_age = location_age,
               location_result_id = location_result_id,
               location_result_timestamp = location_result_timestamp,
               location_result_type = location_result_type,
               target_is_locatable = target_is_locatable,
               target_is_location_not_seen = target_is_location_not_seen,
               target_is_location_stale_or_unavailable = target_is_location_stale_or_unavailable,
               target_is_pairing_incomplete = target_is_pairing_incomplete,
               received_via = received_via,
               target_is_paired = target_is_paired,
               target_platform = target_platform,
               location_age_corrected_from_future = location_age_corrected_from_future,
               motion_type = motion_type,
               target_is_push_authorized = target_is_push_authorized,
               unknownFields = unknownFields
            )
         }

         // Only the unknown bytes are removed. No field here is marked for redaction, so every
         // known value, string values included, stays in the redacted copy.
         override fun redact(value: LocationParams): LocationParams = value.copy(
            unknownFields = ByteString.EMPTY
         )
      }

      /**
       * Fixes the Java serialization version of this class at 0, so serialized forms do not depend
       * on a version number derived from the class structure.
       */
      private const val serialVersionUID: Long = 0L
   }
}
