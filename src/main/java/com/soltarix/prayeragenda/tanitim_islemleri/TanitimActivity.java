/*
 * Shows a four-page introduction slider with dot indicators, then leaves for the main screen. The
 * ViewPager drives all state: its page-change listener redraws the dots, records currentPos for
 * the Next button, and on the last page swaps Next for the finish button. Finishing and skipping
 * do the same work. Each stores "hatirlatmaTanitimiGosterildiMi" = true in "UygulamaBilgileri",
 * reads the "theme" preference to pick MainActivity or ModernMainActivity, and finishes this
 * activity.
 */
package com.soltarix.prayeragenda.tanitim_islemleri;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.ana_ekran_islemleri.MainActivity;
import com.soltarix.prayeragenda.moderndesign.ModernMainActivity;

public class TanitimActivity extends AppCompatActivity {

        private ViewPager viewPagerSliderHatirlatmaTanitim;
        private TanitimSliderAdapter sliderAdapter;
        private LinearLayout noktalarLayout;
        /**
         * Recreated on every page change by noktaEkle; the old views are removed first.
         */
        private TextView[] txtNoktalar;

        private Button btnHatirlatmaTanitimBaslayalim,btnSkipHatirlatmaTanitim,btnNextHatirlatmaTanitim;
        /**
         * Selected page index, set only in onPageSelected. It starts at 0, which matches the first
         * page shown.
         */
        private int currentPos;
        private Animation animation;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_tanitim);

                viewPagerSliderHatirlatmaTanitim  = (ViewPager) findViewById(R.id.viewPagerSliderHatirlatmaTanitim);
                noktalarLayout            = (LinearLayout) findViewById(R.id.noktalarLL);

                btnHatirlatmaTanitimBaslayalim    = (Button) findViewById(R.id.btnHatirlatmaTanitimBaslayalim);
                btnSkipHatirlatmaTanitim          = (Button) findViewById(R.id.btnSkipHatirlatmaTanitim);
                btnNextHatirlatmaTanitim          = (Button) findViewById(R.id.btnNextHatirlatmaTanitim);

                // The adapter's page count comes from its tanitimlar array, which must hold as
                // many entries as noktaEkle draws dots.
                sliderAdapter = new TanitimSliderAdapter(this);

                viewPagerSliderHatirlatmaTanitim.setAdapter(sliderAdapter);

                // ViewPager does not call onPageSelected for the first page, so the dots are drawn
                // here with the first one highlighted.
                noktaEkle(0);

                viewPagerSliderHatirlatmaTanitim.addOnPageChangeListener(changeListener);

                //Tamamla butonu onClick
                btnHatirlatmaTanitimBaslayalim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                                SharedPreferences.Editor editorSp =
                                        getApplicationContext().getSharedPreferences("UygulamaBilgileri",
                                                MODE_PRIVATE).edit();

                                editorSp.apply();

                                // Marks the introduction as seen. apply() writes in the
                                // background, so the click handler does not block on disk.
                                editorSp.putBoolean("hatirlatmaTanitimiGosterildiMi",true);

                                editorSp.apply();
                                /**
                                 *
                                 * Uygulama hangi tema seçiliyse hangi temayı göstermesi gerektiği önemli!
                                 *
                                 */
                                SharedPreferences sp = getApplicationContext()
                                        .getSharedPreferences("com.soltarix.prayeragenda_preferences",MODE_PRIVATE);

                                sp.edit().apply();

                                //Cihazda kullanıcı tarafından seçilen tema bilgisine göre uygun olan temayı seçiyoruz.
                                String tema = sp.getString("theme", "2");
                                if (tema.equalsIgnoreCase("1")) {
                                        startActivity(new Intent(TanitimActivity.this, MainActivity.class));
                                }else if(tema.equalsIgnoreCase("2")){
                                        startActivity(new Intent(TanitimActivity.this, ModernMainActivity.class));
                                }

                                // Removing this activity from the back stack means Back from the
                                // main screen does not return to the introduction.
                                finish();
                        }
                });


                //Skip buton'u onClick
                btnSkipHatirlatmaTanitim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                /**
                                 *
                                 * Uygulama hangi tema seçiliyse hangi temayı göstermesi gerektiği önemli!
                                 *
                                 */

                                SharedPreferences sp = getApplicationContext()
                                        .getSharedPreferences("com.soltarix.prayeragenda_preferences",MODE_PRIVATE);

                                sp.edit().apply();


                                // Skip can be pressed on any page and stores the same seen flag as
                                // the finish button before routing by theme.
                                SharedPreferences.Editor editorSp =
                                        getApplicationContext().getSharedPreferences("UygulamaBilgileri",
                                                MODE_PRIVATE).edit();

                                editorSp.apply();

                                editorSp.putBoolean("hatirlatmaTanitimiGosterildiMi",true);

                                editorSp.apply();

                                //Cihazda kullanıcı tarafından seçilen tema bilgisine göre uygun olan temayı seçiyoruz.
                                String tema = sp.getString("theme", "2");
                                if (tema.equalsIgnoreCase("1")) {
                                        startActivity(new Intent(TanitimActivity.this, MainActivity.class));
                                }else if(tema.equalsIgnoreCase("2")){
                                        startActivity(new Intent(TanitimActivity.this, ModernMainActivity.class));
                                }
                                finish();
                        }
                });


                btnNextHatirlatmaTanitim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Moves one page forward. The resulting onPageSelected call
                                // updates currentPos and the dots. The button is hidden on the
                                // last page.
                                viewPagerSliderHatirlatmaTanitim.setCurrentItem(currentPos+1);
                        }
                });
        }

        /**
         * Rebuilds all four dots from scratch and colours only the one at position. Position must
         * be 0 to 3 or the array index throws, so the dot count has to match the adapter's four
         * pages.
         */
        private void noktaEkle(int position)
        {
                //Toplam 4 adet tanıtım olduğu için 4 nokta oluşturuyoruz
                txtNoktalar = new TextView[4];

                //Eğer textViewlar aktif olarak kullanılıyorsa silmek için
                noktalarLayout.removeAllViews();

                //Textviewları oluşturduk artık layoutumuza ekliycez
                for (int i  = 0; i < txtNoktalar.length; i++)
                {
                        txtNoktalar[i] = new TextView(this);
                        // The HTML entity renders as a bullet character, sized large below to act
                        // as a dot.
                        txtNoktalar[i].setText(Html.fromHtml("&#8226;"));
                        txtNoktalar[i].setTextSize(40);

                        noktalarLayout.addView(txtNoktalar[i]);
                }

                if(txtNoktalar.length>0) {
                        // The other dots keep the default text colour, so only the current page
                        // stands out.
                        txtNoktalar[position].setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                }
        }


        //AddOnPageChangeListener ile aslında ViewPagerde bir değişiklik olduğunda ne olacağını belirtiyoruz
        ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                // For example, selecting index 3 with four pages matches tanitimlar.length-1 = 3.
                // That shows the finish button and hides Next; indexes 0 to 2 do the reverse.
                @Override
                public void onPageSelected(int i) {
                        //Sayfa değeri değişecek bu yüzden onu güncelliyoruz
                        noktaEkle(i);

                        // Stored after redrawing so the Next button advances from the page now
                        // shown.
                        currentPos = i;

                        //Sayfa bitince başla butonunu göster

                        if(i==sliderAdapter.tanitimlar.length-1)
                        {
                                //size-1 dememizin sebebi;
                                //Eğer size 0 dan 3 e gidiyorsa 3te biz tamamla buton belirtiyoruz
                                animation = AnimationUtils.loadAnimation(TanitimActivity.this, R.anim.buton_gecisi_hatiralatma_tanitim);
                                // The animation is loaded again each time the last page is
                                // reached, so it replays on every return to that page.
                                btnHatirlatmaTanitimBaslayalim.setAnimation(animation);
                                btnHatirlatmaTanitimBaslayalim.setVisibility(View.VISIBLE);

                                // INVISIBLE rather than GONE keeps the button's layout space, so
                                // the other views do not shift between pages.
                                btnNextHatirlatmaTanitim.setVisibility(View.INVISIBLE);
                        }else {
                                //Yoksa next butonu göster ve başla butonunu yok et
                                btnNextHatirlatmaTanitim.setVisibility(View.VISIBLE);
                                btnHatirlatmaTanitimBaslayalim.setVisibility(View.INVISIBLE);
                        }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
        };


}
