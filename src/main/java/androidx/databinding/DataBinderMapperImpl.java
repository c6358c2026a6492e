package androidx.databinding;

/** DataBindingUtil loads this class by name: it merges the app's and the modules' mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.qualedor.fanyi.DataBinderMapperImpl());
        // the home screen's, by name: it is built only once the screens it opens are
        addMapper("com.qualedor.fanyi.databinding.MainBinderMapper");
    }
}
