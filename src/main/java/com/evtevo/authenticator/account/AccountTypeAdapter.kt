/*
 * Converts Account to and from a flat JSON object by hand, giving Account.toJson and fromJson
 * control over key names, the epoch-millisecond date and the defaults used for absent fields.
 */
package com.evtevo.authenticator.account

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.util.Date

/**
 * A type adapter for converting an Account to and from a JSON string.  This account will
 * be treated as immutable
 */
class AccountTypeAdapter : TypeAdapter<Account?>() {

    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, account: Account?) {
        if (writer != null) {
            // A null account still produces an empty object {} rather than JSON null.
            writer.beginObject()

            if (account != null) {
                writer.name("username").value(account.userName)
                writer.name("account_guid").value(account.accountGuid)
                writer.name("first_name").value(account.firstName)
                writer.name("last_name").value(account.lastName)
                writer.name("idp").value(account.idp)
                // Stored as epoch milliseconds; for example, a date 1.5 seconds after the epoch is
                // written as 1500.
                writer.name("last_login_date").value(account.lastLoginDate.time)
                // A null artifactId becomes JSON null only if the writer serializes nulls; Gson's
                // default writer drops this name entirely.
                writer.name("artifact_id").value(account.artifactId)
            }
            writer.endObject()
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): Account {
        // With a null reader nothing is read, and every default below applies.
        reader?.beginObject()

        var username: String? = null
        var accountGuid: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var idp: String? = null
        var lastLoginDate: Date? = null
        var artifactId: String? = null

        while (reader != null && reader.hasNext()) {
            val name = reader.nextName()
            // A JSON null is consumed and leaves the field unset, so it gets the same default as
            // an absent key.
            if (reader.peek() !== JsonToken.NULL) {
                when (name) {
                    "username" -> username = reader.nextString()
                    "account_guid" -> accountGuid = reader.nextString()
                    "first_name" -> firstName = reader.nextString()
                    "last_name" -> lastName = reader.nextString()
                    "idp" -> idp = reader.nextString()
                    "last_login_date" -> lastLoginDate = Date(reader.nextLong())
                    "artifact_id" -> artifactId = reader.nextString()
                    else -> reader.skipValue()
                }
            } else {
                reader.nextNull()
            }
        }
        reader?.endObject()

        // Missing strings become empty and the date becomes the epoch, so {} reads as an account
        // with blank fields and Date(0). Only artifactId stays null.
        return Account(
            userName = username ?: "",
            accountGuid = accountGuid ?: "",
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            idp = idp ?: "",
            lastLoginDate = lastLoginDate ?: Date(0),
            artifactId = artifactId
        )
    }
}
