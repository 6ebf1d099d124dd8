/*
 * Supplies rules their input; by default stored-object lookup throws UnsupportedOperationException
 * and the log prefix is empty.
 */
package ru.tordenor.platform.utils.validation;

public interface IValidatorContext {

    default <S> S getStoredObject(Enum<?> storedObject){
        throw new UnsupportedOperationException("not implemented");
    }

    default String logPrefix() {
        return "";
    }

}
