/*
 * Pairs a StoreProduct with a StorePurchase as a Parcelable value that is only created through
 * storeReceipt, which runs the initializer on a fresh Builder and then builds.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@ExposedCopyVisibility
data class StoreReceipt private constructor(val storeProduct: StoreProduct, val storePurchase: StorePurchase): Parcelable {

  override fun toString(): String =
    "StoreReceipt(storeProduct=$storeProduct, storePurchase=$storePurchase, )"

  class Builder {
    lateinit var storeProduct: StoreProduct
    lateinit var storePurchase: StorePurchase

    /**
     * Both lateinit properties are read here, so leaving either unassigned throws
     * UninitializedPropertyAccessException.
     */
    fun build() = StoreReceipt(
      storeProduct = storeProduct,
      storePurchase = storePurchase
    )
  }
}

fun storeReceipt(initializer: StoreReceipt.Builder.() -> Unit): StoreReceipt = with(StoreReceipt.Builder()) {
  initializer()
  build()
}
