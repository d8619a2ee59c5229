/*
 * Debug flag whose value is kept across process restarts.
 */
package com.avast.android.logging.debug_flag.persistent

import com.avast.android.logging.debug_flag.DebugFlag

interface PersistentDebugFlag : DebugFlag
