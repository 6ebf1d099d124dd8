/*
 * Renders a message as its subject id and args, e.g. id 42 with args a, b gives "(42) args [a,
 * b]"; a null message gives "null".
 */
package ru.tordenor.platform.utils.enumeration;

import java.util.Arrays;

public class SimpleMessageResolver implements IMessageResolver {

    @Override
    public String resolve(EnumMessage errorMessage) {
        if (errorMessage == null) return "null";

        return String.format(
                "(%d) args %s",
                errorMessage.getSubject().getId(),
                Arrays.toString(errorMessage.getArgs())
        );
    }

}
