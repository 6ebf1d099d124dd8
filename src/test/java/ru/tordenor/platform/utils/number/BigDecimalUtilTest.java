/*
 * Checks BigDecimalUtil: parsing decimal text with a comma or point, cutting decimal places off
 * strings without rounding, optional zero padding, and arithmetic that treats null as zero.
 */
package ru.tordenor.platform.utils.number;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class BigDecimalUtilTest {

    @Test
    void parsesDecimalText() {
        assertEquals(new BigDecimal("1.5"), BigDecimalUtil.parse(" 1,5 "));
        // Text with a grouping separator is rejected with null, not an exception.
        assertNull(BigDecimalUtil.parse("1,000.5"));
        assertNull(BigDecimalUtil.parse(null));
        assertEquals(new BigDecimal("7.50"), BigDecimalUtil.parseLeadingZeroes("007.50"));
        // Unlike parse, leading spaces are not trimmed here, so the result is null.
        assertNull(BigDecimalUtil.parseLeadingZeroes(" 1"));
        assertNull(BigDecimalUtil.parseLeadingZeroes(null));
    }

    @Test
    void limitsDecimalPlacesWithoutRounding() {
        // Digits past the limit are cut: 3.149 to 2 places keeps 3.14, not 3.15.
        assertEquals("3.14", BigDecimalUtil.limitDecimalPlaces("3.149", 2));
        // The comma separator is kept as given.
        assertEquals("3,1", BigDecimalUtil.limitDecimalPlaces("3,19", 1));
        assertEquals("2.7", BigDecimalUtil.limitDecimalPlaces("2.7", 3));
        assertEquals("5", BigDecimalUtil.limitDecimalPlaces("5", 2));
        assertNull(BigDecimalUtil.limitDecimalPlaces(null, 2));
    }

    @Test
    void padsWithZerosWhenAsked() {
        assertEquals("2.700", BigDecimalUtil.limitDecimalPlaces("2.7", 3, true));
        assertEquals("5.00", BigDecimalUtil.limitDecimalPlaces("5", 2, true));
        assertEquals("", BigDecimalUtil.limitDecimalPlaces("", 2, true));
    }

    @Test
    void sumsTreatingNullAsZero() {
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.safeBD(null));
        // A non-null value comes back as the same instance.
        assertSame(BigDecimal.TEN, BigDecimalUtil.safeBD(BigDecimal.TEN));
        assertEquals(BigDecimal.ZERO, BigDecimalUtil.safeSumBD(null, null));
        assertSame(BigDecimal.TEN, BigDecimalUtil.safeSumBD(BigDecimal.TEN, null));
        // With one operand null, the other operand itself is returned, not a copy.
        assertSame(BigDecimal.TEN, BigDecimalUtil.safeSumBD(null, BigDecimal.TEN));
        assertEquals(new BigDecimal("11"), BigDecimalUtil.safeSumBD(BigDecimal.ONE, BigDecimal.TEN));
    }
}
