package ru.tordenor.platform.utils.enumeration;

/**
 * Keyed enum as a caller declares it, with the undefined constant.
 */
public enum Color implements IEnumKey {
    UNDEFINED(UNDEFINED_VALUE), RED("red");

    private final String key;

    Color(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
