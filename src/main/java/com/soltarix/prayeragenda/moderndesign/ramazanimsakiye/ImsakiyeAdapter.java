/*
 * Turns a list of ImsakiyeModel rows into cards in a RecyclerView, one card per row. Each card
 * shows six prayer times, the Gregorian date, a Hijri date, an optional special-day label and a
 * counter on a button. onCreateViewHolder inflates a card and ImsakiyeViewHolder caches its child
 * views; onBindViewHolder then fills those views from the model at the holder's position. Each
 * bind picks one text color by comparing the row's stored date with today and with two fixed date
 * strings, and it picks Turkish or English text from the device language. The list is kept by
 * reference, so getItemCount follows its current size.
 */
package com.soltarix.prayeragenda.moderndesign.ramazanimsakiye;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImsakiyeAdapter extends RecyclerView.Adapter<ImsakiyeAdapter.ImsakiyeViewHolder> {
    /**
     * Pattern for the SimpleDateFormat in onBindViewHolder: two-digit day and month, four-digit
     * year, separated by dashes.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";
    private SharedPreferences ayarlarMudahaleSP;
    private NamazVaktiBilgileri namazVaktiBilgileri;
    private List<ImsakiyeModel> imsakiyeModelList;
    private Context dContext;
    private RamazanImsakiyeVeritabani ramazanImsakiyeVeritabani;
    private Date gunesSaatimiz,aksamSaatimiz;
    private Date saatimiz;
    /**
     * Keeps the caller's list and database object as given, without copying, so later changes the
     * caller makes to the list show up on the next bind or count.
     */
    public ImsakiyeAdapter(Context dContext, List<ImsakiyeModel> imsakiyeModelList,RamazanImsakiyeVeritabani ramazanImsakiyeVeritabani) {
    this.dContext=dContext;
    this.imsakiyeModelList=imsakiyeModelList;
    this.ramazanImsakiyeVeritabani=ramazanImsakiyeVeritabani;
    }

    @NonNull
    @Override
    public ImsakiyeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself; passing parent
        // still lets the card's root take its layout params.
        View decorView = LayoutInflater.from(dContext).inflate(R.layout.cardview_imsakiye,parent,false);
        return new ImsakiyeViewHolder(decorView);
    }

    /**
     * The java.time calls below run only inside SDK_INT checks for API 26 and up, which is why the
     * NewApi lint warning is suppressed here.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ImsakiyeViewHolder holder, int position) {
       ramazanImsakiyeVeritabani = new RamazanImsakiyeVeritabani(dContext);

        // Loads the font from the app's assets on every bind and applies it to the six time texts
        // and the counter button.
        Typeface typeface1 = Typeface.createFromAsset(dContext.getAssets(), "fonts/manrope_light.ttf");
        holder.txtimsakiyeImsakVakit.setTypeface(typeface1);
        holder.txtimsakiyeGunesVakit.setTypeface(typeface1);
        holder.txtimsakiyeOgleVakit.setTypeface(typeface1);
        holder.txtimsakiyeIkindiVakit.setTypeface(typeface1);
        holder.txtimsakiyeAksamVakit.setTypeface(typeface1);
        holder.txtimsakiyeYatsiVakit.setTypeface(typeface1);
        holder.btnImsakiyeSayac.setTypeface(typeface1);

        // Reads the row from the holder's current adapter position rather than the position
        // argument; during a normal bind the two are the same.
        ImsakiyeModel imsakiyeModel=imsakiyeModelList.get(holder.getBindingAdapterPosition());

        holder.txtimsakiyeImsakVakit.setText(imsakiyeModel.getNv_imsak());
        holder.txtimsakiyeGunesVakit.setText(imsakiyeModel.getNv_gunes());
        holder.txtimsakiyeOgleVakit.setText(imsakiyeModel.getNv_ogle());
        holder.txtimsakiyeIkindiVakit.setText(imsakiyeModel.getNv_ikindi());
        holder.txtimsakiyeAksamVakit .setText(imsakiyeModel.getNv_aksam());
        holder.txtimsakiyeYatsiVakit.setText(imsakiyeModel.getNv_yatsi());
        holder.txtTarihMiladiImsakiye.setText(imsakiyeModel.getNv_tarih());
        String  farkliVarMi=imsakiyeModel.getOzelGunAdi();
        // The row's stored Gregorian date string; it is compared below with today's date and with
        // the fixed strings, so it must not be null.
        String ramazan=imsakiyeModel.getNv_tarih();

        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_2);
        String strDate = dateFormat.format(date);

        LocalDate currentDate=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Parses the string Utils.today() returns with the dd-MM-yyyy pattern; a string in any
            // other shape makes parse throw DateTimeParseException.
            currentDate = LocalDate.parse(Utils.today(), DateTimeFormatter.ofPattern( "dd-MM-yyyy"));
        }

        // Model dates are stored without a leading zero on the day
        String finalCurrentDate = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // With the d pattern a day of 5 prints as "5" and a day of 15 stays "15", while the
          // month keeps two digits, so today's string has the same shape as the stored dates.
          finalCurrentDate= currentDate.format(DateTimeFormatter.ofPattern( "d-MM-yyyy"));
        }

        // Below API 26 finalCurrentDate stays null, and equals(null) is false, so no row is marked
        // as today. Each branch sets the color of every text and the button because holders are
        // recycled; a view left out would keep the color from the row it showed before. Today's
        // check runs first, so today's row always gets this color, even if it also matches a fixed
        // date below.
        if (ramazan.equals(finalCurrentDate)) {
            holder. txtimsakiyeImsakVakit.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. txtimsakiyeGunesVakit.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. txtimsakiyeOgleVakit.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. txtimsakiyeIkindiVakit.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. txtimsakiyeAksamVakit.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. txtimsakiyeYatsiVakit.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. txtTarihMiladiImsakiye.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. txtTarihHicriImsakiye.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));

            holder. imsakiyeImsakAdi.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. imsakiyeGunesAdi.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. imsakiyeOgleAdi.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. imsakiyeIkindiAdi.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. imsakiyeAksamAdi.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. imsakiyeYatsiAdi.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));

            holder. txtTarihMiladiImsakiye.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. txtImsakiyeOzelGunler.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder. txtTarihHicriImsakiye.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder.btnImsakiyeSayac.setTextColor(dContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
        } else if ("17-04-2023".equalsIgnoreCase(imsakiyeModel.getNv_tarih())) {
            holder. txtimsakiyeImsakVakit.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. txtimsakiyeGunesVakit.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. txtimsakiyeOgleVakit.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. txtimsakiyeIkindiVakit.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. txtimsakiyeAksamVakit.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. txtimsakiyeYatsiVakit.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. txtTarihMiladiImsakiye.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. txtTarihHicriImsakiye.setTextColor(dContext.getResources().getColor(R.color.sarimsi));

            holder. imsakiyeImsakAdi.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. imsakiyeGunesAdi.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. imsakiyeOgleAdi.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. imsakiyeIkindiAdi.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. imsakiyeAksamAdi.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. imsakiyeYatsiAdi.setTextColor(dContext.getResources().getColor(R.color.sarimsi));

            holder. txtTarihMiladiImsakiye.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. txtImsakiyeOzelGunler.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. txtTarihHicriImsakiye.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder.btnImsakiyeSayac.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
        } else if ("20-04-2023".equalsIgnoreCase(imsakiyeModel.getNv_tarih())) {
            holder. txtimsakiyeImsakVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtimsakiyeGunesVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtimsakiyeOgleVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtimsakiyeIkindiVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtimsakiyeAksamVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtimsakiyeYatsiVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtTarihMiladiImsakiye.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtTarihHicriImsakiye.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));

            holder. imsakiyeImsakAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. imsakiyeGunesAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. imsakiyeOgleAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. imsakiyeIkindiAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. imsakiyeAksamAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. imsakiyeYatsiAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));

            holder. txtImsakiyeOzelGunler.setTextColor(dContext.getResources().getColor(R.color.sarimsi));
            holder. txtTarihMiladiImsakiye.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtTarihHicriImsakiye.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder.btnImsakiyeSayac.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));

        } else {
            holder. txtimsakiyeImsakVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtimsakiyeGunesVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtimsakiyeOgleVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtimsakiyeIkindiVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtimsakiyeAksamVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtimsakiyeYatsiVakit.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtTarihMiladiImsakiye.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtTarihHicriImsakiye.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));

            holder. imsakiyeImsakAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. imsakiyeGunesAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. imsakiyeOgleAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. imsakiyeIkindiAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. imsakiyeAksamAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. imsakiyeYatsiAdi.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));

            holder. txtImsakiyeOzelGunler.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtTarihMiladiImsakiye.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder. txtTarihHicriImsakiye.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder.btnImsakiyeSayac.setTextColor(dContext.getResources().getColor(R.color.gri_imsakiye_txt));
        }

        // Only "tr" and "en" are handled. For any other language, the label's visibility and text
        // and the Hijri date text are not set here, so they keep whatever the layout or a previous
        // bind left in them.
        String ulkeDil=  Locale.getDefault().getLanguage();
        if (ulkeDil.equalsIgnoreCase("tr")){
            // Whether the label is shown depends only on the Turkish name being non-empty, in both
            // language branches; a null name makes isEmpty throw.
            if (!farkliVarMi.isEmpty()){
                holder. txtImsakiyeOzelGunler.setVisibility(View.VISIBLE);
                holder.txtImsakiyeOzelGunler.setText(imsakiyeModel.getOzelGunAdi());
            }
            else
            {
                holder. txtImsakiyeOzelGunler.setVisibility(View.GONE);
            }
            holder. txtTarihHicriImsakiye.setText(imsakiyeModel.getNv_hicri_tarih());
        }
        else if (ulkeDil.equalsIgnoreCase("en")){
            // The English branch shows ozelGunAdiEN but still tests the Turkish name, so an
            // English name is shown only when a Turkish one exists.
            if (!farkliVarMi.isEmpty()){
                holder.txtImsakiyeOzelGunler.setVisibility(View.VISIBLE);
                holder.txtImsakiyeOzelGunler.setText(imsakiyeModel.getOzelGunAdiEN());
            }
            else
            {
                holder. txtImsakiyeOzelGunler.setVisibility(View.GONE);
            }
            holder. txtTarihHicriImsakiye.setText(imsakiyeModel.getNv_hicri_tarihEN());
        }

        // The counter text comes from hicriGunSayisi as stored; since it is a String, valueOf
        // returns it unchanged, or the text "null" when it is null.
        holder.btnImsakiyeSayac.setText(String.valueOf(imsakiyeModel.getHicriGunSayisi()));
    }

    @Override
    public int getItemCount() {
        // Counts the list the adapter was given, so an empty list shows no cards.
        return imsakiyeModelList.size();
    }

    /**
     * Finds each child view of the card once when the row is created, so binds reuse these
     * references instead of searching the view tree again.
     */
    public static class ImsakiyeViewHolder extends RecyclerView.ViewHolder {
        TextView txtimsakiyeImsakVakit, txtimsakiyeGunesVakit, txtimsakiyeOgleVakit, txtimsakiyeIkindiVakit,
                txtimsakiyeAksamVakit, txtimsakiyeYatsiVakit, txtTarihMiladiImsakiye, txtTarihHicriImsakiye,txtImsakiyeOzelGunler;
        TextView imsakiyeImsakAdi, imsakiyeGunesAdi, imsakiyeOgleAdi, imsakiyeIkindiAdi,
                imsakiyeAksamAdi, imsakiyeYatsiAdi;
        CardView cardViewImsakiye;
        Button btnImsakiyeSayac;
        public ImsakiyeViewHolder(@NonNull View itemView) {
            super(itemView);
            txtimsakiyeImsakVakit= itemView.findViewById(R.id.txtImsakiyeImsakVakit);
            txtimsakiyeGunesVakit = itemView.findViewById(R.id.txtimsakiyeGunesVakit);
            txtimsakiyeOgleVakit = itemView.findViewById(R.id.txtimsakiyeOgleVakit);
            txtimsakiyeIkindiVakit = itemView.findViewById(R.id.txtimsakiyeIkindiVakit);
            txtimsakiyeAksamVakit= itemView.findViewById(R.id.txtimsakiyeAksamVakit);
            txtimsakiyeYatsiVakit=itemView.findViewById(R.id.txtimsakiyeYatsiVakit);
            txtTarihMiladiImsakiye= itemView.findViewById(R.id.txtTarihMiladiImsakiye);
            txtTarihHicriImsakiye= itemView.findViewById(R.id.txtTarihHicriImsakiye);
            txtImsakiyeOzelGunler = itemView.findViewById(R.id.txtImsakiyeOzelGunler);
            imsakiyeImsakAdi= itemView.findViewById(R.id.imsakiyeImsakAdi);
            imsakiyeGunesAdi= itemView.findViewById(R.id.imsakiyeGunesAdi);
            imsakiyeOgleAdi= itemView.findViewById(R.id.imsakiyeOgleAdi);
            imsakiyeIkindiAdi= itemView.findViewById(R.id.imsakiyeIkindiAdi);
            imsakiyeAksamAdi= itemView.findViewById(R.id.imsakiyeAksamAdi);
            imsakiyeYatsiAdi= itemView.findViewById(R.id.imsakiyeYatsiAdi);
            cardViewImsakiye = itemView.findViewById(R.id.cardViewImsakiye);
            btnImsakiyeSayac = itemView.findViewById(R.id.btnImsakiyeSayac);
        }
    }
}
