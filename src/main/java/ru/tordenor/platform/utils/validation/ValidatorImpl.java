/*
 * Runs an ordered list of rules against one shared context and can hand off to a chain of further
 * validators. validateAll collects the error of each rule that runs and calls the chained
 * validator only when this one found none. tillFirstError stops at the first error, and
 * validateAllReturnFirst takes the first collected one. setContext can swap the context between
 * runs, and getStored reads from it.
 */
package ru.tordenor.platform.utils.validation;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.tordenor.platform.utils.enumeration.EnumMessage;

public class ValidatorImpl<C extends IValidatorContext> implements IValidator {
    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Rules run in the order they were added.
     */
    private List<IValidationRule<C>> rules = new ArrayList<>();

    private C context;
    private IValidator chainedValidator;


    public ValidatorImpl(C context){
        this.context = context;
    }

    public ValidatorImpl(C context, IValidationRule<?> ... rules){
        this.context = context;
        for (IValidationRule<?> rule : rules) addRule(rule);
    }

    public void setContext(C context) {
        this.context = context;
    }

    public void addRule(IValidationRule<?> rule) {
        // The cast is unchecked under erasure, so a rule's context type is not verified when it is
        // added.
        rules.add((IValidationRule<C>)rule);
    }

    public IValidator chain(IValidator anotherValidator){
        // Appends to the end of the chain by passing the new validator down to the one already
        // linked, so A.chain(B).chain(C) runs A, then B, then C; returns this for fluent calls.
        if(chainedValidator==null){
            chainedValidator = anotherValidator;
        } else chainedValidator.chain(anotherValidator);

        return this;
    }

    public Collection<EnumMessage> validateAll(){
        List<EnumMessage> errors = new ArrayList<>();

        Instant begin = Instant.now();
        for (IValidationRule<C> rule : rules) {
            // Once any error is collected, rules whose runIfErrorsPresent is false are skipped;
            // e.g. with R1 failing and R2 returning false, R2 never runs.
            if (!rule.runIfErrorsPresent() && errors.size() != 0) continue;
            Optional<EnumMessage> validationError = rule.validate(context);
            validationError.ifPresent(errors::add);

            if (validationError.isPresent()) {
                log.debug("{}validating stage: {} error", context.logPrefix(), rule.ruleName());
            } else {
                log.debug("{}validating stage: {} complete", context.logPrefix(), rule.ruleName());
            }
        }
        log.debug("validation {} in {} ms", errors.size()==0?"successfully completed":"completed with errors", (Instant.now().toEpochMilli() - begin.toEpochMilli()));

        // The chain runs only when this validator found no errors, so later validators can rely on
        // earlier checks having passed.
        if(chainedValidator !=null && errors.size()==0) {
            errors.addAll(chainedValidator.validateAll());
        }
        return errors;
    }

    public Optional<EnumMessage> tillFirstError(){

        Instant begin = Instant.now();
        for (IValidationRule<C> rule : rules) {
            log.debug("{}validating stage: {}", context.logPrefix(), rule.ruleName());
            Optional<EnumMessage> validationError = rule.validate(context);
            if(validationError.isPresent()){
                log.debug("{}validation stage: {} completed with error {} in {} ms",context.logPrefix(), rule.ruleName(), validationError.get().getSubject().getId(), (Instant.now().toEpochMilli() - begin.toEpochMilli()));
                return validationError;
            }
        }
        log.debug("{}validation successfully completed in {} ms", context.logPrefix(), (Instant.now().toEpochMilli() - begin.toEpochMilli()));

        // Reached only when every local rule passed, so the chained validator is consulted last.
        if(chainedValidator!=null){
            return chainedValidator.tillFirstError();
        }
        return Optional.empty();
    }

    @Override
    public Optional<EnumMessage> validateAllReturnFirst() {
        Collection<EnumMessage> allErrors = validateAll();
        // validateAll returns a list in rule order, so this is the error of the earliest failing
        // rule.
        if(allErrors.size()>0) {
            return Optional.of(allErrors.iterator().next());
        }
        return Optional.empty();
    }

    public <S> S getStored(Enum<?> storedObject) {
        return context.getStoredObject(storedObject);
    }

    public C getContext() {
        return context;
    }
}
