/*
 * Marker interface with no members that tags types as group constraints.
 */
package com.avast.android.campaigns.data.pojo

sealed interface GroupConstraint
