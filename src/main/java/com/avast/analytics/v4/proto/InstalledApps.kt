/*
 * Wraps a repeated list of InstalledApp entries under tag 1 and converts it to and from protobuf
 * bytes through ADAPTER, which hands every element to InstalledApp.ADAPTER. Builder and newBuilder
 * move the list and the unknown bytes between the immutable message and an editable form.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

class InstalledApps(
  app: List<InstalledApp> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InstalledApps, InstalledApps.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.InstalledApp#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val app: List<InstalledApp> = immutableCopyOf("app", app)

  public override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the same list reference, and build passes it back through the
    // constructor.
    builder.app = app
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(app: List<InstalledApp> = this.app, unknownFields: ByteString =
      this.unknownFields): InstalledApps = InstalledApps(app, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstalledApps) return false
    if (unknownFields != other.unknownFields) return false
    if (app != other.app) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List hashing combines each element's hashCode, so this also hashes every InstalledApp, and
      // each of those caches its own result.
      result = result * 37 + app.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as InstalledApps{}, the same as a default instance.
    if (app.isNotEmpty()) result += """app=$app"""
    return result.joinToString(prefix = "InstalledApps{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<InstalledApps, Builder>() {
    @JvmField
    public var app: List<InstalledApp> = listOf()

    public override fun build(): InstalledApps = InstalledApps(app, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InstalledApps> = object :
        ProtoAdapter<InstalledApps>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstalledApps::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.InstalledApps", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: InstalledApps): Int {
        var size = value.unknownFields.size
        // Each entry is written as its own tag-1 length-delimited field, so the size sums a key
        // byte, a length varint and the entry's encodedSize for every element. Two entries each
        // carrying only product_id = 5 give 2 × (1 + 1 + 2) = 8 bytes.
        size += InstalledApp.ADAPTER.asRepeated().encodedSizeWithTag(1, value.app)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InstalledApps): Unit {
        InstalledApp.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.app)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): InstalledApps {
        val app = mutableListOf<InstalledApp>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one decoded entry, so wire order becomes list order
            // and duplicates are kept.
            1 -> app.add(InstalledApp.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return InstalledApps(
          app = app,
          unknownFields = unknownFields
        )
      }

      // Each entry is redacted through InstalledApp.ADAPTER, which here only strips that entry's
      // unknown bytes.
      public override fun redact(`value`: InstalledApps): InstalledApps = value.copy(
        app = value.app.redactElements(InstalledApp.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
