package ru.tordenor.platform.utils.enumeration;

import java.io.Serializable;
import java.util.Objects;

/**
 * Enumeration with ids.
 * Id should be unique.
 *
 * Use it with database to save ids instead of names,
 * so database can keep consistent
 * if names would be changed in future.
 */
public interface IEnumId extends Serializable {

    /**
     * Boxed so it can be compared with getId() results through equals.
     */
    Long UNDEFINED_VALUE = Long.MIN_VALUE;

    Long getId();

    /**
     * Check if passed value is not null and equals to enum id value
     *
     * @param id searching value
     * @return true if value has been found
     */
    default boolean equalsById(Long id) {
        // A null id gives false; getId() must not return null here or this throws.
        return id != null && getId().equals(id);
    }

    /**
     * Check if enum list contains passed value
     *
     * @param id      comparison value
     * @param enumSet enum objects list
     * @param <T>     enum type (implements IEnumId)
     * @return true if {@code enumSet} has element with which {@code id} equals to
     */
    static <T extends Enum<T> & IEnumId> boolean contains(Long id, T... enumSet) {

        // Objects.equals lets a null id match a constant whose id is null; an empty enumSet gives
        // false.
        for (T e : enumSet) {
            if (Objects.equals(id, e.getId())) return true;
        }
        return false;
    }

    /**
     * Check if enum list contains passed value
     *
     * @param e       comparison value
     * @param enumSet enum
     * @param <T>     enum type (implements IEnumId)
     * @return true if {@code enumSet} has element that equals to {@code e}
     */
    static <T extends Enum<T> & IEnumId> boolean contains(T e, T... enumSet) {

        for (T enumEl : enumSet) {
            // Enum equality is identity, so this matches the same constant, not merely the same
            // id.
            if (enumEl.equals(e)) return true;
        }
        return false;
    }


    /**
     * Check if enum has value with passed id
     *
     * @param enumClass enum class
     * @param id        id to check
     * @param <T>       enum type (implements IEnumId)
     * @return true if {@code id} is value of {@code <T>}
     */
    static <T extends Enum<T> & IEnumId> boolean contains(Class<T> enumClass, Long id) {

        // Scans every constant on each call; the cost is linear in the size of the enum.
        for (T e : enumClass.getEnumConstants()) {
            if (Objects.equals(id, e.getId())) return true;
        }
        return false;
    }

    /**
     * Returns enum object by passed id
     *
     * @param id        searching value
     * @param enumClass searching class
     * @param <T>       enum type (implements IEnumId)
     * @return enum or null if not found
     */
    static <T extends Enum<T> & IEnumId> T getEnumById(Class<T> enumClass, Long id) {

        // The first declared constant with a matching id wins, so duplicate ids resolve to the
        // earlier one.
        for (T e : enumClass.getEnumConstants()) {
            if (Objects.equals(id, e.getId())) return e;
        }
        return null;
    }

    /**
     * Returns id from passed enum or null if the enum is null
     *
     * @param enumVal enum value ot null
     * @return id or null
     */
    static Long getIdOrNull(IEnumId enumVal) {
        return enumVal == null ? null : enumVal.getId();
    }

    /**
     * Returns the enum constant name, or the id if this is not an enum
     *
     * @return name or id as string
     */
    default String nameOrId() {
        try {
            // Non-enum implementations throw here and fall back to the id, which must then be
            // non-null.
            return ((Enum) this).name();
        } catch (ClassCastException e) {
            return getId().toString();
        }
    }
}
