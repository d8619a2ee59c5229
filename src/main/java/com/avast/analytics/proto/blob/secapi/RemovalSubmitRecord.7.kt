/*
 * Defines proto2 message classes, built on Wire, for a removal submission. The top-level record
 * holds a detection, each detection holds object records, each object record holds removal
 * records, and each removal record carries a process id and results for each phase. Messages are
 * immutable: to change one, call newBuilder(), set the Builder fields and call build(), or use
 * copy(). ProcessId and PhaseResult convert to and from bytes through their companion ADAPTER.
 * Encode writes known fields in tag order and then the preserved unknown bytes, and decode
 * collects unrecognised tags into unknownFields, so a decode followed by an encode keeps them.
 */
package com.avast.analytics.proto.blob.secapi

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
import okio.ByteString
import java.io.IOException

class RemovalSubmitRecord : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder> {
  class DetectionRecord : Message<DetectionRecord, DetectionRecord.Builder> {
    class ObjectRecord : Message<ObjectRecord, ObjectRecord.Builder> {
      class RemovalRecord : Message<RemovalRecord, RemovalRecord.Builder> {
        /**
         * Both fields are proto uint64 values held in a signed Long, so any value above
         * Long.MAX_VALUE shows up negative in Kotlin while keeping the same bits on the wire.
         */
        class ProcessId(
          @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
          )
          @JvmField
          val pid: Long? = null,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
          )
          @JvmField
          val creation_time: Long? = null,
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<ProcessId, ProcessId.Builder>(ADAPTER, unknownFields) {
          /**
           * Copies the unknown bytes as well as the known fields, so a message rebuilt from this
           * builder re-emits any fields this class cannot decode.
           */
          override fun newBuilder(): Builder {
            val builder = Builder()
            builder.pid = pid
            builder.creation_time = creation_time
            builder.addUnknownFields(unknownFields)
            return builder
          }

          /**
           * Unknown bytes take part in equality. Two messages with the same pid and creation_time
           * but different unrecognised wire data are therefore not equal.
           */
          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ProcessId) return false
            if (unknownFields != other.unknownFields) return false
            if (pid != other.pid) return false
            if (creation_time != other.creation_time) return false
            return true
          }

