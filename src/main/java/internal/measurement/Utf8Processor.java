/*
 * Abstract UTF-8 scanner. isValidUtf8 calls the subclass's processBytes with a leading 0 and
 * reports true only when it returns 0.
 */
package internal.measurement;

public abstract class Utf8Processor
{
  public abstract int processBytes(int paramInt1, byte[] paramArrayOfByte, int paramInt2, int paramInt3);
  
  public final boolean isValidUtf8(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    return processBytes(0, paramArrayOfByte, paramInt1, paramInt2) == 0;
  }
}
