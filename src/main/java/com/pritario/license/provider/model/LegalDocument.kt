/*
 * A legal document a product comes with (licence agreement, credit-report consent) and whether the
 * user must accept it.
 */
package com.pritario.license.provider.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegalDocument(
    val acceptance: Acceptance,
    val documentId: String,
    val type: Type,
    val version: String,
    val location: String?,
) : Parcelable {
    enum class Acceptance { PROVIDED, REQUIRED, OPTIONAL, UNKNOWN }

    enum class Type { LSA, FCRA, UNKNOWN }

    class Builder {
        lateinit var acceptance: Acceptance
        lateinit var documentId: String
        lateinit var type: Type
        lateinit var version: String
        var location: String? = null

        fun build() = LegalDocument(acceptance, documentId, type, version, location)
    }
}

fun buildLegalDocument(initializer: LegalDocument.Builder.() -> Unit): LegalDocument =
    LegalDocument.Builder().apply(initializer).build()
