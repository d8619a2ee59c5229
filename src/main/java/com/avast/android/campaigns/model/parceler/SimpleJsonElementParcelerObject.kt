/*
 * The parceler object Parcelize uses for JsonElement fields; it reads and writes the JSON text with
 * the library's shared Json configuration.
 */
package com.avast.android.campaigns.model.parceler

import com.avast.android.campaigns.data.Provisions

object SimpleJsonElementParcelerObject : SimpleJsonElementParceler() {
    init {
        json = Provisions.json
    }
}
