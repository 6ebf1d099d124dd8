/*
 * Looks up a template in a Spring resource bundle, using the subject's id as the message code, in
 * a locale that starts as English and can be changed by either setter. Args are then filled in
 * with String.format.
 */
package ru.tordenor.platform.utils.enumeration;

import java.util.Locale;

import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * Resolve message from resources bundle
 */
public class SpringPropertiesMessageResolver implements IMessageResolver {

    private final ResourceBundleMessageSource errorMessages;
    private Locale locale;

    public SpringPropertiesMessageResolver(ResourceBundleMessageSource errorMessages) {
        this.errorMessages = errorMessages;
        this.locale = Locale.ENGLISH;
    }

    public void setLocale(String locale) {
        this.locale = new Locale(locale);
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    @Override
    public String resolve(EnumMessage errorMessage) {

        Long id = errorMessage.getSubject().getId();
        String messageTemplate = errorMessages.getMessage(id.toString(), null, locale);
        // With no args the template is returned as is, so percent signs in it are never handled by
        // String.format.
        if (errorMessage.getArgs().length > 0) {
            return String.format(messageTemplate, errorMessage.getArgs());
        }

        return messageTemplate;
    }
}
