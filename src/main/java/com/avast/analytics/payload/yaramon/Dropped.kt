/*
 * Models one protobuf (proto2) record with Wire: optional strings, an unsigned 64-bit size,
 * repeated integer ids, repeated path strings and repeated nested YaraRule messages. Instances are
 * immutable, and the Builder holds the same fields as mutable vars that build() turns into a
 * message. newBuilder() and copy() go the other way, from a message back to editable values. The
 * companion ADAPTER sizes, writes, reads and redacts messages. Unknown field bytes travel through
 * every one of these paths, so a message decoded and encoded again keeps tags this class does not
 * know.
 */
package com.avast.analytics.payload.yaramon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Scalar fields are declared in the constructor, while the three list fields are plain constructor
 * parameters that become body properties below. Tag numbers do not follow declaration order: the
 * lists use 9, 6 and 7, and artifact_kind uses 8 after yara_status's 10. Every place that lists
 * fields must use the same tags.
 */
class Dropped(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val sha256: String? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val name: String? = null,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val type: String? = null,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val ssdeep: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT64")
    @JvmField
    val size: Long? = null,
    pids: List<Long> = emptyList(),
    guest_paths: List<String> = emptyList(),
    yara_cuckoo: List<YaraRule> = emptyList(),
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val yara_status: String? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    @JvmField
    val artifact_kind: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Dropped, Dropped.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REPEATED,
  )
  /**
   * The stored list is the result of immutableCopyOf, not the caller's list, and the string label
   * names the field for that call.
   */
  @JvmField
  val pids: List<Long> = immutableCopyOf("pids", pids)

  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
  )
  @JvmField
  val guest_paths: List<String> = immutableCopyOf("guest_paths", guest_paths)

  @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.yaramon.YaraRule#ADAPTER",
      label = WireField.Label.REPEATED,
  )
  @JvmField
  val yara_cuckoo: List<YaraRule> = immutableCopyOf("yara_cuckoo", yara_cuckoo)

  /**
   * Every field and the unknown bytes are moved over, so calling build() on an untouched builder
   * gives a message equal to this one. Lists are handed over by reference, so replace a builder
   * list rather than mutating it.
   */
  override fun newBuilder(): Builder {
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

  /**
   * Each parameter defaults to the current value, and the result goes through the constructor
   * again, so the lists are wrapped in the same way as at construction.
   */
  fun copy(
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
    unknownFields: ByteString = this.unknownFields,
  ): Dropped = Dropped(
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

  /**
   * unknownFields are compared too, so two messages with equal known fields but different unknown
   * bytes are not equal. Lists compare element by element, in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Dropped) return false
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
   * The inherited hashCode field caches the result, and 0 means it has not been computed yet, so a
   * message whose hash truly is 0 is recomputed on each call. Each field folds in as result*37
   * plus its hash, with null adding 0; for example, with only unknown bytes of hash h set, the
   * result is h multiplied by 37 ten times.
   */
  override fun hashCode(): Int {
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
   * Null scalars and empty lists are left out, and unknown fields are never printed. For example,
   * a message with only size=5 prints as Dropped{size=5}.
   */
  override fun toString(): String {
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
   * Fields are public and unchecked, and any combination of nulls builds.
   */
  class Builder : Message.Builder<Dropped, Builder>() {
    @JvmField
    var sha256: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var ssdeep: String? = null

    @JvmField
    var size: Long? = null

    @JvmField
    var yara_status: String? = null

    @JvmField
    var artifact_kind: String? = null

    @JvmField
    var pids: List<Long> = emptyList()

    @JvmField
    var guest_paths: List<String> = emptyList()

    @JvmField
    var yara_cuckoo: List<YaraRule> = emptyList()

    /**
     * buildUnknownFields() returns the bytes gathered through addUnknownFields, including those
     * copied in by newBuilder().
     */
    override fun build(): Dropped = Dropped(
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

  companion object {
    /**
     * LENGTH_DELIMITED is the wire type used when this message is nested in another one, and the
     * URL string names the type for Any-style packing.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Dropped> = object : ProtoAdapter<Dropped>(
      FieldEncoding.LENGTH_DELIMITED, 
      Dropped::class, 
      "type.googleapis.com/com.avast.analytics.payload.yaramon.Dropped",
      Syntax.PROTO_2,
      null
    ) {
      // This must add up exactly what encode writes. Null scalars and empty lists add nothing, and
      // the unknown bytes count at their raw length because encode copies them out unchanged.
      override fun encodedSize(value: Dropped): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
        ProtoAdapter.STRING.encodedSizeWithTag(3, value.type) +
        ProtoAdapter.STRING.encodedSizeWithTag(4, value.ssdeep) +
        ProtoAdapter.UINT64.encodedSizeWithTag(5, value.size) +
        ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(9, value.pids) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.guest_paths) +
        YaraRule.ADAPTER.asRepeated().encodedSizeWithTag(7, value.yara_cuckoo) +
        ProtoAdapter.STRING.encodedSizeWithTag(10, value.yara_status) +
        ProtoAdapter.STRING.encodedSizeWithTag(8, value.artifact_kind) +
        value.unknownFields.size

      // Fields are written in declaration order, not tag order, which readers accept because they
      // match on tags. asRepeated writes one tagged entry per list element, and the unknown bytes
      // go last.
      override fun encode(writer: ProtoWriter, value: Dropped) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ssdeep)
        ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.size)
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 9, value.pids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.guest_paths)
        YaraRule.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.yara_cuckoo)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.yara_status)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.artifact_kind)
        writer.writeBytes(value.unknownFields)
      }

      // Scalars start as null and lists start empty, so absent tags give the same defaults as the
      // constructor. A scalar tag that appears more than once keeps its last value.
      override fun decode(reader: ProtoReader): Dropped {
        var sha256: String? = null
        var name: String? = null
        var type: String? = null
        var ssdeep: String? = null
        var size: Long? = null
        var yara_status: String? = null
        var artifact_kind: String? = null
        val pids = mutableListOf<Long>()
        val guest_paths = mutableListOf<String>()
        val yara_cuckoo = mutableListOf<YaraRule>()
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields once the
        // loop ends, because that call closes the message bounds and returns the skipped bytes.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message's bytes, and that ends the loop.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> sha256 = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> type = ProtoAdapter.STRING.decode(reader)
            4 -> ssdeep = ProtoAdapter.STRING.decode(reader)
            // The unsigned value lands in a signed Long, so sizes above Long.MAX_VALUE read as
            // negative; for example, 2^64-1 comes out as -1.
            5 -> size = ProtoAdapter.UINT64.decode(reader)
            // Each tag-9 entry appends one element, so entries 4 then 7 on the wire give pids [4,
            // 7].
            9 -> pids.add(ProtoAdapter.INT64.decode(reader))
            6 -> guest_paths.add(ProtoAdapter.STRING.decode(reader))
            7 -> yara_cuckoo.add(YaraRule.ADAPTER.decode(reader))
            10 -> yara_status = ProtoAdapter.STRING.decode(reader)
            8 -> artifact_kind = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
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
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each YaraRule is redacted by its own adapter and unknown bytes are cleared. No scalar or
      // string field of this class is changed, since none is marked redacted here.
      override fun redact(value: Dropped): Dropped = value.copy(
        yara_cuckoo = value.yara_cuckoo.redactElements(YaraRule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
