package androidx.databinding;

/** DataBindingUtil loads this class by name: it merges the app's and the modules' mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.qualedor.fanyi.DataBinderMapperImpl());
        addMapper(new com.belnorex.module_translate.DataBinderMapperImpl());
    }
}
