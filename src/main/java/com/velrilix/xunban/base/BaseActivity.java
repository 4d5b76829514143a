package com.velrilix.xunban.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * A screen: sets the layout that onCreate() names, binds its views, then runs initView() and
 * initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreate());
        ButterKnife.bind(this);
        initView();
        initData();
    }
}
