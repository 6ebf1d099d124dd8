package ru.tordenor.platform.utils.number;

import java.math.BigDecimal;

import ru.tordenor.platform.utils.text.TextUtil;

public class BigDecimalUtil {

    /**
     * Parse big decimal from number
     *
     * @param number number
     * @return BigDecimal or null
     */
    public static BigDecimal parse(String number) {
        if (number == null) return null;
        // Every comma becomes a dot: " 1,5 " gives 1.5, but "1,000.5" becomes "1.000.5" and yields
        // null.
        number = number.trim().replace(",", ".");
        try {
            // Unparseable input yields null instead of an exception.
            return new BigDecimal(number);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parse big decimal number with leading zeroes
     *
     * @param number number
     * @return BigDecimal or null
     */
    public static BigDecimal parseLeadingZeroes(String number) {
        try {
            // No trimming or comma handling; any failure, including null input, yields null.
            return new BigDecimal(number);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String limitDecimalPlaces(String number, int decimalPlaces) {
        return limitDecimalPlaces(number, decimalPlaces, false);
    }

    /**
     * Limit decimal places (fractional digits) of a number.
     * If the number of fractional digits in the original string is less
     * than decimalPlaces, the number won't be changed
     *
     * @param number Number (String) ot limit
     * @param decimalPlaces maximum decimal places in returning number
     * @param fillZero if true than number will be padded with zero fractional digits.
     * Examples: number=2.71 decimalPlaces=3 fillZero = true --> returns 2.710
     *
     *
     * @return Number string limited to decimalplaces
     */
    public static String limitDecimalPlaces(String number, int decimalPlaces, boolean fillZero) {

        if (number == null) return null;
        if (TextUtil.isEmpty(number)) return number;

        // A dot takes priority; a comma is only treated as the separator when there is no dot.
        int indexOfDot = number.lastIndexOf('.');
        if (indexOfDot == -1) {
            indexOfDot = number.lastIndexOf(',');
            if (indexOfDot == -1) {

                // Input without a separator: "5" with 2 places and fillZero gives "5.00".
                if (fillZero && decimalPlaces > 0) {
                    number += ".";
                    for (int i = 0; i < decimalPlaces; i++) {
                        number += "0";
                    }
                }
                return number;
            }
        }

        // Truncates, never rounds: "3.14159" with 2 places gives "3.14". With 0 places the
        // separator stays, so "3.7" gives "3.".
        int maximumIndex = Math.min(number.length(), indexOfDot + decimalPlaces + 1);
        number = number.substring(0, maximumIndex);

        if (fillZero && decimalPlaces > 0) {

            // Appends zeros until there are decimalPlaces fractional digits: "2.7" with 3 places
            // gives "2.700".
            while ((number.length() - indexOfDot) <= decimalPlaces) {
                number += "0";

            }
        }

        return number;
    }

    public static BigDecimal safeBD(BigDecimal bd) {
        // Treats null as zero.
        return bd == null ? BigDecimal.ZERO : bd;
    }

    public static BigDecimal safeSumBD(BigDecimal a, BigDecimal b) {

        // Null operands count as zero; when only one operand is non-null, that same object is
        // returned.
        if (b == null) {
            if (a == null) return BigDecimal.ZERO;
            else return a;
        }

        if (a == null) return b;
        else return a.add(b);
    }

}