          /**
           * The hash is cached in the base class's hashCode slot, and 0 means not yet computed. A
           * message whose real hash is 0 is recomputed on every call. Null fields add 0, so with
           * unknown-bytes hash h, pid 5 and no creation_time, the result is (h*37+5)*37.
           */
          override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + pid.hashCode()
              result = result * 37 + creation_time.hashCode()
              super.hashCode = result
            }
            return result
          }

          /**
           * Null fields are left out, so a message with no fields set prints as ProcessId{}.
           */
          override fun toString(): String {
            val result = mutableListOf<String>()
            if (pid != null) result += """pid=$pid"""
            if (creation_time != null) result += """creation_time=$creation_time"""
            return result.joinToString(prefix = "ProcessId{", separator = ", ", postfix = "}")
          }

          /**
           * Each parameter defaults to the current value, so callers name only the fields they
           * change, and the unknown bytes carry over unless replaced.
           */
          fun copy(
            pid: Long? = this.pid,
            creation_time: Long? = this.creation_time,
            unknownFields: ByteString = this.unknownFields,
          ): ProcessId = ProcessId(pid, creation_time, unknownFields)

          /**
           * Builder fields start null, so building without setting anything yields a message with
           * both fields absent.
           */
          class Builder : Message.Builder<ProcessId, Builder>() {
            @JvmField var pid: Long? = null

            @JvmField var creation_time: Long? = null

            override fun build(): ProcessId = ProcessId(
                pid = pid,
                creation_time = creation_time,
                unknownFields = buildUnknownFields())
          }

          companion object {
            /**
             * LENGTH_DELIMITED is the encoding used when this message is embedded in a parent. The
             * type URL string names the message's full proto path.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ProcessId> = object : ProtoAdapter<ProcessId>(
              FieldEncoding.LENGTH_DELIMITED,
              ProcessId::class,
              "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord.RemovalRecord.ProcessId",
              Syntax.PROTO_2,
              null
            ) {
              // This must count exactly the bytes that encode writes. A null field contributes
              // nothing here, just as encode writes nothing for it.
              override fun encodedSize(`value`: ProcessId): Int {
                var size = value.unknownFields.size
                size += UINT64.encodedSizeWithTag(1, value.pid)
                size += UINT64.encodedSizeWithTag(2, value.creation_time)
                return size
              }

              @Throws(IOException::class)
              override fun encode(writer: ProtoWriter, `value`: ProcessId) {
                // Known fields go out in tag order, and the preserved unknown bytes are appended
                // after them.
                UINT64.encodeWithTag(writer, 1, value.pid)
                UINT64.encodeWithTag(writer, 2, value.creation_time)
                writer.writeBytes(value.unknownFields)
              }

              @Throws(IOException::class)
              override fun decode(reader: ProtoReader): ProcessId {
                var pid: Long? = null
                var creation_time: Long? = null
                // forEachTag returns the unknown fields it gathered. If a tag repeats, the later
                // value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> pid = UINT64.decode(reader)
                    2 -> creation_time = UINT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return ProcessId(
                  pid = pid,
                  creation_time = creation_time,
                  unknownFields = unknownFields
                )
              }

              // Redaction only drops unknown bytes, because neither field is marked for redaction,
              // so pid and creation_time survive.
              override fun redact(`value`: ProcessId): ProcessId = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L
          }
        }

        /**
         * phase_type is an enum field, result is a signed int32 and report_time is an unsigned
         * uint64 stored in a Long.
         */
        class PhaseResult(
          @field:WireField(
            tag = 1,
            adapter =
                "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord${'$'}ObjectRecord${'$'}RemovalRecord${'$'}PhaseResult${'$'}PhaseResultType#ADAPTER"
          )
          @JvmField
          val phase_type: PhaseResultType? = null,
          @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
          )
          @JvmField
          val result: Int? = null,
          @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
          )
          @JvmField
          val report_time: Long? = null,
          unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<PhaseResult, PhaseResult.Builder>(ADAPTER, unknownFields) {
          /**
           * Each constant carries its wire number in value. FINAL, with number 0, is passed to the
           * adapter as the identity value.
           */
          enum class PhaseResultType(
            override val `value`: Int,
          ) : WireEnum {
            FINAL(0),
            USER_MODE(1),
            MVFL(2),
            KERNEL_MODE(3),
            PLAN_TO_REBOOT(4),
            PLAN_TO_ASYNC(5),
            ASYNC(6),
            EARLY_BOOT(7),
            ;

            companion object {
              @JvmField
              val ADAPTER: ProtoAdapter<PhaseResultType> = object : EnumAdapter<PhaseResultType>(
                  PhaseResultType::class, Syntax.PROTO_2, FINAL) {
                override fun fromValue(`value`: Int): PhaseResultType? = PhaseResultType.fromValue(value)}

              @JvmStatic
              fun fromValue(`value`: Int): PhaseResultType? = when (value) {
                0 -> FINAL
                1 -> USER_MODE
                2 -> MVFL
                3 -> KERNEL_MODE
                4 -> PLAN_TO_REBOOT
                5 -> PLAN_TO_ASYNC
                6 -> ASYNC
                7 -> EARLY_BOOT
                else -> null
              }
            }
          }

          /**
           * The unknown bytes go into the builder too, so an enum number that could not be mapped
           * during decode is written back out when the message is rebuilt.
           */
          override fun newBuilder(): Builder {
            val builder = Builder()
            builder.phase_type = phase_type
            builder.result = result
            builder.report_time = report_time
            builder.addUnknownFields(unknownFields)
            return builder
          }

          override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PhaseResult) return false
            if (unknownFields != other.unknownFields) return false
            if (phase_type != other.phase_type) return false
            if (result != other.result) return false
            if (report_time != other.report_time) return false
            return true
          }

          /**
           * The local variable result shadows the field of the same name, which is why the field
           * is read as this.result. Caching follows the same 0-means-unset rule as ProcessId.
           */
          override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
              result = unknownFields.hashCode()
              result = result * 37 + phase_type.hashCode()
              result = result * 37 + this.result.hashCode()
              result = result * 37 + report_time.hashCode()
              super.hashCode = result
            }
            return result
          }

          /**
           * The list is named result, so the int field must be read through this.result.
           */
          override fun toString(): String {
            val result = mutableListOf<String>()
            if (phase_type != null) result += """phase_type=$phase_type"""
            if (this.result != null) result += """result=${this.result}"""
            if (report_time != null) result += """report_time=$report_time"""
            return result.joinToString(prefix = "PhaseResult{", separator = ", ", postfix = "}")
          }

          fun copy(
            phase_type: PhaseResultType? = this.phase_type,
            result: Int? = this.result,
            report_time: Long? = this.report_time,
            unknownFields: ByteString = this.unknownFields,
          ): PhaseResult = PhaseResult(phase_type, result, report_time, unknownFields)

          class Builder : Message.Builder<PhaseResult, Builder>() {
            @JvmField var phase_type: PhaseResultType? = null

            @JvmField var result: Int? = null

            @JvmField var report_time: Long? = null

            override fun build(): PhaseResult = PhaseResult(
                phase_type = phase_type,
                result = result,
                report_time = report_time,
                unknownFields = buildUnknownFields())
          }

          companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<PhaseResult> = object : ProtoAdapter<PhaseResult>(
              FieldEncoding.LENGTH_DELIMITED,
              PhaseResult::class,
              "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.DetectionRecord.ObjectRecord.RemovalRecord.PhaseResult",
              Syntax.PROTO_2,
              null
            ) {
              // Tags 1, 2 and 3 are sized with the same adapters encode uses, so the two stay
              // byte-for-byte consistent.
              override fun encodedSize(`value`: PhaseResult): Int {
                var size = value.unknownFields.size
                size += PhaseResultType.ADAPTER.encodedSizeWithTag(1, value.phase_type)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.result)
                size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.report_time)
                return size
              }

              @Throws(IOException::class)
              override fun encode(writer: ProtoWriter, `value`: PhaseResult) {
                PhaseResultType.ADAPTER.encodeWithTag(writer, 1, value.phase_type)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.result)
                ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.report_time)
                writer.writeBytes(value.unknownFields)
              }

              @Throws(IOException::class)
              override fun decode(reader: ProtoReader): PhaseResult {
                var phase_type: PhaseResultType? = null
                var result: Int? = null
                var report_time: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    // An unrecognised enum number does not fail the decode.
                    1 -> try {
                      phase_type = PhaseResultType.ADAPTER.decode(reader)
                    } catch (e: EnumConstantNotFoundException) {
                      // The raw number is kept as a varint unknown field under tag 1 and
                      // phase_type stays null. For example, wire value 9 decodes to phase_type
                      // null, and re-encoding writes tag 1 with value 9 again.
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    2 -> result = ProtoAdapter.INT32.decode(reader)
                    3 -> report_time = ProtoAdapter.UINT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return PhaseResult(
                  phase_type = phase_type,
                  result = result,
                  report_time = report_time,
                  unknownFields = unknownFields
                )
              }

              // Only unknown bytes are removed, and that includes any enum number kept by decode.
              override fun redact(`value`: PhaseResult): PhaseResult = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L
          }
        }

        /**
         * The repeated fields phase_results, newSubPath and file_hashes default to empty lists
         * rather than null.
         */
        class Builder : Message.Builder<RemovalRecord, Builder>() {
          @JvmField var processId: ProcessId? = null

          @JvmField var isDirectory: Boolean? = null

          @JvmField var actionType: RemovalActionType? = null

          @JvmField var objectType: RemovalObjectType? = null

          @JvmField var path: String? = null

          @JvmField var phase_results: List<PhaseResult> = emptyList()

          @JvmField var newPath: String? = null

          @JvmField var newSubPath: List<SubPath> = emptyList()

          @JvmField var file_hashes: List<String> = emptyList()

          /**
           * The arguments are positional, so their order here must match RemovalRecord's
           * constructor parameter order, not the order the builder fields are declared in.
           */
          override fun build(): RemovalRecord = RemovalRecord(
              actionType,
              objectType,
              path,
              phase_results,
              newPath,
              newSubPath,
              processId,
              isDirectory,
              file_hashes,
              buildUnknownFields())
        }

        companion object {
        }
      }

      /**
       * The builder uses camelCase names, and build maps them onto the constructor's snake_case
       * parameters by name.
       */
      class Builder : Message.Builder<ObjectRecord, Builder>() {
        @JvmField var objectId: String? = null

        @JvmField var detectionObject: DetectionObjectRecord? = null

        @JvmField var removalRecords: List<RemovalRecord> = emptyList()

        /**
         * Named arguments let objectId, detectionObject and removalRecords map correctly whatever
         * order the constructor declares them in.
         */
        override fun build(): ObjectRecord = ObjectRecord(
            object_id = objectId,
            detection_object = detectionObject,
            removal_record = removalRecords,
            unknownFields = buildUnknownFields())
      }

      companion object {
      }
    }

    /**
     * removal records are grouped per object in objectRecords, which starts as an empty list.
     */
    class Builder : Message.Builder<DetectionRecord, Builder>() {
      @JvmField var actions: Int? = null

      @JvmField var user_identifier: String? = null

      @JvmField var reason: DetectionReason? = null

      @JvmField var detection_id: String? = null

      @JvmField var objectRecords: List<ObjectRecord> = emptyList()

      @JvmField var timestamp: Long? = null

      @JvmField var state: Int? = null

      @JvmField var flags: Int? = null

      /**
       * These positional arguments begin with detection_id and objectRecords and put actions,
       * user_identifier and reason last. Reordering the builder fields without matching the
       * constructor would swap values of the same type, such as state and flags.
       */
      override fun build(): DetectionRecord = DetectionRecord(
          detection_id,
          objectRecords,
          timestamp,
          state,
          flags,
          actions,
          user_identifier,
          reason,
          buildUnknownFields())
    }

    companion object {
    }
  }

  /**
   * This is the entry point for composing a full submission. The nested builders produce the
   * detection value assigned here.
   */
  class Builder : Message.Builder<RemovalSubmitRecord, Builder>() {
    @JvmField var detection: DetectionRecord? = null

    @JvmField var exclusions: Exclusions? = null

    @JvmField var alertId: String? = null

    @JvmField var logs: Logs? = null

    @JvmField var rebootCounter: Int? = null

    /**
     * Named arguments map alertId to alert_id and rebootCounter to reboot_counter, and unset
     * fields stay null.
     */
    override fun build(): RemovalSubmitRecord = RemovalSubmitRecord(
        detection = detection,
        exclusions = exclusions,
        alert_id = alertId,
        logs = logs,
        reboot_counter = rebootCounter,
        unknownFields = buildUnknownFields())
  }

  companion object {
  }
}
