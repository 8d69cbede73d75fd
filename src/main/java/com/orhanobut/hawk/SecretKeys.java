package com.orhanobut.hawk;

import android.util.Base64;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SecretKeys {

  public final SecretKey a;
  public final SecretKeySpec b;

  public SecretKeys(SecretKey secretKey, SecretKeySpec keySpec) {
    this.a = secretKey;
    this.b = keySpec;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    SecretKeys that = (SecretKeys) obj;

    // Equality compares both keys, and hashCode below also combines both, so equal instances hash
    // alike.
    return b.equals(that.b) && a.equals(that.a);
  }

  @Override public int hashCode() {
    int result = 31 + a.hashCode();
    return 31 * result + b.hashCode();
  }

  @Override public String toString() {
    // Both encoded keys in Base64 without line breaks, joined by a colon.
    return Base64.encodeToString(a.getEncoded(), Base64.NO_WRAP) + ":"
        + Base64.encodeToString(b.getEncoded(), Base64.NO_WRAP);
  }
}
