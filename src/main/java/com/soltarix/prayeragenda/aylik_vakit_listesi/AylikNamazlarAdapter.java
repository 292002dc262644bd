/*
 * Shows a month of prayer times as a scrolling list in which each AylikVakitListesiModel in the
 * supplied list becomes one card holding a date and six time strings. onCreateViewHolder inflates
 * the card layout, and ViewHolder looks up its text views once per inflated row. onBindViewHolder
 * then picks a palette from Utils.geceMiGunduzMu and recolours every caption and value. It
 * highlights the row whose date equals Utils.today(), and last writes the model's strings into the
 * views. The context and list given to the constructor are kept for the adapter's lifetime and
 * read on every bind.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.Utils.Utils;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;

import java.util.List;

/**
 * Row order and count follow the list exactly: position i binds element i, with no extra header or
 * footer rows.
 */
public class AylikNamazlarAdapter extends RecyclerView.Adapter<AylikNamazlarAdapter.ViewHolder> {


    /**
     * Used to inflate rows, to resolve colors and drawables, and passed to Utils for the mode
     * check and nothing else.
     */
    private Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list appear once
     * RecyclerView is notified; getItemCount reads its size each time.
     */
    private List<AylikVakitListesiModel> aylikVakitListesiModels;
    /**
     * Replaced with a new instance on every bind, so the instance given to the constructor is held
     * only until the first row is bound.
     */
    private NamazVaktiVeritabani vaktiVeritabani;


    public AylikNamazlarAdapter(Context mContext, List<AylikVakitListesiModel> aylikVakitListesiModels, NamazVaktiVeritabani vaktiVeritabani) {
        this.mContext = mContext;
        this.aylikVakitListesiModels = aylikVakitListesiModels;
        this.vaktiVeritabani = vaktiVeritabani;
    }

