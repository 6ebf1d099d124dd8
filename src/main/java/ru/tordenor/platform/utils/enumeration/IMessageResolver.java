package ru.tordenor.platform.utils.enumeration;

/**
 * Resolve message for error enum
 */
public interface IMessageResolver {

    /**
     * @param errorMessage enum id and message params
     * @return string message that describes specific error
     */
    String resolve(EnumMessage errorMessage);

    /**
     * @param subject enum id interface
     * @param args    message params
     * @return string message that describes specific error
     */
    default String resolve(IEnumId subject, Object... args) {
        // Wraps the subject and args so implementations only have to provide the single-argument
        // resolve.
        return resolve(new EnumMessage(subject, args));
    }
}
