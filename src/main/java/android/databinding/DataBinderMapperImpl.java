package android.databinding;

/** Generated: the mapper DataBindingUtil instantiates; it hands every lookup to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyvazo.ddsw.DataBinderMapperImpl());
  }
}
