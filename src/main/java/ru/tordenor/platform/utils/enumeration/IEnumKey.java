package ru.tordenor.platform.utils.enumeration;

import java.io.Serializable;
import java.util.Objects;

/**
 * Enumeration with keys.
 * Key should be unique.
 *
 * Use it with database to save keys instead of names,
 * so database can keep consistent
 * if names would be changed in future.
 */
public interface IEnumKey extends Serializable {

    /**
     * An enum needs a constant with exactly this key for getUndefined and getEnumByKeyOrUndefined
     * to succeed.
     */
    String UNDEFINED_VALUE = "_Undefined";

    String getKey();

    /**
     * Check if passed value is not null and equals to enum key value, ignoring case
     *
     * @param key comparison value
     * @return true if value has been found
     */
    default boolean equalsByKey(String key) {
        // Ignores case, unlike contains and getEnumByKey, which compare keys exactly.
        return key != null && this.getKey().equalsIgnoreCase(key);
    }

    /**
     * Check if enum set contains passed value
     *
     * @param key     comparison value
     * @param enumSet enum objects array
     * @param <T>     enum type (implements IEnumKey)
     * @return true if {@code enumSet} has element with which {@code key} equals to
     */
    static <T extends Enum<T> & IEnumKey> boolean contains(String key, T... enumSet) {

        // Exact, case-sensitive match; a null key matches a constant whose key is null.
        for (T e : enumSet) {
            if (Objects.equals(key, e.getKey())) return true;
        }
        return false;
    }

    /**
     * Check if enum set contains passed value, ignoring case sensitivity
     *
     * @param key     comparison value
     * @param enumSet enum objects array
     * @param <T>     enum type (implements IEnumKey)
     * @return true if {@code enumSet} has element with which {@code key} equals to
     */
    static <T extends Enum<T> & IEnumKey> boolean containsIgnoreCase(String key, T... enumSet) {

        for (T e : enumSet) {
            // Constants with a null key are skipped, and a null key never matches, since
            // equalsIgnoreCase(null) is false.
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(key)) return true;
        }
        return false;
    }

    /**
     * Check if enum set contains passed value
     *
     * @param e       comparison value
     * @param enumSet enum objects array
     * @param <T>     enum type (implements IEnumKey)
     * @return true if {@code enumSet} has element that equals to {@code e}
     */
    static <T extends Enum<T> & IEnumKey> boolean contains(T e, T... enumSet) {

        for (T enumEl : enumSet) {
            // Enum equality is identity, so only the same constant matches.
            if (enumEl.equals(e)) return true;
        }
        return false;
    }

    /**
     * Check if enum has value with passed key
     *
     * @param enumClass enum class
     * @param key       key to check
     * @param <T>       enum type (implements IEnumKey)
     * @return true if {@code key} is value of {@code <T>}
     */
    static <T extends Enum<T> & IEnumKey> boolean contains(String key, Class<T> enumClass) {

        // The key comes before the class here, the reverse of getEnumByKey and of
        // IEnumId.contains(Class, Long).
        for (T e : enumClass.getEnumConstants()) {
            if (Objects.equals(key, e.getKey())) return true;
        }
        return false;
    }

    /**
     * Returns enum object by passed key
     *
     * @param key       searching value
     * @param enumClass searching class
     * @param <T>       enum type (implements IEnumKey)
     * @return object of the enum or null if not found
     */
    static <T extends Enum<T> & IEnumKey> T getEnumByKey(Class<T> enumClass, String key) {

        // Exact case match; with duplicate keys the first declared constant wins.
        for (T e : enumClass.getEnumConstants()) {
            if (Objects.equals(key, e.getKey())) return e;
        }
        return null;
    }

    /**
     * Returns enum object by passed key
     *
     * @param key       searching value
     * @param enumClass searching class
     * @param <T>       enum type (implements IEnumKey)
     * @return object of the enum or undefined value if not found
     */
    static <T extends Enum<T> & IEnumKey> T getEnumByKeyOrUndefined(Class<T> enumClass, String key) {
        // The exact-key lookup runs first; the undefined constant is only used when nothing
        // matches.
        T en = getEnumByKey(enumClass, key);
        if (en == null) {
            en = getUndefined(enumClass);
        }
        return en;
    }

    static <T extends Enum<T> & IEnumKey> T getUndefined(Class<T> enumClass) {
        // Matched case-sensitively, so the key must be spelled exactly as UNDEFINED_VALUE.
        T en = getEnumByKey(enumClass, UNDEFINED_VALUE);
        if (en == null) {
            // Throws rather than returning null, so getEnumByKeyOrUndefined never returns null.
            throw new IllegalArgumentException("Undefined value not found in enum "+enumClass);
        }
        return en;
    }

    /**
     * Returns key from passed enum or null if the enum is null
     *
     * @param enumVal enum value ot null
     * @return key or null
     */
    static String getKeyOrNull(IEnumKey enumVal) {
        return enumVal == null ? null : enumVal.getKey();
    }
}
