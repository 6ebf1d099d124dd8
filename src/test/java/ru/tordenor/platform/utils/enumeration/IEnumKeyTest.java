/*
 * Checks IEnumKey lookups by String key. getEnumByKey and contains match exactly, while
 * equalsByKey and containsIgnoreCase ignore case. It also checks the fallback to the constant
 * keyed with UNDEFINED_VALUE.
 */
package ru.tordenor.platform.utils.enumeration;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class IEnumKeyTest {

    /**
     * A keyed enum with no undefined constant, for the failure case.
     */
    enum NoUndefined implements IEnumKey {
        ONE;

        @Override
        public String getKey() {
            return "one";
        }
    }

    @Test
    void findsEnumsByExactKey() {
        assertEquals(Color.RED, IEnumKey.getEnumByKey(Color.class, "red"));
        // Lookup is case-sensitive: the key is red, so RED finds nothing.
        assertNull(IEnumKey.getEnumByKey(Color.class, "RED"));
        assertTrue(IEnumKey.contains("red", Color.class));
        assertFalse(IEnumKey.contains("Red", Color.class));
        assertTrue(IEnumKey.contains("red", Color.UNDEFINED, Color.RED));
        assertFalse(IEnumKey.contains("Red", Color.RED));
        assertTrue(IEnumKey.contains(Color.RED, Color.UNDEFINED, Color.RED));
        assertFalse(IEnumKey.contains(Color.RED, Color.UNDEFINED));
        assertEquals("red", IEnumKey.getKeyOrNull(Color.RED));
        assertNull(IEnumKey.getKeyOrNull(null));
    }

    @Test
    void comparesKeysIgnoringCase() {
        assertTrue(Color.RED.equalsByKey("RED"));
        assertFalse(Color.RED.equalsByKey("blue"));
        assertFalse(Color.RED.equalsByKey(null));
        assertTrue(IEnumKey.containsIgnoreCase("Red", Color.UNDEFINED, Color.RED));
        assertFalse(IEnumKey.containsIgnoreCase("blue", Color.RED));
    }

    @Test
    void fallsBackToUndefinedConstant() {
        assertEquals(Color.RED, IEnumKey.getEnumByKeyOrUndefined(Color.class, "red"));
        // An unknown key falls back to Color.UNDEFINED instead of null.
        assertEquals(Color.UNDEFINED, IEnumKey.getEnumByKeyOrUndefined(Color.class, "blue"));
        // NoUndefined has no constant keyed with UNDEFINED_VALUE, so asking for one throws.
        assertThrows(IllegalArgumentException.class, () -> IEnumKey.getUndefined(NoUndefined.class));
    }
}
