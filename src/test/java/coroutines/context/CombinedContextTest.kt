/*
 * Checks the context types. Adding an element whose key is already present replaces the old one
 * and puts it last, so Name("b") wins and fold sees Id(1) and then Name("b"). Removing both keys
 * one at a time ends at the EmptyContext singleton.
 */
package coroutines.context

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {
    private object NameKey : ContextKey<Name>
    private object IdKey : ContextKey<Id>

    private data class Name(val name: String) : AbstractContextElement(NameKey)
    private data class Id(val id: Int) : AbstractContextElement(IdKey)

    @Test
    fun plusReplacesByKeyMinusRemovesAndFoldVisitsOldestFirst() {
        val context = Name("a") + Id(1) + Name("b")

        assertEquals(Name("b"), context[NameKey])
        assertEquals(Id(1), context[IdKey])
        assertEquals(listOf<Any>(Id(1), Name("b")), context.fold(listOf<Any>()) { acc, e -> acc + e })
        assertEquals(Name("b"), context.minusKey(IdKey))
        assertSame(EmptyContext, context.minusKey(IdKey).minusKey(NameKey))
        assertEquals("[Id(id=1), Name(name=b)]", context.toString())
    }
}
