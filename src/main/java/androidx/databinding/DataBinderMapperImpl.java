package androidx.databinding;

/** The mapper DataBindingUtil loads by this name: it holds the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralteza.handheldtachograph.DataBinderMapperImpl());
  }
}
