@file:JvmName("AnalyticsDatabaseImplKt")

package vet.inpulse.analytics.db.analyticscore

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.reflect.KClass
import vet.inpulse.analytics.db.AnalyticsDatabase
import vet.inpulse.analytics.db.Events

/**
 * This gives callers the schema through the AnalyticsDatabase class without naming the internal
 * implementation.
 */
internal val KClass<AnalyticsDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = AnalyticsDatabaseImpl.Schema

/**
 * Every call builds a new database object over the given driver; nothing here caches it.
 */
internal fun KClass<AnalyticsDatabase>.newInstance(driver: SqlDriver, EventsAdapter: Events.Adapter):
    AnalyticsDatabase = AnalyticsDatabaseImpl(driver, EventsAdapter)
