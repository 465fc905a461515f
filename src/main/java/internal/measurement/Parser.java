/*
 * Generic marker interface with type parameter T and no methods.
 */
package internal.measurement;

public abstract interface Parser<T>
{
}
