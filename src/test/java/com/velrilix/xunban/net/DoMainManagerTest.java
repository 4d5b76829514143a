/*
 * Checks where DoMainManager gets its web addresses and main host. By default they come from fixed
 * release hosts. Once the HOST_SETTING system property is set, they all come from the one base it
 * gives.
 */
package com.velrilix.xunban.net;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class DoMainManagerTest {

    @After
    public void clearSetting() {
        // System properties are shared across the whole JVM, so clearing the setting after each
        // test keeps a local base from reaching later tests.
        System.clearProperty(DoMainManager.HOST_SETTING);
    }

    @Test
    public void webAddressesComeFromTheReleaseHostsOrTheLocalSetting() {
        H5 release = DoMainManager.get().h5;
        assertEquals("https://wb.host.example/common/helpHuan/help.html", release.HelpUrl);
        assertEquals("https://wb.host.example/common/inviteHuan/invite.html", release.InviteFriendsWebUrl);
        assertEquals("https://jy.host.example/guest/index.html", release.Leave);
        assertEquals("https://wb.host.example/common/chargingSetUp/index.html", release.FeeSet);
        assertEquals("https://xb.host.example/xunban/", DoMainManager.get().MAIN_HOST);

        // The setting is made before get() is called again, and the test expects that call's
        // addresses to use it, including ones that came from different release hosts.
        System.setProperty(DoMainManager.HOST_SETTING, "http://127.0.0.1:8080/");
        H5 local = DoMainManager.get().h5;
        assertEquals("http://127.0.0.1:8080/common/helpHuan/help.html", local.HelpUrl);
        assertEquals("http://127.0.0.1:8080/activity/pages/videoKeepLooking.html", local.Activity);
        assertEquals("http://127.0.0.1:8080/common/myProfit/index.html", local.MyInCome);
        assertEquals("http://127.0.0.1:8080/xunban/", DoMainManager.get().MAIN_HOST);
    }
}
