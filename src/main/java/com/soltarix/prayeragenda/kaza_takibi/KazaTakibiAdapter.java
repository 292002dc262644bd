/*
 * Binds each kaza row to a card showing its name and remaining count, with buttons that record one
 * performed (decrease) or one added later (increase). Every bind reloads the whole table through a
 * new KazalarVeriTabani, so the card shows database values rather than the list passed in. A tap
 * that changes a count writes an absolute new value through KazalarDAO and rereads the row to
 * refresh the card. It then reports a timestamped entry to the hosting activity and stores it in
 * the "kazaBilgileri" preferences. Rows are addressed by the holder's position used as the id, so
 * ids must equal list positions.
 */
package com.soltarix.prayeragenda.kaza_takibi;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;

import java.util.ArrayList;
import java.util.Calendar;

public class KazaTakibiAdapter extends RecyclerView.Adapter<KazaTakibiAdapter.KazaTakibiViewHolder> {

    private Context mContext;
    private KazaBilgileriModel kazaBilgileriModel;
    private ArrayList<KazaBilgileriModel> kazaBilgileriList;
    private KazalarVeriTabani kazalarVeriTabani;
    private Activity activity;
    private SharedPreferences ayarlarMudahaleSP;

    /**
     * The activity must implement KazaVerisiInterface, since tarihiActiviteyeGonder casts it on
     * every reported tap.
     */
    public KazaTakibiAdapter(Activity activity, Context mContext, ArrayList<KazaBilgileriModel> kazaBilgileriList, KazalarVeriTabani kazalarVeriTabani) {
        this.mContext = mContext;
        this.kazaBilgileriList = kazaBilgileriList;
        this.kazalarVeriTabani = kazalarVeriTabani;
        this.activity = activity;
    }

