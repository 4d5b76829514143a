/*
 * Wraps runtime permission requests around a persisted map from permission name to "was denied".
 * The map is loaded from shared preferences when the class loads and rewritten after each change.
 * requestPermissions consults the map to skip asking again for a previously denied permission. It
 * otherwise shows an explanatory popup for permissions never seen before, then asks through
 * RxPermissions and records each result. A static flag keeps only one go-to-settings dialog open
 * at a time. The flag is cleared when that dialog is dismissed or cancelled, or when its screen is
 * destroyed.
 */
package com.velrilix.xunban.chat.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velrilix.xunban.R;
import com.velrilix.xunban.bean.EventBusMode;
import com.velrilix.xunban.view.PermissionsPopView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionHelper {


    /**
     * Shared across all callers; it is set when the settings dialog is shown and cleared by its
     * dismiss and cancel listeners.
     */
    private static boolean dialogShowing;

    // true 表示该权限曾被拒绝
    private static HashMap<String, Boolean> permissionCache = new HashMap<>();

    static {
        // Restores the cache saved by savePermissionDenied or savePermissionGranted; if nothing is
        // stored, the empty map stays.
        try {
            if(!TextUtils.isEmpty(SPUtils.getInstance().getString("PermissionKey"))) {
                permissionCache = GsonUtils.fromJson(SPUtils.getInstance().getString("PermissionKey"), HashMap.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * RxPermissions may report a combined name joined by commas, so each part is trimmed and
     * recorded separately; a single name is recorded as is.
     */
    private static void updatePermissionFlags(String name,boolean isReject) {
        if(name.contains(",")) {
            if(name != null && name.contains(",")) {
                String[] list = name.split(",");
                for (String permission:list) {
                    if (isReject) {
                        savePermissionDenied(permission.trim());
                    } else {
                        savePermissionGranted(permission.trim());
                    }
                }
            }
        } else {
            if (isReject) {
                savePermissionDenied(name);
            } else {
                savePermissionGranted(name);
            }
        }

    }

    @SuppressLint("CheckResult")
    public static void requestPermissions(FragmentActivity activity, PermissionCallback callback, boolean needShowHint, String... permissions) {
        // permissions must hold at least one entry, and only the first one decides the early exit
        // below.
        String permission = permissions[0];

        // Returns false without asking when the first permission is not granted now and was
        // recorded as denied before; the settings dialog is shown only if needShowHint is set.
        if(!isPermissionGranted(activity, permission) && new ArrayList<>(permissionCache.keySet()).contains(permission) && permissionCache.get(permission)) {
            if(needShowHint) {
                showSettingsDialog(activity);
            }

            callback.onResult(false);
            return;
        }

        // The explanatory popup appears before the system prompt, and only if some permission has
        // no entry in the cache yet.
        showPermissionHint(activity, permissions);

        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.setLogging(true);
        // requestEach emits one result per permission, so the callback may be invoked several
        // times in one request, once per permission.
        rxPermission.requestEach(permissions)
                .subscribe(new io.reactivex.functions.Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Posted for every result, before the callback null check, so it fires
                        // even when no callback was given.
                        EventBusMode eventBusMode = new EventBusMode(22);
                        org.greenrobot.eventbus.EventBus.getDefault().post(eventBusMode);


                        //合法性校验
                        if (callback == null) {
                            return;
                        }

                        if (permission.granted) {
                            // 权限被授予
                            callback.onResult(true);
                            updatePermissionFlags(permission.name,false);

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 权限被拒绝，但可以再次请求
                            callback.onResult(false);
                            updatePermissionFlags(permission.name,true);
                        } else {
                            // 权限被永久拒绝，需要前往设置界面开启
                            if(needShowHint) {
                                // Reached when the permission is denied and the system will no
                                // longer show its prompt, so only the settings screen can grant
                                // it.
                                showSettingsDialog(activity);
                            }

                            callback.onResult(false);
                            updatePermissionFlags(permission.name,true);
                        }
                    }
                });
    }


    public static void requestPermissionsIfAlive(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        // Does nothing for a null or finishing activity, and it always asks for the settings
        // dialog on permanent denial.
        if(activity == null || activity.isFinishing()) return;

        PermissionHelper.requestPermissions(activity, callback, true, permissions);
    }

    private static int getPermissionHintType(String... permissions) {
        // Maps the set to a popup type. One CAMERA gives 1 and one RECORD_AUDIO gives 2. CAMERA,
        // RECORD_AUDIO and READ_EXTERNAL_STORAGE together give 7, RECORD_AUDIO with storage gives
        // 6, CAMERA with storage gives 5, and CAMERA with RECORD_AUDIO gives 4.
        if(permissions.length == 1) {
            if(Manifest.permission.CAMERA.equals(permissions[0])) return 1;
            if(Manifest.permission.RECORD_AUDIO.equals(permissions[0])) return 2;
            return 0;
        }

        List<String> temp = new ArrayList<>();
        for (String permission : permissions) {
            temp.add(permission);
        }

        if(temp.contains(Manifest.permission.CAMERA) && temp.contains(Manifest.permission.RECORD_AUDIO) && (temp.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || temp.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))) return 7;
        if(temp.contains(Manifest.permission.RECORD_AUDIO) && (temp.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || temp.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))) return 6;
        if(temp.contains(Manifest.permission.CAMERA) && (temp.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || temp.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))) return 5;
        if(temp.contains(Manifest.permission.CAMERA) && temp.contains(Manifest.permission.RECORD_AUDIO)) return 4;
        // For several permissions without camera or audio, only the first entry is checked for
        // storage; any other set gives 0.
        if(Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[0]) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) return 3;

        return 0;
    }

    public static boolean isPermissionGranted(FragmentActivity activity, String permission) {
        // A null or finishing activity counts as not granted, which also routes requestPermissions
        // past its early exit.
        if(activity == null || activity.isFinishing()) return false;

        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.setLogging(true);
        return rxPermission.isGranted(permission);
    }

    private static void savePermissionDenied(String permission) {
        // An entry already true is left as is, so a permission once marked denied stays marked;
        // only new or false entries are written and persisted.
        if(permissionCache.containsKey(permission) && permissionCache.get(permission)) return;

        permissionCache.put(permission, true);
        String data = GsonUtils.toJson(permissionCache);
        SPUtils.getInstance().put("PermissionKey", data);
    }

    private static void savePermissionGranted(String permission) {
        // The same guard applies here, so a grant after a recorded denial does not overwrite the
        // true entry.
        if(permissionCache.containsKey(permission) && permissionCache.get(permission)) return;

        permissionCache.put(permission, false);
        String data = GsonUtils.toJson(permissionCache);
        SPUtils.getInstance().put("PermissionKey", data);
    }

    public static void showSettingsDialog(Context context) {
        // Prevents stacking dialogs when several denials arrive in one request.
        if(dialogShowing) return;

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(TUIKit.getAppContext().getString(R.string.permission_tips_dialog_pattern))
                .setPositiveButton(TUIKit.getAppContext().getString(R.string.permission_tips_dialog_positive_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens this app's own details page in system settings.
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(TUIKit.getAppContext().getString(R.string.permission_tips_dialog_cancel_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShowing = false;
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialogShowing = false;
            }
        });


        // The dialog is built first, but it is shown only for a live Activity context; otherwise
        // the method returns and the flag stays unchanged.
        if(!(context instanceof Activity) || (((Activity) context).isFinishing())) return;
        if(!dialog.isShowing()) {
            dialog.show();
            dialogShowing = true;
            // A dialog still open when its screen is destroyed is dismissed, so the flag is cleared.
            if(context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if(event == Lifecycle.Event.ON_DESTROY) dialog.dismiss();
                    }
                });
            }
        }
    }

    private static void showPermissionHint(FragmentActivity activity, String... permissions) {
        boolean isNeedShow = false;
        // Any permission missing from the cache makes the popup show; permissions already cached,
        // denied or not, do not trigger it.
        if(permissions.length == 1) {
            if(!permissionCache.containsKey(permissions[0])) {
                isNeedShow = true;
            }
        } else {
            for (String permission : permissions) {
                if(!permissionCache.containsKey(permission)) {
                    isNeedShow = true;
                    break;
                }
            }
        }

        if(isNeedShow) {
            // The hint type is written to shared preferences under a fixed key just before the
            // popup is shown.
            SPUtils.getInstance().put("permission_hint_status", getPermissionHintType(permissions));
            showPermissionsPopView(activity);
        }
    }

    private static void showPermissionsPopView(FragmentActivity activity) {
        // The popup can be dismissed by back or an outside touch and has no shadow background; it
        // does not block the permission request that follows.
        XPopup.Builder popup = new XPopup.Builder(activity);
        popup.dismissOnBackPressed(true);
        popup.dismissOnTouchOutside(true);
        popup.hasShadowBg(false);

        BasePopupView permissionsPopView = new PermissionsPopView(activity);
        popup.asCustom(permissionsPopView);
        permissionsPopView.show();
    }
}
