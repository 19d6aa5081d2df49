package androidx.databinding;

// Stands in for the root mapper the data-binding compiler would have generated; DataBindingUtil
// creates it by name.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenvatro.lanyue.DataBinderMapperImpl());
    }
}
