/*
 * A typed navigation target: each screen has a parcelable Route class, which travels to its fragment
 * as the "route" argument (read with routeArg) and is registered through a FragmentDestinationConfig.
 */
package com.avast.android.cleaner.navigation

import android.os.Parcelable

interface Route : Parcelable
