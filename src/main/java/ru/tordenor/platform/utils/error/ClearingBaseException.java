/*
 * Checked exception that carries an EnumMessage holding an error id and arguments, and builds its
 * detail text from that id followed by either the args or a caller's text.
 */
package ru.tordenor.platform.utils.error;

import java.util.Arrays;

import ru.tordenor.platform.utils.enumeration.EnumMessage;
import ru.tordenor.platform.utils.enumeration.IEnumId;

/**
 * Basic platform exception with ErrorCode
 *
 */
public class ClearingBaseException extends Exception {

    /**
     * Error code and params for error message
     */
    final EnumMessage enumMsg;

    public ClearingBaseException(EnumMessage msg) {
        // The detail is the id, a space and the args as Arrays.toString, e.g. id 7 with args x
        // gives "7 [x]"; a null message gives an empty detail.
        super(msg == null ? "" : msg.getSubject().getId() + " " + (msg.getArgs() == null ? "" : Arrays.toString(msg.getArgs())));
        this.enumMsg = msg;
    }

    public <ErrorEnum extends IEnumId> ClearingBaseException(ErrorEnum code) {
        this(new EnumMessage(code));
    }

    public <ErrorEnum extends IEnumId> ClearingBaseException(ErrorEnum code, String message) {
        // With a null code, the caller's text is used alone, while the stored EnumMessage still
        // wraps the null code.
        super(code == null ? message : code.getId() + " " + message);
        this.enumMsg = new EnumMessage(code);
    }

    public <ErrorEnum extends IEnumId> ClearingBaseException(ErrorEnum code, String message, Throwable cause) {
        super(code == null ? message : code.getId() + " " + message, cause);
        this.enumMsg = new EnumMessage(code);
    }

    /**
     * Enum message getter
     *
     * @return enum message object
     */
    public EnumMessage getEnumMsg() {
        return enumMsg;
    }
}
