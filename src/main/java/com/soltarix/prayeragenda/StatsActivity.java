/*
 * Shows prayer statistics as two swipeable chart pages under a tab strip, with the tab titles
 * chosen by device language. onCreate fills the title array before anything else, because the
 * pager adapter reads its length as the page count and the tab mediator reads its entries as
 * labels. The shared drawer menu, theme, blur and back-key handling are then attached through
 * NavMenuIslemleri.
 */
package com.soltarix.prayeragenda;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.soltarix.prayeragenda.Utils.NavMenuIslemleri;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.Fragment_StatsNamazCizgi;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.Fragment_StatsNamazPasta;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Locale;

public class StatsActivity extends AppCompatActivity {

    private ViewPager2 viewPager2Stats;
    private TabLayout tabLayoutStats;
    /**
     * Holds two titles in either language, and its length of 2 is the page count, so positions 0
     * and 1 are the only pages.
     */
    private String[] tablayoutBasliklari;
    private DrawerLayout statsDrawerLayout;
    private ConstraintLayout statsConstraintLayout;
    private NavigationView nav_statsview;
    private ImageView imgMenuAcStats;
    private TextView txtStatsUstBaslik;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);

        // Any language code other than tr gets the English titles.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")) {
            tablayoutBasliklari = new String[]{"Toplam", "Aylık"};
        } else {
            tablayoutBasliklari = new String[]{"Total", "Monthly"};
        }
        viewPager2Stats = findViewById(R.id.viewPager2Stats);
        tabLayoutStats = findViewById(R.id.tabLayoutStats);
        statsDrawerLayout = findViewById(R.id.statsDrawerLayout);
        statsConstraintLayout = findViewById(R.id.statsConstraintLayout);
        nav_statsview = findViewById(R.id.nav_statsview);
        imgMenuAcStats = findViewById(R.id.imgMenuAcStats);
        txtStatsUstBaslik = findViewById(R.id.txtStatsUstBaslik);

        viewPager2Stats.setAdapter(new FragmentAdapter(this));
        // attach() links pager and tabs, and each tab is labelled with the title at its position;
        // for example, position 1 in Turkish shows Aylık.
        new TabLayoutMediator(tabLayoutStats, viewPager2Stats, (tab, position) -> tab.setText(tablayoutBasliklari[position])).attach();

        NavMenuIslemleri.navigationDrawerOlayi(this, statsDrawerLayout, nav_statsview, statsConstraintLayout, imgMenuAcStats);
        // blurStats is set up as the BlurView, and the drawer layout is the view that receives the
        // modern theme background.
        NavMenuIslemleri.temaDegisimKontrolIslemi(this, statsDrawerLayout, findViewById(R.id.blurStats), txtStatsUstBaslik);
    }

    @Override
    public void onBackPressed() {
        // Closes an open drawer and otherwise starts the main screen, so the default back
        // behaviour never runs here.
        NavMenuIslemleri.geriTusunaBasildi(this, statsDrawerLayout);
    }

    class FragmentAdapter extends FragmentStateAdapter {

        public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 1 builds Fragment_StatsNamazCizgi, while position 0 and any other value
            // fall through to Fragment_StatsNamazPasta; each call returns a new fragment, as
            // FragmentStateAdapter expects.
            if (position == 1) {
                return new Fragment_StatsNamazCizgi();
            }
            return new Fragment_StatsNamazPasta();
        }

        @Override
        public int getItemCount() {
            return tablayoutBasliklari.length;
        }
    }
}
