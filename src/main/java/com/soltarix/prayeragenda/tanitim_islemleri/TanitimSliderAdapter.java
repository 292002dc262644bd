/*
 * Feeds the introduction ViewPager four pages. Each is inflated from slides_layout_tanitim and
 * filled with the picture and text resource at the same position. The picture set is chosen per
 * page by device language: Turkish images for "tr", English images for any other language. The
 * page count comes from tanitimlar, so both image arrays must be at least as long.
 */
package com.soltarix.prayeragenda.tanitim_islemleri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.soltarix.prayeragenda.R;

import java.util.Locale;

public class TanitimSliderAdapter extends PagerAdapter {

        Context context;
        LayoutInflater layoutInflater;

        int[] imagesTR = {
                R.drawable.tanitim_tr1,
                R.drawable.tanitim_tr2,
                R.drawable.tanitim_tr3,
                R.drawable.tanitim_tr4
        };
        int[] imagesEN = {
                R.drawable.tanitim_en1,
                R.drawable.tanitim_en2,
                R.drawable.tanitim_en3,
                R.drawable.tanitim_en4
        };

        /**
         * String resource ids; Android resolves each to the device language when it is set on the
         * TextView.
         */
        int[] tanitimlar = {
                R.string.slider_tanitim1,
                R.string.slider_tanitim2,
                R.string.slider_tanitim3,
                R.string.slider_tanitim4
        };
        public TanitimSliderAdapter(Context context)
        {
                this.context = context;
        }

        @Override
        public int getCount() {    //Kaç sayfa olacak sorusunu cevaplayan method
                return tanitimlar.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {    //Görünümün verilen nesneye ait olup olmadığını kontrol eden method
                // Identity check against the object returned by instantiateItem. The cast assumes
                // each slide's root is a ConstraintLayout.
                return view == (ConstraintLayout) o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {      //Görünüm nasıl kurulacak

                // The inflater is fetched again for each page; the container is passed only for
                // layout parameters, with attachToRoot false.
                layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = layoutInflater.inflate(R.layout.slides_layout_tanitim,container,false);

                ImageView imageView = (ImageView) view.findViewById(R.id.slider_img_hat_tanitim);
                TextView textView = (TextView) view.findViewById(R.id.txt_aciklama_hat_tanitim);

                Locale locale = Locale.getDefault();
                String lang = locale.getLanguage();

                if(lang.equalsIgnoreCase("tr"))
                {
                        //Türkiye dili seçiliyse
                        imageView.setImageResource(imagesTR[position]);
                }else
                {
                        //Eğer uygulama dili İngilizce seçiliyse
                        imageView.setImageResource(imagesEN[position]);
                }

                textView.setText(tanitimlar[position]);

                // The view is added here and also returned as the page key, so isViewFromObject
                // and destroyItem both work on the same object.
                container.addView(view);

                return view;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {   //Sayfa kaldırıldığında görünümü container'dan çıkarır
                // Removes exactly the view added in instantiateItem once the pager no longer keeps
                // that page.
                container.removeView((ConstraintLayout) object);
        }
}
