/*
 * Handles Firebase instance-ID token refreshes. onTokenRefresh reads the new token, logs that a
 * refresh happened without printing the token, and hands it to sendRegistrationToServer.
 */
package ru.zenlelix.topcontrol.data.services

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class MyFirebaseInstanceIDService : FirebaseInstanceIdService() {

    companion object {
        private const val TAG = "MyFirebaseInstanceIDService"
    }

    override fun onTokenRefresh() {
        // The !! throws NullPointerException if no token is available.
        val refreshedToken = FirebaseInstanceId.getInstance().token!!
        Log.d(TAG, "Refreshed token received")

        sendRegistrationToServer(refreshedToken)
    }

    private fun sendRegistrationToServer(token: String?) {

    }

}
