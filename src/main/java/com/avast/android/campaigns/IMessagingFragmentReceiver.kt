/*
 * Receives the fragment of a requested messaging screen, or an error code when it cannot be made.
 * ErrorCodeException carries such a code through a failed fragment request.
 */
package com.avast.android.campaigns

import androidx.fragment.app.Fragment

interface IMessagingFragmentReceiver : IMessagingFragmentErrorListener {

    fun onReceived(messagingKey: MessagingKey, fragment: Fragment)

    class ErrorCodeException(val errorCode: Int, message: String? = null) : Exception(message)
}
