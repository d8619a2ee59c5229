/*
 * Describes a chain of processes: an ordered list of Process records, an optional related pid and
 * creation time, and a ChainType giving the kind of link. Like Process, it is an immutable proto2
 * message with a mutable Builder, a copy method and a companion ADAPTER that reads and writes the
 * wire format. The list is a repeated field, so each element goes on the wire as its own tag-1
 * record. ChainType numbers the enum doesn't know are kept as unknown field bytes, so the decode
 * doesn't fail on them.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The process parameter isn't stored directly. It passes through immutableCopyOf into the property
 * declared in the class body, which carries the WireField annotation.
 */
class ProcessChain(
  process: List<Process> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val related_pid: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val related_creation_time: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.haruspex.ProcessChain${'$'}ChainType#ADAPTER"
  )
  @JvmField
  val type: ChainType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProcessChain, ProcessChain.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated field: the list order is the order of the tag-1 records on the wire, and an empty
   * list encodes to nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.haruspex.Process#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val process: List<Process> = immutableCopyOf("process", process)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.process = process
    builder.related_pid = related_pid
    builder.related_creation_time = related_creation_time
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The lists are compared element by element through Process.equals, so order matters.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProcessChain) return false
    if (unknownFields != other.unknownFields) return false
    if (process != other.process) return false
    if (related_pid != other.related_pid) return false
    if (related_creation_time != other.related_creation_time) return false
    if (type != other.type) return false
    return true
  }

  /**
   * Uses the same caching as Process, where 0 in the inherited hashCode field means not computed.
   * An empty process list still adds its list hash, which is 1.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + process.hashCode()
      result = result * 37 + (related_pid?.hashCode() ?: 0)
      result = result * 37 + (related_creation_time?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * An empty process list is left out in the same way as a null field, and each element prints
   * through its own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (process.isNotEmpty()) result += """process=$process"""
    if (related_pid != null) result += """related_pid=$related_pid"""
    if (related_creation_time != null) result += """related_creation_time=$related_creation_time"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "ProcessChain{", separator = ", ", postfix = "}")
  }

  fun copy(
    process: List<Process> = this.process,
    related_pid: Int? = this.related_pid,
    related_creation_time: Long? = this.related_creation_time,
    type: ChainType? = this.type,
    unknownFields: ByteString = this.unknownFields
  ): ProcessChain = ProcessChain(process, related_pid, related_creation_time, type, unknownFields)

  /**
   * The wire numbers 1 to 6 map to the constants below, and value, not the ordinal, is what goes
   * on the wire.
   */
  enum class ChainType(
    override val value: Int
  ) : WireEnum {
    SPAWN(1),
    INJECTION(2),
    WMI_SPAWN(3),
    COM_SPAWN(4),
    CLIENT_OF(5),
    DNS_REQUESTOR(6),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ChainType> = object : EnumAdapter<ChainType>(
        ChainType::class, 
        Syntax.PROTO_2, 
        null
      ) {
        public override fun fromValue(`value`: Int): ChainType? = ChainType.fromValue(value)
      }

      /**
       * Returns null for any number outside 1 to 6, for example 0 or 7, and EnumAdapter turns that
       * null into an EnumConstantNotFoundException during decoding.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ChainType? = when (value) {
        1 -> SPAWN
        2 -> INJECTION
        3 -> WMI_SPAWN
        4 -> COM_SPAWN
        5 -> CLIENT_OF
        6 -> DNS_REQUESTOR
        else -> null
      }
    }
  }

  /**
   * Holds the list as given, and build() passes it to the constructor, which wraps it with
   * immutableCopyOf.
   */
  class Builder : Message.Builder<ProcessChain, Builder>() {
    @JvmField
    var process: List<Process> = emptyList()

    @JvmField
    var related_pid: Int? = null

    @JvmField
    var related_creation_time: Long? = null

    @JvmField
    var type: ChainType? = null

    override fun build(): ProcessChain = ProcessChain(
        process = process,
        related_pid = related_pid,
        related_creation_time = related_creation_time,
        type = type,
        unknownFields = buildUnknownFields()
      )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProcessChain> = object : ProtoAdapter<ProcessChain>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProcessChain::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.ProcessChain", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: ProcessChain): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each Process as a separate length-delimited tag-1 record, so three
        // elements carry three tag-and-length prefixes.
        size += Process.ADAPTER.asRepeated().encodedSizeWithTag(1, value.process)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.related_pid)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.related_creation_time)
        size += ChainType.ADAPTER.encodedSizeWithTag(4, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ProcessChain) {
        Process.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.process)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.related_pid)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.related_creation_time)
        ChainType.ADAPTER.encodeWithTag(writer, 4, value.type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ProcessChain {
        val process = mutableListOf<Process>()
        var related_pid: Int? = null
        var related_creation_time: Long? = null
        var type: ChainType? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one Process, so the element order follows the byte order.
            1 -> process.add(Process.ADAPTER.decode(reader))
            2 -> related_pid = ProtoAdapter.UINT32.decode(reader)
            3 -> related_creation_time = ProtoAdapter.UINT64.decode(reader)
            // For an unknown ChainType number such as 7, type stays null and 7 is stored as an
            // unknown varint under tag 4. encode then writes it back out through unknownFields.
            4 -> try {
              type = ChainType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ProcessChain(
          process = process,
          related_pid = related_pid,
          related_creation_time = related_creation_time,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Redacts each Process in the list and drops the unknown bytes, while related_pid,
      // related_creation_time and type are kept as they are.
      public override fun redact(value: ProcessChain): ProcessChain = value.copy(
        process = value.process.redactElements(Process.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
