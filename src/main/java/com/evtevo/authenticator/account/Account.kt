/*
 * Models a signed-in account and converts it to and from JSON through AccountTypeAdapter, so the
 * date travels as epoch milliseconds and absent fields are read back as defaults rather than
 * nulls.
 */
package com.evtevo.authenticator.account

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.util.Date

class Account(
    /** the username */
    @SerializedName("username") val userName: String,

    /** the unique account guid (not artifactId) */
    @SerializedName("account_guid") val accountGuid: String,

    /** the first name */
    @SerializedName("first_name") val firstName: String,

    /** the last name */
    @SerializedName("last_name") val lastName: String,

    /** the idp */
    @SerializedName("idp") val idp: String,

    /** the last logged in date */
    @SerializedName("last_login_date") val lastLoginDate: Date,

    /** the artifact id */
    @SerializedName("artifact_id") val artifactId: String?
) {

    companion object {

        /**
         * Converts a JSON string to an Account object.
         *
         * @param json the json string to parse
         * @return the account object
         */
        fun fromJson(json: String): Account {
            // A new Gson is built on each call. Because the registered adapter replaces reflection
            // for Account, the SerializedName annotations do not affect this path; the adapter
            // writes the same key names itself.
            return GsonBuilder().registerTypeAdapter(Account::class.java, AccountTypeAdapter())
                .create()
                .fromJson(json, Account::class.java)
        }
    }

    /**
     * Converts this object to a JSON String using the custom account type adapter.
     *
     * @return the JSON string object
     */
    fun toJson(): String {
        // For example, an account whose lastLoginDate is Date(1000) writes "last_login_date":1000,
        // which fromJson reads back as the same date.
        return GsonBuilder().registerTypeAdapter(
            Account::class.java,
            AccountTypeAdapter()
        )
            .create()
            .toJson(this)
    }
}
