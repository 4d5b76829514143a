/*
 * Shows a user's profile page as one text view holding the id from the intent's "userId" int
 * extra, which start() puts in.
 */
package com.velrilix.xunban.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A user's profile page, opened with the user's id, which it shows.
 */
public class UserDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView userId = new TextView(this);
        // A missing extra reads as 0, so the page then shows "0".
        userId.setText(String.valueOf(getIntent().getIntExtra("userId", 0)));
        setContentView(userId);
    }

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("userId", userId);
        // A context that is not an Activity has no task to put the page in, so the new-task flag
        // is added for startActivity to accept it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
