/*
 * Checks how ValidationException and ClearingBaseException build their message from the error id,
 * extra text and arguments. It also checks when strings count as text and when they count as
 * arguments.
 */
package ru.tordenor.platform.utils.error;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import ru.tordenor.platform.utils.enumeration.EnumMessage;
import ru.tordenor.platform.utils.enumeration.TestError;

class ValidationExceptionTest {

    @Test
    void messageStartsWithErrorCode() {
        assertEquals("42 [a, b]", new ValidationException(TestError.FIRST, "a", "b").getMessage());
        assertEquals("42 []", new ClearingBaseException(TestError.FIRST).getMessage());
        assertEquals("42 text", new ClearingBaseException(TestError.FIRST, "text", new RuntimeException()).getMessage());
        // Without an error enum the id prefix is dropped, leaving just the text.
        assertEquals("text", new ClearingBaseException(null, "text").getMessage());
        assertEquals("", new ValidationException((EnumMessage) null).getMessage());
    }

    @Test
    void oneStringIsMessageTwoAreArgs() {
        // A lone string after the enum becomes the message text, not an argument; two or more
        // strings become arguments.
        ValidationException one = new ValidationException(TestError.FIRST, "one");
        assertEquals("42 one", one.getMessage());
        assertEquals(TestError.FIRST, one.getEnumMsg().getSubject());
        assertEquals(0, one.getEnumMsg().getArgs().length);
        ValidationException two = new ValidationException(TestError.FIRST, "one", "two");
        assertArrayEquals(new Object[]{"one", "two"}, two.getEnumMsg().getArgs());
    }
}
