/*
 * Lists the outcomes a scan can report, each tied to a fixed protobuf number from 0 (FAIL) to 9
 * (IP_MAC_MISMATCH), and converts between those numbers and the constants for Wire.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Result of scan. 0 is reserved for error.
 */
public enum class ScanResult(
  override val value: Int
) : WireEnum {
  FAIL(0),

  SCAN_ALREADY_RUNNING(1),

  SUCCESS(2),

  CANCELLED(3),

  TIMED_OUT(4),

  DEVICE_OFFLINE(5),

  SUBMIT_FAILED(6),

  ALREADY_SCANNED(7),

  INVALID_SCAN_TARGET(8),

  IP_MAC_MISMATCH(9);

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ScanResult> = object : EnumAdapter<ScanResult>(
      ScanResult::class, 
      Syntax.PROTO_2, 
      FAIL
    ) {
      // Delegates to fromValue; when that returns null, the enum adapter reports the number as
      // unknown instead of decoding it.
      override fun fromValue(value: Int): ScanResult? = ScanResult.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(value: Int): ScanResult? = when (value) {
      0 -> FAIL
      1 -> SCAN_ALREADY_RUNNING
      2 -> SUCCESS
      3 -> CANCELLED
      4 -> TIMED_OUT
      5 -> DEVICE_OFFLINE
      6 -> SUBMIT_FAILED
      7 -> ALREADY_SCANNED
      8 -> INVALID_SCAN_TARGET
      9 -> IP_MAC_MISMATCH
      else -> null
    }
  }
}
