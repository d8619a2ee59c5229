/*
 * Media and files list of the files under given paths (the "PATH" argument), opened from an app's
 * folders in its detail screen.
 */
package com.avast.android.cleaner.fragment

import com.avast.android.cleaner.fragment.viewmodel.FilesFromPathViewModel
import com.avast.android.cleaner.listAndGrid.fragments.MediaAndFilesListFragment
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.injectedViewModel

@Injected
class FilesFromPathFragment : MediaAndFilesListFragment() {

    override val mediaAndFilesListViewModel: FilesFromPathViewModel by injectedViewModel()
}
