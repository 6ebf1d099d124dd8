package ru.tordenor.platform.utils.enumeration;

/**
 * Enumeration with ids.
 * Id should be unique.
 *
 * Use it with database to save ids instead of names,
 * so database can keep consistent
 * if names would be changed in future.
 */
public interface IErrorEnumId extends IEnumId {
}
