/*
 * Lists stored hatims as cards, each showing the name, the start and end dates, the number of
 * whole days between them and the progress out of 30 cüz. onCreateView loads every row once
 * through KuranEkleCuzHatimDAO and passes that list to the inner HatimAdapter. The adapter then
 * works only on that in-memory list by position. DATE_FORMAT_2 is shared with the adapter to parse
 * the dates, which are stored as text.
 */
package com.soltarix.prayeragenda.kuran_hatim_takibi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class KuranHatimFragment extends Fragment {

    private ArrayList<HatimBilgileriModel> hatimBilgileriModelList;
    private RecyclerView recviewHatimEkle;
    private HatimVeriTabani hatimVeriTabani;
    private HatimAdapter hatimAdapter;

    /**
     * Pattern for the stored start and end date strings. Text in any other shape fails to parse in
     * onBindViewHolder.
     */
    public static final String DATE_FORMAT_2 = "dd-MM-yyyy";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmeng_hatim_ekle_kuran, container, false);

        recviewHatimEkle = view.findViewById(R.id.recviewHatimEkle);
        hatimVeriTabani = new HatimVeriTabani(getActivity());
        KuranEkleCuzHatimDAO kuranEkleCuzHatimDAO = new KuranEkleCuzHatimDAO();
        // The list is read once here, so rows added later do not show until the view is created
        // again.
        hatimBilgileriModelList = kuranEkleCuzHatimDAO.tumHatimler(hatimVeriTabani);
        hatimAdapter = new HatimAdapter(getActivity(),hatimVeriTabani,hatimBilgileriModelList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout with stack-from-end puts the list's last element at the top of the
        // screen.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recviewHatimEkle.setHasFixedSize(true);
        recviewHatimEkle.setLayoutManager(linearLayoutManager);
        recviewHatimEkle.setAdapter(hatimAdapter);


        return view;
    }

    class HatimAdapter extends RecyclerView.Adapter<HatimAdapter.HatimViewHolder>{

        Context mContext;
        HatimVeriTabani hatimVeriTabani;
        List<HatimBilgileriModel> hatimiList;
        int sayacOkunanCuz;

        public HatimAdapter(Context mContext, HatimVeriTabani hatimVeriTabani, List<HatimBilgileriModel> hatimlistesi){
            this.mContext = mContext;
            this.hatimVeriTabani = hatimVeriTabani;
            this.hatimiList = hatimlistesi;

        }
        @NonNull
        @Override
        public HatimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.card_hatim_ekle,parent,false);

            return new HatimViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull HatimViewHolder holder, int position) {
            // Each bind replaces the adapter's helper with a new HatimVeriTabani built from
            // mContext.
            hatimVeriTabani = new HatimVeriTabani(mContext);
            HatimBilgileriModel model = hatimiList.get(position);

            sayacOkunanCuz = model.getCuzSayisi();

            Calendar bugun = Calendar.getInstance();
            Date bugunTarih = bugun.getTime();

            DateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_2);

            simpleDateFormat.format(bugunTarih);

            Date baslangicTarihi = new Date();
            Date bitisTarihi = new Date();

            // If either parse throws, the stack trace is printed and that date keeps the current
            // time from the new Date() above, so the day count falls back to that instant.
            try
            {
                baslangicTarihi = simpleDateFormat.parse(model.getCuzBaslangici());
                bitisTarihi = simpleDateFormat.parse(model.getCuzBitisi());
                System.out.println(bugunTarih);
            }
            catch (ParseException e) {
                e.printStackTrace();
            }

            long farkZaman = bitisTarihi.getTime() - baslangicTarihi.getTime();
            // Integer division keeps whole days only. A gap of 864000000 ms gives 10, and a
            // 23-hour gap gives 0.
            long farkGun = farkZaman/(1000*60*60*24);

            holder.txtHatimAdi.setText(model.getHatimAdi());
            holder.txtHatimBaslangici.setText(getResources().getString(R.string.hatimbaslangictarihi) + " " + model.getCuzBaslangici());
            holder.txtHatimBitisi.setText(getResources().getString(R.string.hatimbitistarihi) + " " + model.getCuzBitisi());
            holder.txtHatimKacGundeBitti.setText(getResources().getString(R.string.hatimgunfarki) + " " + farkGun + " " + getResources().getString(R.string.hatimgunfarki_gun));
            // Progress is on a fixed 30-cüz scale. A count of 12 fills 12/30 of the bar and shows
            // "12/30".
            holder.progressBarHatim.setMax(30);
            holder.progressBarHatim.setProgress(model.getCuzSayisi());
            holder.txtHatimKalanGecen.setText(model.getCuzSayisi()+"/30");



        }

        @Override
        public int getItemCount() {
            return hatimiList.size();
        }

        /**
         * Looks up the card's views once per holder, so binding only sets their text and progress.
         */
        public class HatimViewHolder extends RecyclerView.ViewHolder{

            TextView txtHatimAdi, txtHatimBaslangici, txtHatimBitisi, txtHatimKacGundeBitti, txtHatimKalanGecen;
            ProgressBar progressBarHatim;

            public HatimViewHolder(@NonNull View itemView) {
                super(itemView);

                progressBarHatim = itemView.findViewById(R.id.progressBarHatim);
                txtHatimAdi = itemView.findViewById(R.id.txtHatimAdi);
                txtHatimBaslangici = itemView.findViewById(R.id.txtHatimBaslangici);
                txtHatimBitisi = itemView.findViewById(R.id.txtHatimBitisi);
                txtHatimKacGundeBitti = itemView.findViewById(R.id.txtHatimKacGundeBitti);
                txtHatimKalanGecen = itemView.findViewById(R.id.txtHatimKalanGecen);

            }
        }
    }

}
