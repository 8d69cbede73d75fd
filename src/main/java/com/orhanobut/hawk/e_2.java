package com.orhanobut.hawk;

public enum e_2 {
  /**
   * Codes must stay unique because d_2 keys its lookup by them.
   */
  OBJECT('0'),
  LIST('1'),
  MAP('2'),
  SET('3');

  public final char a;

  e_2(char code) {this.a = code;}
}
