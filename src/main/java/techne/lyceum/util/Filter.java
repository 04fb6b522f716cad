package techne.lyceum.util;

/**
 * Interface usada para fazer buscas em lista
 *
 */
public interface Filter<T> {
	/**
	 * Returns true when the element satisfies the search.
	 */
	boolean match(T o);
}
