/*
 * Holds one store purchase as an immutable Parcelable value that can only be assembled through its
 * nested Builder. Callers use storePurchase, whose lambda sets the Builder's properties before
 * build passes them to the private constructor. Every property except orderId must be assigned
 * first.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlin.properties.Delegates
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading of the constructor properties, and
 * ExposedCopyVisibility keeps the generated copy function public even though the constructor is
 * private.
 */
@Parcelize
@ExposedCopyVisibility
data class StorePurchase private constructor(

  /**
   * The given product IDs.
   */
  val productIds: List<String>,

  /**
   * The purchase type.
   */
  val purchaseType: StorePurchaseType,

  /**
   * The purchase state.
   */
  val purchaseState: PurchaseState,

  /**
   * The purchase token.
   */
  val purchaseToken: String,

  /**
   * The purchase time.
   */
  val purchaseTime: Long,

  /**
   * The developer payload.
   */
  val developerPayload: String,

  /**
   * The order ID, if any.
   */
  val orderId: String?,

  /**
   * The signature.
   */
  val signature: String,

  /**
   * A Boolean value that indicates whether the item has been acknowledged.
   */
  val isAcknowledged: Boolean,

  /**
   * Whether or not the purchase is auto-renewing.
   */
  val isAutoRenewing: Boolean,

  /**
   * The package name of the application that the purchase is associated with.
   */
  val packageName: String,

  /**
   * The quantity.
   */
  val quantity: Int,

  /**
   * The original JSON. This String will be the same
   * as given at instantiation, no processing performed.
   */
  val originalJson: String

): Parcelable {

  override fun toString(): String =
    "StorePurchase(productIds=$productIds, purchaseType=$purchaseType, purchaseState=$purchaseState, " +
      "purchaseToken=$purchaseToken, purchaseTime=$purchaseTime, developerPayload=$developerPayload, " +
      "orderId=$orderId, signature=$signature, isAcknowledged=$isAcknowledged, " +
      "isAutoRenewing=$isAutoRenewing, packageName=$packageName, quantity=$quantity, " +
      "originalJson=$originalJson, )"

  /**
   * The purchase state.
   */
  enum class PurchaseState {

    /**
     * Default value, when the state was not set.
     */
    UNSPECIFIED,

    /**
     * Purchase has been completed.
     */
    PURCHASED,

    /**
     * Purchase has been made and is pending.
     */
    PENDING
  }

  /**
   * Mutable holder mirroring the constructor; it checks nothing beyond each value having been
   * assigned.
   */
  class Builder {
    lateinit var productIds: List<String>
    lateinit var purchaseType: StorePurchaseType
    lateinit var purchaseState: PurchaseState
    lateinit var purchaseToken: String
    /**
     * Primitive types cannot be lateinit, so Delegates.notNull gives the same guard: reading
     * before assignment throws IllegalStateException.
     */
    var purchaseTime: Long by Delegates.notNull()
    lateinit var developerPayload: String
    var orderId: String? = null
    lateinit var signature: String
    var isAcknowledged: Boolean by Delegates.notNull()
    var isAutoRenewing: Boolean by Delegates.notNull()
    lateinit var packageName: String
    var quantity: Int by Delegates.notNull()
    lateinit var originalJson: String

    /**
     * Reading any unassigned lateinit property here throws UninitializedPropertyAccessException,
     * so a missing field fails at build time rather than yielding a partial purchase; only orderId
     * may stay null.
     */
    fun build() = StorePurchase(
      productIds = productIds,
      purchaseType = purchaseType,
      purchaseState = purchaseState,
      purchaseToken = purchaseToken,
      purchaseTime = purchaseTime,
      developerPayload = developerPayload,
      orderId = orderId,
      signature = signature,
      isAcknowledged = isAcknowledged,
      isAutoRenewing = isAutoRenewing,
      packageName = packageName,
      quantity = quantity,
      originalJson = originalJson
    )
  }
}

/**
 * Creates a fresh Builder, runs the initializer with it as receiver, then returns build's result,
 * as in storePurchase { quantity = 1; ... }.
 */
fun storePurchase(initializer: StorePurchase.Builder.() -> Unit): StorePurchase = with(StorePurchase.Builder()) {
  initializer()
  build()
}
