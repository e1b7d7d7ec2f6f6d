/*
 * Shows one news item. getCallingIntent packs the title and content extras, onCreate reads both
 * back into the app bar and the text view, and the back icon closes the screen.
 */
package com.talrarex.adver.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.talrarex.showmaker.R;

/**
 * Shows one news message of a screen: the title in the app bar and the message text below it.
 */
public class NewsTextActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context, String title, String content) {
        Intent intent = new Intent(context, NewsTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_text);
        // The title and the content are read from the same extras keys that getCallingIntent
        // writes.
        setupAppBar(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.news_text_content)).setText(getIntent().getStringExtra("content"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Returning true consumes the home click here, where the other screens in the app
            // still pass it on to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
