/*
 * Reads and writes consent records through a lazily created Room DAO and converts stored entities
 * to the serializable Consent value. Each save call stamps one fixed state on every consent it
 * writes. Observing turns each database emission into a fresh list, and top-level helpers build,
 * test and serialize Consent values.
 */
package com.pritario.consent

import android.content.Context
import java.util.Objects
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ConsentRepository(context: Context) {
    /**
     * lazy synchronizes its initialization by default, so the DAO is fetched once, on the first
     * use of dao rather than at construction.
     */
    private val daoLazy = lazy { createDao(context) }

    private val dao
        get() = daoLazy.value

    /**
     * Each list the DAO emits becomes a new list of Consent, built positionally from the entity
     * fields.
     */
    fun observeConsents() = dao.observeAll().map { entities ->
        entities.map { entity ->
            Consent(entity.documentType, entity.value, entity.source, entity.timestamp, entity.state)
        }
    }

    /**
     * Keeps each consent's own acceptanceDate but always stores state REQUIRED, whatever the input
     * state says.
     */
    suspend fun saveRequiredConsents(consents: List<Consent>) {
        dao.insert(*consents.map { consent ->
            ConsentEntity(consent.documentType, consent.documentId, consent.documentVersion, consent.acceptanceDate, "REQUIRED")
        }.toTypedArray())
    }

    /**
     * The default timestamp is read once per call, so every consent in one batch gets the same
     * acceptanceDate.
     */
    suspend fun saveAcceptedConsents(consents: List<Consent>, acceptanceDate: Long = System.currentTimeMillis()) {
        dao.insert(*consents.map { consent ->
            ConsentEntity(consent.documentType, consent.documentId, consent.documentVersion, acceptanceDate, "ACCEPTED")
        }.toTypedArray())
    }

    @Serializable
    data class Consent(
        val documentType: String,
        val documentId: String? = null,
        val documentVersion: String? = null,
        val acceptanceDate: Long? = null,
        val state: String
    ) {
        /**
         * Hashes the same five fields that the data class compares in equals.
         */
        override fun hashCode(): Int = Objects.hash(documentType, documentId, documentVersion, acceptanceDate, state)

        override fun toString(): String =
            "Consent(documentType='$documentType', documentId=$documentId, documentVersion=$documentVersion, lastAcceptanceDate=$acceptanceDate, state='$state')"

        class Builder {
            private var documentType: String? = null
            private var documentId: String? = null
            private var documentVersion: String? = null
            private var acceptanceDate: Long? = null
            /**
             * No setter exists for state or acceptanceDate, so build always yields REQUIRED with a
             * null acceptanceDate.
             */
            private var state = "REQUIRED"

            fun setDocumentType(documentType: String?) {
                this.documentType = documentType
            }

            fun setDocumentId(documentId: String?) {
                this.documentId = documentId
            }

            fun setDocumentVersion(documentVersion: String?) {
                this.documentVersion = documentVersion
            }

            /**
             * Throws NullPointerException if setDocumentType was never called or was given null.
             */
            fun build() = Consent(documentType!!, documentId, documentVersion, acceptanceDate, state)
        }
    }

    companion object {
        private fun createDao(context: Context) = Provider.getDatabase(context).consentDao()
    }
}

fun buildConsent(initializer: ConsentRepository.Consent.Builder.() -> Unit) = ConsentRepository.Consent.Builder().apply(initializer).build()

/**
 * A null receiver gives false.
 */
val ConsentRepository.Consent?.isAccepted
    get() =
        this?.state == "ACCEPTED"

/**
 * Json's default configuration omits properties still equal to their defaults, so null optional
 * fields are left out.
 */
fun List<ConsentRepository.Consent>.toJson(): String = Json.encodeToString(this)
