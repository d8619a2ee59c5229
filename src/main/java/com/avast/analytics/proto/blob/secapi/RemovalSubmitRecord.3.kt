/*
 * Describes a proto2 removal-submission message and its nested records as immutable Wire messages,
 * each paired with a mutable Builder and a companion ADAPTER that turns it into bytes and back.
 * Decoding starts at RemovalSubmitRecord.ADAPTER, which walks the tags and hands each nested field
 * to the adapter of its type. That runs down from DetectionRecord to each ObjectRecord, then to
 * its DetectionObjectRecord and RemovalRecord entries. Encoding follows the same path in tag
 * order, and each adapter's encodedSize must give exactly the byte count its encode writes. Tags
 * and enum numbers a reader doesn't know are kept in unknownFields and written back last, so a
 * decode and re-encode keeps them; redact drops them at every level.
 */
package com.avast.analytics.proto.blob.secapi

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level record: every field is optional and defaults to null, and its tags run from 3 to 7.
 * The unknownFields bytes go to the Message base class, which the equality, hashing and redaction
 * below use.
 */
@Suppress("DEPRECATION")
public class RemovalSubmitRecord(
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord#ADAPTER"
  )
  @JvmField
  public val detection: DetectionRecord? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Exclusions#ADAPTER"
  )
  @JvmField
  public val exclusions: Exclusions? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val alert_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs#ADAPTER"
  )
  @JvmField
  public val logs: Logs? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val reboot_counter: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Nested detection entry: an id, the repeated objectRecords list and several unsigned counters
   * and bit fields. UINT32 fields are held as Kotlin Int and UINT64 fields as Long, so values
   * above the signed maximum read back as negative numbers.
   */
  public class DetectionRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val detection_id: String? = null,
    @field:WireField(
      tag = 2,
      adapter =
          "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val objectRecords: List<ObjectRecord> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    public val timestamp: Long? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    public val state: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    public val flags: Int? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    public val actions: Int? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val user_identifier: String? = null,
    @field:WireField(
      tag = 8,
      adapter =
          "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}DetectionReason#ADAPTER"
    )
    @JvmField
    public val reason: DetectionReason? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DetectionRecord, DetectionRecord.Builder>(ADAPTER, unknownFields) {
    // One affected object within a detection. It holds an optional id, an optional
    // DetectionObjectRecord and a repeated list of RemovalRecord entries under tag 3.
    public class ObjectRecord(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      public val object_id: String? = null,
      @field:WireField(
        tag = 2,
        adapter =
            "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}DetectionObjectRecord#ADAPTER"
      )
      @JvmField
      public val detection_object: DetectionObjectRecord? = null,
      removal_record: List<RemovalRecord> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ObjectRecord, ObjectRecord.Builder>(ADAPTER, unknownFields) {
      /**
       * removal_record is a plain constructor parameter rather than a val so the property below
       * can pass it through immutableCopyOf first. The field annotation on that property is what
       * ties the list to tag 3 as a repeated field.
       */
      @field:WireField(
        tag = 3,
        adapter =
            "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord#ADAPTER",
        label = WireField.Label.REPEATED
      )
      /**
       * The first argument only names the field for immutableCopyOf's own checks; the value stored
       * is whatever immutableCopyOf returns for the caller's list.
       */
      @JvmField
      public val removal_record: List<RemovalRecord> = immutableCopyOf("removal_record", removal_record)

      /**
       * Copies every field into a fresh Builder, unknown bytes included, so that build() on an
       * unchanged builder gives a message equal to this one.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.objectId = object_id
        builder.detectionObject = detection_object
        builder.removalRecord = removal_record
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Two records are equal only if their unknown bytes match as well. So the same known fields,
       * decoded from inputs that carried different unrecognised tags, still compare unequal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (object_id != other.object_id) return false
        if (detection_object != other.detection_object) return false
        if (removal_record != other.removal_record) return false
        return true
      }

      /**
       * The hash is cached in the base class's hashCode slot, and 0 means not yet computed. For
       * example, with empty unknown bytes (hash 0), null id, null object and an empty list (a List
       * hash of 1), the steps give 0, 0, 0 and finally 1. A result that really is 0 is worked out
       * again on every call.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (object_id?.hashCode() ?: 0)
          result = result * 37 + (detection_object?.hashCode() ?: 0)
          result = result * 37 + removal_record.hashCode()
          super.hashCode = result
        }
        return result
      }

      /**
       * Leaves out null and empty fields, so a record with only object_id "a" prints as
       * ObjectRecord{object_id=a}, and a record with nothing set prints as ObjectRecord{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        // The id goes through sanitize because it is free text that could otherwise contain the
        // comma and brace delimiters this string uses.
        if (object_id != null) result += "object_id=${sanitize(object_id)}"
        if (detection_object != null) result += "detection_object=$detection_object"
        if (removal_record.isNotEmpty()) result += "removal_record=$removal_record"
        return result.joinToString(prefix = "ObjectRecord{", separator = ", ", postfix = "}")
      }

      /**
       * Builds a new record through the primary constructor, so a changed removal_record goes
       * through immutableCopyOf again. Any argument not given keeps this record's value.
       */
      public fun copy(
        object_id: String? = this.object_id,
        detection_object: DetectionObjectRecord? = this.detection_object,
        removal_record: List<RemovalRecord> = this.removal_record,
        unknownFields: ByteString = this.unknownFields,
      ): ObjectRecord = ObjectRecord(object_id, detection_object, removal_record, unknownFields)

      /**
       * Describes the detected object itself. type, source and severity are enums; state, flags
       * and valid_fields are unsigned numbers held as Int or Long; every field is optional.
       */
      public class DetectionObjectRecord(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        public val name: String? = null,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        public val description: String? = null,
        @field:WireField(
          tag = 3,
          adapter =
              "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}DetectionObjectRecord${'$'}DetectionObjectType#ADAPTER"
        )
        @JvmField
        public val type: DetectionObjectType? = null,
        @field:WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#UINT32"
        )
        @JvmField
        public val state: Int? = null,
        @field:WireField(
          tag = 5,
          adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        public val flags: Long? = null,
        @field:WireField(
          tag = 6,
          adapter =
              "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}DetectionSource#ADAPTER"
        )
        @JvmField
        public val source: DetectionSource? = null,
        @field:WireField(
          tag = 7,
          adapter =
              "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}DetectionObjectRecord${'$'}DetectionObjectSeverity#ADAPTER"
        )
        @JvmField
        public val severity: DetectionObjectSeverity? = null,
        @field:WireField(
          tag = 8,
          adapter = "com.squareup.wire.ProtoAdapter#UINT64"
        )
        @JvmField
        public val valid_fields: Long? = null,
        @field:WireField(
          tag = 9,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        public val sha256: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<DetectionObjectRecord, DetectionObjectRecord.Builder>(ADAPTER, unknownFields) {
        // Moves each field into a Builder whose names are camelCase (valid_fields becomes
        // validFields), and carries the unknown bytes over so nothing is lost on a round trip
        // through the builder.
        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.name = name
          builder.description = description
          builder.type = type
          builder.state = state
          builder.flags = flags
          builder.source = source
          builder.severity = severity
          builder.validFields = valid_fields
          builder.sha256 = sha256
          builder.addUnknownFields(unknownFields)
          return builder
        }

        // A mutable counterpart whose fields start null. Callers set what they need and call
        // build(), which passes any unknown fields added to the builder on to the new message.
        public class Builder : Message.Builder<DetectionObjectRecord, Builder>() {
          @JvmField
          public var name: String? = null

          @JvmField
          public var description: String? = null

          @JvmField
          public var type: DetectionObjectType? = null

          @JvmField
          public var state: Int? = null

          @JvmField
          public var flags: Long? = null

          @JvmField
          public var source: DetectionSource? = null

          @JvmField
          public var severity: DetectionObjectSeverity? = null

          @JvmField
          public var validFields: Long? = null

          @JvmField
          public var sha256: String? = null

          /**
           * Arguments are passed by position, so their order must match the DetectionObjectRecord
           * constructor. Swapping two fields of the same type, such as flags and validFields,
           * would still compile.
           */
          override fun build(): DetectionObjectRecord = DetectionObjectRecord(
            name,
            description,
            type,
            state,
            flags,
            source,
            severity,
            validFields,
            sha256,
            buildUnknownFields()
          )
        }

        public companion object {
          private const val serialVersionUID: Long = 0L

          /**
           * The adapter reads and writes this type as a length-delimited proto2 message. The type
           * URL string is how it is named when packed into a google.protobuf.Any.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<DetectionObjectRecord> = object :
              ProtoAdapter<DetectionObjectRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            DetectionObjectRecord::class, 
            "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord.DetectionObjectRecord", 
            PROTO_2, 
            null
          ) {
            // A null field adds 0 here and is not written by encode. A UINT32 state of 5 under tag
            // 4 costs 2 bytes: one key byte (4 shl 3 = 32) and one value byte. A STRING name "ab"
            // under tag 1 costs 4 bytes: key, length and two bytes.
            override fun encodedSize(`value`: DetectionObjectRecord): Int {
              var size = value.unknownFields.size
              size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
              size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
              size += DetectionObjectType.ADAPTER.encodedSizeWithTag(3, value.type)
              size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.state)
              size += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.flags)
              size += DetectionSource.ADAPTER.encodedSizeWithTag(6, value.source)
              size += DetectionObjectSeverity.ADAPTER.encodedSizeWithTag(7, value.severity)
              size += ProtoAdapter.UINT64.encodedSizeWithTag(8, value.valid_fields)
              size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.sha256)
              return size
            }

            // Fields are written in tag order, with the unknown bytes kept from an earlier decode
            // appended last. Any field added here must also be added to encodedSize, or the length
            // prefix written by an enclosing message will be wrong.
            override fun encode(writer: ProtoWriter, `value`: DetectionObjectRecord) {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
              DetectionObjectType.ADAPTER.encodeWithTag(writer, 3, value.type)
              ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.state)
              ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.flags)
              DetectionSource.ADAPTER.encodeWithTag(writer, 6, value.source)
              DetectionObjectSeverity.ADAPTER.encodeWithTag(writer, 7, value.severity)
              ProtoAdapter.UINT64.encodeWithTag(writer, 8, value.valid_fields)
              ProtoAdapter.STRING.encodeWithTag(writer, 9, value.sha256)
              writer.writeBytes(value.unknownFields)
            }

            // Starts every field as null and fills each one as its tag shows up. If a tag appears
            // twice, the later value overwrites the earlier one. forEachTag returns the bytes of
            // every tag passed to readUnknownField or addUnknownField.
            override fun decode(reader: ProtoReader): DetectionObjectRecord {
              var name: String? = null
              var description: String? = null
              var type: DetectionObjectType? = null
              var state: Int? = null
              var flags: Long? = null
              var source: DetectionSource? = null
              var severity: DetectionObjectSeverity? = null
              var valid_fields: Long? = null
              var sha256: String? = null
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> name = ProtoAdapter.STRING.decode(reader)
                  2 -> description = ProtoAdapter.STRING.decode(reader)
                  // An enum number this code doesn't know raises EnumConstantNotFoundException.
                  // Catching it keeps decoding going instead of failing the whole message.
                  3 -> try {
                    type = DetectionObjectType.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // The unknown number is kept under its original tag as a varint. The typed
                    // field keeps its previous value, null if this tag was not seen before, and
                    // encode still writes the number back out.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  4 -> state = ProtoAdapter.UINT32.decode(reader)
                  5 -> flags = ProtoAdapter.UINT64.decode(reader)
                  6 -> try {
                    source = DetectionSource.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  7 -> try {
                    severity = DetectionObjectSeverity.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  8 -> valid_fields = ProtoAdapter.UINT64.decode(reader)
                  9 -> sha256 = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              return DetectionObjectRecord(
                name = name,
                description = description,
                type = type,
                state = state,
                flags = flags,
                source = source,
                severity = severity,
                valid_fields = valid_fields,
                sha256 = sha256,
                unknownFields = unknownFields
              )
            }

            // No field of this type is marked for redaction, so only the unknown bytes are dropped
            // and every known value stays.
            override fun redact(`value`: DetectionObjectRecord): DetectionObjectRecord = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }
        }
      }

      /**
       * removalRecord starts as an empty list. Whatever list is assigned is handed to the
       * constructor, which passes it through immutableCopyOf.
       */
      public class Builder : Message.Builder<ObjectRecord, Builder>() {
        @JvmField
        public var objectId: String? = null

        @JvmField
        public var detectionObject: DetectionObjectRecord? = null

        @JvmField
        public var removalRecord: List<RemovalRecord> = emptyList()

        /**
         * The builder's list is given to the constructor as the removal_record parameter, so the
         * built message holds the value immutableCopyOf returns rather than the builder's field.
         */
        override fun build(): ObjectRecord = ObjectRecord(
          objectId,
          detectionObject,
          removalRecord,
          buildUnknownFields()
        )
      }

      public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<ObjectRecord> = object : ProtoAdapter<ObjectRecord>(
          FieldEncoding.LENGTH_DELIMITED, 
          ObjectRecord::class, 
          "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord", 
          PROTO_2, 
          null
        ) {
          // asRepeated writes each RemovalRecord as its own tag-3 entry, each with its own length
          // prefix, so the size is the sum over all elements; an empty list adds 0.
          override fun encodedSize(`value`: ObjectRecord): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.object_id)
            size += DetectionObjectRecord.ADAPTER.encodedSizeWithTag(2, value.detection_object)
            // For a list of two records, this counts two key bytes, two length prefixes and both
            // bodies.
            size += RemovalRecord.ADAPTER.asRepeated().encodedSizeWithTag(3, value.removal_record)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: ObjectRecord) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.object_id)
            DetectionObjectRecord.ADAPTER.encodeWithTag(writer, 2, value.detection_object)
            RemovalRecord.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.removal_record)
            writer.writeBytes(value.unknownFields)
          }

          // removal_record starts as a mutable list, because a repeated field may show up as many
          // separate tag-3 entries spread through the input.
          override fun decode(reader: ProtoReader): ObjectRecord {
            var object_id: String? = null
            var detection_object: DetectionObjectRecord? = null
            val removal_record = mutableListOf<RemovalRecord>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> object_id = ProtoAdapter.STRING.decode(reader)
                2 -> detection_object = DetectionObjectRecord.ADAPTER.decode(reader)
                // Each occurrence adds one element in input order, so the decoded list keeps the
                // order the entries were written in.
                3 -> removal_record.add(RemovalRecord.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return ObjectRecord(
              object_id = object_id,
              detection_object = detection_object,
              removal_record = removal_record,
              unknownFields = unknownFields
            )
          }

          // Redaction goes down the tree: the nested object and every removal record are redacted
          // by their own adapters. A null detection_object stays null because of the safe-call
          // let.
          override fun redact(`value`: ObjectRecord): ObjectRecord = value.copy(
            detection_object = value.detection_object?.let(DetectionObjectRecord.ADAPTER::redact),
            removal_record = value.removal_record.redactElements(RemovalRecord.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    // Mutable builder for DetectionRecord. objectRecords starts as an empty list, and the others
    // start as null.
    public class Builder : Message.Builder<DetectionRecord, Builder>() {
      @JvmField
      public var detectionId: String? = null

      @JvmField
      public var objectRecords: List<ObjectRecord> = emptyList()

      @JvmField
      public var timestamp: Long? = null

      @JvmField
      public var state: Int? = null

      @JvmField
      public var flags: Int? = null

      @JvmField
      public var actions: Int? = null

      @JvmField
      public var userIdentifier: String? = null

      @JvmField
      public var reason: DetectionReason? = null

      /**
       * Positional arguments must follow the DetectionRecord constructor order. state, flags and
       * actions are all Int?, so mixing up two of them would not be caught by the compiler.
       */
      override fun build(): DetectionRecord = DetectionRecord(
        detectionId,
        objectRecords,
        timestamp,
        state,
        flags,
        actions,
        userIdentifier,
        reason,
        buildUnknownFields()
      )
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Adapter for DetectionRecord. It calls ObjectRecord.ADAPTER for tag 2 and the
       * DetectionReason adapter for tag 8.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<DetectionRecord> = object : ProtoAdapter<DetectionRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        DetectionRecord::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(`value`: DetectionRecord): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.detection_id)
          // Each object record is sized as its own tag-2 entry. An empty objectRecords list adds
          // nothing and is not written at all.
          size += ObjectRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, value.objectRecords)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.timestamp)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.state)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.flags)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.actions)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.user_identifier)
          size += DetectionReason.ADAPTER.encodedSizeWithTag(8, value.reason)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DetectionRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.detection_id)
          ObjectRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.objectRecords)
          ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.timestamp)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.state)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.flags)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.actions)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_identifier)
          DetectionReason.ADAPTER.encodeWithTag(writer, 8, value.reason)
          writer.writeBytes(value.unknownFields)
        }

        // objectRecords is gathered into a mutable list one tag-2 entry at a time, while scalar
        // fields keep the last value seen for their tag.
        override fun decode(reader: ProtoReader): DetectionRecord {
          var detection_id: String? = null
          val objectRecords = mutableListOf<ObjectRecord>()
          var timestamp: Long? = null
          var state: Int? = null
          var flags: Int? = null
          var actions: Int? = null
          var user_identifier: String? = null
          var reason: DetectionReason? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> detection_id = ProtoAdapter.STRING.decode(reader)
              // Each ObjectRecord.ADAPTER.decode reads one length-delimited nested record,
              // including its own removal records, before control comes back here.
              2 -> objectRecords.add(ObjectRecord.ADAPTER.decode(reader))
              3 -> timestamp = ProtoAdapter.UINT64.decode(reader)
              4 -> state = ProtoAdapter.UINT32.decode(reader)
              5 -> flags = ProtoAdapter.UINT32.decode(reader)
              6 -> actions = ProtoAdapter.UINT32.decode(reader)
              7 -> user_identifier = ProtoAdapter.STRING.decode(reader)
              // An unknown reason number is moved into the unknown bytes as a varint under tag 8,
              // so the reason stays as it was and the number survives a re-encode.
              8 -> try {
                reason = DetectionReason.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return DetectionRecord(
            detection_id = detection_id,
            objectRecords = objectRecords,
            timestamp = timestamp,
            state = state,
            flags = flags,
            actions = actions,
            user_identifier = user_identifier,
            reason = reason,
            unknownFields = unknownFields
          )
        }

        // Only the object records are redacted recursively and the unknown bytes dropped.
        // detection_id, user_identifier and the numeric fields pass through unchanged.
        override fun redact(`value`: DetectionRecord): DetectionRecord = value.copy(
          objectRecords = value.objectRecords.redactElements(ObjectRecord.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Builder for the top-level record. Its fields use camelCase (alertId, rebootCounter), and
   * newBuilder-style copies must map them from the snake_case message fields.
   */
  public class Builder : Message.Builder<RemovalSubmitRecord, Builder>() {
    @JvmField
    public var detection: DetectionRecord? = null

    @JvmField
    public var exclusions: Exclusions? = null

    @JvmField
    public var alertId: String? = null

    @JvmField
    public var logs: Logs? = null

    @JvmField
    public var rebootCounter: Int? = null

    /**
     * Passes the fields by position in constructor order and attaches any unknown fields collected
     * on the builder.
     */
    override fun build(): RemovalSubmitRecord = RemovalSubmitRecord(
      detection,
      exclusions,
      alertId,
      logs,
      rebootCounter,
      buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Entry point for reading and writing the whole submission. Nested fields are handed to the
     * DetectionRecord, Exclusions and Logs adapters.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RemovalSubmitRecord> = object :
        ProtoAdapter<RemovalSubmitRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemovalSubmitRecord::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord", 
      PROTO_2, 
      null
    ) {
      // Tags 1 and 2 are never counted or written here. If they appear in input, decode keeps them
      // only as unknown bytes, and encode writes those back out.
      override fun encodedSize(`value`: RemovalSubmitRecord): Int {
        var size = value.unknownFields.size
        size += DetectionRecord.ADAPTER.encodedSizeWithTag(3, value.detection)
        size += Exclusions.ADAPTER.encodedSizeWithTag(4, value.exclusions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.alert_id)
        size += Logs.ADAPTER.encodedSizeWithTag(6, value.logs)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.reboot_counter)
        return size
      }

      // A null field is skipped entirely, so a record with only reboot_counter 7 encodes to just
      // the key byte 56 (7 shl 3) and one value byte.
      override fun encode(writer: ProtoWriter, `value`: RemovalSubmitRecord) {
        DetectionRecord.ADAPTER.encodeWithTag(writer, 3, value.detection)
        Exclusions.ADAPTER.encodeWithTag(writer, 4, value.exclusions)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.alert_id)
        Logs.ADAPTER.encodeWithTag(writer, 6, value.logs)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.reboot_counter)
        writer.writeBytes(value.unknownFields)
      }

      // Any tag other than 3 to 7 goes to readUnknownField, so input from a reader that knows more
      // fields still decodes, and re-encoding keeps those fields.
      override fun decode(reader: ProtoReader): RemovalSubmitRecord {
        var detection: DetectionRecord? = null
        var exclusions: Exclusions? = null
        var alert_id: String? = null
        var logs: Logs? = null
        var reboot_counter: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 3 appears more than once, the later DetectionRecord replaces the earlier one
            // rather than being merged with it.
            3 -> detection = DetectionRecord.ADAPTER.decode(reader)
            4 -> exclusions = Exclusions.ADAPTER.decode(reader)
            5 -> alert_id = ProtoAdapter.STRING.decode(reader)
            6 -> logs = Logs.ADAPTER.decode(reader)
            7 -> reboot_counter = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemovalSubmitRecord(
          detection = detection,
          exclusions = exclusions,
          alert_id = alert_id,
          logs = logs,
          reboot_counter = reboot_counter,
          unknownFields = unknownFields
        )
      }

      // Redacts every nested message through its own adapter and clears the unknown bytes.
      // alert_id and reboot_counter are plain values and are kept as they are.
      override fun redact(`value`: RemovalSubmitRecord): RemovalSubmitRecord = value.copy(
        detection = value.detection?.let(DetectionRecord.ADAPTER::redact),
        exclusions = value.exclusions?.let(Exclusions.ADAPTER::redact),
        logs = value.logs?.let(Logs.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
