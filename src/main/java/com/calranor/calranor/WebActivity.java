/*
 * Shows a page in a WebView, taking its URL and screen title from intent extras. newIntent is the
 * place that puts those extras under the keys onCreate reads.
 */
package com.calranor.calranor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Shows a web page under the given title.
 */
public class WebActivity extends BaseActivity {

    private static final String EXTRA_URL = "com.calranor.calranor.url";
    private static final String EXTRA_TITLE = "com.calranor.calranor.title";

    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        ImageButton backButton = findViewById(R.id.action_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View bt) {
                WebActivity.this.finish();
            }
        });

        TextView title = findViewById(R.id.setting_detail_title);
        // Without a title extra, getStringExtra returns null and the TextView shows empty text.
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));

        WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
