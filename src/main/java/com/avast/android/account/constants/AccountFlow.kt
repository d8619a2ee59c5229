/*
 * Declares AccountFlow as an empty interface with no members to implement.
 */
package com.avast.android.account.constants

interface AccountFlow
