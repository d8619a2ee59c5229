/*
 * Serializes the child list of a constraint group, each child through PolymorphismFixingSerializer.
 */
package com.avast.android.campaigns.data.serializer

import com.avast.android.campaigns.data.pojo.Constraint

internal object DelegatingPolymorphismFixingListSerializer :
    DelegatingListSerializer<Constraint>(PolymorphismFixingSerializer)
