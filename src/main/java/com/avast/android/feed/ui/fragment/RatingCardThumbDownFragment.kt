/*
 * Rating card follow-up after a thumb down: shows the texts passed in the arguments and a button
 * that opens the FAQ intent, then closes.
 */
package com.avast.android.feed.ui.fragment

import android.os.Bundle
import android.view.View
import com.avast.android.feed2.core.R
import com.google.android.material.button.MaterialButton

class RatingCardThumbDownFragment : RatingCardFragment(R.layout.fragment_rating_card_thumb_down) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindCloseButton(view, this)
        arguments?.let { bundle ->
            bindResourceArgs(bundle, view)
            view.findViewById<MaterialButton>(R.id.btn_faq_text)?.setOnClickListener {
                bundle.getFaqIntent()?.let { intent -> runCatching { it.context.startActivity(intent) } }
                removeFragment(this)
            }
        }
    }
}
