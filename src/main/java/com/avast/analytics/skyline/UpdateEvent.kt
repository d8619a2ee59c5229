/*
 * Defines a protobuf message for a device update event and the Wire adapter that converts it to
 * and from bytes. Decoding reads tags into local variables and then builds an immutable
 * UpdateEvent. Encoding writes fields 1 to 6 in order and then appends any unknown bytes kept from
 * decoding. The Builder, newBuilder and copy let callers change a field without mutating the
 * original message. Two events are equal only if their unknown fields are also equal.
 */
package com.avast.analytics.skyline

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * All six fields are optional proto2 sub-messages. Because `before` and `changed` share the
 * DeviceDetails adapter, only their tags (3 and 4) tell them apart on the wire.
 */
class UpdateEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.ClientIdentity#ADAPTER"
  )
  @JvmField
  val client_identity: ClientIdentity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.skyline.EventMetadata#ADAPTER"
  )
  @JvmField
  val event_metadata: EventMetadata? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.skyline.DeviceDetails#ADAPTER"
  )
  @JvmField
  val before: DeviceDetails? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.skyline.DeviceDetails#ADAPTER"
  )
  @JvmField
  val changed: DeviceDetails? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.skyline.EnvironmentIdentification#ADAPTER"
  )
  @JvmField
  val environment_identification: EnvironmentIdentification? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.skyline.DeviceIdentity#ADAPTER"
  )
  @JvmField
  val device_identity: DeviceIdentity? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateEvent, UpdateEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Also copies unknownFields into the builder, so a message rebuilt from this builder still
   * carries tags this class did not recognise.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.clientIdentity = client_identity
    builder.eventMetadata = event_metadata
    builder.before = before
    builder.changed = changed
    builder.environmentIdentification = environment_identification
    builder.deviceIdentity = device_identity
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep their current values, including unknownFields, so `copy(before = null)`
   * changes only field 3.
   */
  public fun copy(
    clientIdentity: ClientIdentity? = client_identity,
    eventMetadata: EventMetadata? = event_metadata,
    before: DeviceDetails? = this.before,
    changed: DeviceDetails? = this.changed,
    environmentIdentification: EnvironmentIdentification? = environment_identification,
    deviceIdentity: DeviceIdentity? = device_identity,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateEvent = UpdateEvent(clientIdentity, eventMetadata, before, changed,
      environmentIdentification, deviceIdentity, unknownFields)

  /**
   * Unknown fields are compared first, so two events with identical known fields but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateEvent) return false
    return unknownFields == other.unknownFields &&
        client_identity == other.client_identity && event_metadata == other.event_metadata &&
        before == other.before && changed == other.changed &&
        environment_identification == other.environment_identification &&
        device_identity == other.device_identity
  }

  /**
   * Caches the result in the inherited `hashCode` field, where 0 means not yet computed. A result
   * that is itself 0 is therefore recomputed on every call. Null fields add 0 through Kotlin's
   * nullable hashCode, so each step is result * 37 + 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + client_identity.hashCode()
    result = result * 37 + event_metadata.hashCode()
    result = result * 37 + before.hashCode()
    result = result * 37 + changed.hashCode()
    result = result * 37 + environment_identification.hashCode()
    result = result * 37 + device_identity.hashCode()
    hashCode = result
    return result
  }

  /**
   * Null fields and unknown fields are left out. If only `before` is set, the output is
   * `UpdateEvent{before=...}`, and an event with no fields set prints `UpdateEvent{}`.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_identity != null) result += """client_identity=$client_identity"""
    if (event_metadata != null) result += """event_metadata=$event_metadata"""
    if (before != null) result += """before=$before"""
    if (changed != null) result += """changed=$changed"""
    if (environment_identification != null) result +=
        """environment_identification=$environment_identification"""
    if (device_identity != null) result += """device_identity=$device_identity"""
    return result.joinToString(prefix = "UpdateEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<UpdateEvent, Builder>() {
    @JvmField
    public var clientIdentity: ClientIdentity? = null

    @JvmField
    public var eventMetadata: EventMetadata? = null

    @JvmField
    public var before: DeviceDetails? = null

    @JvmField
    public var changed: DeviceDetails? = null

    @JvmField
    public var environmentIdentification: EnvironmentIdentification? = null

    @JvmField
    public var deviceIdentity: DeviceIdentity? = null

    /**
     * buildUnknownFields gathers the bytes added through addUnknownFields, for example by
     * newBuilder, into the new message.
     */
    public override fun build(): UpdateEvent = UpdateEvent(
      client_identity = clientIdentity,
      event_metadata = eventMetadata,
      before = before,
      changed = changed,
      environment_identification = environmentIdentification,
      device_identity = deviceIdentity,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateEvent> = object : ProtoAdapter<UpdateEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateEvent::class, 
      "type.googleapis.com/com.avast.analytics.skyline.UpdateEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match the number of bytes encode writes exactly. Null fields add 0, so an event with
      // no fields set and no unknown bytes has size 0.
      public override fun encodedSize(`value`: UpdateEvent): Int {
        var size = value.unknownFields.size 
        size += ClientIdentity.ADAPTER.encodedSizeWithTag(1, value.client_identity)
        size += EventMetadata.ADAPTER.encodedSizeWithTag(2, value.event_metadata)
        size += DeviceDetails.ADAPTER.encodedSizeWithTag(3, value.before)
        size += DeviceDetails.ADAPTER.encodedSizeWithTag(4, value.changed)
        size += EnvironmentIdentification.ADAPTER.encodedSizeWithTag(5,
            value.environment_identification)
        size += DeviceIdentity.ADAPTER.encodedSizeWithTag(6, value.device_identity)
        return size
      }

      // Null fields write nothing. The unknown bytes go last, so tags this class does not model
      // survive a decode and re-encode round trip.
      public override fun encode(writer: ProtoWriter, `value`: UpdateEvent): Unit {
        ClientIdentity.ADAPTER.encodeWithTag(writer, 1, value.client_identity)
        EventMetadata.ADAPTER.encodeWithTag(writer, 2, value.event_metadata)
        DeviceDetails.ADAPTER.encodeWithTag(writer, 3, value.before)
        DeviceDetails.ADAPTER.encodeWithTag(writer, 4, value.changed)
        EnvironmentIdentification.ADAPTER.encodeWithTag(writer, 5,
            value.environment_identification)
        DeviceIdentity.ADAPTER.encodeWithTag(writer, 6, value.device_identity)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UpdateEvent {
        var client_identity: ClientIdentity? = null
        var event_metadata: EventMetadata? = null
        var before: DeviceDetails? = null
        var changed: DeviceDetails? = null
        var environment_identification: EnvironmentIdentification? = null
        var device_identity: DeviceIdentity? = null
        // forEachTag calls this block once for each field on the wire and returns the bytes that
        // readUnknownField kept. If a tag appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client_identity = ClientIdentity.ADAPTER.decode(reader)
            2 -> event_metadata = EventMetadata.ADAPTER.decode(reader)
            3 -> before = DeviceDetails.ADAPTER.decode(reader)
            4 -> changed = DeviceDetails.ADAPTER.decode(reader)
            5 -> environment_identification = EnvironmentIdentification.ADAPTER.decode(reader)
            6 -> device_identity = DeviceIdentity.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields missing from the input stay null rather than taking default instances.
        return UpdateEvent(
          client_identity = client_identity,
          event_metadata = event_metadata,
          before = before,
          changed = changed,
          environment_identification = environment_identification,
          device_identity = device_identity,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested message through its own adapter and keeps nulls as they are. Unknown
      // fields are dropped, since their contents cannot be checked.
      public override fun redact(`value`: UpdateEvent): UpdateEvent = value.copy(
        clientIdentity = value.client_identity?.let(ClientIdentity.ADAPTER::redact),
        eventMetadata = value.event_metadata?.let(EventMetadata.ADAPTER::redact),
        before = value.before?.let(DeviceDetails.ADAPTER::redact),
        changed = value.changed?.let(DeviceDetails.ADAPTER::redact),
        environmentIdentification =
            value.environment_identification?.let(EnvironmentIdentification.ADAPTER::redact),
        deviceIdentity = value.device_identity?.let(DeviceIdentity.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A constant value of 0 for Java serialization's version check.
     */
    private const val serialVersionUID: Long = 0L
  }
}
