/*
 * Holds one protobuf message of twelve optional or repeated fields, plus any unknown fields, as an
 * immutable value, and converts it to and from the wire format. Values come from the constructor,
 * from copy or from the Builder. newBuilder and build carry every field, including the unknown
 * bytes, across that round trip. The companion ADAPTER does encoding, decoding, size computation
 * and redaction. Its encode and encodedSize visit the same tags with the same adapters, so the
 * computed length matches the bytes written. Nested TriggerUri, Detection, Sources, State and
 * UriType values are handled through their own ADAPTER objects.
 */
package com.avast.analytics.payload.redirkill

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
import okio.ByteString

/**
 * Every parameter has a default, so Uri() is a valid empty message in which every optional field
 * is null and every list is empty. The four List parameters are stored through immutableCopyOf,
 * not as the caller's list object, and the field name passed with each list is the label that
 * helper uses.
 */
class Uri(
  uri: String? = null,
  type: UriType? = null,
  trigger_uris: List<TriggerUri> = emptyList(),
  detections: List<Detection> = emptyList(),
  sources: List<Sources> = emptyList(),
  trigger_to_uri: Int? = null,
  uri_to_trigger: Int? = null,
  graph_count: Int? = null,
  decision_state: State? = null,
  detection_state: State? = null,
  shas: List<String> = emptyList(),
  ips: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Uri, Uri.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val uri: String? = uri

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.redirkill.UriType#ADAPTER"
  )
  @JvmField
  val type: UriType? = type

  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.redirkill.TriggerUri#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val trigger_uris: List<TriggerUri> = immutableCopyOf("trigger_uris", trigger_uris)

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.redirkill.Detection#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val detections: List<Detection> = immutableCopyOf("detections", detections)

  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.redirkill.Sources#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val sources: List<Sources> = immutableCopyOf("sources", sources)

  /**
   * The three UINT32 fields are held in a signed Int, so a wire value above Int.MAX_VALUE shows up
   * negative: 3000000000 decodes as -1294967296.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val trigger_to_uri: Int? = trigger_to_uri

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val uri_to_trigger: Int? = uri_to_trigger

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val graph_count: Int? = graph_count

  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.payload.redirkill.State#ADAPTER"
  )
  @JvmField
  val decision_state: State? = decision_state

  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.payload.redirkill.State#ADAPTER"
  )
  @JvmField
  val detection_state: State? = detection_state

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val shas: List<String> = immutableCopyOf("shas", shas)

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val ips: List<String> = immutableCopyOf("ips", ips)

  /**
   * Hands the current lists to the Builder as they are, without copying them; build later passes
   * them back through the constructor. addUnknownFields keeps the unrecognised bytes, so a message
   * that is rebuilt and encoded again still carries them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.uri = uri
    builder.type = type
    builder.triggerUris = trigger_uris
    builder.detections = detections
    builder.sources = sources
    builder.triggerToUri = trigger_to_uri
    builder.uriToTrigger = uri_to_trigger
    builder.graphCount = graph_count
    builder.decisionState = decision_state
    builder.detectionState = detection_state
    builder.shas = shas
    builder.ips = ips
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Uri) return false
    // The unknown field bytes take part in equality, so two messages with the same known fields
    // but different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (uri != other.uri) return false
    if (type != other.type) return false
    if (trigger_uris != other.trigger_uris) return false
    if (detections != other.detections) return false
    if (sources != other.sources) return false
    if (trigger_to_uri != other.trigger_to_uri) return false
    if (uri_to_trigger != other.uri_to_trigger) return false
    if (graph_count != other.graph_count) return false
    if (decision_state != other.decision_state) return false
    if (detection_state != other.detection_state) return false
    if (shas != other.shas) return false
    if (ips != other.ips) return false
    return true
  }

  /**
   * Mixes the fields in declaration order with multiplier 37 and keeps the result in the inherited
   * hashCode slot. That slot starts at 0, so 0 means "not yet computed". A message whose hash
   * really comes out as 0 is recomputed on every call, which is only a cost and still gives the
   * right value.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (uri?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + trigger_uris.hashCode()
      result = result * 37 + detections.hashCode()
      result = result * 37 + sources.hashCode()
      result = result * 37 + (trigger_to_uri?.hashCode() ?: 0)
      result = result * 37 + (uri_to_trigger?.hashCode() ?: 0)
      result = result * 37 + (graph_count?.hashCode() ?: 0)
      result = result * 37 + (decision_state?.hashCode() ?: 0)
      result = result * 37 + (detection_state?.hashCode() ?: 0)
      result = result * 37 + shas.hashCode()
      result = result * 37 + ips.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set: null scalars and empty lists are skipped. Uri(graph_count = 2)
   * prints as Uri{graph_count=2}, and an empty message prints as Uri{}. String values pass through
   * sanitize before they are joined.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (uri != null) result += """uri=${sanitize(uri)}"""
    if (type != null) result += """type=$type"""
    if (trigger_uris.isNotEmpty()) result += """trigger_uris=$trigger_uris"""
    if (detections.isNotEmpty()) result += """detections=$detections"""
    if (sources.isNotEmpty()) result += """sources=$sources"""
    if (trigger_to_uri != null) result += """trigger_to_uri=$trigger_to_uri"""
    if (uri_to_trigger != null) result += """uri_to_trigger=$uri_to_trigger"""
    if (graph_count != null) result += """graph_count=$graph_count"""
    if (decision_state != null) result += """decision_state=$decision_state"""
    if (detection_state != null) result += """detection_state=$detection_state"""
    if (shas.isNotEmpty()) result += """shas=${sanitize(shas)}"""
    if (ips.isNotEmpty()) result += """ips=${sanitize(ips)}"""
    return result.joinToString(prefix = "Uri{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(graph_count = 3) changes one field and
   * keeps the rest. redact uses this to replace only selected fields.
   */
  fun copy(
    uri: String? = this.uri,
    type: UriType? = this.type,
    trigger_uris: List<TriggerUri> = this.trigger_uris,
    detections: List<Detection> = this.detections,
    sources: List<Sources> = this.sources,
    trigger_to_uri: Int? = this.trigger_to_uri,
    uri_to_trigger: Int? = this.uri_to_trigger,
    graph_count: Int? = this.graph_count,
    decision_state: State? = this.decision_state,
    detection_state: State? = this.detection_state,
    shas: List<String> = this.shas,
    ips: List<String> = this.ips,
    unknownFields: ByteString = this.unknownFields,
  ): Uri = Uri(uri, type, trigger_uris, detections, sources, trigger_to_uri, uri_to_trigger,
      graph_count, decision_state, detection_state, shas, ips, unknownFields)

  /**
   * Mutable counterpart of Uri. Its properties use camelCase names, for example triggerUris for
   * trigger_uris, and nothing is validated before build.
   */
  class Builder : Message.Builder<Uri, Builder>() {
    @JvmField
    var uri: String? = null

    @JvmField
    var type: UriType? = null

    // Assigning a list stores that reference; the immutable copy is made only when build calls the
    // Uri constructor.
    @JvmField
    var triggerUris: List<TriggerUri> = listOf()

    @JvmField
    var detections: List<Detection> = listOf()

    @JvmField
    var sources: List<Sources> = listOf()

    @JvmField
    var triggerToUri: Int? = null

    @JvmField
    var uriToTrigger: Int? = null

    @JvmField
    var graphCount: Int? = null

    @JvmField
    var decisionState: State? = null

    @JvmField
    var detectionState: State? = null

    @JvmField
    var shas: List<String> = listOf()

    @JvmField
    var ips: List<String> = listOf()

    // buildUnknownFields supplies the bytes gathered through addUnknownFields, so unknown data
    // taken in by newBuilder comes out again here.
    override fun build(): Uri = Uri(
      uri = uri,
      type = type,
      trigger_uris = triggerUris,
      detections = detections,
      sources = sources,
      trigger_to_uri = triggerToUri,
      uri_to_trigger = uriToTrigger,
      graph_count = graphCount,
      decision_state = decisionState,
      detection_state = detectionState,
      shas = shas,
      ips = ips,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Proto2 adapter for the length-delimited message type, registered under the type URL string
     * given to the ProtoAdapter constructor. Nested Uri values and any caller that encodes or
     * decodes a Uri go through this object.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Uri> = object : ProtoAdapter<Uri>(
      FieldEncoding.LENGTH_DELIMITED, 
      Uri::class, 
      "type.googleapis.com/com.avast.analytics.payload.redirkill.Uri", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null scalar or an empty list adds 0 bytes, since nothing is written for it. Any change
      // to tags or adapters here must be made in encode too, or the length prefix will not match
      // the written bytes.
      override fun encodedSize(value: Uri): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uri)
        size += UriType.ADAPTER.encodedSizeWithTag(2, value.type)
        size += TriggerUri.ADAPTER.asRepeated().encodedSizeWithTag(3, value.trigger_uris)
        size += Detection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.detections)
        size += Sources.ADAPTER.asRepeated().encodedSizeWithTag(5, value.sources)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.trigger_to_uri)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.uri_to_trigger)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.graph_count)
        size += State.ADAPTER.encodedSizeWithTag(9, value.decision_state)
        size += State.ADAPTER.encodedSizeWithTag(10, value.detection_state)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.shas)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.ips)
        return size
      }

      // Each repeated element is written as its own tagged entry. Unknown fields are written last,
      // so after a decode and re-encode they follow every known tag, whatever their first position
      // was.
      override fun encode(writer: ProtoWriter, value: Uri) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uri)
        UriType.ADAPTER.encodeWithTag(writer, 2, value.type)
        TriggerUri.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.trigger_uris)
        Detection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.detections)
        Sources.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sources)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.trigger_to_uri)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.uri_to_trigger)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.graph_count)
        State.ADAPTER.encodeWithTag(writer, 9, value.decision_state)
        State.ADAPTER.encodeWithTag(writer, 10, value.detection_state)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.shas)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.ips)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start as null or empty, so an input with no fields gives the same result as Uri().
      override fun decode(reader: ProtoReader): Uri {
        var uri: String? = null
        var type: UriType? = null
        val trigger_uris = mutableListOf<TriggerUri>()
        val detections = mutableListOf<Detection>()
        val sources = mutableListOf<Sources>()
        var trigger_to_uri: Int? = null
        var uri_to_trigger: Int? = null
        var graph_count: Int? = null
        var decision_state: State? = null
        var detection_state: State? = null
        val shas = mutableListOf<String>()
        val ips = mutableListOf<String>()
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields after
        // the loop, which also returns the bytes of every tag skipped below.
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message, which ends the loop. A scalar tag that
          // appears more than once keeps its last value. A repeated tag adds one element on each
          // appearance.
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> uri = ProtoAdapter.STRING.decode(reader)
            // An enum number that UriType does not define is not thrown away: it is kept as an
            // unknown varint field under tag 2, type stays null, and a later encode writes the
            // number back out.
            2 -> try {
              type = UriType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> trigger_uris.add(TriggerUri.ADAPTER.decode(reader))
            4 -> detections.add(Detection.ADAPTER.decode(reader))
            5 -> sources.add(Sources.ADAPTER.decode(reader))
            6 -> trigger_to_uri = ProtoAdapter.UINT32.decode(reader)
            7 -> uri_to_trigger = ProtoAdapter.UINT32.decode(reader)
            8 -> graph_count = ProtoAdapter.UINT32.decode(reader)
            9 -> decision_state = State.ADAPTER.decode(reader)
            10 -> detection_state = State.ADAPTER.decode(reader)
            11 -> shas.add(ProtoAdapter.STRING.decode(reader))
            12 -> ips.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Uri(
          uri = uri,
          type = type,
          trigger_uris = trigger_uris,
          detections = detections,
          sources = sources,
          trigger_to_uri = trigger_to_uri,
          uri_to_trigger = uri_to_trigger,
          graph_count = graph_count,
          decision_state = decision_state,
          detection_state = detection_state,
          shas = shas,
          ips = ips,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nested lists and State values are redacted through their own adapters, and unknown bytes
      // are set to empty. The strings, numbers, enum and sha and ip lists are copied unchanged.
      override fun redact(value: Uri): Uri = value.copy(
        trigger_uris = value.trigger_uris.redactElements(TriggerUri.ADAPTER),
        detections = value.detections.redactElements(Detection.ADAPTER),
        sources = value.sources.redactElements(Sources.ADAPTER),
        decision_state = value.decision_state?.let(State.ADAPTER::redact),
        detection_state = value.detection_state?.let(State.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Sets the serialization version id to 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
