/*
 * The empty root screen of the graph while a deep link or a restored back stack is opened on top of
 * it; it shows nothing itself.
 */
package com.avast.android.cleaner.main

import androidx.fragment.app.Fragment

class PlaceholderFragment : Fragment()
