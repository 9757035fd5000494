package menu;

// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (package-private): one showing
// menu of a cascading popup.

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Holds only the menu, whereas appcompat's CascadingMenuInfo also holds the popup window and
 * position.
 */
public final class PopupInfo {
    public final MenuBuilder menu;

    public PopupInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
