/*
 * Pairs a confidentiality key with an integrity key into one value whose equality and hash depend
 * on both keys.
 */
package com.orhanobut.hawk;

import android.util.Base64;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SecretKeys {

  public final SecretKey confidentialityKey;
  public final SecretKeySpec integrityKey;

  public SecretKeys(SecretKey secretKey, SecretKeySpec keySpec) {
    this.confidentialityKey = secretKey;
    this.integrityKey = keySpec;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    SecretKeys that = (SecretKeys) obj;

    return integrityKey.equals(that.integrityKey) && confidentialityKey.equals(that.confidentialityKey);
  }

  @Override public int hashCode() {
    // Folds both hashes together; for example, hashes 1 and 2 give 31*(31+1)+2 = 994.
    int result = 31 + confidentialityKey.hashCode();
    return 31 * result + integrityKey.hashCode();
  }

  /**
   * Returns both keys' encoded bytes as unwrapped Base64 joined by a colon, so the string carries
   * the raw key material.
   */
  @Override public String toString() {
    return Base64.encodeToString(confidentialityKey.getEncoded(), Base64.NO_WRAP) + ":"
        + Base64.encodeToString(integrityKey.getEncoded(), Base64.NO_WRAP);
  }
}
