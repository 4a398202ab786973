/*
 * An empty class with only a public no-argument constructor.
 */
package com.obmetra.radio1;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
