package welsara;

import java.util.zip.ZipException;

public interface ExtraField {

    ShortField a();

    ShortField b();

    ShortField c();

    byte[] d();

    byte[] e();

    void a(byte[] data, int offset, int length) throws ZipException;

    void b(byte[] data, int offset, int length) throws ZipException;
}
