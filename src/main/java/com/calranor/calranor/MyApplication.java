/*
 * At process start, loads or creates the stored code and applies the saved locale. The locale is
 * applied again after every configuration change.
 */
package com.calranor.calranor;

import android.app.Application;
import android.content.res.Configuration;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PasswordUtil.initPassword(this);
        languageWork();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        languageWork();
    }

    private void languageWork(){

        LanguageUtil.updateLocale(this, LanguageUtil.getLocale(this));

    }
}
