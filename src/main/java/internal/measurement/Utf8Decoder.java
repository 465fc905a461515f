/*
 * Static helpers that check and decode UTF-8 sequences of one to four bytes into a char array at a
 * given index, throwing the exception made by zzkj.c() on malformed input. Four-byte sequences
 * fill two slots with a surrogate pair; the others fill one.
 */
package internal.measurement;

import com.google.android.gms.internal.measurement.zzkj;

public final class Utf8Decoder
{
  public static void decodeFourByte(byte paramByte1, byte paramByte2, byte paramByte3, byte paramByte4, char[] paramArrayOfChar, int paramInt)
    throws zzkj
  {
    // The arithmetic test is zero only when the lead and second bytes give a code point from
    // U+10000 to U+10FFFF. For F0 90, -16<<28 overflows to 0 and -112+112 is 0, so it passes; for
    // F0 8F, the sum is -1, so it is rejected as overlong.
    if ((isMalformed(paramByte2)) || ((paramByte1 << 28) + (paramByte2 + 112) >> 30 != 0) || (isMalformed(paramByte3)) || (isMalformed(paramByte4)))
      throw zzkj.c();
    // combine into a code point and split it into a surrogate pair
    int i = (paramByte1 & 0x7) << 18 | (paramByte2 & 0x3F) << 12 | (paramByte3 & 0x3F) << 6 | paramByte4 & 0x3F;
    // 55232 is 0xD800 minus 64, which folds in the subtraction of 0x10000, and 56320 is 0xDC00.
    // For example, U+1F600 gives 55232+125 = 0xD83D and 56320+512 = 0xDE00.
    paramArrayOfChar[paramInt] = (char)((i >>> 10) + 55232);
    paramArrayOfChar[(paramInt + 1)] = (char)((i & 0x3FF) + 56320);
  }
  public static void decodeThreeByte(byte paramByte1, byte paramByte2, byte paramByte3, char[] paramArrayOfChar, int paramInt)
    throws zzkj
  {
    // -32 and -19 are the signed forms of 0xE0 and 0xED. E0 followed by a byte below A0 would be
    // overlong, and ED followed by A0 or above would fall in the surrogate range U+D800 to U+DFFF.
    if ((isMalformed(paramByte2)) || (paramByte1 == -32) && (paramByte2 < -96) || (paramByte1 == -19) && (paramByte2 >= -96) || (isMalformed(paramByte3)))
      throw zzkj.c();
    paramArrayOfChar[paramInt] = (char)((paramByte1 & 0xF) << 12 | (paramByte2 & 0x3F) << 6 | paramByte3 & 0x3F);
  }
  public static void decodeTwoByte(byte paramByte1, byte paramByte2, char[] paramArrayOfChar, int paramInt)
    throws zzkj
  {
    // Lead bytes below 0xC2 (-62 as a signed byte) are rejected, which excludes C0 and C1 because
    // they would encode values below U+0080.
    if ((paramByte1 < -62) || (isMalformed(paramByte2)))
      throw zzkj.c();
    paramArrayOfChar[paramInt] = (char)((paramByte1 & 0x1F) << 6 | paramByte2 & 0x3F);
  }
  public static boolean isOneByte(byte paramByte)
  {
    // ASCII bytes 0 to 127 are exactly the non-negative Java bytes.
    return paramByte >= 0;
  }
  public static boolean isMalformed(byte paramByte)
  {
    // Continuation bytes are 0x80 to 0xBF, which is -128 to -65 as signed bytes, so any larger
    // byte is malformed in that position.
    return paramByte > -65;
  }
}
