/*
 * Robolectric tests that choosing a language on the language screen relabels the app's screens and
 * swaps the manual's diagram images. They also test that the stored choice outlives a process
 * restart. Each choice goes through choose, whose result is the MainActivity the language screen
 * starts again.
 */
package com.calranor.calranor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.widget.ImageView;
import android.widget.TextView;

import com.calranor.stubs.Phone;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The chosen language on every screen and in the manual's diagrams, and at every start. */
public class LanguageTest extends PhoneCase {

    /** Chooses row `position` of the language screen; the app's screens come back from its main screen. */
    private static MainActivity choose(MainActivity main, int position) {
        LanguageActivity language = opened(openFromGrid(main, LanguageActivity.class), LanguageActivity.class);
        row(language, R.id.settings_recyclerview, position).performClick();
        Phone.idle(100);
        return opened(language, MainActivity.class);
    }

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.setting_detail_title)).getText().toString();
    }

    /** The first image of a manual chapter, opened from the manual's list. */
    private static int diagram(MainActivity main, int chapter) {
        ManualActivity manual = opened(openFromGrid(main, ManualActivity.class), ManualActivity.class);
        row(manual, R.id.settings_recyclerview, chapter).performClick();
        ManualDetailActivity detail = opened(manual, ManualDetailActivity.class);
        ImageView image = null;
        // Rows with a hidden image view are passed over. The loop stops at the first row whose
        // image is visible.
        for (int i = 0; image == null || image.getVisibility() != ImageView.VISIBLE; i++) {
            image = row(detail, R.id.manual_detail_recyclerview, i).findViewById(R.id.manual_detail_image);
        }
        // getCreatedFromResId gives the drawable resource the image was loaded from, so the tests
        // compare resource ids, not pixels.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chosenLanguageShowsOnTheScreensAndDiagrams() throws Exception {
        // Row 1 is Chinese in LanguageActivity's order English, Chinese, Russian. Row 2 below is
        // Russian and row 0 English.
        MainActivity main = choose((MainActivity) Phone.launch(), 1);
        ManualActivity manual = opened(openFromGrid(main, ManualActivity.class), ManualActivity.class);
        assertEquals("使用说明", title(manual));
        // Chapters 1 and 10 have one drawable per language, and the expected ids end in _cn, _ru
        // or _en to match the choice.
        assertEquals(R.drawable.m005_1_cn, diagram(main, 1));
        assertEquals(R.drawable.m044_cn, diagram(main, 10));

        main = choose(main, 2);
        assertEquals("Руководство", title(opened(openFromGrid(main, ManualActivity.class), ManualActivity.class)));
        assertEquals(R.drawable.m005_1_ru, diagram(main, 1));

        main = choose(main, 0);
        assertEquals("User manual", title(opened(openFromGrid(main, ManualActivity.class), ManualActivity.class)));
        assertEquals(R.drawable.m005_1_en, diagram(main, 1));
        assertEquals(R.drawable.m044_en, diagram(main, 10));
    }

    @Test
    public void chosenLanguageSurvivesARestart() throws Exception {
        choose((MainActivity) Phone.launch(), 1);

        // A new process starts with the system's language in its resources.
        Configuration system = RuntimeEnvironment.getApplication().getResources().getConfiguration();
        // Resetting the application's configuration to en_US and rerunning MyApplication.onCreate
        // imitates a new process, so only the stored preference can bring Chinese back.
        system.setLocale(Locale.US);
        RuntimeEnvironment.getApplication().getResources().updateConfiguration(system, null);
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A string read from the freshly built MainActivity shows the choice is applied at
        // creation, not only right after choosing.
        assertEquals("解锁", main.getString(R.string.Unlock));
        assertEquals("语言", title(opened(openFromGrid(main, LanguageActivity.class), LanguageActivity.class)));
    }
}
