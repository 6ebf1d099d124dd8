/*
 * Looks up localized text in a Spring resource bundle by an IEnumKey's key, handing args to the
 * message source for placeholder substitution. The locale is either passed in or a default that
 * starts as English.
 */
package ru.tordenor.platform.utils.localization;

import java.util.Locale;

import org.springframework.context.support.ResourceBundleMessageSource;

import ru.tordenor.platform.utils.enumeration.IEnumKey;

/**
 * Resolve message from resources bundle
 */
public class SpringPropertiesLocalizer {

    private final ResourceBundleMessageSource errorMessages;
    private Locale defaultLocale;

    public SpringPropertiesLocalizer(ResourceBundleMessageSource errorMessages) {
        this.errorMessages = errorMessages;
        this.defaultLocale = Locale.ENGLISH;
    }

    public void setDefaultLocale(String locale) {
        // The string goes to the Locale constructor as a language code, e.g. "ru".
        this.defaultLocale = new Locale(locale);
    }

    public String resolve(IEnumKey msg, Locale locale, Object... args) {
        return errorMessages.getMessage(msg.getKey(), args, locale);
    }

    public String resolve(IEnumKey msg, Object... args) {
        return errorMessages.getMessage(msg.getKey(), args, defaultLocale);
    }

}
