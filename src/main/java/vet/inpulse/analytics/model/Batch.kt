package vet.inpulse.analytics.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A batch of [Trackable] analytic entries
 *
 * @property batch The list of batched [Trackable] analytic entries
 * @property context The optional context object of the batch
 * @property integrations The optional integrations object of the batch
 */
@Serializable
public data class Batch(
    val batch: List<Trackable>,
    val context: JsonElement? = null,
    val integrations: JsonElement? = null,
)
