/*
 * ViewModel exposing one MutableLiveData, which ValueFactory(6) builds on the first getDataSource
 * call.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LiveDataViewModel extends ViewModel {
    public final Lazy dataSource;

    public LiveDataViewModel() {
        super();
        ValueFactory valueFactory0 = new ValueFactory(6);
        // LazyKt.lazy defaults to synchronized mode, so concurrent first calls still share one
        // instance.
        this.dataSource = LazyKt.lazy(valueFactory0);
    }

    public final MutableLiveData getDataSource() {
        return (MutableLiveData)this.dataSource.getValue();
    }
}
