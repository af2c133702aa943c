package com.example.skinchange;

public final class R {
  private R() {}

  public static final class attr {
    public static int skinTypeface = 2130904232;

    private attr() {}
  }
}
