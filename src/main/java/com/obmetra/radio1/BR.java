/*
 * Integer ids for the binding variable names, from _all at 0 up to tags at 11; the mapper in this
 * package turns each id back into its name.
 */
package com.obmetra.radio1;

public class BR {
  public static final int _all = 0;

  public static final int audioentity = 4;

  public static final int countries = 6;

  public static final int datarecording = 8;

  public static final int language = 5;

  public static final int languages = 3;

  public static final int splashWelcomeEntity = 2;

  public static final int states = 9;

  public static final int stationTagEntity = 1;

  public static final int stationalarm = 10;

  public static final int stations = 7;

  public static final int tags = 11;
}
