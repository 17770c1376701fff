/*
 * Declares no queries; it only supplies transaction support.
 */
package vet.inpulse.analytics.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class KeyValueQueries(
    driver: SqlDriver,
) : TransacterImpl(driver)
