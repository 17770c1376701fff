package vet.inpulse.analytics.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One analytic entry of a [Batch]; only [type] is required
 */
@Serializable
public data class Trackable(
    val userId: String? = null,
    val anonymousId: String? = null,
    val messageId: String? = null,
    val type: String,
    val timestamp: String? = null,
    val traits: JsonElement? = null,
    val event: String? = null,
    val properties: JsonElement? = null,
    val name: String? = null,
    val groupId: String? = null,
)
