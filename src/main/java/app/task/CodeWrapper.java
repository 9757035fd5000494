package app.task;

import core.ComponentBase;

/**
 * Carries only the int handed to the base component; adds no state or behaviour of its own.
 */
public final class CodeWrapper extends ComponentBase {
    public CodeWrapper(int i) {
        super(i);
    }
}
