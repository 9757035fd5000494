package ui.transition;

import app.compat.BaseTransition;

/**
 * Adds no members; all behaviour comes from BaseTransition.
 */
public final class FadeInTransition extends BaseTransition {
}
