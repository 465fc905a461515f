/*
 * Empty generic interface with type parameters F and T and no methods.
 */
package internal.measurement;

public abstract interface Converter<F, T> { }
