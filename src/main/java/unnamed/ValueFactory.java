package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * A lazy value's initializer, by kind; the one kind any file makes, 6, is LiveDataViewModel's
 * data source: a new, empty MutableLiveData.
 */
public final class ValueFactory implements Function0 {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 6:
                return new MutableLiveData();
            default:
                throw new IllegalArgumentException("No value of kind " + kind);
        }
    }
}
