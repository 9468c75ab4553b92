package androidx.databinding;

/**
 * The app-level mapper that data binding generates and that {@code DataBindingUtil} creates: it
 * joins the mappers of the app's modules that hold data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welderel.checkout.DataBinderMapperImpl());
        addMapper(new com.welderel.base.DataBinderMapperImpl());
    }
}
