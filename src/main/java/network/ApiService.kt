package network

import com.obmeno.senegalnews.model.FeedModel
import request.FeedRequest
import request.RefreshRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The feed server's API: each request names what it asks for, and the answer is the matching items.
 */
interface ApiService {
    /**
     * Both calls POST a Gson-made JSON body, on paths relative to the base URL from
     * ListLoader.apiService.
     */
    @POST("feeds")
    fun getFeeds(@Body request: FeedRequest): Call<List<FeedModel>>

    @POST("feeds/refresh")
    fun getRefreshedFeeds(@Body request: RefreshRequest): Call<List<FeedModel>>
}