    /**
     * Caches a row's views so findViewById runs only when a row is inflated, not on every bind.
     * The text views come in seven pairs, one ...BaslikCav and one ...Cav per column, and
     * onBindViewHolder always colors both views of a pair together.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Row Item
        ConstraintLayout constraintAylikVakitlerCard;
        LinearLayout linearLayAylikVakitlerCard;
        TextView txtTarihCav;
        TextView txtImsakCav;
        TextView txtGunesCav;
        TextView txtOgleCav;
        TextView txtIkindiCav;
        TextView txtAksamCav;
        TextView txtYatsiCav;

        TextView txtTarihBaslikCav;
        TextView txtImsakBaslikCav;
        TextView txtOgleBaslikCav;
        TextView txtIkindiBaslikCav;
        TextView txtAksamBaslikCav;
        TextView txtYatsiBaslikCav;
        TextView txtGunesBaslikCav;


        /**
         * Each id must exist in R.layout.cardview_aylik_vakitler; a missing id leaves its field
         * null, and the matching setTextColor in onBindViewHolder then throws
         * NullPointerException.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            constraintAylikVakitlerCard = view.findViewById(R.id.constraintAylikVakitlerCard);
            linearLayAylikVakitlerCard = view.findViewById(R.id.linearLayAylikVakitlerCard);
            txtTarihCav = view.findViewById(R.id.txtTarihCav);
            txtImsakCav = view.findViewById(R.id.txtImsakCav);
            txtGunesCav = view.findViewById(R.id.txtGunesCav);
            txtOgleCav = view.findViewById(R.id.txtOgleCav);
            txtIkindiCav = view.findViewById(R.id.txtIkindiCav);
            txtAksamCav = view.findViewById(R.id.txtAksamCav);
            txtYatsiCav = view.findViewById(R.id.txtYatsiCav);
            txtTarihBaslikCav = view.findViewById(R.id.txtTarihBaslikCav);
            txtImsakBaslikCav = view.findViewById(R.id.txtImsakBaslikCav);
            txtOgleBaslikCav = view.findViewById(R.id.txtOgleBaslikCav);
            txtIkindiBaslikCav = view.findViewById(R.id.txtIkindiBaslikCav);
            txtAksamBaslikCav = view.findViewById(R.id.txtAksamBaslikCav);
            txtYatsiBaslikCav = view.findViewById(R.id.txtYatsiBaslikCav);
            txtGunesBaslikCav = view.findViewById(R.id.txtGunesBaslikCav);

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // parent still lets the row's root take layout params suited to it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_aylik_vakitler, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs each time a new or recycled holder is shown for a position. Because holders are reused,
     * every color and the background are set anew here rather than once in ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        vaktiVeritabani = new NamazVaktiVeritabani(mContext);
        // position is in 0..getItemCount()-1, so get stays in bounds while the list is unchanged.
        // geceMiGunduzMu picks the palette: 0 gives gri_imsakiye_txt captions,
        // beyaz_modern_mainbg_bg values and the _koyu background; 1 gives modern_siyah everywhere
        // and the _acik background. Any other value runs neither branch, so a reused holder keeps
        // the colors of whatever row it showed before.
        AylikVakitListesiModel model = aylikVakitListesiModels.get(position);

        /** GECE MODUNDA ÇALIŞACAK KOD  **/
        if (Utils.geceMiGunduzMu(mContext) == 0){


            /** GECE RENGİ **/
            holder.txtTarihBaslikCav.setTextColor(mContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder.txtImsakBaslikCav.setTextColor(mContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder.txtGunesBaslikCav.setTextColor(mContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder.txtOgleBaslikCav.setTextColor(mContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder.txtIkindiBaslikCav.setTextColor(mContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder.txtAksamBaslikCav.setTextColor(mContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder.txtYatsiBaslikCav.setTextColor(mContext.getResources().getColor(R.color.gri_imsakiye_txt));
            holder.txtTarihCav.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder.txtImsakCav.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder.txtGunesCav.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder.txtOgleCav.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder.txtIkindiCav.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder.txtAksamCav.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));
            holder.txtYatsiCav.setTextColor(mContext.getResources().getColor(R.color.beyaz_modern_mainbg_bg));

            // The background is set on every bind, so a mode change shows on each row the next
            // time it is bound, without recreating holders.
            holder.constraintAylikVakitlerCard.setBackground(mContext.getResources().getDrawable(R.drawable.aylik_vakitler_card_bg_koyu));

            /** BUGÜNE AİT TARİH DEĞERİNİN RENKLENDİRİLMESİ **/
            if(Utils.today().equals(model.getNv_tarih())){
                // This runs after the base colors so it overrides them for the current date only;
                // when this holder is later bound to another date, the lines above restore the
                // base colors. The match uses equals, so nv_tarih must be in exactly the format
                // Utils.today() returns, and a null nv_tarih never matches.
                holder.txtTarihBaslikCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtImsakBaslikCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtGunesBaslikCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtOgleBaslikCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtIkindiBaslikCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtAksamBaslikCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtYatsiBaslikCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));

                holder.txtTarihCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtImsakCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtGunesCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtOgleCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtIkindiCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtAksamCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
                holder.txtYatsiCav.setTextColor(mContext.getResources().getColor(R.color.mavimiz));
            }
        } else if (Utils.geceMiGunduzMu(mContext) == 1){
            /** GÜNDÜZ RENGİ **/
            holder.txtTarihBaslikCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtImsakBaslikCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtGunesBaslikCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtOgleBaslikCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtIkindiBaslikCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtAksamBaslikCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtYatsiBaslikCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtTarihCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtImsakCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtGunesCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtOgleCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtIkindiCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtAksamCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));
            holder.txtYatsiCav.setTextColor(mContext.getResources().getColor(R.color.modern_siyah));

            // Same structure as the night branch, but captions and values share modern_siyah, and
            // today's row turns kirmizi_error instead of mavimiz.
            holder.constraintAylikVakitlerCard.setBackground(mContext.getResources().getDrawable(R.drawable.aylik_vakitler_card_bg_acik));

            /** BUGÜNE AİT TARİH DEĞERİNİN RENKLENDİRİLMESİ **/
            if(Utils.today().equals(model.getNv_tarih())){
                // Captions are recolored along with values, so the whole card for today changes
                // color, not only the date.
                holder.txtTarihBaslikCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtImsakBaslikCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtGunesBaslikCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtOgleBaslikCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtIkindiBaslikCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtAksamBaslikCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtYatsiBaslikCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));

                holder.txtTarihCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtImsakCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtGunesCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtOgleCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtIkindiCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtAksamCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
                holder.txtYatsiCav.setTextColor(mContext.getResources().getColor(R.color.kirmizi_error));
            }
        }

        /** TARIH DEGERINI YAZDIRMA KISMI **/
        holder.txtTarihCav.setText(model.getNv_tarih());
        /** IMSAK DEGERINI YAZDIRMA KISMI **/
        holder.txtImsakCav.setText(model.getNv_imsak());
        /** GUNES DEGERINI YAZDIRMA KISMI **/
        holder.txtGunesCav.setText(model.getNv_gunes());
        /** OGLE DEGERINI YAZDIRMA KISMI **/
        holder.txtOgleCav.setText(model.getNv_ogle());
        /** IKINDI DEGERINI YAZDIRMA KISMI **/
        holder.txtIkindiCav.setText(model.getNv_ikindi());
        /** AKSAM DEGERINI YAZDIRMA KISMI **/
        holder.txtAksamCav.setText(model.getNv_aksam());
        /** YATSI DEGERINI YAZDIRMA KISMI **/
        holder.txtYatsiCav.setText(model.getNv_yatsi());


    }

    /**
     * Returns the list's current size; an empty list shows no rows, and a null list passed to the
     * constructor makes this call throw NullPointerException.
     */
    @Override
    public int getItemCount() {
        return aylikVakitListesiModels.size();
    }
}
