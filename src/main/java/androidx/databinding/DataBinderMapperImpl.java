/*
 * Adds the app's generated mapper to this merged mapper, which then answers binding lookups
 * through it.
 */
package androidx.databinding;

/**
 * DataBindingUtil creates this class by name. It merges the app's mapper, which in turn collects
 * the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sollalor.document.scanner.DataBinderMapperImpl());
  }
}
