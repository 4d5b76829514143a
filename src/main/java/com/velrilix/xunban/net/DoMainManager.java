package com.velrilix.xunban.net;

/**
 * The server hosts and the web pages on them. The release hosts are used unless the system
 * property "xunban.host" names another server, such as a local one (e.g. "http://127.0.0.1:8080/"),
 * which then serves every host.
 */
public class DoMainManager {
    public static final String HOST_SETTING = "xunban.host";
    private static DoMainManager instance;

    private final String setting;
    public final String MAIN_HOST;
    public final String Static_WEB_HOST;
    public final String WEB_HOST;
    public final String UnEncrypt_HOST;
    public final String H5_HOST;
    public final H5 h5;

    private DoMainManager(String setting) {
        this.setting = setting;
        if (setting != null) {
            MAIN_HOST = setting + "xunban/";
            Static_WEB_HOST = WEB_HOST = UnEncrypt_HOST = H5_HOST = setting;
        } else {
            MAIN_HOST = UrlConstant.ReleaseHost.MAIN_HOST;
            Static_WEB_HOST = UrlConstant.ReleaseHost.Static_Web_Host;
            WEB_HOST = H5_HOST = UrlConstant.ReleaseHost.H5_HOST;
            UnEncrypt_HOST = UrlConstant.ReleaseHost.UnEncrypt_HOST;
        }
        h5 = new H5(this);
    }

    /**
     * Built anew when the host setting has changed.
     */
    public static synchronized DoMainManager get() {
        String setting = System.getProperty(HOST_SETTING);
        if (instance == null || !java.util.Objects.equals(instance.setting, setting)) {
            instance = new DoMainManager(setting);
        }
        return instance;
    }
}
