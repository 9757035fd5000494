/*
 * Fetches refreshed feeds for one request and hands the response to a repository on the main
 * thread. The network call runs on the caller's dispatcher, and only the storing step switches to
 * Dispatchers.Main.
 */
package app.feed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import request.RefreshRequest
import retrofit2.await

class FeedRefresher(
    private val apiService: ApiService?,
    private val category: RefreshRequest,
    private val repository: RefreshedFeedRepository
) {
    suspend operator fun invoke() {
        try {
            // If apiService is null, the chain yields null, and that null is still passed on to
            // storeRefreshedFeeds.
            val response = apiService?.getRefreshedFeeds(category)?.await()

            withContext(Dispatchers.Main) {
                repository.storeRefreshedFeeds(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are only logged and never rethrown; cancellation is passed on.
            e.localizedMessage?.let { Log.d("ddd", it) }
        }
    }
}
