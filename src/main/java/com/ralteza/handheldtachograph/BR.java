package com.ralteza.handheldtachograph;

/** Data-binding variable ids, as the binding Impls use them. */
public class BR {
  public static final int _all = 0;
  public static final int bean = 1;
  public static final int onclickAdd = 9;
  public static final int page = 10;
  public static final int select = 12;
  public static final int viewModel = 15;
  public static final int vm = 16;
}
