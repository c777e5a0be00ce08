package androidx.databinding;

/**
 * The application's data-binding mapper, which DataBindingUtil looks up by this name: it merges the
 * launcher module's mapper (which adds the mappers of the library modules) and the app picker's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenroro.launcher.DataBinderMapperImpl());
        addMapper(new com.welrovan.select.list.DataBinderMapperImpl());
    }
}
