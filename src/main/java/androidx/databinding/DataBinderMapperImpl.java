package androidx.databinding;

/**
 * DataBindingUtil instantiates exactly this class; the data-binding compiler would generate it.
 * It registers the app's mapper, which brings in the library and base-module mappers it lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solraro.yunyou.DataBinderMapperImpl());
  }
}
