/*
 * Supplies the pages of a first-launch survey to a ViewPager, each page showing an image, a title,
 * a description and a yes/no radio pair. Both getCount and instantiateItem read today's
 * prayer-time record and point the shared m* arrays at either a four-page set or a three-page set
 * without the prayer-time question; the short set is used when the record's district is non-null
 * and non-empty. Each click on a radio button reports two things to the hosting context, cast to
 * InterfaceAnket: the chosen answer and that a choice was made. The first page created also resets
 * the three "choice made" flags to false, and the last page hides the radio buttons and shows an
 * information title.
 */
package com.soltarix.prayeragenda.main_ilkgiris_anket_islemleri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.util.Locale;

public class AnketIlkGirisSliderAdapter extends PagerAdapter {
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";

    Context context;
    LayoutInflater layoutInflater;


    /**
     * These point at either the full or the short set below and are reassigned on every getCount
     * and instantiateItem call, so the arrays must stay index-aligned with each other.
     */
    int[] mTanitimlarBaslik = null;
    int[] mimagesTR = null;
    int[] mImagesEN = null;
    int[] mTanitimlar = null;


    /**
     * Index i of each full-set array belongs to the same slide; the TR and EN image arrays
     * currently hold identical drawables.
     */
    int[] imagesTR = {R.drawable.anket_ezanvakti, R.drawable.anket_gunsonubildirim, R.drawable.anket_girisekrani, R.drawable.anket_herseytamam};
    int[] imagesEN = {R.drawable.anket_ezanvakti, R.drawable.anket_gunsonubildirim, R.drawable.anket_girisekrani, R.drawable.anket_herseytamam};
    /**
     * The short sets are the full sets minus their first entry, so they have 3 slides instead of
     * 4.
     */
    int[] imagesTRvakitsiz = {R.drawable.anket_gunsonubildirim, R.drawable.anket_girisekrani, R.drawable.anket_herseytamam};
    int[] imagesENvakitsiz = {R.drawable.anket_gunsonubildirim, R.drawable.anket_girisekrani, R.drawable.anket_herseytamam};

    int[] tanitimlar =
            {   R.string.anket_icerik_vakitekle,
                R.string.anket_icerik_gunsonubildirimi,
                R.string.anket_icerik_girisekrani,
                R.string.anket_icerik_bilgilendirme};

    int[] tanitimlarBaslik =
            {   R.string.anket_baslik_vakitekle,
                R.string.anket_baslik_gunsonubildirimi,
                R.string.anket_baslik_girisekrani,
                R.string.anket_baslik_bilgilendirme};

    int[] tanitimlarVakitsiz =
            {
                    R.string.anket_icerik_gunsonubildirimi,
                    R.string.anket_icerik_girisekrani,
                    R.string.anket_icerik_bilgilendirme};

    int[] tanitimlarBaslikVakitsiz =
            {
                    R.string.anket_baslik_gunsonubildirimi,
                    R.string.anket_baslik_girisekrani,
                    R.string.anket_baslik_bilgilendirme};


    private NamazVaktiVeritabani namazVaktiVeritabani;
    private NamazVaktiBilgileri namazVaktiBilgileri;
    /**
     * Makes the flag reset below happen only on the first instantiateItem call of this adapter
     * instance.
     */
    private boolean tercihlerSifirlandi = false;


    public AnketIlkGirisSliderAdapter(Context context) {
        this.context = context;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough; the cast fails if the layout root is not a ConstraintLayout.
        return view == (ConstraintLayout) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // the hosting context receives the survey choices
        final InterfaceAnket interfaceAnket = (InterfaceAnket) context;

        namazVaktiVeritabani = new NamazVaktiVeritabani(context.getApplicationContext());

        NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();

        // The code assumes a non-null record is returned, since getNv_ilce is called on it
        // directly.
        namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, Utils.today());


        // Same decision as getCount: a non-empty district picks the 3-page set and tells the host
        // that a prayer time already exists; a null or empty district picks the 4-page set.
        if (namazVaktiBilgileri.getNv_ilce() != null && !namazVaktiBilgileri.getNv_ilce().equalsIgnoreCase("")) {
            mTanitimlarBaslik = tanitimlarBaslikVakitsiz;
            mimagesTR = imagesTRvakitsiz;
            mImagesEN = imagesENvakitsiz;
            mTanitimlar = tanitimlarVakitsiz;

            interfaceAnket.vakitOncedenEkliMi(true);

        } else {

            mTanitimlarBaslik = tanitimlarBaslik;
            mimagesTR = imagesTR;
            mImagesEN = imagesEN;
            mTanitimlar = tanitimlar;

            interfaceAnket.vakitOncedenEkliMi(false);
        }

        // attachToRoot is false because the view is added to the container explicitly before
        // returning.
        View view = layoutInflater.inflate(R.layout.anket_slideslayout, container, false);
        ImageView slider = view.findViewById(R.id.slider_img_anket);
        TextView txtAciklama = view.findViewById(R.id.txt_aciklama_anket_slider);
        TextView txtBaslik = view.findViewById(R.id.txt_baslik_anket_slider);

        RadioGroup radioGroup = view.findViewById(R.id.radioGroup_anket_slider);
        RadioButton radioEvet = view.findViewById(R.id.rb_anketEvet);
        RadioButton radioHayır = view.findViewById(R.id.rb_anketHayir);

        String tr = "tr";


        // Only a Turkish default locale picks the TR images; every other language uses the EN set.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase(tr)) {

