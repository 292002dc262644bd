/*
 * Runs KuranIndirOnetimeWorker once, directly, against the test server, to download the
 * translation named in the KuranBilgileri preferences, then checks the flag and the rows it
 * writes. The preferences secilen_meal and indirilecek_veri must be committed before doWork, since
 * the worker is handed only the context.
 */
package com.soltarix.prayeragenda.kuranokubenden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.SunucuTesti;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealDAO;
import com.soltarix.prayeragenda.kuranokubenden.mealler.MealVeritabani;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class KuranIndirOnetimeWorkerTest {

    @Test
    public void secilenMealVeritabaninaIner() throws Exception {
        SunucuTesti.baslat();
        Context c = RuntimeEnvironment.getApplication();
        SharedPreferences sp = c.getSharedPreferences("KuranBilgileri", 0);
        sp.edit().putString("secilen_meal", "en.sahih").putString("indirilecek_veri", "meal").commit();
        // With the Runnable::run executor, tasks given to the worker's executor run on the test
        // thread.
        new KuranIndirOnetimeWorker(c, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
        assertTrue(sp.getBoolean("mealeklimi", false)); // iş, meal yazılınca biter; yanıt ana iş parçacığını beklemez
        // Row index 5 is the sixth entry of a surah.
        assertEquals("Guide us to the straight path", new MealDAO().sureyeGoreMeallerList(new MealVeritabani(c), 1).get(5).getAYET_TEXT());
        // The last surah's sixth entry carries number 6236, so AYET_NO counts verses across the
        // whole book and the download reached the final surah.
        assertEquals(6236, new MealDAO().sureyeGoreMeallerList(new MealVeritabani(c), 114).get(5).getAYET_NO());
    }
}
