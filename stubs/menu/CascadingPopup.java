package menu;

// Stand-in for appcompat's CascadingMenuPopup (a package-private class): the sub-menu hover
// handler, the menus showing, in order, and the flag set while one closes at once.

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<PopupInfo> showingMenus = new ArrayList<>();
    public boolean closingImmediately;
}
