package com.orhanobut.hawk;

public interface f_2 {
  /**
   * c turns bytes into a String; i turns a String into bytes.
   */
  String c(byte[] data);

  byte[] i(String data);
}
