/*
 * Calls PermissionHelper.requestPermissions on a Robolectric AppCompatActivity and watches three
 * outputs: the booleans passed to the callback, the EventBus codes collected by Events, and the
 * entries written through SPUtils. The answer helper replays the activity's last recorded
 * permission request with a single result and then drains the main looper. It therefore fits
 * requests that ask the system for one permission. Other tests cover the settings dialog that
 * follows a lasting denial, and show that it can be shown again after the activity holding it is
 * destroyed.
 */
package com.velrilix.xunban.chat.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.velrilix.xunban.R;
import com.velrilix.xunban.bean.EventBusMode;
import com.velrilix.xunban.view.PermissionsPopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * Records the code of each EventBusMode posted while it is registered. setUp registers it on
     * the default bus and tearDown unregisters it, so later tests' events do not reach an old
     * instance.
     */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusMode mode) {
            codes.add(mode.getCode());
        }
    }

    private final Events events = new Events();
    /**
     * Callback results in the order PermissionHelper delivers them, one entry per permission.
     */
    private final List<Boolean> results = new ArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private void answer(int result) {
        // Uses the request the shadow last recorded, so the request code and permission names are
        // the ones PermissionHelper asked for.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        // Drains the main looper so that work the helper posts in response to the result runs
        // before the assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void grantedPermissionsAnswerTrueAfterTheHintPopup() {
        // All three permissions are granted in advance, so the callback and events are checked
        // straight after the call, with no answer step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionHelper.requestPermissions(activity, results::add, true, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertEquals(List.of(true, true, true), results);
        // Each granted permission posts one event with code 22, so three permissions give three
        // events.
        assertEquals(List.of(22, 22, 22), events.codes);
        // The stored hint status 7 matches index 7 of permission_hints, and that is the text shown
        // in the popup added last to the decor view.
        assertEquals(7, SPUtils.getInstance().getInt("permission_hint_status"));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        PermissionsPopView popup = (PermissionsPopView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(activity.getResources().getStringArray(R.array.permission_hints)[7],
                ((TextView) popup.findViewById(R.id.tv_permission_hint)).getText().toString());
    }

    @Test
    public void deniedPermissionIsRememberedAndSendsToTheSettings() {
        // READ_CONTACTS is not granted and no rationale is set, so this denial is handled as a
        // lasting one.
        PermissionHelper.requestPermissions(activity, results::add, true, Manifest.permission.READ_CONTACTS);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        answer(PackageManager.PERMISSION_DENIED);

        assertEquals(List.of(false), results);
        assertEquals(List.of(22), events.codes);
        // The denial is stored as true under the permission's name in the JSON string kept at
        // "PermissionKey".
        assertTrue(SPUtils.getInstance().getString("PermissionKey").contains("\"android.permission.READ_CONTACTS\":true"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // asked again: answered from the memory, and the open dialog stays the only one
        PermissionHelper.requestPermissions(activity, results::add, true, Manifest.permission.READ_CONTACTS);
        assertEquals(List.of(false, false), results);
        // No new system request was made, because the last recorded request is the same object as
        // before.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(activity).clearNextStartedActivities();
        // The positive button starts the app-details settings screen for this package and closes
        // the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.velrilix.xunban", settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsDialogShowsAgainAfterTheScreenOfAnOpenOneIsDestroyed() {
        // One screen shows the dialog and is destroyed while the dialog is still open; a later
        // call on another activity must create a new dialog rather than keep the old one.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PermissionHelper.showSettingsDialog(screen.get());
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        screen.destroy();
        ShadowLooper.idleMainLooper();

        PermissionHelper.showSettingsDialog(activity);
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        // Dismisses the second dialog and drains the looper so that it does not stay open into
        // later tests.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void deniedPermissionThatMayBeAskedAgainOpensNoSettings() {
        // With a rationale allowed the permission may be asked again, so the denial opens no
        // settings dialog, but it is still stored.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR, true);
        PermissionHelper.requestPermissions(activity, results::add, true, Manifest.permission.READ_CALENDAR);
        answer(PackageManager.PERMISSION_DENIED);

        assertEquals(List.of(false), results);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(SPUtils.getInstance().getString("PermissionKey").contains("\"android.permission.READ_CALENDAR\":true"));
    }

    @Test
    public void answersComeInTheOrderAsked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        // READ_SMS is already granted and WRITE_CONTACTS is then denied, yet the results still
        // follow the argument order: false, then true.
        PermissionHelper.requestPermissions(activity, results::add, false, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_SMS);
        answer(PackageManager.PERMISSION_DENIED);

        assertEquals(List.of(false, true), results);
    }
}
