/*
 * Holds a Rainbow private key as two short matrix sets with their vectors, an int array and an
 * array of key layers. The arrays are stored by reference, not copied. Equality compares contents
 * through RainbowArrays helpers and then each layer in turn. hashCode folds the same parts
 * together with a multiplier of 37. getEncoded wraps everything in a PKCS#8 PrivateKeyInfo under
 * the Rainbow object identifier.
 */
package crypto.rainbow;

import org.bouncycastle.asn1.ASN1Integer;
import asn1.AlgorithmConstants;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import app.common.RainbowArrays;

import app.compose.tooltip.ArrayHashes;

import layer.RainbowKeyLayer;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import pqc.RainbowPrivateKeyStruct;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class RainbowPrivateKey
  implements PrivateKey
{
  
  public final short[][] s1Matrices;
  
  public final short[] s1Vector;
  
  public final short[][] t1Matrices;
  
  public final short[] t1Vector;
  
  public final int[] versions;
  
  public final RainbowKeyLayer[] layers;
  
  public RainbowPrivateKey(short[][] paramArrayOfShort1, short[] paramArrayOfShort2, short[][] paramArrayOfShort3, short[] paramArrayOfShort4, int[] paramArrayOfInt, RainbowKeyLayer[] paramArrayOfRainbowKeyLayer) {
    this.s1Matrices = paramArrayOfShort1;
    this.s1Vector = paramArrayOfShort2;
    this.t1Matrices = paramArrayOfShort3;
    this.t1Vector = paramArrayOfShort4;
    this.versions = paramArrayOfInt;
    this.layers = paramArrayOfRainbowKeyLayer;
  }
  
  public boolean equals(Object paramObject) {
    if (paramObject == null || !(paramObject instanceof RainbowPrivateKey))
      return false; 
    RainbowPrivateKey rainbowPrivateKey = (RainbowPrivateKey)paramObject;
    RainbowKeyLayer[] arrayOfRainbowKeyLayer = rainbowPrivateKey.layers;
    // The matrix, vector and int-array comparisons are evaluated first, before the layer count is
    // checked.
    boolean bool = (RainbowArrays.equalsMatrix(this.s1Matrices, rainbowPrivateKey.s1Matrices) && RainbowArrays.equalsMatrix(this.t1Matrices, rainbowPrivateKey.t1Matrices) && RainbowArrays.equalsVector(this.s1Vector, rainbowPrivateKey.s1Vector) && RainbowArrays.equalsVector(this.t1Vector, rainbowPrivateKey.t1Vector) && Arrays.equals(this.versions, rainbowPrivateKey.versions)) ? true : false;
    // Unequal layer counts return false before the loop, which keeps the index into the other
    // array in range.
    if (this.layers.length != arrayOfRainbowKeyLayer.length)
      return false; 
    // The loop has no early exit: every layer pair is compared, and a single mismatch clears bool.
    for (int i = this.layers.length - 1; i >= 0; i--)
      bool &= this.layers[i].equals(arrayOfRainbowKeyLayer[i]); 
    return bool;
  }
  
  public String getAlgorithm() {
    return "Rainbow";
  }
  
  public byte[] getEncoded() {
    RainbowPrivateKeyStruct rainbowPrivateKeyStruct = new RainbowPrivateKeyStruct();
    rainbowPrivateKeyStruct.formatVersion = new ASN1Integer(1L);
    rainbowPrivateKeyStruct.s1Matrices = RainbowArrays.toByteMatrix(this.s1Matrices);
    rainbowPrivateKeyStruct.s1Vector = RainbowArrays.toBytes(this.s1Vector);
    rainbowPrivateKeyStruct.t1Matrices = RainbowArrays.toByteMatrix(this.t1Matrices);
    rainbowPrivateKeyStruct.t1Vector = RainbowArrays.toBytes(this.t1Vector);
    // Each entry is narrowed to its low 8 bits; for example, 300 is stored as 44.
    byte[] arrayOfByte = new byte[this.versions.length];
    for (int i = 0; i < this.versions.length; i++)
      arrayOfByte[i] = (byte)this.versions[i]; 
    rainbowPrivateKeyStruct.versions = arrayOfByte;
    rainbowPrivateKeyStruct.layers = this.layers;
    try {
      // The algorithm identifier pairs the Rainbow OID with the shared DEFAULT parameters.
      AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PQCObjectIdentifiers.rainbow, AlgorithmConstants.DEFAULT);
      return (new PrivateKeyInfo(algorithmIdentifier, rainbowPrivateKeyStruct, null, null)).getEncoded();
    } catch (IOException iOException) {
      // An encoding failure yields null instead of an exception, so callers must handle a null
      // result.
      return null;
    } 
  }
  
  public String getFormat() {
    return "PKCS#8";
  }
  
  public int hashCode() {
    // The layer count seeds the hash. For example, with 2 layers the next step gives 2 * 37 = 74
    // plus the s1Matrices hash. Overflow wraps silently under int arithmetic.
    int i = this.layers.length;
    i = i * 37 + ArrayHashes.hashMatrix(this.s1Matrices);
    i = i * 37 + ArrayHashes.hashShorts(this.s1Vector);
    i = i * 37 + ArrayHashes.hashMatrix(this.t1Matrices);
    i = i * 37 + ArrayHashes.hashShorts(this.t1Vector);
    i = i * 37 + ArrayHashes.hashInts(this.versions);
    for (int j = this.layers.length - 1; j >= 0; j--)
      i = i * 37 + this.layers[j].hashCode(); 
    return i;
  }
}
