/*
 * Holds one news item, mapped from JSON by Gson through the serialized names and passed as a
 * Serializable intent extra; @Keep stops shrinking from renaming the fields Gson reads.
 */
package com.obmeno.senegalnews.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class FeedModel (
    @SerializedName("created_at") val date: String,
    @SerializedName("description") val description: String,
    @SerializedName("mediaContent") val mediaContent: String?,
    @SerializedName("pubDate") val pubDate: String,
    @SerializedName("title") val title: String,
    @SerializedName("tag") var tag: String,
    @SerializedName("link") val link: String
): Serializable
