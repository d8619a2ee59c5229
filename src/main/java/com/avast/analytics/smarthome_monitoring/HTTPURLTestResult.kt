/*
 * Message of the HTTPTimeToDetectBenchmarkResult.final_result, TestResult.http_url_test_result
 * fields. No caller reads or sets its fields, so it declares none: its content is kept as read
 * (unknown fields survive re-encoding).
 */
package com.avast.analytics.smarthome_monitoring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class HTTPURLTestResult(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HTTPURLTestResult, HTTPURLTestResult.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HTTPURLTestResult) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "HTTPURLTestResult{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): HTTPURLTestResult = HTTPURLTestResult(unknownFields)

  class Builder : Message.Builder<HTTPURLTestResult, Builder>() {
    override fun build(): HTTPURLTestResult = HTTPURLTestResult(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HTTPURLTestResult> = object : ProtoAdapter<HTTPURLTestResult>(
      FieldEncoding.LENGTH_DELIMITED,
      HTTPURLTestResult::class,
      "type.googleapis.com/com.avast.analytics.smarthome_monitoring.HTTPURLTestResult",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: HTTPURLTestResult): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: HTTPURLTestResult) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): HTTPURLTestResult {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return HTTPURLTestResult(
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: HTTPURLTestResult): HTTPURLTestResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
