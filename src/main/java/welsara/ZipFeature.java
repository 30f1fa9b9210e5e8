/*
 * Defines a small, fixed set of named ZIP features as constant instances. Each one is identified
 * by a description that toString returns unchanged.
 */
package welsara;

import java.io.Serializable;

public final class ZipFeature implements Serializable {
	/**
	 * An explicit serialVersionUID keeps the serialized form's identifier fixed whatever other
	 * changes are made to the class.
	 */
	private static final long serialVersionUID = 4112582948775420359L;
	protected static final ZipFeature ENCRYPTION = new ZipFeature("encryption");
	protected static final ZipFeature COMPRESSION_METHOD = new ZipFeature("compression method");
	protected static final ZipFeature DATA_DESCRIPTOR = new ZipFeature("data descriptor");
	protected static final ZipFeature SPLITTING = new ZipFeature("splitting");
	protected static final ZipFeature UNKNOWN_COMPRESSED_SIZE = new ZipFeature("unknown compressed size");
	private final String description;

	/**
	 * Private, so the five constants are the only instances the class itself constructs.
	 */
	private ZipFeature(String description) {

		super();
		this.description = description;
	}

	@Override
	public String toString() {
		return this.description;
	}
}
