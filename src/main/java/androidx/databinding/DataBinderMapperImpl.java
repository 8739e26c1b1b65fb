package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: it holds the app's mapper, which brings in the
 * mappers of the libraries through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ru.zenlelix.topcontrol.DataBinderMapperImpl());
    }
}