            slider.setImageResource(mimagesTR[position]);

        } else {
            slider.setImageResource(mImagesEN[position]);
        }

        // setText with an int treats it as a string resource id.
        txtAciklama.setText(mTanitimlar[position]);
        txtBaslik.setText(mTanitimlarBaslik[position]);

        // On the first page created, the three "choice made" flags are all reported as false
        // before any click.
        if (!tercihlerSifirlandi) {
            tercihlerSifirlandi = true;
            interfaceAnket.girisEkraniTercihiYapildimi(false);
            interfaceAnket.gunsonuBildirimTercihiYapildimi(false);
            interfaceAnket.vakitTercihiYapildimi(false);

        } else if (radioGroup.isSelected()) {
            interfaceAnket.girisEkraniTercihiYapildimi(true);
            interfaceAnket.gunsonuBildirimTercihiYapildimi(true);
            interfaceAnket.vakitTercihiYapildimi(true);

        }

        // Pages can be recycled, so the group is made visible again before the default branch may
        // hide it.
        radioGroup.setVisibility(View.VISIBLE);


        // A length of 3 means the short set: position 0 asks about the end-of-day notification, 1
        // about the entry screen, and 2 falls to default.
        if (mimagesTR.length == 3) {
            switch (position) {


                case 0:     // ilk sayfa gunsonu bildirim
                    radioGroup.setVisibility(View.VISIBLE);

                    radioEvet.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            interfaceAnket.gunsonuBildirimitSecimi(true);
                            interfaceAnket.gunsonuBildirimTercihiYapildimi(true);


                        }
                    });
                    radioHayır.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            interfaceAnket.gunsonuBildirimitSecimi(false);
                            interfaceAnket.gunsonuBildirimTercihiYapildimi(true);

                        }
                    });
                    break;

                case 1:
                    radioGroup.setVisibility(View.VISIBLE);

                    radioEvet.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            interfaceAnket.girisEkraniSecimi(true);
                            interfaceAnket.girisEkraniTercihiYapildimi(true);


                        }
                    });
                    radioHayır.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            interfaceAnket.girisEkraniSecimi(false);
                            interfaceAnket.girisEkraniTercihiYapildimi(true);

                        }
                    });
                    break;

                // The last page sets the information title explicitly and hides the yes/no
                // buttons, so no choice is collected there.
                default:
                    txtBaslik.setText(context.getResources().getString(R.string.anket_baslik_bilgilendirme));
                    radioGroup.setVisibility(View.GONE);
                    break;

            }
        }else  {// mimagesTR.length == 4    // vakit eklenebilir durumda isek

            // Full set: position 0 asks about prayer times, 1 about the end-of-day notification, 2
            // about the entry screen, and 3 falls to default.
            switch (position) {

                case 0:
                    radioGroup.setVisibility(View.VISIBLE);

                    radioEvet.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            interfaceAnket.vakitSecimi(true);
                            interfaceAnket.vakitTercihiYapildimi(true);

                        }
                    });
                    radioHayır.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            interfaceAnket.vakitSecimi(false);
                            interfaceAnket.vakitTercihiYapildimi(true);
                        }
                    });
                    break;

                case 1:
                    radioGroup.setVisibility(View.VISIBLE);

                    radioEvet.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            interfaceAnket.gunsonuBildirimitSecimi(true);
                            interfaceAnket.gunsonuBildirimTercihiYapildimi(true);


                        }
                    });
                    radioHayır.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            interfaceAnket.gunsonuBildirimitSecimi(false);
                            interfaceAnket.gunsonuBildirimTercihiYapildimi(true);

                        }
                    });
                    break;

                case 2:
                    radioGroup.setVisibility(View.VISIBLE);

                    radioEvet.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            interfaceAnket.girisEkraniSecimi(true);
                            interfaceAnket.girisEkraniTercihiYapildimi(true);


                        }
                    });
                    radioHayır.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            interfaceAnket.girisEkraniSecimi(false);
                            interfaceAnket.girisEkraniTercihiYapildimi(true);

                        }
                    });
                    break;

                default:

                    txtBaslik.setText(context.getResources().getString(R.string.anket_baslik_bilgilendirme));
                    radioGroup.setVisibility(View.GONE);
                    break;


            }

        }

        // ViewPager requires the page to be added here; the returned view is the key later passed
        // to isViewFromObject and destroyItem.
        container.addView(view);

        return view;

    }

    /**
     * Queries the database on each call and resets the shared arrays, returning 3 for a non-empty
     * district and 4 otherwise (including a null district).
     */
    @Override
    public int getCount() {

        namazVaktiVeritabani = new NamazVaktiVeritabani(context.getApplicationContext());

        NamazVaktiDAO namazVaktiDAO = new NamazVaktiDAO();

        namazVaktiBilgileri = namazVaktiDAO.namazVaktiGunluk(namazVaktiVeritabani, Utils.today());

        // A null district and an empty district both lead to the 4-page set.
        if (namazVaktiBilgileri.getNv_ilce() != null) {
            if (namazVaktiBilgileri.getNv_ilce().equalsIgnoreCase("")) {

                mTanitimlarBaslik = tanitimlarBaslik;
                mimagesTR = imagesTR;
                mImagesEN = imagesEN;
                mTanitimlar = tanitimlar;

            } else {
                mTanitimlarBaslik = tanitimlarBaslikVakitsiz;
                mimagesTR = imagesTRvakitsiz;
                mImagesEN = imagesENvakitsiz;
                mTanitimlar = tanitimlarVakitsiz;
            }
        } else {

            mTanitimlarBaslik = tanitimlarBaslik;
            mimagesTR = imagesTR;
            mImagesEN = imagesEN;
            mTanitimlar = tanitimlar;

        }

        return mTanitimlar.length;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // Removes the same view object that instantiateItem returned as the key.
        container.removeView((ConstraintLayout) object);


    }

}
