/*
 * Shows a caller using the library. A Payment record serves as the validation context, and two
 * rules check its amount against the PaymentError ids. ValidatorImpl runs the rules and hands each
 * reported EnumMessage to SimpleMessageResolver for printing. Afterwards the code cuts a numeric
 * string to two decimal places and reads a date string as an instant in the shared TimeUtil zone.
 */
import java.math.BigDecimal;
import java.time.ZoneOffset;
import java.util.Optional;

import ru.tordenor.platform.utils.enumeration.EnumMessage;
import ru.tordenor.platform.utils.enumeration.IErrorEnumId;
import ru.tordenor.platform.utils.enumeration.IMessageResolver;
import ru.tordenor.platform.utils.enumeration.SimpleMessageResolver;
import ru.tordenor.platform.utils.number.BigDecimalUtil;
import ru.tordenor.platform.utils.time.TimeUtil;
import ru.tordenor.platform.utils.validation.IValidationRule;
import ru.tordenor.platform.utils.validation.IValidatorContext;
import ru.tordenor.platform.utils.validation.ValidatorImpl;

/**
 * A caller of the library: its own error enum, validation context and rules, run by ValidatorImpl.
 */
public class Example {

    enum PaymentError implements IErrorEnumId {
        AMOUNT_MISSING(1L), AMOUNT_NEGATIVE(2L);

        private final Long id;

        PaymentError(Long id) {
            this.id = id;
        }

        @Override
        public Long getId() {
            return id;
        }
    }

    record Payment(BigDecimal amount) implements IValidatorContext {
    }

    static class AmountPresent implements IValidationRule<Payment> {
        @Override
        public Optional<EnumMessage> validate(Payment payment) {
            // of and empty are inherited from IValidationRule; a null amount yields AMOUNT_MISSING
            // with no arguments.
            return payment.amount() == null ? of(PaymentError.AMOUNT_MISSING) : empty();
        }
    }

    static class AmountNotNegative implements IValidationRule<Payment> {
        @Override
        public Optional<EnumMessage> validate(Payment payment) {
            return payment.amount().signum() < 0 ? of(PaymentError.AMOUNT_NEGATIVE, payment.amount()) : empty();
        }

        @Override
        public boolean runIfErrorsPresent() {
            return false;
        }
    }

    public static void main(String[] args) {
        // The text parses to -12.50, so only AMOUNT_NEGATIVE is reported, carrying the amount as
        // its argument.
        Payment payment = new Payment(BigDecimalUtil.parse(" -12,50 "));
        ValidatorImpl<Payment> validator = new ValidatorImpl<>(payment, new AmountPresent(), new AmountNotNegative());
        IMessageResolver resolver = new SimpleMessageResolver();
        for (EnumMessage error : validator.validateAll()) {
            System.out.println("error: " + resolver.resolve(error));
        }

        System.out.println("limited: " + BigDecimalUtil.limitDecimalPlaces("3.14159", 2));
        // zone is a static field shared by every TimeUtil caller, so 17.12.2026 below is read as
        // midnight at +03:00, which is 2026-12-16T21:00:00Z.
        TimeUtil.zone = ZoneOffset.ofHours(3);
        System.out.println("start of 17.12.2026 at +03:00: " + TimeUtil.strToInstant("17.12.2026"));
    }
}
