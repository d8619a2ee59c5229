/*
 * Describes one dropped artifact as a proto2 message: scalar text fields, an unsigned 64-bit size,
 * and three repeated fields holding numbers, paths and nested YaraRule messages. The companion
 * ADAPTER encodes and decodes the bytes, and YaraRule.ADAPTER handles each nested rule. The
 * constructor stores the lists as unmodifiable copies, so a message never changes after it is
 * built, even if the caller's list does. newBuilder, Builder.build and copy all pass back through
 * the constructor, so every path that produces an instance re-applies that copy.
 */
package com.avast.analytics.payload.dyna

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Parameter order does not follow tag numbers: tags 1–5 come first, then the lists with tags 9, 6
 * and 7, then yara_status (10) and artifact_kind (8). size is read and written as UINT64 but held
 * in a signed Long, so a wire value above Long.MAX_VALUE appears here as a negative number.
 */
public class Dropped(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sha256: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val type: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ssdeep: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val size: Long? = null,
  pids: List<Long> = emptyList(),
  guest_paths: List<String> = emptyList(),
  yara_cuckoo: List<YaraRule> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val yara_status: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val artifact_kind: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Dropped, Dropped.Builder>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf stores a copy, so later changes to the list that was passed in, such as the
   * decoder's working list, do not show up in this message.
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val pids: List<Long> = immutableCopyOf("pids", pids)

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val guest_paths: List<String> = immutableCopyOf("guest_paths", guest_paths)

  /**
   * Each element is a whole nested message, written under its own tag 7 entry.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.dyna.YaraRule#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val yara_cuckoo: List<YaraRule> = immutableCopyOf("yara_cuckoo", yara_cuckoo)

  /**
   * The builder receives the same list references, which are safe to share because they are
   * unmodifiable; build() copies them again through the constructor.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.name = name
    builder.type = type
    builder.ssdeep = ssdeep
    builder.size = size
    builder.pids = pids
    builder.guest_paths = guest_paths
    builder.yara_cuckoo = yara_cuckoo
    builder.yara_status = yara_status
    builder.artifact_kind = artifact_kind
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Dropped) return false
    // Comparison covers the unknown bytes and then every field. The lists compare element by
    // element, so the same values in a different order make the messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (name != other.name) return false
    if (type != other.type) return false
    if (ssdeep != other.ssdeep) return false
    if (size != other.size) return false
    if (pids != other.pids) return false
    if (guest_paths != other.guest_paths) return false
    if (yara_cuckoo != other.yara_cuckoo) return false
    if (yara_status != other.yara_status) return false
    if (artifact_kind != other.artifact_kind) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed. A null scalar adds 0,
   * while an empty list adds its List hash of 1, so the two kinds of field contribute differently
   * even when both are absent.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (ssdeep?.hashCode() ?: 0)
      result = result * 37 + (size?.hashCode() ?: 0)
      result = result * 37 + pids.hashCode()
      result = result * 37 + guest_paths.hashCode()
      result = result * 37 + yara_cuckoo.hashCode()
      result = result * 37 + (yara_status?.hashCode() ?: 0)
      result = result * 37 + (artifact_kind?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists and null scalars are omitted, so an absent list and an empty one print the same
   * way. Strings and guest_paths pass through sanitize, pids print as a plain list, and
   * yara_cuckoo uses each YaraRule's own toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (ssdeep != null) result += """ssdeep=${sanitize(ssdeep)}"""
    if (size != null) result += """size=$size"""
    if (pids.isNotEmpty()) result += """pids=$pids"""
    if (guest_paths.isNotEmpty()) result += """guest_paths=${sanitize(guest_paths)}"""
    if (yara_cuckoo.isNotEmpty()) result += """yara_cuckoo=$yara_cuckoo"""
    if (yara_status != null) result += """yara_status=${sanitize(yara_status)}"""
    if (artifact_kind != null) result += """artifact_kind=${sanitize(artifact_kind)}"""
    return result.joinToString(prefix = "Dropped{", separator = ", ", postfix = "}")
  }

  /**
   * Any list passed here goes through the constructor and is copied again, so a copy never shares
   * a mutable list with the caller.
   */
  public fun copy(
    sha256: String? = this.sha256,
    name: String? = this.name,
    type: String? = this.type,
    ssdeep: String? = this.ssdeep,
    size: Long? = this.size,
    pids: List<Long> = this.pids,
    guest_paths: List<String> = this.guest_paths,
    yara_cuckoo: List<YaraRule> = this.yara_cuckoo,
    yara_status: String? = this.yara_status,
    artifact_kind: String? = this.artifact_kind,
    unknownFields: ByteString = this.unknownFields
  ): Dropped = Dropped(sha256, name, type, ssdeep, size, pids, guest_paths, yara_cuckoo, yara_status,
      artifact_kind, unknownFields)

  /**
   * List fields start empty and are replaced wholesale; changing a list assigned here does not
   * affect a message already built from it.
   */
  public class Builder : Message.Builder<Dropped, Builder>() {
    @JvmField
    public var sha256: String? = null

    @JvmField
    public var name: String? = null

    @JvmField
    public var type: String? = null

    @JvmField
    public var ssdeep: String? = null

    @JvmField
    public var size: Long? = null

    @JvmField
    public var pids: List<Long> = emptyList()

    @JvmField
    public var guest_paths: List<String> = emptyList()

    @JvmField
    public var yara_cuckoo: List<YaraRule> = emptyList()

    @JvmField
    public var yara_status: String? = null

    @JvmField
    public var artifact_kind: String? = null

    public override fun build(): Dropped = Dropped(
      sha256 = sha256,
      name = name,
      type = type,
      ssdeep = ssdeep,
      size = size,
      pids = pids,
      guest_paths = guest_paths,
      yara_cuckoo = yara_cuckoo,
      yara_status = yara_status,
      artifact_kind = artifact_kind,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Dropped> = object : ProtoAdapter<Dropped>(
      FieldEncoding.LENGTH_DELIMITED, 
      Dropped::class, 
      "type.googleapis.com/com.avast.analytics.payload.dyna.Dropped", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must sum exactly the tags and values that encode writes. Null scalars and empty lists
      // add 0, and each list element is sized with its own tag prefix.
      public override fun encodedSize(`value`: Dropped): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.type) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.ssdeep) +
          ProtoAdapter.UINT64.encodedSizeWithTag(5, value.size) +
          ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(9, value.pids) +
          ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.guest_paths) +
          YaraRule.ADAPTER.asRepeated().encodedSizeWithTag(7, value.yara_cuckoo) +
          ProtoAdapter.STRING.encodedSizeWithTag(10, value.yara_status) +
          ProtoAdapter.STRING.encodedSizeWithTag(8, value.artifact_kind)

      // Fields are written in declaration order, not tag order (1–5, 9, 6, 7, 10, 8), and decode
      // accepts any order. The unknown bytes are appended last.
      public override fun encode(writer: ProtoWriter, `value`: Dropped): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ssdeep)
        // The signed Long is written as an unsigned varint, so a negative value is written as a
        // large unsigned number.
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.size)
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 9, value.pids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.guest_paths)
        YaraRule.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.yara_cuckoo)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.yara_status)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.artifact_kind)
        writer.writeBytes(value.unknownFields)
      }

      // Scalars start as null and lists start as empty mutable lists that fill while the tags are
      // read. A message with no tags decodes to all-null scalars and empty lists.
      public override fun decode(reader: ProtoReader): Dropped {
        var sha256: String? = null
        var name: String? = null
        var type: String? = null
        var ssdeep: String? = null
        var size: Long? = null
        val pids = mutableListOf<Long>()
        val guest_paths = mutableListOf<String>()
        val yara_cuckoo = mutableListOf<YaraRule>()
        var yara_status: String? = null
        var artifact_kind: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sha256 = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> type = ProtoAdapter.STRING.decode(reader)
            4 -> ssdeep = ProtoAdapter.STRING.decode(reader)
            // The unsigned wire value lands in a signed Long, so values above Long.MAX_VALUE
            // become negative here.
            5 -> size = ProtoAdapter.UINT64.decode(reader)
            // Each tag 9 entry appends one value, so the list keeps the order the values had in
            // the input.
            9 -> pids.add(ProtoAdapter.INT64.decode(reader))
            6 -> guest_paths.add(ProtoAdapter.STRING.decode(reader))
            // Each tag 7 entry is parsed as a complete YaraRule by its own adapter and appended;
            // repeated entries add more rules and never merge into earlier ones.
            7 -> yara_cuckoo.add(YaraRule.ADAPTER.decode(reader))
            10 -> yara_status = ProtoAdapter.STRING.decode(reader)
            // A repeated scalar tag simply overwrites the earlier value, so the last occurrence
            // wins.
            8 -> artifact_kind = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above go through the constructor, which stores unmodifiable
        // copies of them.
        return Dropped(
          sha256 = sha256,
          name = name,
          type = type,
          ssdeep = ssdeep,
          size = size,
          pids = pids,
          guest_paths = guest_paths,
          yara_cuckoo = yara_cuckoo,
          yara_status = yara_status,
          artifact_kind = artifact_kind,
          unknownFields = unknownFields
        )
      }

      // Each YaraRule is redacted by its own adapter and the unknown bytes are dropped. All the
      // scalar strings, size, pids and guest_paths are kept unchanged.
      public override fun redact(`value`: Dropped): Dropped = value.copy(
        yara_cuckoo = value.yara_cuckoo.redactElements(YaraRule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
