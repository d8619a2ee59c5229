/*
 * RecyclerView view holder that exposes the permission card binding, whose root becomes the item
 * view.
 */
package com.avast.android.cleaner.permissions.acl.ui

import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.permissions.acl.databinding.ViewPermissionCardBinding

class PermissionCardHolder(val binding: ViewPermissionCardBinding) : RecyclerView.ViewHolder(binding.root)
