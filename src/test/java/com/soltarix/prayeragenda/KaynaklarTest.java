/*
 * Inflates every file in src/main/res/layout using the app theme. It fails on the first layout
 * that throws, and names that layout.
 */
package com.soltarix.prayeragenda;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class KaynaklarTest {

    @Test
    public void herEkranTasarimiUygulamaTemasiylaAcilir() throws Exception {
        // Wrapping the application in AppTheme lets theme attributes in the layouts resolve as
        // they would in the app.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        int sayi = 0;
        // The path is relative, so the test must run from the module directory. Otherwise
        // File.list returns null.
        for (String dosya : new File("src/main/res/layout").list()) {
            String ad = dosya.replace(".xml", "");
            try {
                // The file name must match an R.layout field exactly. A file without one throws
                // NoSuchFieldException, which this catch does not handle and which fails the test.
                LayoutInflater.from(context).inflate(R.layout.class.getField(ad).getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                throw new AssertionError("layout/" + ad, e);
            }
            sayi++;
        }
        // Requiring at least 60 layouts stops a wrong or nearly empty directory from passing with
        // nothing checked.
        assertTrue(sayi >= 60);
    }
}
