/*
 * Writes one Events row with a ten-parameter positional INSERT, binding every field as a string
 * after encoding the JSON columns through the adapter.
 */
package vet.inpulse.analytics.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class EventsQueries(
    driver: SqlDriver,
    private val EventsAdapter: Events.Adapter,
) : TransacterImpl(driver) {
    public fun insert(Events: Events) {
        // No column names are listed, so the bind order must follow the table's column order.
        driver.execute(null, """INSERT INTO Events VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 10) {
            bindString(0, Events.userId)
            bindString(1, Events.anonymousId)
            bindString(2, Events.messageId)
            bindString(3, Events.type)
            bindString(4, Events.timestamp)
            // A null traits value is bound as NULL, not encoded.
            bindString(5, Events.traits?.let { EventsAdapter.traitsAdapter.encode(it) })
            bindString(6, Events.event)
            bindString(7, Events.properties?.let { EventsAdapter.propertiesAdapter.encode(it) })
            bindString(8, Events.name)
            bindString(9, Events.groupId)
        }
    }
}
