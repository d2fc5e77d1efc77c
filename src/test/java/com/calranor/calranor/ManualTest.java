/*
 * Opens the manual from the settings grid, taps each chapter row in turn, and checks two things:
 * the detail screen shows the row's title, and the view types of its rows, one letter each, spell
 * that chapter's CHAPTERS entry.
 */
package com.calranor.calranor;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calranor.stubs.Phone;

import org.junit.Test;

/** The manual's list opens each of its eleven chapters, with the chapter's rows in order. */
public class ManualTest extends PhoneCase {

    // Row kinds in order: Image, Title, Content, Warning.
    private static final String[] CHAPTERS = {"TITITITI", "IIW", "TITITITITITITITITITI", "IC", "WCICC",
            "IWCICICICCICCICI", "CICICICICICICICICICICICICICICICICICI", "C", "C", "TIICTIICW", "TI"};

    @Test
    public void eachChapterOpensWithItsRows() throws Exception {
        MainActivity main = (MainActivity) Phone.launch();
        ManualActivity manual = opened(openFromGrid(main, ManualActivity.class), ManualActivity.class);
        for (int chapter = 0; chapter < CHAPTERS.length; chapter++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so all
            // eleven chapter rows must fit on the 640dp-high screen or this line throws.
            String name = ((TextView) row(manual, R.id.settings_recyclerview, chapter).findViewById(R.id.simple_setting_item_title)).getText().toString();
            row(manual, R.id.settings_recyclerview, chapter).performClick();
            ManualDetailActivity detail = opened(manual, ManualDetailActivity.class);
            assertEquals(name, ((TextView) detail.findViewById(R.id.setting_detail_title)).getText().toString());

            RecyclerView.Adapter<?> rows = ((RecyclerView) detail.findViewById(R.id.manual_detail_recyclerview)).getAdapter();
            StringBuilder kinds = new StringBuilder();
            for (int i = 0; i < rows.getItemCount(); i++) {
                // View type 0 gives I, 1 gives T, 2 gives C and 3 gives W; any other type throws
                // here and fails the test.
                kinds.append("ITCW".charAt(rows.getItemViewType(i)));
            }
            assertEquals(name, CHAPTERS[chapter], kinds.toString());
        }
        // After every detail screen has been opened on top, the manual's first row still shows its
        // title.
        assertEquals("In the box", ((TextView) row(manual, R.id.settings_recyclerview, 0).findViewById(R.id.simple_setting_item_title)).getText().toString());
    }
}
