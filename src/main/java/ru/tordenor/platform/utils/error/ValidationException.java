/*
 * Validation failure variant of ClearingBaseException.
 */
package ru.tordenor.platform.utils.error;

import ru.tordenor.platform.utils.enumeration.EnumMessage;
import ru.tordenor.platform.utils.enumeration.IEnumId;

/**
 * Validation Exception
 */
public class ValidationException extends ClearingBaseException {

    public ValidationException(EnumMessage msg) {
        super(msg);
    }

    /**
     * The strings become message args, e.g. "7 [a, b]"; with exactly one string, the non-varargs
     * (code, message) overload is chosen instead.
     */
    public <ErrorEnum extends IEnumId> ValidationException(ErrorEnum code, String... args) {
        super(new EnumMessage(code, args));
    }

    public <ErrorEnum extends IEnumId> ValidationException(ErrorEnum code, String message) {
        super(code, message);
    }

}
