/*
 * Holds one shared int constant, DEFAULT_ID, fixed at zero.
 */
package com.branevan.page_duoduo_idiom;

public class Defaults {
  public static final int DEFAULT_ID = 0;
}
