/*
 * A view model with one LiveData field, null until something assigns it.
 */
package app.feed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class NewsListViewModel extends ViewModel {
    public MutableLiveData newsLiveData;
}
