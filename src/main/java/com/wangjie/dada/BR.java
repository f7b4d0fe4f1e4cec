/*
 * Numbers the data-binding variables; DataBinderMapper's name array follows these values.
 */
package com.wangjie.dada;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int itemBean = 2;

  public static final int userInfo = 3;
}
