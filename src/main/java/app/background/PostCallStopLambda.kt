/*
 * Passes the number to PostCallWorkerService.notifyPostCall, then stopSelf(startId) stops the
 * service unless a newer start request has arrived.
 */
package app.background

import com.raltelix.android.services.PostCallWorkerService

class PostCallStopLambda(
    private val service: PostCallWorkerService,
    private val number: String,
    private val startId: Int,
) {
    suspend fun invoke() {
        PostCallWorkerService.notifyPostCall(service, number)
        service.stopSelf(startId)
    }
}
