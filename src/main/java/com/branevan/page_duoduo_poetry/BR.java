/*
 * Declares _all = 0, the only id that DataBinderMapperImpl's convertBrIdToString maps back to a
 * name.
 */
package com.branevan.page_duoduo_poetry;

public class BR {
  public static final int _all = 0;
}
