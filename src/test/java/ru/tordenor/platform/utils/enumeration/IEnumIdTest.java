/*
 * Checks lookups and comparisons of IEnumId constants by their Long id, using TestError with FIRST
 * = 42 and SECOND = 7.
 */
package ru.tordenor.platform.utils.enumeration;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class IEnumIdTest {

    @Test
    void findsEnumsById() {
        assertEquals(TestError.SECOND, IEnumId.getEnumById(TestError.class, 7L));
        // An id that no constant carries gives null rather than an exception.
        assertNull(IEnumId.getEnumById(TestError.class, 1L));
        assertTrue(IEnumId.contains(TestError.class, 42L));
        assertFalse(IEnumId.contains(TestError.class, 1L));
        assertTrue(IEnumId.contains(7L, TestError.FIRST, TestError.SECOND));
        assertFalse(IEnumId.contains(7L, TestError.FIRST));
        assertTrue(IEnumId.contains(TestError.SECOND, TestError.FIRST, TestError.SECOND));
        assertFalse(IEnumId.contains(TestError.SECOND, TestError.FIRST));
    }

    @Test
    void comparesAndNamesById() {
        assertTrue(TestError.FIRST.equalsById(42L));
        assertFalse(TestError.FIRST.equalsById(7L));
        // A null id never matches.
        assertFalse(TestError.FIRST.equalsById(null));
        assertEquals(42L, IEnumId.getIdOrNull(TestError.FIRST));
        assertNull(IEnumId.getIdOrNull(null));
        assertEquals("FIRST", TestError.FIRST.nameOrId());
        // A lambda is not an enum constant, so nameOrId falls back to the id as text.
        IEnumId notAnEnum = () -> 5L;
        assertEquals("5", notAnEnum.nameOrId());
    }
}
