/*
 * Holds a Rainbow public key as a version number, two short matrices and a short vector, stored by
 * reference. Equality checks the version and the first matrix before the rest. hashCode starts
 * from the version and folds in each part with a multiplier of 37. getEncoded writes a DER
 * SubjectPublicKeyInfo under the Rainbow object identifier.
 */
package crypto.rainbow;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.asn1.ASN1Integer;
import asn1.AlgorithmConstants;

import java.security.PublicKey;

import app.common.RainbowArrays;

import app.compose.tooltip.ArrayHashes;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import pqc.RainbowPublicKeyStruct;

public final class RainbowPublicKey
  implements PublicKey
{
  
  public final int version;
  
  public final short[][] publicMatrixA;
  
  public final short[][] publicMatrixC;
  
  public final short[] publicVector;
  
  public RainbowPublicKey(int paramInt, short[][] paramArrayOfShort1, short[][] paramArrayOfShort2, short[] paramArrayOfShort) {
    this.version = paramInt;
    this.publicMatrixA = paramArrayOfShort1;
    this.publicMatrixC = paramArrayOfShort2;
    this.publicVector = paramArrayOfShort;
  }
  
  public boolean equals(Object paramObject) {
    if (paramObject == null || !(paramObject instanceof RainbowPublicKey))
      return false; 
    RainbowPublicKey rainbowPublicKey = (RainbowPublicKey)paramObject;
    // A version mismatch or a differing first matrix returns false before the second matrix is
    // touched.
    if (this.version != rainbowPublicKey.version || 
      !RainbowArrays.equalsMatrix(this.publicMatrixA, rainbowPublicKey.publicMatrixA))
      return false;
    // The other key's matrix is compared through a row-by-row copy.
    short[][] otherMatrixC = rainbowPublicKey.publicMatrixC;
    short[][] copiedMatrixC = new short[otherMatrixC.length][];
    for (int i = 0; i != otherMatrixC.length; i++)
      copiedMatrixC[i] = ArrayHashes.copyShorts(otherMatrixC[i]);
    return (RainbowArrays.equalsMatrix(this.publicMatrixC, copiedMatrixC) && 
      RainbowArrays.equalsVector(this.publicVector, ArrayHashes.copyShorts(rainbowPublicKey.publicVector)));
  }
  
  public String getAlgorithm() {
    return "Rainbow";
  }
  
  public byte[] getEncoded() {
    RainbowPublicKeyStruct rainbowPublicKeyStruct = new RainbowPublicKeyStruct();
    // The encoding carries two integers: a fixed format version of 0 and the key's own version.
    rainbowPublicKeyStruct.formatVersion = new ASN1Integer(0L);
    rainbowPublicKeyStruct.keyVersion = new ASN1Integer(this.version);
    rainbowPublicKeyStruct.matrixA = RainbowArrays.toByteMatrix(this.publicMatrixA);
    rainbowPublicKeyStruct.matrixC = RainbowArrays.toByteMatrix(this.publicMatrixC);
    rainbowPublicKeyStruct.vector = RainbowArrays.toBytes(this.publicVector);
    AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PQCObjectIdentifiers.rainbow, AlgorithmConstants.DEFAULT);
    byte[] arrayOfByte = null;
    try {
      // Any exception during encoding is swallowed, so the method returns null in that case.
      arrayOfByte = (new SubjectPublicKeyInfo(algorithmIdentifier, rainbowPublicKeyStruct)).encode("DER");
    } catch (Exception exception) {}
    return arrayOfByte;
  }
  
  public String getFormat() {
    return "X.509";
  }
  
  public int hashCode() {
    // The version seeds the hash. For example, version 5 gives 5 * 37 = 185 plus the hash of
    // publicMatrixA, wrapping on overflow.
    int i = this.version;
    i = i * 37 + ArrayHashes.hashMatrix(this.publicMatrixA);
    i = i * 37 + ArrayHashes.hashMatrix(this.publicMatrixC);
    i = i * 37 + ArrayHashes.hashShorts(this.publicVector);
    return i;
  }
}
