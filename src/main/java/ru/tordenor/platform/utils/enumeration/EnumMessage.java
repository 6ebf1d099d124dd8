/*
 * Pairs an IEnumId subject with argument values, so a message resolver can build text from the
 * subject's id and the args; getArgs hands out the stored array itself, and setArgs can replace
 * it.
 */
package ru.tordenor.platform.utils.enumeration;

import java.util.Arrays;

/**
 * Helper-class for using with @link IMessageResolver
 */
public class EnumMessage {

    private final IEnumId subject;
    private Object[] args;

    public EnumMessage(IEnumId subject) {
        this.subject = subject;
        // The single-argument constructor gives an empty array rather than null, so resolvers can
        // read args.length directly.
        this.args = new Object[0];
    }

    public EnumMessage(IEnumId subject, Object... args) {
        this.subject = subject;
        this.args = args;
    }

    public IEnumId getSubject() {
        return subject;
    }

    public Object[] getArgs() {
        return args;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    @Override
    public String toString() {
        return "EnumMessage{" +
                "subject=" + subject +
                ", args: " + Arrays.toString(args) +
                '}';
    }

}
