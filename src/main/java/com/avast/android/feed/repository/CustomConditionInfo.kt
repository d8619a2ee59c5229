/*
 * Defines how to check for and read a custom display condition.
 */
package com.avast.android.feed.repository

interface CustomConditionInfo {

    fun supportsCondition(conditionType : String): Boolean

    fun getConditionValue(conditionType: String): Any?

}
