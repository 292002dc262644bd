/*
 * Builds the hadith list screen by reading the entries from a bundled JSON asset into a list that
 * feeds a RecyclerView adapter. Drawer, theme, blur and back handling come from NavMenuIslemleri.
 * The read finishes before the adapter is set, so the adapter receives the filled list.
 */
package com.soltarix.prayeragenda.hadis_kulliyati;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.NavMenuIslemleri;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class HadisKulliyatMenuActivity extends AppCompatActivity {
    private RecyclerView recViewHadisler;
    /**
     * Filled once by hadisleriOku and then handed to HadisMenuAdapter.
     */
    private final ArrayList<HadislerTR_Model> hadislerList = new ArrayList<>();
    private TextView txtHadisMenuUstBaslik;
    private NavigationView nav_hadismenuview;
    private ImageView imgMenuAcHadismenu;
    private DrawerLayout hadismenuDrawerLayout;
    private ConstraintLayout hadismenuConstraintLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadis_kulliyat_menu);

        recViewHadisler = findViewById(R.id.recViewHadisler);
        txtHadisMenuUstBaslik = findViewById(R.id.txtHadisMenuUstBaslik);
        nav_hadismenuview = findViewById(R.id.nav_hadismenuview);
        imgMenuAcHadismenu = findViewById(R.id.imgMenuAcHadismenu);
        hadismenuDrawerLayout = findViewById(R.id.hadismenuDrawerLayout);
        hadismenuConstraintLayout = findViewById(R.id.hadismenuConstraintLayout);

        NavMenuIslemleri.navigationDrawerOlayi(this, hadismenuDrawerLayout, nav_hadismenuview, hadismenuConstraintLayout, imgMenuAcHadismenu);
        NavMenuIslemleri.temaDegisimKontrolIslemi(this, hadismenuDrawerLayout, findViewById(R.id.blurHadisMenu), txtHadisMenuUstBaslik);

        hadisleriOku();
        // Tells the RecyclerView that its own size does not depend on the adapter contents.
        recViewHadisler.setHasFixedSize(true);
        recViewHadisler.setLayoutManager(new LinearLayoutManager(this));
        recViewHadisler.setAdapter(new HadisMenuAdapter(this, hadislerList));
    }

    //assets/hadisler.json: [{id, arabic, turkish, no, title}, ...]
    private void hadisleriOku() {
        try {
            InputStream inputStream = getAssets().open("hadisler.json");
            // The buffer is sized from available() and filled by one read, so the whole asset is
            // expected to arrive in that single call.
            byte[] veri = new byte[inputStream.available()];
            inputStream.read(veri);
            inputStream.close();

            // The bytes are decoded as UTF-8 so the Arabic and Turkish characters stay intact.
            JSONArray jsonArray = new JSONArray(new String(veri, StandardCharsets.UTF_8));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // The loop index i goes in as the last constructor argument, so each model carries
                // its position in the file.
                hadislerList.add(new HadislerTR_Model(obj.getInt("id"), obj.getString("arabic"), obj.getString("turkish"),
                        obj.getInt("no"), obj.getString("title"), i));
            }
        } catch (IOException | JSONException e) {
            // On a read or parse error the trace is printed and the list keeps whatever entries
            // were already added, possibly none, so the screen still opens.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        NavMenuIslemleri.geriTusunaBasildi(this, hadismenuDrawerLayout);
    }
}
