package welsara;

/** The driver this build uses: the embedded H2 database. */
final class DriverStrings {
    private DriverStrings() {
    }

    static String driverClassName() {
        return ConfigProvider.DRIVER_CLASS;
    }

    static String driverName() {
        return "h2";
    }

    static String driverVersion() {
        return "2.3.232";
    }
}
