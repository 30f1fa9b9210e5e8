/*
 * Combines three interfaces and re-declares Object's equals and hashCode.
 */
package welsara;

interface ValueObject extends CollectionLike, Copyable, Versioned2 {
	@Override
	boolean equals(Object o);

	@Override
	int hashCode();
}
