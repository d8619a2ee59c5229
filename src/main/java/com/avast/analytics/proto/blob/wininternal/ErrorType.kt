/*
 * Lists the six kinds of error that an ErrorData record can carry, each tied to a fixed wire
 * number from 1 to 6, along with the adapter ErrorData uses to read and write its type field.
 */
package com.avast.analytics.proto.blob.wininternal

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public enum class ErrorType(
  override val value: Int,
) : WireEnum {
  Exception(1),
  FFL(2),
  MissingHeader(3),
  UnexpectedStatusCode(4),
  ClientErrorStatusCode(5),
  ServerErrorStatusCode(6),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ErrorType> = object : EnumAdapter<ErrorType>(ErrorType::class,
        Syntax.PROTO_2, null) {
      public override fun fromValue(`value`: Int): ErrorType? = ErrorType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ErrorType? = when (value) {
      1 -> Exception
      2 -> FFL
      3 -> MissingHeader
      4 -> UnexpectedStatusCode
      5 -> ClientErrorStatusCode
      6 -> ServerErrorStatusCode
      else -> null
    }
  }
}
