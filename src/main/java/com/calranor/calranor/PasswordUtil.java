/*
 * Keeps a four-digit numeric code in private SharedPreferences. It is created with SecureRandom on
 * the first start and cached in a static field. initPassword, which MyApplication.onCreate calls,
 * must run before getPassword, or that returns null.
 */
package com.calranor.calranor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class PasswordUtil {

    private static final String PASSWORD_SP = "PASSWORD_SP";
    private static final String PASSWORD_SP_KEY = "PASSWORD_SP_KEY";
    private static String password;

    @SuppressLint("DefaultLocale")
    static void initPassword(Context context) {
        SharedPreferences password_sp = context.getSharedPreferences(PASSWORD_SP, Context.MODE_PRIVATE);
        String passwordStr = password_sp.getString(PASSWORD_SP_KEY, "");
        // A missing key reads as an empty string, so the first run generates a code. The digits 0,
        // 7, 3, 9 give "0739", keeping the leading zero because each digit is formatted
        // separately.
        if (passwordStr == null || passwordStr.isEmpty()) {

            SecureRandom random = new SecureRandom();
            int rNumber1 = random.nextInt(10);
            int rNumber2 = random.nextInt(10);
            int rNumber3 = random.nextInt(10);
            int rNumber4 = random.nextInt(10);

            passwordStr = String.format("%d%d%d%d", rNumber1, rNumber2, rNumber3, rNumber4);
            setPassword(context, passwordStr);
        }
        password = passwordStr;
    }

    static String getPassword() {
        return password;
    }

    private static void setPassword(Context context, String password) {
        SharedPreferences.Editor passwordEditor = context.getSharedPreferences(PASSWORD_SP, Context.MODE_PRIVATE).edit();

        passwordEditor.putString(PASSWORD_SP_KEY, password);
        // apply writes in the background. initPassword sets the static field right away, so
        // getPassword does not wait for the write.
        passwordEditor.apply();
    }
}
