/*
 * Empty final generic class with type parameters K and V and no members.
 */
package internal.measurement;

public final class KeyValuePair<K, V>
{
}
