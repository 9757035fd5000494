/*
 * Fade transition with no members of its own, behaving as androidx Fade.
 */
package ui.transition;

import androidx.transition.Fade;

public final class FadeOutTransition extends Fade {
}
