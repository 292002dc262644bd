package com.soltarix.prayeragenda.esmaulhusna;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;

import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EsmaulHusnaActivityTest {

    @Test
    public void isimlerSunucudanListelenir() throws Exception {
        SunucuTesti.baslat();
        RecyclerView liste = Robolectric.buildActivity(EsmaulHusnaActivity.class).setup().get().findViewById(R.id.recviewEsmaulHusna);
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getItemCount() == 5);
        bekle(() -> SunucuTesti.ekrandaVar(liste, "Ar-Rahman"));
    }
}
