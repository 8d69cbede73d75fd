package com.orhanobut.hawk;

public enum DataType {
  /**
   * Codes must stay unique because DataHelper keys its lookup by them.
   */
  OBJECT('0'),
  LIST('1'),
  MAP('2'),
  SET('3');

  public final char type;

  DataType(char code) {this.type = code;}
}
