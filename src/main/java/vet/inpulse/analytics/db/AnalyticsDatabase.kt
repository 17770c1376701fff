/*
 * Database entry point: the companion exposes the table schema and builds an instance from a
 * driver plus the Events adapter, both by delegating to the schema and newInstance extensions on
 * this interface's class.
 */
package vet.inpulse.analytics.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import vet.inpulse.analytics.db.analyticscore.newInstance
import vet.inpulse.analytics.db.analyticscore.schema

public interface AnalyticsDatabase : Transacter {
    public val eventsQueries: EventsQueries

    public val keyValueQueries: KeyValueQueries

    public companion object {
        public val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = AnalyticsDatabase::class.schema

        /**
         * Main passes JsonAdapter for both JSON columns.
         */
        public operator fun invoke(driver: SqlDriver, EventsAdapter: Events.Adapter): AnalyticsDatabase =
            AnalyticsDatabase::class.newInstance(driver, EventsAdapter)
    }
}
