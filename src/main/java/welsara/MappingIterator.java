/*
 * Iterator that walks the source taken from a Pair and passes each element through that Pair's
 * mapper before returning it; removal is refused with an exception.
 */
package welsara;

import java.util.Iterator;

public final class MappingIterator implements Iterator, StatementMarker {

	@Override
	public boolean hasNext() {
		return source.hasNext();
	}

	@Override
	public Object next() {
		// The mapper is fetched from the Pair again on each call, while the source iterator was
		// fixed at construction.
		return Pair.mapperOf(mapper).apply(source.next());
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException(strings[0]);
	}

	private static String[] strings;
	static {
		strings = new String[] { StringDecoder.decode("", -1427798550) };
	}

	private final Iterator source;

	protected final Pair mapper;

	MappingIterator(Pair mapper) {
		this.mapper = mapper;
		this.source = Pair.sourceOf(mapper).iterator();
	}

}
