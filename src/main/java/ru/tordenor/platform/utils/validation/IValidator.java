package ru.tordenor.platform.utils.validation;

import java.util.Collection;
import java.util.Optional;

import ru.tordenor.platform.utils.enumeration.EnumMessage;

public interface IValidator {

    void addRule(IValidationRule<?> rule);

    /**
     * adds linked validator. Should return empty list of errors after validateAll to actually run.
     */
    IValidator chain(IValidator anotherValidator);

    /**
     * validate using all validation Rules.
     * Run using latest configured validator context
     * @return list of Errors and Exceptions related to validation
     */
    Collection<EnumMessage> validateAll();

    /**
     * validate using all validation Rules by validateAll() and return first violation.
     * @return first of Errors and Exceptions related to validation
     */
    Optional<EnumMessage> validateAllReturnFirst();

    /**
     * Stops at the first rule error; chained validators run only when none occurred.
     */
    Optional<EnumMessage> tillFirstError();

    /**
     * Fails with UnsupportedOperationException unless the implementation overrides it.
     */
    default <S> S getStored(Enum<?> storedObject){
        throw new UnsupportedOperationException("not implemented");
    }
}
