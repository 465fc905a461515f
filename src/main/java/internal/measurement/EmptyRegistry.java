/*
 * Class with no state whose constructor takes a RegistryOwner and does nothing with it.
 */
package internal.measurement;

public final class EmptyRegistry
{
  public EmptyRegistry(RegistryOwner paramRegistryOwner)
  {
  }
}
