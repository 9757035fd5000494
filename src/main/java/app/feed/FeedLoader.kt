package app.feed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiService
import request.FeedRequest
import retrofit2.await

class FeedLoader(
    private val apiService: ApiService?,
    private val category: FeedRequest, // Pass the appropriate category
    private val repository: FeedRepository
) {
    suspend operator fun invoke() {
        try {
            // A null apiService yields a null response that is still passed on to the repository.
            val response = apiService?.getFeeds(category)?.await()

            // The result is stored on the main thread.
            withContext(Dispatchers.Main) {
                repository.storeFeeds(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are only logged, so the caller cannot see them; cancellation is passed on.
            e.localizedMessage?.let { Log.d("ddd", it) }
        }
    }
}
