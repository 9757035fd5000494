package app.feed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

public final class NewsListViewModel extends ViewModel {
    /**
     * May stay null; NewsListPostCoroutine then drops posted lists without error.
     */
    public z_2 newsLiveData;
}
