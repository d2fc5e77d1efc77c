package com.calranor.calranor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Every screen extends this, so each one shows the stored language.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageUtil.updateLocale(this, LanguageUtil.getLocale(this));
        super.onCreate(savedInstanceState);
    }
}
