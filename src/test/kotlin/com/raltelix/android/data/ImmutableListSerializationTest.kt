package com.raltelix.android.data

import app.collect.RegularImmutableList
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

class ImmutableListSerializationTest {

    /** A sublist keeps its range and elements through Java serialization. */
    @Test
    fun subListSurvivesSerialization() {
        val list = RegularImmutableList(arrayOf<Any?>("a", "b", "c", "d", "e"), 5).subList(1, 4)
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(list) } }
        val restored = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as List<*>
        assertEquals(listOf("b", "c", "d"), restored.toList())
    }
}
