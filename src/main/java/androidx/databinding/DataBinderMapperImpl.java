package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil instantiates by name. Adding the app's own mapper also
 * adds the mappers it lists in collectDependencies (core, BRVAH, base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obvovex.zaozi.DataBinderMapperImpl());
    }
}
