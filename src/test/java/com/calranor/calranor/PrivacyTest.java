/*
 * Opens the privacy screen from the settings grid and checks its title and the opening of its
 * text, then presses the down arrow and expects the text to have scrolled.
 */
package com.calranor.calranor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.calranor.stubs.Phone;

import org.junit.Test;

/** The privacy policy shows and scrolls. */
public class PrivacyTest extends PhoneCase {

    @Test
    public void policyShowsAndScrolls() throws Exception {
        MainActivity main = (MainActivity) Phone.launch();
        PrivacyActivity privacy = opened(openFromGrid(main, PrivacyActivity.class), PrivacyActivity.class);
        assertEquals(main.getString(R.string.Privacy), ((TextView) privacy.findViewById(R.id.setting_detail_title)).getText().toString());

        TextView content = privacy.findViewById(R.id.content);
        assertTrue(content.getText().toString().startsWith("PRIVACY POLICY"));
        assertEquals(0, content.getScrollY());
        // The test passes only if the text is taller than its view and the view moves on arrow
        // keys; forty presses only need to give a scroll above zero.
        for (int i = 0; i < 40; i++) {
            content.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        }
        assertTrue(content.getScrollY() > 0);
    }
}
