package com.velrilix.xunban.view;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.velrilix.xunban.R;

/**
 * Tells which permissions are about to be asked for and why, by the stored hint type
 * "permission_hint_status" (0 to 7).
 */
public class PermissionsPopView extends BasePopupView {

    public PermissionsPopView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_permissions;
    }

    @Override
    protected void onCreate() {
        String[] hints = getResources().getStringArray(R.array.permission_hints);
        int type = SPUtils.getInstance().getInt("permission_hint_status", 0);
        ((TextView) findViewById(R.id.tv_permission_hint)).setText(hints[type]);
    }
}
