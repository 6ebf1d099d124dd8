package ru.tordenor.platform.utils.enumeration;

/**
 * Error ids as a caller declares them; 7 has no entry in the test bundle.
 */
public enum TestError implements IErrorEnumId {
    FIRST(42L), SECOND(7L);

    private final Long id;

    TestError(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return id;
    }
}
