/*
 * Holds one immutable record of fifteen optional protobuf fields about a file and its detections,
 * and converts it to and from the proto2 wire format through the Wire library. Instances come from
 * the constructor, Builder.build, copy or ADAPTER.decode. All of these end in the same
 * constructor, so the two repeated-string lists always pass through immutableCopyOf. Every field
 * is a val, so callers change a record by using newBuilder or copy to get a new instance.
 * ADAPTER's encodedSize, encode and decode must list the same tags and adapters, or written bytes
 * will not read back as the same message.
 */
package com.avast.analytics.proto.blob.detectionstat

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Statistical metadata about detections
 */
class DetectionStatistics(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val file_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val file_hash: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val file_length: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source_url: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val installation_guid: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val vps_version: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val program_version: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val shield: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val trigger_id: Int? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val http_referrer: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source_ip_address: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source_server: String? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val arpot_processes: String? = null,
  detections: List<String> = emptyList(),
  detections_short_names: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DetectionStatistics, DetectionStatistics.Builder>(ADAPTER, unknownFields) {
  // Tag 14 is a repeated string: on the wire each element is its own tag-14 record, so decode
  // appends one element per occurrence and keeps both order and duplicates.
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // Declared in the class body rather than in the constructor, so the list passed in is run
  // through immutableCopyOf instead of being stored as given; decode hands a mutable list in here.
  @JvmField
  val detections: List<String> = immutableCopyOf("detections", detections)

  // Tag 15 uses the same repeated-string layout as tag 14. Nothing in this class ties its length
  // or order to detections, so the two lists may differ in size.
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val detections_short_names: List<String> = immutableCopyOf("detections_short_names",
      detections_short_names)

  // Moves every field and the unknown-field bytes into a fresh Builder, so calling build() on it
  // with no changes gives a message equal to this one. The lists are assigned by reference, and
  // Builder.build passes them back through the constructor.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.file_name = file_name
    builder.file_hash = file_hash
    builder.file_length = file_length
    builder.source_url = source_url
    builder.installation_guid = installation_guid
    builder.vps_version = vps_version
    builder.program_version = program_version
    builder.shield = shield
    builder.trigger_id = trigger_id
    builder.http_referrer = http_referrer
    builder.source_ip_address = source_ip_address
    builder.source_server = source_server
    builder.arpot_processes = arpot_processes
    builder.detections = detections
    builder.detections_short_names = detections_short_names
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    // The identity check skips the field-by-field comparison when a message is compared with
    // itself.
    if (other === this) return true
    if (other !is DetectionStatistics) return false
    // Unknown fields take part in equality, so two messages whose known fields match but whose
    // unrecognized bytes differ are not equal. Lists compare element by element, in order.
    return unknownFields == other.unknownFields
        && file_name == other.file_name
        && file_hash == other.file_hash
        && file_length == other.file_length
        && source_url == other.source_url
        && installation_guid == other.installation_guid
        && vps_version == other.vps_version
        && program_version == other.program_version
        && shield == other.shield
        && trigger_id == other.trigger_id
        && http_referrer == other.http_referrer
        && source_ip_address == other.source_ip_address
        && source_server == other.source_server
        && arpot_processes == other.arpot_processes
        && detections == other.detections
        && detections_short_names == other.detections_short_names
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed. A
    // message whose hash really works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, and a null
      // field adds 0 through Kotlin's nullable hashCode. For example, a running value of 5 and a
      // field hash of 2 give 5 * 37 + 2 = 187. Int arithmetic wraps silently on overflow, and the
      // order of these lines determines the final value.
      result = result * 37 + file_name.hashCode()
      result = result * 37 + file_hash.hashCode()
      result = result * 37 + file_length.hashCode()
      result = result * 37 + source_url.hashCode()
      result = result * 37 + installation_guid.hashCode()
      result = result * 37 + vps_version.hashCode()
      result = result * 37 + program_version.hashCode()
      result = result * 37 + shield.hashCode()
      result = result * 37 + trigger_id.hashCode()
      result = result * 37 + http_referrer.hashCode()
      result = result * 37 + source_ip_address.hashCode()
      result = result * 37 + source_server.hashCode()
      result = result * 37 + arpot_processes.hashCode()
      result = result * 37 + detections.hashCode()
      result = result * 37 + detections_short_names.hashCode()
      // Stores the result so later calls skip the computation; the fields are vals set once at
      // construction.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields appear, because null scalars and empty lists are skipped. A message holding
    // just file_length = 10 and vps_version = 3 prints DetectionStatistics{file_length=10,
    // vps_version=3}, and an empty one prints DetectionStatistics{}. String and list values go
    // through sanitize before joining.
    if (file_name != null) result += """file_name=${sanitize(file_name)}"""
    // The hash bytes print through ByteString's own toString, not sanitize.
    if (file_hash != null) result += """file_hash=$file_hash"""
    if (file_length != null) result += """file_length=$file_length"""
    if (source_url != null) result += """source_url=${sanitize(source_url)}"""
    if (installation_guid != null) result += """installation_guid=${sanitize(installation_guid)}"""
    if (vps_version != null) result += """vps_version=$vps_version"""
    if (program_version != null) result += """program_version=$program_version"""
    if (shield != null) result += """shield=${sanitize(shield)}"""
    if (trigger_id != null) result += """trigger_id=$trigger_id"""
    if (http_referrer != null) result += """http_referrer=${sanitize(http_referrer)}"""
    if (source_ip_address != null) result += """source_ip_address=${sanitize(source_ip_address)}"""
    if (source_server != null) result += """source_server=${sanitize(source_server)}"""
    if (arpot_processes != null) result += """arpot_processes=${sanitize(arpot_processes)}"""
    if (detections.isNotEmpty()) result += """detections=${sanitize(detections)}"""
    if (detections_short_names.isNotEmpty()) result +=
        """detections_short_names=${sanitize(detections_short_names)}"""
    return result.joinToString(prefix = "DetectionStatistics{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to this instance's value, so naming one argument changes only that
  // field and keeps the rest, unknown fields included. The result is built by the same constructor
  // as any other instance.
  fun copy(
    file_name: String? = this.file_name,
    file_hash: ByteString? = this.file_hash,
    file_length: Int? = this.file_length,
    source_url: String? = this.source_url,
    installation_guid: String? = this.installation_guid,
    vps_version: Int? = this.vps_version,
    program_version: Int? = this.program_version,
    shield: String? = this.shield,
    trigger_id: Int? = this.trigger_id,
    http_referrer: String? = this.http_referrer,
    source_ip_address: String? = this.source_ip_address,
    source_server: String? = this.source_server,
    arpot_processes: String? = this.arpot_processes,
    detections: List<String> = this.detections,
    detections_short_names: List<String> = this.detections_short_names,
    unknownFields: ByteString = this.unknownFields
  ): DetectionStatistics = DetectionStatistics(file_name, file_hash, file_length, source_url,
      installation_guid, vps_version, program_version, shield, trigger_id, http_referrer,
      source_ip_address, source_server, arpot_processes, detections, detections_short_names,
      unknownFields)

  // Mutable staging area for a message. Fields start null or empty, callers set the ones they
  // need, and build() creates the immutable message. Unknown fields are gathered by the base
  // Builder through addUnknownFields and read back with buildUnknownFields.
  class Builder : Message.Builder<DetectionStatistics, Builder>() {
    @JvmField
    var file_name: String? = null

    @JvmField
    var file_hash: ByteString? = null

    @JvmField
    var file_length: Int? = null

    @JvmField
    var source_url: String? = null

    @JvmField
    var installation_guid: String? = null

    @JvmField
    var vps_version: Int? = null

    @JvmField
    var program_version: Int? = null

    @JvmField
    var shield: String? = null

    @JvmField
    var trigger_id: Int? = null

    @JvmField
    var http_referrer: String? = null

    @JvmField
    var source_ip_address: String? = null

    @JvmField
    var source_server: String? = null

    @JvmField
    var arpot_processes: String? = null

    // Assigning a list here stores only the reference; the list passes through immutableCopyOf
    // when build() calls the constructor.
    @JvmField
    var detections: List<String> = emptyList()

    @JvmField
    var detections_short_names: List<String> = emptyList()

    // Arguments are passed by position, so this list must keep the constructor's parameter order,
    // with the unknown fields last.
    override fun build(): DetectionStatistics = DetectionStatistics(
      file_name,
      file_hash,
      file_length,
      source_url,
      installation_guid,
      vps_version,
      program_version,
      shield,
      trigger_id,
      http_referrer,
      source_ip_address,
      source_server,
      arpot_processes,
      detections,
      detections_short_names,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * One adapter serves size, encode, decode and redact, and the Message base class receives it
     * through the constructor. LENGTH_DELIMITED is the wire type a message takes when nested in
     * another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DetectionStatistics> = object :
        ProtoAdapter<DetectionStatistics>(
      FieldEncoding.LENGTH_DELIMITED, 
      DetectionStatistics::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.detectionstat.DetectionStatistics", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums each field's tagged size. A null scalar or an empty list adds 0, so an all-null
      // message with no unknown fields measures 0 bytes. The unknown-field bytes are counted raw
      // because encode writes them unchanged.
      override fun encodedSize(value: DetectionStatistics): Int = ProtoAdapter.STRING.encodedSizeWithTag(1,
          value.file_name) +
          ProtoAdapter.BYTES.encodedSizeWithTag(2, value.file_hash) +
          ProtoAdapter.UINT32.encodedSizeWithTag(3, value.file_length) +
          ProtoAdapter.STRING.encodedSizeWithTag(4, value.source_url) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.installation_guid) +
          ProtoAdapter.UINT32.encodedSizeWithTag(6, value.vps_version) +
          ProtoAdapter.UINT32.encodedSizeWithTag(7, value.program_version) +
          ProtoAdapter.STRING.encodedSizeWithTag(8, value.shield) +
          ProtoAdapter.UINT32.encodedSizeWithTag(9, value.trigger_id) +
          ProtoAdapter.STRING.encodedSizeWithTag(10, value.http_referrer) +
          ProtoAdapter.STRING.encodedSizeWithTag(11, value.source_ip_address) +
          ProtoAdapter.STRING.encodedSizeWithTag(12, value.source_server) +
          ProtoAdapter.STRING.encodedSizeWithTag(13, value.arpot_processes) +
          ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.detections) +
          ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.detections_short_names) +
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: DetectionStatistics) {
        // Fields are written in tag order 1 to 15. encodeWithTag skips null values, so unset
        // fields take no space.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_name)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.file_hash)
        // UINT32 writes the Int's bits as unsigned, so a negative Int such as -1 goes out as
        // 4294967295.
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.file_length)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.source_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.installation_guid)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.vps_version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.program_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.shield)
        ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.trigger_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.http_referrer)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.source_ip_address)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.source_server)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.arpot_processes)
        // Each list element is written as its own tag-14 field, and an empty list writes nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.detections)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.detections_short_names)
        // Unknown fields go last, so re-encoding a decoded message keeps their bytes but can move
        // them after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DetectionStatistics {
        // Locals start null or empty, so a tag absent from the input leaves its field unset in the
        // result.
        var file_name: String? = null
        var file_hash: ByteString? = null
        var file_length: Int? = null
        var source_url: String? = null
        var installation_guid: String? = null
        var vps_version: Int? = null
        var program_version: Int? = null
        var shield: String? = null
        var trigger_id: Int? = null
        var http_referrer: String? = null
        var source_ip_address: String? = null
        var source_server: String? = null
        var arpot_processes: String? = null
        val detections = mutableListOf<String>()
        val detections_short_names = mutableListOf<String>()
        // forEachTag reads one tag at a time until the message ends. It returns the bytes that
        // readUnknownField collected for tags not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When a scalar tag appears more than once, each read overwrites the previous one, so
            // the last occurrence wins.
            1 -> file_name = ProtoAdapter.STRING.decode(reader)
            2 -> file_hash = ProtoAdapter.BYTES.decode(reader)
            // UINT32 values above Int.MAX_VALUE come back negative; 4294967295 reads as -1.
            3 -> file_length = ProtoAdapter.UINT32.decode(reader)
            4 -> source_url = ProtoAdapter.STRING.decode(reader)
            5 -> installation_guid = ProtoAdapter.STRING.decode(reader)
            6 -> vps_version = ProtoAdapter.UINT32.decode(reader)
            7 -> program_version = ProtoAdapter.UINT32.decode(reader)
            8 -> shield = ProtoAdapter.STRING.decode(reader)
            9 -> trigger_id = ProtoAdapter.UINT32.decode(reader)
            10 -> http_referrer = ProtoAdapter.STRING.decode(reader)
            11 -> source_ip_address = ProtoAdapter.STRING.decode(reader)
            12 -> source_server = ProtoAdapter.STRING.decode(reader)
            13 -> arpot_processes = ProtoAdapter.STRING.decode(reader)
            // Repeated tags append instead of overwriting. Three tag-14 records reading a, a and b
            // therefore yield the list [a, a, b] in that order.
            14 -> detections.add(ProtoAdapter.STRING.decode(reader))
            15 -> detections_short_names.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above go to the constructor, which runs them through
        // immutableCopyOf.
        return DetectionStatistics(
          file_name = file_name,
          file_hash = file_hash,
          file_length = file_length,
          source_url = source_url,
          installation_guid = installation_guid,
          vps_version = vps_version,
          program_version = program_version,
          shield = shield,
          trigger_id = trigger_id,
          http_referrer = http_referrer,
          source_ip_address = source_ip_address,
          source_server = source_server,
          arpot_processes = arpot_processes,
          detections = detections,
          detections_short_names = detections_short_names,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped. No known field is marked as redacted, so all fifteen
      // values stay in the result.
      override fun redact(value: DetectionStatistics): DetectionStatistics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Declared const inside the companion, so it becomes a static field of DetectionStatistics,
     * where Java serialization looks up the class version id.
     */
    private const val serialVersionUID: Long = 0L
  }
}
