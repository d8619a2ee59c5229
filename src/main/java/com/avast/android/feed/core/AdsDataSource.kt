/*
 * Narrows the generic external data source contract to supply ExternalCard items.
 */
package com.avast.android.feed.core

import com.avast.android.feed.repository.ExternalDataSource

interface AdsDataSource : ExternalDataSource<ExternalCard>
