package ru.tordenor.platform.utils.text;

public class TextUtil {

    /**
     * Check if text is null or has no characters
     *
     * @param text text to check
     * @return true if {@code text} is null or empty
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

}
