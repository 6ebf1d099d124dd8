/*
 * Checks that SpringPropertiesLocalizer resolves a keyed enum through a message bundle, either in
 * an explicit locale or in its default locale, which setDefaultLocale changes.
 */
package ru.tordenor.platform.utils.localization;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.ResourceBundleMessageSource;

import ru.tordenor.platform.utils.enumeration.Color;

class SpringPropertiesLocalizerTest {

    @Test
    void resolvesKeyInGivenAndDefaultLocale() {
        ResourceBundleMessageSource messages = new ResourceBundleMessageSource();
        messages.setBasename("messages");
        messages.setFallbackToSystemLocale(false);
        SpringPropertiesLocalizer localizer = new SpringPropertiesLocalizer(messages);
        assertEquals("Rot x", localizer.resolve(Color.RED, Locale.GERMAN, "x"));
        assertEquals("Red x", localizer.resolve(Color.RED, "x"));
        // From here on, resolve calls without a locale use German, as the next line shows.
        localizer.setDefaultLocale("de");
        assertEquals("Rot x", localizer.resolve(Color.RED, "x"));
    }
}
