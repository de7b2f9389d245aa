package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads: it merges the mapper of every package that has
 * data-binding layouts (and, through them, their dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.common.game.DataBinderMapperImpl());
    addMapper(new com.branevan.page_duoduo_punch.DataBinderMapperImpl());
    addMapper(new com.branevan.page_duoduo_poetry.DataBinderMapperImpl());
    addMapper(new com.branevan.page_duoduo_idiom.DataBinderMapperImpl());
  }
}
