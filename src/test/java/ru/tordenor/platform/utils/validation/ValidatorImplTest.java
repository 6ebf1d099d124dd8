/*
 * Checks the order in which ValidatorImpl runs rules. Rules run in the order given, and rules that
 * opt out are skipped after an earlier error. tillFirstError stops at the first error, and chained
 * validators run only when earlier ones reported nothing. Each Rule logs its name in the context's
 * ran list, so the tests can assert both the errors and which rules ran.
 */
package ru.tordenor.platform.utils.validation;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import ru.tordenor.platform.utils.enumeration.EnumMessage;
import ru.tordenor.platform.utils.enumeration.TestError;

class ValidatorImplTest {

    enum Stored { AMOUNT }

    /**
     * Records which rules ran, and holds stored objects by key.
     */
    record Context(List<String> ran, Map<Enum<?>, Object> stored) implements IValidatorContext {
        @Override
        @SuppressWarnings("unchecked")
        public <S> S getStoredObject(Enum<?> key) {
            // The cast is unchecked: the caller's target type picks S, and a mismatch fails only
            // where the value is used.
            return (S) stored.get(key);
        }
    }

    record Rule(String name, TestError error, boolean runIfErrorsPresent) implements IValidationRule<Context> {
        @Override
        public Optional<EnumMessage> validate(Context context) {
            // The name is logged before returning, so every call appears in ran, failing or not.
            context.ran().add(name);
            return error == null ? empty() : of(error);
        }
    }

    /**
     * JUnit creates a new instance per test method by default, so each test starts with an empty
     * ran list.
     */
    private final Context context = new Context(new ArrayList<>(), Map.of(Stored.AMOUNT, "ten"));

    private static List<Object> subjects(Collection<EnumMessage> errors) {
        return errors.stream().map(EnumMessage::getSubject).map(Object.class::cast).toList();
    }

    @Test
    void validateAllKeepsRuleOrderAndSkipsOptedOutRulesAfterAnError() {
        // Trace: a passes, b reports FIRST, c opts out once an error exists and is skipped, and d
        // still runs and reports SECOND.
        ValidatorImpl<Context> validator = new ValidatorImpl<>(context, new Rule("a", null, false),
                new Rule("b", TestError.FIRST, true), new Rule("c", null, false), new Rule("d", TestError.SECOND, true));
        assertEquals(List.of(TestError.FIRST, TestError.SECOND), subjects(validator.validateAll()));
        assertEquals(List.of("a", "b", "d"), context.ran());
        assertEquals(TestError.FIRST, validator.validateAllReturnFirst().orElseThrow().getSubject());
        assertEquals(Optional.empty(), new ValidatorImpl<>(context, new Rule("e", null, true)).validateAllReturnFirst());
    }

    @Test
    void tillFirstErrorStopsAtFirstError() {
        ValidatorImpl<Context> validator = new ValidatorImpl<>(context, new Rule("a", null, true),
                new Rule("b", TestError.FIRST, true), new Rule("c", TestError.SECOND, true));
        assertEquals(TestError.FIRST, validator.tillFirstError().orElseThrow().getSubject());
        // c never runs once b has failed.
        assertEquals(List.of("a", "b"), context.ran());
    }

    @Test
    void chainedValidatorsRunInOrderOnlyWithoutEarlierErrors() {
        ValidatorImpl<Context> passing = new ValidatorImpl<>(context, new Rule("a", null, true));
        passing.chain(new ValidatorImpl<>(context, new Rule("b", null, true)))
                .chain(new ValidatorImpl<>(context, new Rule("c", TestError.FIRST, true)));
        // The first two validators pass, so the third runs and reports FIRST.
        assertEquals(List.of(TestError.FIRST), subjects(passing.validateAll()));
        assertEquals(TestError.FIRST, passing.tillFirstError().orElseThrow().getSubject());
        // Both validateAll and tillFirstError walked the whole chain, hence a, b, c twice.
        assertEquals(List.of("a", "b", "c", "a", "b", "c"), context.ran());

        context.ran().clear();
        ValidatorImpl<Context> failing = new ValidatorImpl<>(context, new Rule("x", TestError.SECOND, true));
        failing.chain(passing);
        // failing reports SECOND from its own rule, so the chained passing validator never runs,
        // leaving only x in ran.
        assertEquals(List.of(TestError.SECOND), subjects(failing.validateAll()));
        assertEquals(TestError.SECOND, failing.tillFirstError().orElseThrow().getSubject());
        assertEquals(List.of("x", "x"), context.ran());
    }

    @Test
    void storedObjectsAndRunsUseTheCurrentContext() {
        ValidatorImpl<Context> validator = new ValidatorImpl<>(context, new Rule("a", null, true));
        assertEquals("ten", validator.getStored(Stored.AMOUNT));
        Context other = new Context(new ArrayList<>(), Map.of(Stored.AMOUNT, "five"));
        // Swapping the context changes both stored lookups and the context that later rules
        // receive.
        validator.setContext(other);
        assertEquals("five", validator.getStored(Stored.AMOUNT));
        validator.validateAll();
        assertEquals(List.of("a"), other.ran());
        assertEquals(List.of(), context.ran());
    }
}
