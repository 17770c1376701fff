/*
 * Exposes a SQLDelight schema and constructor for the analytics database through extension members
 * on the AnalyticsDatabase class reference. The implementation hands one driver to the transacter
 * and to the event and key-value query objects. The schema reports version 1, and its create step
 * builds the KeyValue and Events tables. Callers need to run Schema.create on a fresh driver
 * before querying, since no other code here creates the tables.
 */
package vet.inpulse.analytics.db.analyticscore

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.KClass
import vet.inpulse.analytics.db.AnalyticsDatabase
import vet.inpulse.analytics.db.Events
import vet.inpulse.analytics.db.EventsQueries
import vet.inpulse.analytics.db.KeyValueQueries

internal val KClass<AnalyticsDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = AnalyticsDatabaseImpl.Schema

/**
 * EventsAdapter reaches only EventsQueries, where it converts column values of the Events table.
 */
internal fun KClass<AnalyticsDatabase>.newInstance(driver: SqlDriver, EventsAdapter: Events.Adapter):
    AnalyticsDatabase = AnalyticsDatabaseImpl(driver, EventsAdapter)

internal class AnalyticsDatabaseImpl(
    driver: SqlDriver,
    EventsAdapter: Events.Adapter,
) : TransacterImpl(driver), AnalyticsDatabase {
    // The transacter and both query objects share this driver, so their statements can join
    // transactions opened through this instance.
    override val eventsQueries: EventsQueries = EventsQueries(driver, EventsAdapter)

    override val keyValueQueries: KeyValueQueries = KeyValueQueries(driver)

    public object Schema : SqlSchema<QueryResult.Value<Unit>> {
        public override val version: Long
            get() = 1

        // KeyValue allows each key once through its primary key. Events has no key and only type
        // is NOT NULL, so duplicate or mostly empty rows are accepted.
        public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // The trailing 0 is the bound-parameter count; these DDL statements take no arguments.
            driver.execute(null, """
                |CREATE TABLE KeyValue (
                |    key TEXT NOT NULL,
                |    value TEXT,
                |    CONSTRAINT pk_key_value PRIMARY KEY (key)
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE Events (
                |    userId TEXT,
                |    anonymousId TEXT,
                |    messageId TEXT,
                |    type TEXT NOT NULL,
                |    timestamp TEXT,
                |    traits TEXT,
                |    event TEXT,
                |    properties TEXT,
                |    name TEXT,
                |    groupId TEXT
                |)
                """.trimMargin(), 0)
            return QueryResult.Unit
        }

        // Every version pair returns without touching the tables, because the schema has only
        // version 1.
        public override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
