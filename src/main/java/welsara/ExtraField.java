/*
 * Shape of a zip extra field: its header id, the data and lengths for the local file header and
 * central directory forms, and parsers that read a slice of a byte array.
 */
package welsara;

import java.util.zip.ZipException;

public interface ExtraField {

    ShortField getLocalFileDataLength();

    ShortField getCentralDirectoryLength();

    ShortField getHeaderId();

    byte[] getLocalFileDataData();

    byte[] getCentralDirectoryData();

    /**
     * Reads length bytes starting at offset; malformed data is reported as ZipException.
     */
    void parseFromLocalFileData(byte[] data, int offset, int length) throws ZipException;

    void parseFromCentralDirectoryData(byte[] data, int offset, int length) throws ZipException;
}
