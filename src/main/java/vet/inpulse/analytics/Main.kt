/*
 * Loads one JSON batch from standard input into the SQLite file named by the first argument,
 * turning every entry into an Events row inside one transaction.
 */
package vet.inpulse.analytics

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.driver.jdbc.sqlite.JdbcSqliteDriver
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import vet.inpulse.analytics.db.AnalyticsDatabase
import vet.inpulse.analytics.db.Events
import vet.inpulse.analytics.model.Batch

/**
 * Keeps JSON columns as text, so {"a":1} is written as that string and parsed back on read.
 */
private object JsonAdapter : ColumnAdapter<JsonElement, String> {
    override fun decode(databaseValue: String): JsonElement = Json.parseToJsonElement(databaseValue)

    override fun encode(value: JsonElement): String = value.toString()
}

public fun main(args: Array<String>) {
    val driver = JdbcSqliteDriver("jdbc:sqlite:" + args[0], schema = AnalyticsDatabase.Schema)
    val database = AnalyticsDatabase(driver, Events.Adapter(JsonAdapter, JsonAdapter))
    // Decoding finishes before the transaction opens, so malformed input stores nothing.
    val batch = Json.decodeFromString<Batch>(System.`in`.readBytes().decodeToString())
    database.transaction {
        for (t in batch.batch) {
            database.eventsQueries.insert(
                Events(t.userId, t.anonymousId, t.messageId, t.type, t.timestamp, t.traits, t.event, t.properties, t.name, t.groupId),
            )
        }
    }
}
