package androidx.databinding;

/**
 * Stand-in for the mapper Android's build generates: DataBindingUtil asks it for bindings, and it
 * hands the app's layouts to the app's own generated mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talrania.app.DataBinderMapperImpl());
    }
}
