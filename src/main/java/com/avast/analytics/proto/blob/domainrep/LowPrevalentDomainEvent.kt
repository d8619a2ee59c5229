/*
 * Bundles an optional Key, Flags and Counters into one proto2 message and converts it to and from
 * protobuf bytes. Each field is itself a message, so the companion ADAPTER hands each one to
 * Key.ADAPTER, Flags.ADAPTER or Counters.ADAPTER under tags 1 to 3 and only adds the tags and the
 * unknown bytes itself. encodedSize must match what encode writes. redact recurses into each
 * present child before dropping this level's unknown bytes, and copy and the Java-only Builder are
 * the ways to derive a changed event.
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * LowPrevalentDomainEvent message contains the key, flags and counters for a particular domain.
 */
public class LowPrevalentDomainEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.domainrep.Key#ADAPTER",
  )
  @JvmField
  public val key: Key? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.domainrep.Flags#ADAPTER",
  )
  @JvmField
  public val flags: Flags? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.domainrep.Counters#ADAPTER",
  )
  @JvmField
  public val counters: Counters? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LowPrevalentDomainEvent, LowPrevalentDomainEvent.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Java-only path; Kotlin callers use copy. The builder receives the same nested instances held
   * by this event.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.flags = flags
    builder.counters = counters
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Nested messages compare through their own equals after the unknown bytes do, so a difference
   * at any depth makes the events unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LowPrevalentDomainEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (flags != other.flags) return false
    if (counters != other.counters) return false
    return true
  }

  /**
   * Cached the same way as the other messages: 0 means not computed, and each absent child
   * contributes 0 before the next multiply-by-37 step.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + key.hashCode()
      result = result * 37 + flags.hashCode()
      result = result * 37 + counters.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Children print through their own toString, so the output nests, and absent children are
    // omitted entirely.
    if (key != null) result += """key=$key"""
    if (flags != null) result += """flags=$flags"""
    if (counters != null) result += """counters=$counters"""
    return result.joinToString(prefix = "LowPrevalentDomainEvent{", separator = ", ", postfix = "}")
  }

  public fun copy(
    key: Key? = this.key,
    flags: Flags? = this.flags,
    counters: Counters? = this.counters,
    unknownFields: ByteString = this.unknownFields,
  ): LowPrevalentDomainEvent = LowPrevalentDomainEvent(key, flags, counters, unknownFields)

  public class Builder : Message.Builder<LowPrevalentDomainEvent, Builder>() {
    @JvmField
    public var key: Key? = null

    @JvmField
    public var flags: Flags? = null

    @JvmField
    public var counters: Counters? = null

    // Nothing is required here, so build() never throws, and children that were never set stay
    // null.
    public override fun build(): LowPrevalentDomainEvent = LowPrevalentDomainEvent(
      key = key,
      flags = flags,
      counters = counters,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LowPrevalentDomainEvent> = object :
        ProtoAdapter<LowPrevalentDomainEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      LowPrevalentDomainEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.LowPrevalentDomainEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: LowPrevalentDomainEvent): Int {
        // Each present child costs a key byte, a length varint and its body. A 10-byte Key body
        // adds 1 + 1 + 10 = 12, and a 200-byte Counters body adds 1 + 2 + 200 = 203.
        var size = value.unknownFields.size
        size += Key.ADAPTER.encodedSizeWithTag(1, value.key)
        size += Flags.ADAPTER.encodedSizeWithTag(2, value.flags)
        size += Counters.ADAPTER.encodedSizeWithTag(3, value.counters)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LowPrevalentDomainEvent) {
        Key.ADAPTER.encodeWithTag(writer, 1, value.key)
        Flags.ADAPTER.encodeWithTag(writer, 2, value.flags)
        Counters.ADAPTER.encodeWithTag(writer, 3, value.counters)
        // Unknown bytes are written after the three children regardless of where they appeared
        // when decoded.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): LowPrevalentDomainEvent {
        var key: Key? = null
        var flags: Flags? = null
        var counters: Counters? = null
        // A repeated tag replaces the earlier child, so the last occurrence wins, and unrecognized
        // tags are collected as raw bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = Key.ADAPTER.decode(reader)
            2 -> flags = Flags.ADAPTER.decode(reader)
            3 -> counters = Counters.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LowPrevalentDomainEvent(
          key = key,
          flags = flags,
          counters = counters,
          unknownFields = unknownFields
        )
      }

      // ?.let skips absent children, so a null stays null and never reaches a child adapter.
      // Present children are redacted by their own adapter, and then this level's unknown bytes
      // are cleared.
      public override fun redact(value: LowPrevalentDomainEvent): LowPrevalentDomainEvent =
          value.copy(
        key = value.key?.let(Key.ADAPTER::redact),
        flags = value.flags?.let(Flags.ADAPTER::redact),
        counters = value.counters?.let(Counters.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
