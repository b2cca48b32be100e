/*
 * Holds one mention; Gson fills reactionType from the JSON react_type field.
 */
package app.mention

import com.google.gson.annotations.SerializedName

data class Mention(
    val text: String,
    val title: String,
    val created_at: String,
    @SerializedName("react_type") val reactionType: String? = null
)
