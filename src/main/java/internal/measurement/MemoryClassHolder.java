/*
 * Exposes the libcore.io.Memory class object. The static value field is always zero.
 */
package internal.measurement;

import libcore.io.Memory;

public final class MemoryClassHolder
{
  public static final int value;
  
  static
  {
    value = 0;
    Class<?> localClass = Memory.class;
  }

  public static Class<?> getMemoryClass() {
    return Memory.class;
  }
}
