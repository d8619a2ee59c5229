/*
 * Lists the outcomes of a spoofing attempt as a Wire protobuf enum. Each constant carries the
 * number written on the wire. The companion's adapter and fromValue turn those numbers back into
 * constants, and any number not listed maps to null.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * The values must stay unique and match the branches in fromValue, or decoding will return the
 * wrong constant.
 */
enum class SpoofingResult(
  override val value: Int
) : WireEnum {
  UNKNOWN(0),
  /**
   * No issue has occurred.
   */
  SPOOF_SUCCESS(1),
  /**
   * Not enough space for pcap file.
   */
  INSUFFICIENT_SPACE(2),
  /**
   * Different spoofer in the network.
   */
  OTHER_SPOOFER(3),
  /**
   * User has declined the spoofing action.
   */
  USER_DECLINED(4),
  /**
   * User tapped "Don't ask again" on the spoofing notification.
   */
  USER_DECLINED_FOREVER(5),
  /**
   * Cannot reach cloud for sending the pcap file.
   */
  SUBMIT_FAILURE(6),
  /**
   * Generic error.
   */
  UNKNOWN_ERROR(7),
  /**
   * Action has been cancelled by background service.
   */
  STOPPED(8),
  /**
   * Ongoing spoofing has been cancelled by the user.
   */
  USER_CANCELLED(9),
  /**
   * User has disconnected from the network.
   */
  NETWORK_DISCONNECTED(10),
  /**
   * Spoofing did not start due to configuration options.
   */
  CONFIG_STOPPED(11),
  /**
   * Notification not answered within the countdown by the user.
   */
  USER_NOANSWER(12),
  /**
   * Spoofing couldn't be started.
   */
  INVALID_PARAMS(13),
  /**
   * Unlike the others, this constant carries no comment describing the situation it stands for.
   */
  REQUEST_FAILED(14);

  companion object {
    /**
     * UNKNOWN, value 0, is passed to EnumAdapter as the default constant.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SpoofingResult> = object : EnumAdapter<SpoofingResult>(
      SpoofingResult::class,
      Syntax.PROTO_2,
      UNKNOWN
    ) {
      override fun fromValue(value: Int): SpoofingResult? = SpoofingResult.fromValue(value)
    }
    /**
     * Returns null for any number outside 0 to 14, for example 15 or -1. This is how the adapter
     * detects a constant it does not recognise.
     */
    @JvmStatic
    fun fromValue(value: Int): SpoofingResult? = when (value) {
      0 -> UNKNOWN
      1 -> SPOOF_SUCCESS
      2 -> INSUFFICIENT_SPACE
      3 -> OTHER_SPOOFER
      4 -> USER_DECLINED
      5 -> USER_DECLINED_FOREVER
      6 -> SUBMIT_FAILURE
      7 -> UNKNOWN_ERROR
      8 -> STOPPED
      9 -> USER_CANCELLED
      10 -> NETWORK_DISCONNECTED
      11 -> CONFIG_STOPPED
      12 -> USER_NOANSWER
      13 -> INVALID_PARAMS
      14 -> REQUEST_FAILED
      else -> null
    }
  }
}
