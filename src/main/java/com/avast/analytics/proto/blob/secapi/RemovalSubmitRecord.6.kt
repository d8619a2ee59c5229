/*
 * Models a removal submission as nested protocol buffer messages, using the Wire library for the
 * base message and adapter types. A submission holds a detection; the detection holds object
 * records; each object record holds removal records; each removal record holds numbered sub paths.
 * Each message has a mutable Builder whose build() turns its fields, plus any unknown fields it
 * has collected, into an immutable message. SubPath carries a full binary adapter that sizes,
 * writes, reads and redacts it. The two nested enums convert wire numbers to constants through
 * fromValue, which their EnumAdapters call and which returns null for numbers it does not list.
 */
package com.avast.analytics.proto.blob.secapi

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

class RemovalSubmitRecord(
) : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Every builder field starts null or empty, so a field that is never set is simply absent.
   * build() also attaches buildUnknownFields(), so data read from the wire that this code does not
   * recognise is kept rather than dropped.
   */
  public class Builder : Message.Builder<RemovalSubmitRecord, Builder>() {
    @JvmField
    public var detection: DetectionRecord? = null

    @JvmField
    public var exclusions: Exclusions? = null

    @JvmField
    public var alert_id: String? = null

    @JvmField
    public var logs: Logs? = null

    @JvmField
    public var reboot_counter: Int? = null

    /**
     * The arguments are positional, so their order must follow the message's constructor
     * parameters exactly.
     */
    public override fun build(): RemovalSubmitRecord = RemovalSubmitRecord(
      detection,
      exclusions,
      alert_id,
      logs,
      reboot_counter,
      buildUnknownFields()
    )
  }

  public companion object

  public class DetectionRecord(
  ) : Message<DetectionRecord, DetectionRecord.Builder>(ADAPTER, unknownFields) {
    public class Builder : Message.Builder<DetectionRecord, Builder>() {
      @JvmField
      public var name: String? = null

      /**
       * Repeated fields default to an empty list instead of null, so callers can iterate them
       * without a null check.
       */
      @JvmField
      public var object_record: List<ObjectRecord> = emptyList()

      @JvmField
      public var timestamp: Long? = null

      @JvmField
      public var type: Int? = null

      @JvmField
      public var subtype: Int? = null

      @JvmField
      public var flags: Int? = null

      @JvmField
      public var description: String? = null

      @JvmField
      public var detection_reason: DetectionReason? = null

      public override fun build(): DetectionRecord = DetectionRecord(
        name,
        object_record,
        timestamp,
        type,
        subtype,
        flags,
        description,
        detection_reason,
        buildUnknownFields()
      )
    }

    public companion object

    public class ObjectRecord(
    ) : Message<ObjectRecord, ObjectRecord.Builder>(ADAPTER, unknownFields) {
      public class Builder : Message.Builder<ObjectRecord, Builder>() {
        @JvmField
        public var object_id: String? = null

        @JvmField
        public var detection_object: DetectionObjectRecord? = null

        /**
         * One object record can carry several removal records, one per entry in this list.
         */
        @JvmField
        public var removal_record: List<RemovalRecord> = emptyList()

        public override fun build(): ObjectRecord = ObjectRecord(
          object_id,
          detection_object,
          removal_record,
          buildUnknownFields()
        )
      }

      public companion object

      /**
       * The adapter string names SubPath's ADAPTER by its binary class name, with nested classes
       * joined by $, so renaming or moving any enclosing class means updating this string too.
       */
      public class RemovalRecord(
        @field:WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
        )
        @JvmField
        public val path: String? = null,
        @field:WireField(
          tag = 4,
          adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord\$DetectionRecord\$ObjectRecord\$RemovalRecord\$SubPath#ADAPTER",
          label = WireField.Label.REPEATED,
        )
        @JvmField
        public val sub_path: List<SubPath> = emptyList(),
      ) : Message<RemovalRecord, RemovalRecord.Builder>(ADAPTER, unknownFields) {
        /**
         * Kotlin Int holds the uint32 order_number, so wire values above Int.MAX_VALUE show up as
         * negative numbers; for example, 4294967295 reads back as -1.
         */
        public class SubPath(
          @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
          )
          @JvmField
          public val order_number: Int? = null,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
          )
          @JvmField
          public val sub_path: String? = null,
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<SubPath, SubPath.Builder>(ADAPTER, unknownFields) {
          /**
           * The builder gets every field and the unknown fields, so calling build() on it straight
           * away gives a message equal to this one.
           */
          public override fun newBuilder(): Builder {
            val builder = Builder()
            builder.order_number = order_number
            builder.sub_path = sub_path
            builder.addUnknownFields(unknownFields)
            return builder
          }

          /**
           * Unknown fields are part of equality, so two sub paths with the same declared fields
           * but different unrecognised data are not equal.
           */
          public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SubPath) return false
            if (unknownFields != other.unknownFields) return false
            if (order_number != other.order_number) return false
            if (sub_path != other.sub_path) return false
            return true
          }

          /**
           * The result is cached in the inherited hashCode field, with 0 meaning "not yet
           * computed". A message whose real hash is 0 is therefore recomputed on every call. The
           * value is ((u*37)+o)*37+s, where u, o and s are the hashes of the parts and a null part
           * counts as 0.
           */
          public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + (order_number?.hashCode() ?: 0)
              result = result * 37 + (sub_path?.hashCode() ?: 0)
              hashCode = result
            }
            return result
          }

          /**
           * Null fields are left out and the string goes through sanitize, so an empty SubPath
           * prints as SubPath{}.
           */
          public override fun toString(): String {
            val result = mutableListOf<String>()
            if (order_number != null) result += """order_number=$order_number"""
            if (sub_path != null) result += """sub_path=${sanitize(sub_path)}"""
            return result.joinToString(prefix = "SubPath{", separator = ", ", postfix = "}")
          }

          /**
           * Each parameter defaults to the current value, so copy(sub_path = "x") changes only
           * that field and keeps order_number and the unknown fields.
           */
          public fun copy(
            order_number: Int? = this.order_number,
            sub_path: String? = this.sub_path,
            unknownFields: ByteString = this.unknownFields,
          ): SubPath = SubPath(order_number, sub_path, unknownFields)

          public class Builder : Message.Builder<SubPath, Builder>() {
            @JvmField
            public var order_number: Int? = null

            @JvmField
            public var sub_path: String? = null

            public override fun build(): SubPath = SubPath(
              order_number = order_number,
              sub_path = sub_path,
              unknownFields = buildUnknownFields()
            )
          }

          public companion object {
            /**
             * LENGTH_DELIMITED is the encoding used when a SubPath is embedded as field 4 of
             * RemovalRecord. The type URL identifies this message when it is packed into a
             * protobuf Any.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<SubPath> = object : ProtoAdapter<SubPath>(
              FieldEncoding.LENGTH_DELIMITED, 
              SubPath::class, 
              "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord.RemovalRecord.SubPath",
              Syntax.PROTO_2,
              null
            ) {
              // The result must equal the number of bytes encode writes. A null field adds 0. For
              // example, order_number=5 with sub_path="ab" gives 1 tag byte plus 1 varint byte for
              // field 1 (2 bytes), and 1 tag byte, 1 length byte and 2 characters for field 2 (4
              // bytes), so 6 bytes plus the unknown fields' size.
              public override fun encodedSize(`value`: SubPath): Int {
                var size = value.unknownFields.size
                size += UINT32.encodedSizeWithTag(1, value.order_number)
                size += STRING.encodedSizeWithTag(2, value.sub_path)
                return size
              }

              @Throws(IOException::class)
              public override fun encode(writer: ProtoWriter, `value`: SubPath) {
                // Null fields write nothing. Unknown fields are written after the known ones, so
                // bytes this code does not understand survive a decode and re-encode.
                UINT32.encodeWithTag(writer, 1, value.order_number)
                STRING.encodeWithTag(writer, 2, value.sub_path)
                writer.writeBytes(value.unknownFields)
              }

              @Throws(IOException::class)
              public override fun decode(reader: ProtoReader): SubPath {
                var order_number: Int? = null
                var sub_path: String? = null
                // forEachTag reads fields until the end of the message and returns the bytes that
                // readUnknownField collected. If a tag appears twice, the later value overwrites
                // the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> order_number = UINT32.decode(reader)
                    2 -> sub_path = STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return SubPath(
                  order_number = order_number,
                  sub_path = sub_path,
                  unknownFields = unknownFields
                )
              }

              // Only the unknown fields are cleared; both declared fields are kept as they are.
              public override fun redact(`value`: SubPath): SubPath = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L
          }
        }

        /**
         * The list fields below start empty, and every scalar field is null until it is set.
         */
        public class Builder : Message.Builder<RemovalRecord, Builder>() {
          @JvmField
          public var actionType: RemovalActionType? = null

          @JvmField
          public var objectType: RemovalObjectType? = null

          @JvmField
          public var path: String? = null

          @JvmField
          public var newPath: String? = null

          /**
           * phaseResults and newSubPath hold SubPath entries, so their ordering data comes from
           * each entry's order_number, not from list position alone.
           */
          @JvmField
          public var phaseResults: List<SubPath> = emptyList()

          @JvmField
          public var newSubPath: List<SubPath> = emptyList()

          @JvmField
          public var processId: ProcessId? = null

          @JvmField
          public var isDirectory: Boolean? = null

          @JvmField
          public var fileHashes: List<Any> = emptyList()

          public override fun build(): RemovalRecord = RemovalRecord(
            actionType,
            objectType,
            path,
            phaseResults,
            newPath,
            newSubPath,
            processId,
            isDirectory,
            fileHashes,
            buildUnknownFields()
          )
        }

        /**
         * Each constant's value is the number written on the wire; changing a number would make
         * stored or sent data decode as a different action.
         */
        public enum class RemovalActionType(
          override val `value`: Int,
        ) : WireEnum {
          R_ACTION_NONE(0),
          R_ACTION_DELETE(1),
          R_ACTION_RENAME(2),
          R_ACTION_CREATE(3),
          R_ACTION_KILLPROCESS(4),
          R_ACTION_SUSPENDPROCESS(5),
          R_ACTION_EDIT(6),
          R_ACTION_ADDTOVAULT(7),
          R_ACTION_REPLACE(8),
          R_ACTION_MAKEVISIBLE(9),
          R_ACTION_MAKEHIDDEN(10),
          R_ACTION_MOUNT(11),
          R_ACTION_UNMOUNT(12),
          ;

          public companion object {
            /**
             * R_ACTION_NONE is passed to EnumAdapter as the constant for wire number 0.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<RemovalActionType> = object : EnumAdapter<RemovalActionType>(
              RemovalActionType::class, 
              Syntax.PROTO_2,
              R_ACTION_NONE
            ) {
              // Returning null here tells EnumAdapter that the number has no matching constant.
              public override fun fromValue(`value`: Int): RemovalActionType? =
                  RemovalActionType.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): RemovalActionType? = when (value) {
              0 -> R_ACTION_NONE
              1 -> R_ACTION_DELETE
              2 -> R_ACTION_RENAME
              3 -> R_ACTION_CREATE
              4 -> R_ACTION_KILLPROCESS
              5 -> R_ACTION_SUSPENDPROCESS
              6 -> R_ACTION_EDIT
              7 -> R_ACTION_ADDTOVAULT
              8 -> R_ACTION_REPLACE
              9 -> R_ACTION_MAKEVISIBLE
              10 -> R_ACTION_MAKEHIDDEN
              11 -> R_ACTION_MOUNT
              12 -> R_ACTION_UNMOUNT
              else -> null
            }
          }
        }

        /**
         * The object kinds are numbered from 0 to 16 with no gaps, and their numbers are fixed on
         * the wire in the same way as the action types.
         */
        public enum class RemovalObjectType(
          override val `value`: Int,
        ) : WireEnum {
          R_OBJECT_NONE(0),
          R_OBJECT_FILE(1),
          R_OBJECT_DIRECTORY(2),
          R_OBJECT_REGISTRYVALUE(3),
          R_OBJECT_REGISTRYKEY(4),
          R_OBJECT_PROCESS(5),
          R_OBJECT_SECTOR(6),
          R_OBJECT_LSP(7),
          R_OBJECT_STREAM(8),
          R_OBJECT_SERVICE(9),
          R_OBJECT_ADS(10),
          R_OBJECT_WMI(11),
          R_OBJECT_INIRECORD(12),
          R_OBJECT_TASK(13),
          R_OBJECT_VIRTUALDISK(14),
          R_OBJECT_FILELINK(15),
          R_OBJECT_DIRECTORYLINK(16),
          ;

          public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<RemovalObjectType> = object : EnumAdapter<RemovalObjectType>(
              RemovalObjectType::class, 
              Syntax.PROTO_2,
              R_OBJECT_NONE
            ) {
              public override fun fromValue(`value`: Int): RemovalObjectType? =
                  RemovalObjectType.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): RemovalObjectType? = when (value) {
              0 -> R_OBJECT_NONE
              1 -> R_OBJECT_FILE
              2 -> R_OBJECT_DIRECTORY
              3 -> R_OBJECT_REGISTRYVALUE
              4 -> R_OBJECT_REGISTRYKEY
              5 -> R_OBJECT_PROCESS
              6 -> R_OBJECT_SECTOR
              7 -> R_OBJECT_LSP
              8 -> R_OBJECT_STREAM
              9 -> R_OBJECT_SERVICE
              10 -> R_OBJECT_ADS
              11 -> R_OBJECT_WMI
              12 -> R_OBJECT_INIRECORD
              13 -> R_OBJECT_TASK
              14 -> R_OBJECT_VIRTUALDISK
              15 -> R_OBJECT_FILELINK
              16 -> R_OBJECT_DIRECTORYLINK
              else -> null
            }
          }
        }

        public companion object
      }
    }
  }
}
