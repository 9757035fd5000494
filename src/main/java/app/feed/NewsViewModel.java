package app.feed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

public final class NewsViewModel extends ViewModel {
    /**
     * Starts null; NewsSizeLogCoroutine throws if it is still unset.
     */
    public z_2 newsLiveData;
}
