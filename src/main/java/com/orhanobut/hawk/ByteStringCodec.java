/*
 * Declares a pair of methods, one mapping a byte array to a String and one mapping a String to a
 * byte array.
 */
package com.orhanobut.hawk;

public interface ByteStringCodec {
  String c(byte[] data);

  byte[] i(String data);
}