    @NonNull
    @Override
    public KazaTakibiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View v2 = layoutInflater.inflate(R.layout.cardview_kazatakibi, viewGroup, false);
        return new KazaTakibiViewHolder(v2);
    }

    public static class KazaTakibiViewHolder extends RecyclerView.ViewHolder {

        TextView txtKazaTakipCardview;
        TextView txtKazaSayisiCardview;
        ImageView imgArtirCardview;
        ImageView imgAzaltCardview;
        View viewCardviewKazaTakibi;

        public KazaTakibiViewHolder(@NonNull View itemView) {
            super(itemView);

            txtKazaTakipCardview = itemView.findViewById(R.id.txtKazaAdiCardview);
            txtKazaSayisiCardview = itemView.findViewById(R.id.txtKazaSayisiCardview);
            imgArtirCardview = itemView.findViewById(R.id.imgArtirCardview);
            imgAzaltCardview = itemView.findViewById(R.id.imgAzaltCardview);
            viewCardviewKazaTakibi = itemView.findViewById(R.id.viewCardviewKazaTakibi);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull KazaTakibiViewHolder holder, int position) {

        ayarlarMudahaleSP = mContext.getSharedPreferences("com.soltarix.prayeragenda_preferences", MODE_PRIVATE);

        // One-element arrays let the anonymous listeners increment counters declared in this
        // method; they restart at 0 on every bind, matching the freshly read kilinanDeger and
        // sonradanEklenenDeger they are added to.
        final int[] anlikKilinanKazaAzalt = {0};
        final int[] anlikKilinanKazaArtir = {0};

        // Replaces both the helper and the list on each bind, so getItemCount follows the table as
        // of the latest bind.
        kazalarVeriTabani = new KazalarVeriTabani(mContext);
        kazaBilgileriList = new KazalarDAO().tumKazalar(kazalarVeriTabani);

        kazaBilgileriModel = kazaBilgileriList.get(position);
        int kilinanDeger = kazaBilgileriModel.getKilinan();
        int sonradanEklenenDeger = kazaBilgileriModel.getSonradan_eklenen();
        int toplamDeger = kazaBilgileriModel.getToplam();
        String kazaName = kazaBilgileriModel.getAdi();

        holder.txtKazaTakipCardview.setText(kazaName);
        // Remaining = total + added - performed, so 10 + 2 - 3 shows 9.
        holder.txtKazaSayisiCardview.setText(String.valueOf((toplamDeger + sonradanEklenenDeger) - kilinanDeger));

        if (kazaBilgileriModel.getKaza_id() == kazaBilgileriList.size()-1) //burada aslında kaza listesindeki son elemanın indisini döndürüyor. Liste indisleri 0'dan başladığı için son indis liste sayısından 1 eksik olur.
            holder.viewCardviewKazaTakibi.setVisibility(View.GONE);

        // Captured per bind so each listener reports its own row's name even after
        // kazaBilgileriModel is overwritten by later binds.
        final String sonIslenenKazaAdi = kazaBilgileriModel.getAdi();

        holder.imgAzaltCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At zero the decrease button is disabled and a toast is shown instead of a write;
                // the increase button enables it again.
                if (Integer.parseInt(holder.txtKazaSayisiCardview.getText().toString())==0) {
                    holder.imgAzaltCardview.setEnabled(false);
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.kazatakip_sabah_tebrik), Toast.LENGTH_LONG).show();
                } else {

                    // Writes kilinan as the bound value plus the taps in this binding: with
                    // kilinan 3, two taps write 4 then 5, and the card drops from 9 to 8 to 7.
                    anlikKilinanKazaAzalt[0]+=1;
                    new KazalarDAO().kazaSayisiniGuncelle(kazalarVeriTabani, holder.getBindingAdapterPosition(), kilinanDeger+anlikKilinanKazaAzalt[0]);
                    KazaBilgileriModel modeldekiBilgiler = new KazalarDAO().seciliVeriyiOku(kazalarVeriTabani, holder.getBindingAdapterPosition());
                    holder.txtKazaSayisiCardview.setText(String.valueOf((modeldekiBilgiler.getToplam() + modeldekiBilgiler.getSonradan_eklenen()) - (modeldekiBilgiler.getKilinan())));

                    // The toast fires on the tap that brings the remainder to zero; the next tap
                    // then takes the disabled branch above.
                    if ((modeldekiBilgiler.getToplam() + modeldekiBilgiler.getSonradan_eklenen()) - modeldekiBilgiler.getKilinan()==0)
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.kazatakip_sabah_tebrik), Toast.LENGTH_LONG).show();

                    // Reports the running number of decreases in this binding, not the remaining
                    // count.
                    tarihiActiviteyeGonder(sonIslenenKazaAdi, "-",anlikKilinanKazaAzalt[0]);
                }
            }
        });

        holder.imgArtirCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Any non-negative shown count enables the decrease button again, undoing the
                // disable done at zero.
                if (Integer.parseInt(holder.txtKazaSayisiCardview.getText().toString())>=0) {
                    holder.imgAzaltCardview.setEnabled(true);
                }

                anlikKilinanKazaArtir[0]+=1;
                // Like the decrease path, writes an absolute sonradan_eklenen equal to the bound
                // value plus the taps in this binding, keyed by the holder's position as the id.
                new KazalarDAO().kazaSonradanEKlenenGuncelle(kazalarVeriTabani, holder.getBindingAdapterPosition(), sonradanEklenenDeger+anlikKilinanKazaArtir[0]);
                KazaBilgileriModel modeldekiBilgiler = new KazalarDAO().seciliVeriyiOku(kazalarVeriTabani, holder.getBindingAdapterPosition());
                holder.txtKazaSayisiCardview.setText(String.valueOf((modeldekiBilgiler.getToplam() + modeldekiBilgiler.getSonradan_eklenen()) - (modeldekiBilgiler.getKilinan())));

                tarihiActiviteyeGonder(sonIslenenKazaAdi, "+",anlikKilinanKazaArtir[0]);
            }
        });
    }

    /**
     * Formats the current local time as "dd/MM/yyyy HH:mm:ss" and passes it to the activity with
     * the row name, the sign ("+" or "-") and the tap count. It also saves the same four values
     * under the sonKaza keys, overwriting the previous entry.
     */
    public void tarihiActiviteyeGonder (String sonIslenenKazaAdi, String artirAzaltSembol, int kilinanKazaSayisi) {
        KazaVerisiInterface kazaActivite = (KazaVerisiInterface) activity;

        SharedPreferences.Editor editor = mContext.getSharedPreferences("kazaBilgileri", MODE_PRIVATE).edit();
        editor.apply();

        Calendar calendar = Calendar.getInstance();
        int saat = calendar.get(Calendar.HOUR_OF_DAY);
        int dakika = calendar.get(Calendar.MINUTE);
        int saniye = calendar.get(Calendar.SECOND);

        int gun = calendar.get(Calendar.DAY_OF_MONTH);
        int ay = calendar.get(Calendar.MONTH);
        int yil = calendar.get(Calendar.YEAR);

        String smSaat = saat<10? "0"+saat : saat+"";
        String smDakika = dakika<10? "0"+dakika : dakika+"";
        String smSaniye = saniye<10? "0"+saniye : saniye+"";

        String smGun = gun<10? "0"+gun : gun+"";
        // Calendar months start at 0, so 1 is added; every field is zero-padded, so day 5 with
        // month index 2 at 9:07:03 gives "05/03" and "09:07:03".
        ay = ay+1;
        String smAy = ay<10? "0"+ay : ay+"";

        String tarihSaat = smGun+"/"+smAy+"/"+yil+" "+smSaat+":"+smDakika+":"+smSaniye;

        kazaActivite.sonIslenenKazaBilgisi( tarihSaat, sonIslenenKazaAdi, artirAzaltSembol, kilinanKazaSayisi);

        editor.putString("sonKazaTarihi", tarihSaat);
        editor.putString("sonKazaAdi", sonIslenenKazaAdi);
        editor.putInt("sonKazaSayisi", kilinanKazaSayisi);
        editor.putString("sonKazaArtimiEksimi", artirAzaltSembol);
        editor.apply();
    }

    @Override
    public int getItemCount() {
        return kazaBilgileriList.size();
    }

}
