/*
 * Checks both resolvers. SimpleMessageResolver prints the id and arguments, while
 * SpringPropertiesMessageResolver fills a template from the messages bundle for its current
 * locale.
 */
package ru.tordenor.platform.utils.enumeration;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.support.ResourceBundleMessageSource;

class MessageResolverTest {

    @Test
    void simpleResolverPrintsIdAndArgs() {
        IMessageResolver resolver = new SimpleMessageResolver();
        assertEquals("(42) args [a, 1]", resolver.resolve(TestError.FIRST, "a", 1));
        assertEquals("null", resolver.resolve((EnumMessage) null));
    }

    @Test
    void springResolverFillsBundleTemplateOfLocale() {
        ResourceBundleMessageSource messages = new ResourceBundleMessageSource();
        messages.setBasename("messages");
        // Without fallback to the system locale, a lookup with no matching locale file uses the
        // base bundle, so results do not depend on the JVM locale.
        messages.setFallbackToSystemLocale(false);
        SpringPropertiesMessageResolver resolver = new SpringPropertiesMessageResolver(messages);
        assertEquals("Error a in b", resolver.resolve(TestError.FIRST, "a", "b"));
        // With no arguments the template comes back with its %s placeholders untouched.
        assertEquals("Error %s in %s", resolver.resolve(TestError.FIRST));
        resolver.setLocale("de");
        assertEquals("Fehler a in b", resolver.resolve(TestError.FIRST, "a", "b"));
        resolver.setLocale(Locale.ENGLISH);
        assertEquals("Error a in b", resolver.resolve(TestError.FIRST, "a", "b"));
        // Id 7 has no bundle entry, so Spring's NoSuchMessageException reaches the caller.
        assertThrows(NoSuchMessageException.class, () -> resolver.resolve(TestError.SECOND));
    }
}
