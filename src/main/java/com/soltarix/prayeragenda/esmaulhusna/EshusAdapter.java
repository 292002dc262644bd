/*
 * Binds a list of EshusOnlineModel entries into cards in a RecyclerView, showing the Turkish or
 * English text depending on the device language and always the Arabic name. Tapping a card opens a
 * blurred dialog with the full text; tapping the add icon reads a target count from the card's
 * field, inserts the entry into the zikir database if it is not already there, stores the count in
 * SharedPreferences under the new row's id, and offers to open ZikirMenuActivity. The text fields,
 * position field and dialog reference are single fields shared by every holder, so each bind or
 * click overwrites them. First-run tooltips are shown in two steps until a preference flag is
 * cleared, and InternetCheck probes connectivity off the main thread.
 */
package com.soltarix.prayeragenda.esmaulhusna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.DatabaseCopyHelperZikir;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirBilgileri;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirMenuActivity;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirVeritabani;
import com.soltarix.prayeragenda.zikir_veritabani.ZikirlerDao;
import com.google.android.material.snackbar.Snackbar;
import com.tomergoldst.tooltips.ToolTipsManager;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EshusAdapter extends RecyclerView.Adapter<EshusAdapter.HadisViewHolder> implements ToolTipsManager.TipListener {
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    private NamazVaktiBilgileri namazVaktiBilgileri;
    /**
     * Holds the most recently created dialog; the dialog buttons dismiss whatever this field
     * points to when they are clicked, which is the dialog they belong to as long as no other
     * dialog has been created since.
     */
    private AlertDialog dialogNVTR;
    private NamazVaktiVeritabani namazVaktiVeritabani;
    private SharedPreferences sp;
    private SharedPreferences ayarlarMudahaleSP;
    private SharedPreferences.Editor editorSP;
    private Date saatimiz,aksamSaatimiz,gunesSaatimiz;
    private Activity activity;
    /**
     * Shared by all holders and overwritten on every bind and every click, so after a bind they
     * hold the text of the last bound item; the description check in onBindViewHolder relies on
     * the value just written in the same bind.
     */
    private String ad,anlami,aciklama;
    private int pozisyon;
    private Context mContext;
    /**
     * Refers to the same list object passed to the constructor; getItemCount and every click read
     * it at that moment.
     */
    private List<EshusOnlineModel> eshustumuList;

    /**
     * The context inflates views, reads preferences and resources, and is cast to Activity and
     * finished by the add dialog's confirm button, so that path needs an Activity here; activity
     * supplies the window whose content view the dialogs blur.
     */
    public EshusAdapter(Context context, List<EshusOnlineModel> eshustumuList,Activity activity) {
        mContext = context;
        this.eshustumuList = eshustumuList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public EshusAdapter.HadisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the item view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.cardview_esmaulhusna_ekle, parent, false);
        return new HadisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EshusAdapter.HadisViewHolder holder, int position) {

        sp = mContext.getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        editorSP = sp.edit();
        editorSP.commit();
        // Holders are recycled, so the add icon background is reset on every bind rather than only
        // at creation.
        holder.imgCardeshusZikreEkle.setBackgroundResource(R.drawable.ekle_arti);
        EshusOnlineModel universalConcept = eshustumuList.get(position);
        pozisyon = holder.getBindingAdapterPosition();
        int siralama = universalConcept.getSiralama();
        String ad_ar = universalConcept.getAd_ar();

        // Only a language code of "tr" picks the _tr getters; any other language, for example
        // "de", falls back to the _en getters.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
            ad = universalConcept.getAd_tr();
            anlami =universalConcept.getAnlami_tr();
            aciklama = universalConcept.getAciklama_tr();
        }else {
            ad = universalConcept.getAd_en();
            anlami =universalConcept.getAnlami_en();
            aciklama = universalConcept.getAciklama_en();
        }

        holder.txtCardTrEshus.setText(ad);
        holder.txtCardAnlamiEshus.setText(anlami);
        holder.btnEshusSiraNo.setText(String.valueOf(siralama));
        holder.txtCardArEshus.setText(ad_ar);

        // The entry animation is attached only on API 28 and above and is set again on each bind,
        // so it plays whenever a card is bound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.cardEshus.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.adaptermenu_animasyon));
        }

        // Both fonts are loaded from assets on every bind; the Arabic name gets the second one and
        // the localized name the first.
        Typeface external = Typeface.createFromAsset(mContext.getAssets(), "fonts/anaekran_buton_fontu.ttf");
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/Kitab_Bold.ttf");
        holder.txtCardArEshus.setTypeface(typeface);
        holder.txtCardTrEshus.setTypeface(external);


        holder.imgCardeshusZikreEkle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time instead of using the bind-time position, because
                // the holder may have been rebound to another item since the listener was set.
                EshusOnlineModel universalConcept = eshustumuList.get(holder.getBindingAdapterPosition());
                 pozisyon = holder.getBindingAdapterPosition();
                int siralama = universalConcept.getSiralama();
                String ad_ar = universalConcept.getAd_ar();

                if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
                    ad = universalConcept.getAd_tr();
                    anlami =universalConcept.getAnlami_tr();
                    aciklama = universalConcept.getAciklama_tr();
                }else {
                    ad = universalConcept.getAd_en();
                    anlami =universalConcept.getAnlami_en();
                    aciklama = universalConcept.getAciklama_en();
                }
                // The zikir database is created before it is opened; an IOException is only
                // printed and the lookup still runs.
                try { new DatabaseCopyHelperZikir(mContext).createDataBase(); } catch (IOException e) { e.printStackTrace(); }
                ZikirVeritabani zikirVeritabani = new ZikirVeritabani(mContext);
                // The lookup key is the localized name and the Arabic name joined by " - ", e.g.
                // "X" and "Y" give "X - Y"; since the first part follows the device language, the
                // same entry added under Turkish and English settings yields two different keys.
                ZikirBilgileri zikirBilgileri = new ZikirlerDao().seciliVeriyiOku(zikirVeritabani,ad+" - "+ad_ar);
                // A record counts as missing only when both the Turkish and English title fields
                // came back null.
                if ((zikirBilgileri.getZikir_baslik() == null) && (zikirBilgileri.getZikir_baslik_en() == null) ){
                    //veritabanindaki zikirin kayitli olmadigini anlasakk,zikrin veritabanina kaydini yapalim
                    SharedPreferences zikirSharedPreferences = mContext.getApplicationContext().getSharedPreferences("zikirBilgileri", Context.MODE_PRIVATE);
                    SharedPreferences.Editor zikirEditor = zikirSharedPreferences.edit();
                    zikirEditor.apply();

                    int zikirSayisi;
                    try {
                        // Surrounding spaces are trimmed, so " 33 " gives 33; an empty or
                        // non-numeric value such as "" or "12a" focuses the field and returns
                        // before anything is inserted.
                        zikirSayisi = Integer.parseInt(holder.etxtZikirSayisi.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        holder.etxtZikirSayisi.requestFocus();
                        return;
                    }
                    // The stored content is the order number, both names and the meaning, e.g. 3,
                    // "X", "Y", "Z" becomes "3 - X Y\n\nZ"; the description goes in its own
                    // column.
                    new ZikirlerDao().ekle(zikirVeritabani,ad+" - "+ad_ar,siralama+" - "+ad +" "+ ad_ar + "\n\n" + anlami
                            ,aciklama,0);
                    // The row is read back by the same key to learn the id the database assigned,
                    // since the insert call returns nothing used here.
                    ZikirBilgileri zikirler = new ZikirlerDao().seciliVeriyiOku(zikirVeritabani,ad+" - "+ad_ar);
                    String zikirIDString = String.valueOf(zikirler.getZikir_id());
                    // The target count is keyed by that id, e.g. id 12 gives "zikir_hedefi12".
                    zikirEditor.putInt("zikir_hedefi"+zikirIDString, zikirSayisi);
                    zikirEditor.apply();
                    Snackbar.make(v,mContext.getResources().getString(R.string.zikirekle_kayit_basarili),Snackbar.LENGTH_SHORT).show();

                    LayoutInflater layoutInflaterAndroid = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = layoutInflaterAndroid.inflate(R.layout.alert_eshus_aciklamasi, null);
                    TextView txtAdTr = dialogView.findViewById(R.id.txtAdTrEshus);
                    TextView txtAnlami = dialogView.findViewById(R.id.txtEshusAnlamiAlert);
                    TextView txtAciklama = dialogView.findViewById(R.id.txtEshusAciklamaAlert);
                    Button btnIptal = dialogView.findViewById(R.id.btnEshusIptalAlert);
                    Button btnTamam = dialogView.findViewById(R.id.btnEshusTamamAlert);
                    // The confirmation dialog reuses the details layout but hides the description
                    // view and shows only a title and message.
                    txtAciklama.setVisibility(View.GONE);
                    BlurView blurView = dialogView.findViewById(R.id.blurAlertEshusAciklama);
                    // The blur samples the activity's content view, so the dialog shows a blurred
                    // copy of the screen behind it.
                    View decorView = activity.getWindow().getDecorView();
                    //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
                    ViewGroup rootView = decorView.findViewById(android.R.id.content);
                    //Set drawable to draw in the beginning of each blurred frame.
                    Drawable windowBackground =  decorView.getBackground();
                    // Radius 25 with auto update on keeps the blur redrawn while the content
                    // underneath changes.
                    blurView.setupWith(rootView)
                            .setFrameClearDrawable(windowBackground)
                            .setBlurAlgorithm(new RenderScriptBlur(mContext))
                            .setBlurRadius(25f)
                            .setBlurAutoUpdate(true)
                            .setHasFixedTransformationMatrix(true);
                    // Clipping to the background outline keeps the blurred area inside the
                    // dialog's rounded background.
                    blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    blurView.setClipToOutline(true);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext,R.style.MyDialogThemeNamazVaktiEkle);
                    dialogBuilder.setView(dialogView);


                    txtAdTr.setText(mContext.getResources().getString(R.string.eshus_zikireklendibaslik));
                    txtAnlami.setText(mContext.getResources().getString(R.string.eshus_zikireklendiicerik));
                    btnTamam.setText(mContext.getResources().getString(R.string.evet));
                    btnIptal.setText(mContext.getResources().getString(R.string.hayir));
                    btnIptal.setVisibility(View.VISIBLE);
                    // Yes dismisses the dialog, opens ZikirMenuActivity and finishes the current
                    // screen; No only dismisses.
                    btnTamam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogNVTR.dismiss();
                            mContext.startActivity(new Intent(mContext, ZikirMenuActivity.class));
                            ((Activity)mContext).finish();
                        }
                    });

                    btnIptal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogNVTR.dismiss();
                        }
                    });
                    // Created after the listeners are set; the listeners reach the dialog through
                    // the field, so they work once this assignment has run.
                    dialogNVTR = dialogBuilder.create();
                    // The window background is replaced before show so the custom drawable frames
                    // the dialog.
                    dialogNVTR.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.alertbg_kaza_ekle,null));
                    dialogNVTR.show();

                }else{
                    // Shown when the key lookup found an existing record, so the same entry is not
                    // inserted twice.
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.eshus_buzikirekli), Toast.LENGTH_LONG).show();
                }



            }
        });

        //************************************************************************************************************KART ICERISINDEKI YAZILARA TIKLANINCA YAPILACAK ISLEMLER***************************************************************************************************
        if (!aciklama.trim().equalsIgnoreCase("null")){
            // The theme setting is read from the app's default preferences file.
            ayarlarMudahaleSP = mContext.getSharedPreferences("com.soltarix.prayeragenda_preferences", Context.MODE_PRIVATE);
            holder.cardEshus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the item and its localized text at click time so the dialog matches
                    // the item currently in this holder.
                    EshusOnlineModel universalConcept = eshustumuList.get(holder.getBindingAdapterPosition());
                    pozisyon = holder.getBindingAdapterPosition();
                    int siralama = universalConcept.getSiralama();
                    String ad_ar = universalConcept.getAd_ar();


                    if (Locale.getDefault().getLanguage().equalsIgnoreCase("tr")){
                        ad = universalConcept.getAd_tr();
                        anlami =universalConcept.getAnlami_tr();
                        aciklama = universalConcept.getAciklama_tr();


                    }else {
                        ad = universalConcept.getAd_en();
                        anlami =universalConcept.getAnlami_en();
                        aciklama = universalConcept.getAciklama_en();
                    }

                    LayoutInflater layoutInflaterAndroid = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = layoutInflaterAndroid.inflate(R.layout.alert_eshus_aciklamasi, null);
                    TextView txtAdTr = dialogView.findViewById(R.id.txtAdTrEshus);
                    TextView txtAnlami = dialogView.findViewById(R.id.txtEshusAnlamiAlert);
                    TextView txtAciklama = dialogView.findViewById(R.id.txtEshusAciklamaAlert);
                    Button btnIptal = dialogView.findViewById(R.id.btnEshusIptalAlert);
                    Button btnTamam = dialogView.findViewById(R.id.btnEshusTamamAlert);
                    BlurView blurView = dialogView.findViewById(R.id.blurAlertEshusAciklama);
                    View decorView = activity.getWindow().getDecorView();
                    //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
                    ViewGroup rootView = decorView.findViewById(android.R.id.content);
                    //Set drawable to draw in the beginning of each blurred frame.
                    Drawable windowBackground =  decorView.getBackground();
                    blurView.setupWith(rootView)
                            .setFrameClearDrawable(windowBackground)
                            .setBlurAlgorithm(new RenderScriptBlur(mContext))
                            .setBlurRadius(25f)
                            .setBlurAutoUpdate(true)
                            .setHasFixedTransformationMatrix(true);
                    blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    blurView.setClipToOutline(true);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext,R.style.MyDialogThemeNamazVaktiEkle);
                    dialogBuilder.setView(dialogView);


                    // Theme "2", also used when the key is unset, colors the dialog text by
                    // Utils.geceMiGunduzMu: 0 selects beyaz_modern_mainbg_bg, 1 or any other value
                    // selects nightmode_bg; the meaning view gets a background color rather than a
                    // text color. Every arkaplanIcinGorselSecimi branch from 0 to 2 applies the
                    // same colors, a value outside 0..2 changes nothing, and any other theme keeps
                    // the layout's colors.
                    if (ayarlarMudahaleSP.getString("theme","2").equalsIgnoreCase("2")){
                        if (Utils.geceMiGunduzMu(mContext) == 0){
                            if (Utils.arkaplanIcinGorselSecimi() == 0){
                                txtAdTr.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                                txtAnlami.setBackgroundColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                                txtAciklama.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                            }else if (Utils.arkaplanIcinGorselSecimi() == 1){
                                txtAdTr.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                                txtAnlami.setBackgroundColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                                txtAciklama.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                            }else if (Utils.arkaplanIcinGorselSecimi() == 2){
                                txtAdTr.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                                txtAnlami.setBackgroundColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                                txtAciklama.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                            }
                        }else if (Utils.geceMiGunduzMu(mContext) == 1){
                            if (Utils.arkaplanIcinGorselSecimi() == 0){
                                txtAdTr.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAnlami.setBackgroundColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAciklama.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));

                            }else if (Utils.arkaplanIcinGorselSecimi() == 1){
                                txtAdTr.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAnlami.setBackgroundColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAciklama.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                            }else if (Utils.arkaplanIcinGorselSecimi() == 2){
                                txtAdTr.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAnlami.setBackgroundColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAciklama.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                            }
                        }else{
                            if (Utils.arkaplanIcinGorselSecimi() == 0){
                                txtAdTr.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAnlami.setBackgroundColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAciklama.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                            }else if (Utils.arkaplanIcinGorselSecimi() == 1){
                                txtAdTr.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAnlami.setBackgroundColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAciklama.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                            }else if (Utils.arkaplanIcinGorselSecimi() == 2){
                                txtAdTr.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAnlami.setBackgroundColor(mContext.getResources().getColor(R.color.nightmode_bg));
                                txtAciklama.setTextColor(mContext.getResources().getColor(R.color.nightmode_bg));
                            }
                        }
                    }



                    // Title joins the localized and Arabic names, e.g. "X - Y".
                    txtAdTr.setText(ad+" - "+ad_ar);
                    txtAnlami.setText(anlami);
                    txtAciklama.setText(aciklama);
                    btnTamam.setText(mContext.getResources().getString(R.string.okey));
                    // The details dialog has a single OK button; the second button is hidden.
                    btnIptal.setVisibility(View.GONE);
                    btnTamam.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogNVTR.dismiss();
                        }
                    });

                    dialogNVTR = dialogBuilder.create();
                    dialogNVTR.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(mContext.getResources(),R.drawable.alertbg_kaza_ekle,null));
                    dialogNVTR.show();

                }
            });

        }


        //İlk açılışta hangi bölümlerin ne olduğunu gösterecek fab tooltip SharedPref işlemleriyle
        holder.etxtZikirSayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tooltipManagerIslemleri(mContext,holder.imgCardeshusZikreEkle, mContext.getResources().getString(R.string.eshus_tooltip_fab4),2);
            }
        });

        // The first tooltip points at item 0's count field; it can show again whenever item 0 is
        // rebound while the flag is still set.
        if (position == 0) {
            tooltipManagerIslemleri(mContext,holder.etxtZikirSayisi,mContext.getResources().getString(R.string.eshus_tooltip_fab3),1);
        }



    }

    //İlk açılıştaki tooltip ve bunun sharedpref işlemlerini yapan fonks
    public void tooltipManagerIslemleri(Context context,View mAnchor, String tipText, int basamak){
        // Shows a tooltip beside mAnchor only while "eshus_ilk_girismi" is true (its default when
        // unset); step 1 leaves the flag set, and step 2 sets it false with a synchronous commit
        // so no later tooltip appears. The tooltip is built with the passed context, but
        // preferences and colors come from mContext.
        SharedPreferences sharedPreferences = mContext.getApplicationContext().getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.apply();

        if (sharedPreferences.getBoolean("eshus_ilk_girismi",true)){
            SimpleTooltip tooltip = new SimpleTooltip.Builder(context)
                    .anchorView(mAnchor)
                    .text(tipText)
                    .gravity(Gravity.START)
                    .animated(true)
                    .backgroundColor(mContext.getResources().getColor(R.color.kirmizi_error))
                    .textColor(Color.WHITE)
                    .arrowColor(mContext.getResources().getColor(R.color.kirmizi_error))
                    .transparentOverlay(false)
                    .build();
            tooltip.show();
            if (basamak == 2){//ikinci adimdan sonra ipuclari bir daha gosterilmesin
                mEditor.putBoolean("eshus_ilk_girismi",false);
                mEditor.commit();
            }
        }

    }




    @Override
    public int getItemCount() {
        // Reads the list's current size, so it reflects any change made to the shared list.
        return eshustumuList.size();
    }

    /**
     * Does nothing when a tooltip is dismissed.
     */
    @Override
    public void onTipDismissed(View view, int anchorViewId, boolean byUser) {

    }

    /**
     * Looks up each card view once when the holder is created, so binds only set values and
     * listeners.
     */
    public static class HadisViewHolder extends RecyclerView.ViewHolder {

        TextView txtCardTrEshus,txtCardArEshus,txtCardAnlamiEshus;
        EditText etxtZikirSayisi;
        ConstraintLayout cardEshus;
        ImageView imgCardeshusZikreEkle;
        Button btnEshusSiraNo;

        public HadisViewHolder(@NonNull View itemView) {

            super(itemView);

            txtCardTrEshus = itemView.findViewById(R.id.txtCardTrEshus);
            txtCardArEshus = itemView.findViewById(R.id.txtCardArEshus);
            txtCardAnlamiEshus = itemView.findViewById(R.id.txtCardAnlamiEshus);
            etxtZikirSayisi = itemView.findViewById(R.id.etxtZikirSayisi);
            cardEshus = itemView.findViewById(R.id.cardEshus);
            imgCardeshusZikreEkle = itemView.findViewById(R.id.imgCardeshusZikreEkle);
            btnEshusSiraNo = itemView.findViewById(R.id.btnEshusSiraNo);
        }
    }
    //************************************************************************************************************INTERNETLE ALAKALI ISLEMLERI YAPAN NESNE***************************************************************************************************
    public static class InternetCheck extends AsyncTask<Void, Void, Boolean> {

        /**
         * Called on the main thread with the probe result.
         */
        private Consumer mConsumer;
        public interface Consumer { void accept(Boolean internet); }

        /**
         * The check starts as soon as the object is constructed; no separate execute call is
         * needed.
         */
        public InternetCheck(Consumer consumer) { mConsumer = consumer; execute(); }

        @Override
        protected Boolean doInBackground(Void... voids) { try {
            Socket sock = new Socket();
            sock.connect(Utils.internetAdresi(), 1500);
            sock.close();
            return true;

        } catch (IOException e) { return false; } }
        /**
         * Runs on the main thread after the probe, so the consumer can touch views directly.
         */
        @Override protected void onPostExecute(Boolean internet) { mConsumer.accept(internet); }
    }



}
