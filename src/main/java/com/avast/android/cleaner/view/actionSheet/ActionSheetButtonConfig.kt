/*
 * Contract for action sheet buttons: inflate a VB binding, then bind it.
 */
package com.avast.android.cleaner.view.actionSheet

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

interface ActionSheetButtonConfig<VB : ViewBinding> {
    fun inflateBinding(parent: ViewGroup): VB
    fun bindView(binding: VB)
}
