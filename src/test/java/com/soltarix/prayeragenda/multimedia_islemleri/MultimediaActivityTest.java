/*
 * Checks that MultimediaActivity loads its images after SunucuTesti.baslat and filters them by
 * bottom navigation tab. The default tab lists three items, the Cuma tab two and the Kandil tab
 * one. bekle polls each count because loading is asynchronous.
 */
package com.soltarix.prayeragenda.multimedia_islemleri;

import static com.soltarix.prayeragenda.SunucuTesti.bekle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.SunucuTesti;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultimediaActivityTest {

    @Test
    public void gorsellerTurlerineGoreSuzulur() throws Exception {
        SunucuTesti.baslat();
        Robolectric.setupContentProvider(PicassoProvider.class); // Picasso's own manifest is not merged
        MultimediaActivity ekran = Robolectric.buildActivity(MultimediaActivity.class).setup().get();
        RecyclerView liste = ekran.findViewById(R.id.recViewMultimedya);
        BottomNavigationView alt = ekran.findViewById(R.id.bottomNavigationMultimedia);
        // The adapter can be null until the first result arrives, so the condition checks it
        // before counting.
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getItemCount() == 3);
        alt.setSelectedItemId(R.id.bottomCumaMultimedia);
        bekle(() -> liste.getAdapter().getItemCount() == 2);
        alt.setSelectedItemId(R.id.bottomKandilMultimedia);
        bekle(() -> liste.getAdapter().getItemCount() == 1);
    }
}
