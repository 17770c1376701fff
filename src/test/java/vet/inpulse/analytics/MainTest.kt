/*
 * Runs main end to end on a temporary SQLite file, feeding JSON through standard input and reading
 * rows back over JDBC.
 */
package vet.inpulse.analytics

import java.io.File
import java.sql.DriverManager
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.serialization.SerializationException

class MainTest {
    /**
     * The file is deleted at once, so the first main call starts without it.
     */
    private val db = File.createTempFile("analytics", ".db").apply { delete(); deleteOnExit() }

    private fun store(json: String) {
        System.setIn(json.byteInputStream())
        main(arrayOf(db.path))
    }

    private fun rows() = DriverManager.getConnection("jdbc:sqlite:$db").use {
        val result = it.createStatement().executeQuery("SELECT messageId, type, properties FROM Events")
        // SQL NULL prints as "null", giving "m page null".
        generateSequence { if (result.next()) "${result.getString(1)} ${result.getString(2)} ${result.getString(3)}" else null }.toList()
    }

    @Test
    fun storesEachEntryAndRefusesAnEntryWithoutType() {
        store("""{"batch":[{"messageId":"m","type":"track","properties":{"a":1}},{"messageId":"m","type":"page"}]}""")
        val stored = listOf("m track {\"a\":1}", "m page null")
        assertEquals(stored, rows())
        // The second entry lacks type, so decoding throws and the unchanged rows show the first
        // entry was not stored either.
        assertFailsWith<SerializationException> { store("""{"batch":[{"type":"track"},{"messageId":"x"}]}""") }
        assertEquals(stored, rows())
    }
}
