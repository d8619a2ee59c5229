/*
 * Marker interface with no members, implemented by use cases such as ManageCache.
 */
package com.avast.android.feed.domain.usecase

internal interface UseCase
