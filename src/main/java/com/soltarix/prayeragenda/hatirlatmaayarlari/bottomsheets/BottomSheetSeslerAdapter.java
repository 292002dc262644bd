/*
 * Shows a list of sound entries as RecyclerView rows, each with a 1-based counter and the entry's
 * name. onCreateViewHolder inflates the row layout and wraps it in a holder that caches the row's
 * views. onBindViewHolder then fills the cached text views from the list element at that position.
 * The constructor keeps a reference to the list, and getItemCount reads its size, so the list must
 * not change without notifying the adapter.
 */
package com.soltarix.prayeragenda.hatirlatmaayarlari.bottomsheets;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;

import java.util.List;

public class BottomSheetSeslerAdapter extends RecyclerView.Adapter<BottomSheetSeslerAdapter.SesBottomSheetViewHolder> {

    /**
     * Used to inflate rows, open the preference files and load the font asset.
     */
    private Context mContext;
    private List<HariciSesListesiModel> sesListesiModels;
    private SharedPreferences zikirSP;
    private SharedPreferences.Editor editorSP;
    private SharedPreferences ayarlarMudahaleSP;

    public BottomSheetSeslerAdapter(Context mContext, List<HariciSesListesiModel> sesListesiModels) {
        this.mContext = mContext;
        this.sesListesiModels = sesListesiModels;
    }



    @NonNull
    @Override
    public SesBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.cardview_bottomsheetses, parent, false);
        return new SesBottomSheetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SesBottomSheetViewHolder holder, int position) {


        // The preference files are reopened and a new editor is created on every bind, replacing
        // these fields each time.
        zikirSP = mContext.getSharedPreferences("zikirBilgileri", 0);
        editorSP = zikirSP.edit();
        ayarlarMudahaleSP = mContext.getSharedPreferences("com.soltarix.prayeragenda_preferences", 0);

        // Only the counter text gets this asset font; the name keeps the typeface set by the
        // layout.
        Typeface typedefault = Typeface.createFromAsset(mContext.getAssets(), "fonts/anaekran_buton_fontu.ttf");
        holder.txtSayacCardBottomSheetSes.setTypeface(typedefault);


        HariciSesListesiModel sesListesiModel = sesListesiModels.get(position);

        //setText operations
        holder.txtNameCardBottomSheetSes.setText(sesListesiModel.getSesAdi());
        // Positions start at zero, so the first row shows "1" and the tenth shows "10".
        holder.txtSayacCardBottomSheetSes.setText(String.valueOf(position+1));

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return sesListesiModels.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so rebinding a recycled row skips
     * the findViewById calls.
     */
    public static class SesBottomSheetViewHolder extends RecyclerView.ViewHolder {

        TextView txtSayacCardBottomSheetSes, txtNameCardBottomSheetSes;
        ImageView imgDurdurCardBottomSheetSes, imgOynatCardBottomSheetSes, imgSilCardBottomSheetSes, imgSestamamCardBottomSheetSes;

        public SesBottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);

            txtSayacCardBottomSheetSes = itemView.findViewById(R.id.txtSayacCardBottomSheetSes);
            txtNameCardBottomSheetSes = itemView.findViewById(R.id.txtNameCardBottomSheetSes);
            imgDurdurCardBottomSheetSes = itemView.findViewById(R.id.imgDurdurCardBottomSheetSes);
            imgOynatCardBottomSheetSes = itemView.findViewById(R.id.imgOynatCardBottomSheetSes);
            imgSilCardBottomSheetSes = itemView.findViewById(R.id.imgSilCardBottomSheetSes);
            imgSestamamCardBottomSheetSes = itemView.findViewById(R.id.imgSestamamCardBottomSheetSes);

        }
    }
}
