/*
 * Row of the Events table in column order, which the insert binds by position; only type is
 * non-null.
 */
package vet.inpulse.analytics.db

import app.cash.sqldelight.ColumnAdapter
import kotlinx.serialization.json.JsonElement

public data class Events(
    public val userId: String?,
    public val anonymousId: String?,
    public val messageId: String?,
    public val type: String,
    public val timestamp: String?,
    public val traits: JsonElement?,
    public val event: String?,
    public val properties: JsonElement?,
    public val name: String?,
    public val groupId: String?,
) {
    /**
     * One JsonElement-to-String converter per JSON column, traits and properties.
     */
    public class Adapter(
        public val traitsAdapter: ColumnAdapter<JsonElement, String>,
        public val propertiesAdapter: ColumnAdapter<JsonElement, String>,
    )
}
