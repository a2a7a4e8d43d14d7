package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates. It registers the app's mapper; addMapper then also
 * registers every mapper that one names in collectDependencies() (the base adapters, ares,
 * ares.landing, ares.network, debug, desk360, framework and logger), each class once, and
 * getDataBinder asks them in that order until one knows the layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvolor.sleeptic.DataBinderMapperImpl());
  }
}
