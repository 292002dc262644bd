/*
 * Lists KitapSohbetBilgileri records from a local database, with a radio filter, live search from
 * the toolbar and a button that opens the add screen. One KitapSohbetVeritabani is created in
 * onCreate and handed to every KitapSohbetDao query and adapter, so it must be set before the
 * first listeyiGoster call. Each filter change or search keystroke queries again and replaces both
 * the adapter and the count label. Drawer, theme and back handling come from NavMenuIslemleri.
 */
package com.soltarix.prayeragenda.kitap_sohbet_islemleri;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.NavMenuIslemleri;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

public class KitapSohbetMenuActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private RecyclerView recViewKitapSohbet;
    /**
     * Created once in onCreate and shared by every query and adapter on this screen.
     */
    private KitapSohbetVeritabani kitapSohbetVeritabani;
    private FloatingActionButton btnKitapSohbetMenuEkle;
    private Toolbar toolbarKitapSohbetMenu;
    private TextView textViewKitapSohbetAdedi, textViewKitapSohbetMenuUstBaslik;
    private RadioGroup radioGroupKitapSohbet;
    private NavigationView nav_kitapsohbetmenuview;
    private ImageView imgMenuAcKitapSohbetmenu;
    private DrawerLayout kitapsohbetmenuDrawerLayout;
    private ConstraintLayout kitapsohbetmenuConstraintLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kitap_sohbet_menu);
        initWidgets();

        // The toolbar's title is emptied, then the toolbar becomes the action bar so
        // onCreateOptionsMenu places the search item on it.
        toolbarKitapSohbetMenu.setTitle("");
        setSupportActionBar(toolbarKitapSohbetMenu);
        NavMenuIslemleri.navigationDrawerOlayi(this, kitapsohbetmenuDrawerLayout, nav_kitapsohbetmenuview, kitapsohbetmenuConstraintLayout, imgMenuAcKitapSohbetmenu);
        // Both the header and the record count text get the theme's text colour.
        NavMenuIslemleri.temaDegisimKontrolIslemi(this, kitapsohbetmenuDrawerLayout, findViewById(R.id.blurKitapSohbetMenu),
                textViewKitapSohbetMenuUstBaslik, textViewKitapSohbetAdedi);

        recViewKitapSohbet.setHasFixedSize(true);
        recViewKitapSohbet.setLayoutManager(new LinearLayoutManager(this));

        kitapSohbetVeritabani = new KitapSohbetVeritabani(this);
        // The screen opens with the unfiltered list.
        listeyiGoster(new KitapSohbetDao().tumKitapSohbetler(kitapSohbetVeritabani));

        //Tumu / Kitap / Sohbet filtresi
        radioGroupKitapSohbet.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than radioKitapSohbetKitap and radioKitapSohbetSohbet, including -1 for
            // a cleared group, reloads all records.
            if (checkedId == R.id.radioKitapSohbetKitap) {
                listeyiGoster(new KitapSohbetDao().kitapSohbetFiltreKitap(kitapSohbetVeritabani));
            } else if (checkedId == R.id.radioKitapSohbetSohbet) {
                listeyiGoster(new KitapSohbetDao().kitapSohbetFiltreSohbet(kitapSohbetVeritabani));
            } else {
                listeyiGoster(new KitapSohbetDao().tumKitapSohbetler(kitapSohbetVeritabani));
            }
        });

        btnKitapSohbetMenuEkle.setOnClickListener(view ->
                startActivity(new Intent(KitapSohbetMenuActivity.this, KitapSohbetEkleActivity.class)));
    }

    private void initWidgets() {
        btnKitapSohbetMenuEkle = findViewById(R.id.btnKitapSohbetMenuEkle);
        recViewKitapSohbet = findViewById(R.id.recViewKitapSohbet);
        toolbarKitapSohbetMenu = findViewById(R.id.toolbarKitapSohbetMenu);
        textViewKitapSohbetAdedi = findViewById(R.id.textViewKitapSohbetAdedi);
        textViewKitapSohbetMenuUstBaslik = findViewById(R.id.textViewKitapSohbetMenuUstBaslik);
        radioGroupKitapSohbet = findViewById(R.id.radioGroupKitapSohbet);
        nav_kitapsohbetmenuview = findViewById(R.id.nav_kitapsohbetmenuview);
        imgMenuAcKitapSohbetmenu = findViewById(R.id.imgMenuAcKitapSohbetmenu);
        kitapsohbetmenuDrawerLayout = findViewById(R.id.kitapsohbetmenuDrawerLayout);
        kitapsohbetmenuConstraintLayout = findViewById(R.id.kitapsohbetmenuConstraintLayout);
    }

    /**
     * Sets a new adapter instead of updating the old one, so every call rebuilds the visible list
     * from the given result; the label shows its size, so 3 rows give "3 kayıt" and an empty
     * result gives "0 kayıt".
     */
    private void listeyiGoster(ArrayList<KitapSohbetBilgileri> kitapSohbetArrayList) {
        recViewKitapSohbet.setAdapter(new KitapSohbetAdapter(this, kitapSohbetArrayList, kitapSohbetVeritabani));
        textViewKitapSohbetAdedi.setText(kitapSohbetArrayList.size() + " kayıt");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_ara_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_ara);
        // The cast requires the menu item's action view to be the androidx SearchView.
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setOnQueryTextListener(this);
        // Returns the superclass result, which for an activity is true, so the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView, since the results already
        // follow every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Every change, including clearing the text, runs kitapSohbetAra with the current query;
        // the radio choice is not passed to it.
        listeyiGoster(new KitapSohbetDao().kitapSohbetAra(kitapSohbetVeritabani, s));
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and otherwise goes to the main screen.
        NavMenuIslemleri.geriTusunaBasildi(this, kitapsohbetmenuDrawerLayout);
    }
}
