/*
 * Lists the eleven numbered error contexts that a parse failure can be reported under, and maps
 * proto2 wire numbers to these constants and back.
 */
package com.avast.analytics.v4.proto.browser

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ParseErrorContext(
    override val value: kotlin.Int
) : WireEnum {
  FACEBOOKSPONSOREDADIDSSTRING(1),
  FACEBOOKSPONSOREDADPARENT(2),
  FACEBOOKADVERTISERS(3),
  FACEBOOKCONVERSATIONS(4),
  TWITTERADVERTISERS(5),
  YOUTUBEADSLOTS(6),
  YOUTUBEVIDEOADS(7),
  YOUTUBESIDEBANNERINVIDEOAD(8),
  YOUTUBESIDEBANNERINVIDEOADLEGACY(9),
  YOUTUBECOMMENTS(10),
  YOUTUBELIVECHATCOMMENTS(11);

  /**
   * ADAPTER hands decoding to fromValue. When fromValue returns null for a number outside 1 to 11,
   * Wire's EnumAdapter throws EnumConstantNotFoundException instead of returning a constant.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ParseErrorContext> = object : EnumAdapter<ParseErrorContext>(
      ParseErrorContext::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: kotlin.Int): ParseErrorContext? =
          ParseErrorContext.fromValue(value)
    }

    /** Maps a wire value to its constant, or null for an unknown value. */
    @JvmStatic
    fun fromValue(value: kotlin.Int): ParseErrorContext? = when (value) {
      1 -> FACEBOOKSPONSOREDADIDSSTRING
      2 -> FACEBOOKSPONSOREDADPARENT
      3 -> FACEBOOKADVERTISERS
      4 -> FACEBOOKCONVERSATIONS
      5 -> TWITTERADVERTISERS
      6 -> YOUTUBEADSLOTS
      7 -> YOUTUBEVIDEOADS
      8 -> YOUTUBESIDEBANNERINVIDEOAD
      9 -> YOUTUBESIDEBANNERINVIDEOADLEGACY
      10 -> YOUTUBECOMMENTS
      11 -> YOUTUBELIVECHATCOMMENTS
      else -> null
    }
  }
}
