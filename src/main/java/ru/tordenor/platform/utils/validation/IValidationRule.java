/*
 * Defines one validation check over a context type: validate returns an empty Optional on success
 * or an EnumMessage holding an error id and optional args, which the of and empty helpers build.
 */
package ru.tordenor.platform.utils.validation;

import java.util.Optional;

import ru.tordenor.platform.utils.enumeration.EnumMessage;
import ru.tordenor.platform.utils.enumeration.IErrorEnumId;

public interface IValidationRule<C extends IValidatorContext> {

    /**
     *
     * @return empty if no error occurred, otherwise the error with its optional args
     */
    Optional<EnumMessage> validate(C context);

    default String ruleName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Returning false makes ValidatorImpl.validateAll skip this rule once an earlier rule has
     * failed; tillFirstError ignores it.
     */
    default boolean runIfErrorsPresent() {
        return true;
    }

    default Optional<EnumMessage> of(IErrorEnumId error){
        return Optional.of(new EnumMessage(error));
    }

    default Optional<EnumMessage> of(IErrorEnumId error, Object... args){
        return Optional.of(new EnumMessage(error, args));
    }

    default Optional<EnumMessage> empty(){
        return Optional.empty();
    }
}
