/*
 * Returns true only when list is non-null, has the receiver's size, and every element of list is
 * in the receiver.
 */
package com.avast.android.burger.util

fun <A> Collection<A>.containsSameElements(list : ArrayList<A>?) : Boolean{
    return list != null && size == list?.size && containsAll(list)
}
