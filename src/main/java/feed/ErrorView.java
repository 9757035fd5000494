package feed;

import android.view.View;

/** The view of an image load that is hidden when the load fails. */
public final class ErrorView {
    public final View view;

    /**
     * This class only holds the view; hiding it is left to the failed-load callback.
     */
    public ErrorView(View view) {
        this.view = view;
    }
}
