/*
 * Hides entered text by returning a blank sequence of the same length in place of each source, so
 * the view keeps its cursor positions but never draws the real characters.
 */
package com.evtevo.authenticator.authentication

import android.text.method.PasswordTransformationMethod
import android.view.View

class MaskTransformationMethod : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return EmptyCharSequence( source)
    }

    // Keeps the source length but shows every character as a blank.
    inner class EmptyCharSequence(private val mSource: CharSequence) : CharSequence {

        override fun get(index: Int) = ' '

        override val length get() = mSource.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return EmptyCharSequence(mSource.subSequence(startIndex,endIndex))
        }
    }
}
