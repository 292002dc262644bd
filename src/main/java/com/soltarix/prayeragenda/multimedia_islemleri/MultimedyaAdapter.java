/*
 * Binds a list of MultimedyaBilgileri to card views in a RecyclerView. Each card loads its picture
 * with Picasso, picking the Turkish or English address from the device language. Once the load
 * succeeds it hides the progress bar and only then wires the image share button; the text share
 * button sends the matching text plus an app string through a chooser. Image sharing writes the
 * shown bitmap to cache/images/image.png and hands it out as a FileProvider content URI with a
 * temporary read grant. Every bind also loads today's NamazVaktiBilgileri row through
 * NamazVaktiDAO. Under theme "2" it parses that row's nv_gunes and nv_aksam into adapter-wide Date
 * fields.
 */
package com.soltarix.prayeragenda.multimedia_islemleri;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.soltarix.prayeragenda.R;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiBilgileri;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiDAO;
import com.soltarix.prayeragenda.namazvakitleri.NamazVaktiVeritabani;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import eightbitlab.com.blurview.BlurView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MultimedyaAdapter extends RecyclerView.Adapter<MultimedyaAdapter.MultimedyaViewHolder> {

    private Context dContext ;
    private List<MultimedyaBilgileri> multimedyaList;

    private SharedPreferences ayarlarMudahaleSP;

    private NamazVaktiVeritabani namazVaktiVeritabani;
    private NamazVaktiBilgileri namazVaktiBilgileri;

    /**
     * These three Date fields belong to the adapter, not to a row, and every bind overwrites them,
     * so they hold values from the most recent onBindViewHolder call. When a parse fails, a field
     * keeps whatever it held before.
     */
    private Date saatimiz;
    private Date gunesSaatimiz;
    private Date aksamSaatimiz;

    /**
     * The list is stored by reference, so the caller's later changes to it show up only after the
     * matching notify call on this adapter.
     */
    public MultimedyaAdapter(Context dContext, List<MultimedyaBilgileri> multimedyaList) {
        this.dContext = dContext;
        this.multimedyaList = multimedyaList;
    }

    @NonNull
    @Override
    public MultimedyaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_multimedia_tasarim,parent,false);
        return new MultimedyaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MultimedyaViewHolder holder, int position) {
        MultimedyaBilgileri multimedyaBilgileri = multimedyaList.get(position);

        String gorsel_tr = multimedyaBilgileri.getGorsel_tr();
        String gorsel_en = multimedyaBilgileri.getGorsel_en();

        // Only the language code "tr" selects the Turkish image and text; every other language
        // falls back to the English fields.
        String dil = Locale.getDefault().getLanguage();

        if (dil.equalsIgnoreCase("tr")){
            // The share listener is attached only in onSuccess, so fotoyuPaylas can be reached
            // only once the bitmap is in the ImageView. onError does nothing, which leaves the
            // progress bar visible and sets no listener during this bind. Because holders are
            // recycled, a listener set during an earlier bind stays on the button until it is
            // replaced.
            Picasso.get().load(gorsel_tr).into(holder.imgMultimedyaGorsel, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progressMultimedia.setVisibility(View.GONE);

                    holder.btnMultimediaResimPaylas.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fotoyuPaylas(holder.imgMultimedyaGorsel);
                        }
                    });
                }
                @Override
                public void onError(Exception e) {
                }
            });
        } else {
            // Same flow as the Turkish branch, but loading gorsel_en.
            Picasso.get().load(gorsel_en).into(holder.imgMultimedyaGorsel, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progressMultimedia.setVisibility(View.GONE);

                    holder.btnMultimediaResimPaylas.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            fotoyuPaylas(holder.imgMultimedyaGorsel);
                        }
                    });
                }
                @Override
                public void onError(Exception e) {
                }
            });
        }

        // Read on every bind; the getString("theme","1") call below falls back to "1" when the key
        // is absent.
        ayarlarMudahaleSP = dContext.getSharedPreferences("com.soltarix.prayeragenda_preferences",Context.MODE_PRIVATE);

        // SimpleDateFormat without a Locale uses the default locale. The dd-MM-yyyy text built
        // here is the key passed to NamazVaktiDAO to find today's row.
        java.text.DateFormat dateFormat = new SimpleDateFormat(MultimedyaAdapter.DATE_FORMAT_2);
        Calendar takvim = Calendar.getInstance();
        Date sistemimizdeKisaTarih = takvim.getTime();
        String nv_kisa_tarih = dateFormat.format(sistemimizdeKisaTarih);
        namazVaktiVeritabani = new NamazVaktiVeritabani(dContext);
        // A new NamazVaktiVeritabani helper is created and the lookup runs again for every bound
        // card, so scrolling repeats this database read once per bind.
        namazVaktiBilgileri = new NamazVaktiDAO().namazVaktiGunluk(namazVaktiVeritabani,nv_kisa_tarih);

        Calendar takvim2 = Calendar.getInstance();
        int anlikSaat = takvim2.get(Calendar.HOUR_OF_DAY);
        int anlikDakika = takvim2.get(Calendar.MINUTE);
        int anlikSaniye = takvim2.get(Calendar.SECOND);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            // The parts are joined without zero padding: 9, 5 and 7 give "9:5:7". SimpleDateFormat
            // still parses single digits under HH:mm:ss, producing a Date with the current time of
            // day on the epoch day, the same date part that gunesSaatimiz and aksamSaatimiz get
            // below. A ParseException is only printed, and the field keeps its previous value.
            saatimiz = sdf.parse(anlikSaat+":"+anlikDakika+":"+anlikSaniye);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only theme "2" parses the two times. Under the default "1" or any other value,
        // gunesSaatimiz and aksamSaatimiz keep their previous values, which are null on the first
        // bind.
        if (ayarlarMudahaleSP.getString("theme","1").equalsIgnoreCase("2")){
            try {
                // Expects the stored time to begin with a two-digit hour and a two-digit minute
                // split by one character. For example, " 06:45 " trims to "06:45", giving "06" and
                // "45" and then "6:45:0". A null row or value, a shorter string or non-digits
                // throw, and the empty catch drops the error, so any field not yet assigned keeps
                // its old value.
                String gunesS = namazVaktiBilgileri.getNv_gunes().trim().substring(0,2);
                String gunesDK = namazVaktiBilgileri.getNv_gunes().trim().substring(3,5);
                SimpleDateFormat gunesDateFormat = new SimpleDateFormat("HH:mm:ss");
                gunesSaatimiz = gunesDateFormat.parse(Integer.parseInt(gunesS)+":"+Integer.parseInt(gunesDK)+":"+"0");

                String aksamS = namazVaktiBilgileri.getNv_aksam().trim().substring(0,2);
                String aksamDK = namazVaktiBilgileri.getNv_aksam().trim().substring(3,5);
                aksamSaatimiz = gunesDateFormat.parse(Integer.parseInt(aksamS)+":"+Integer.parseInt(aksamDK)+":"+"0");
            }catch (Exception e){}
        }

        // Shares plain text made of the language-matched yazi text, a space, then the
        // anaekran_gununsozu_by_uygulama_adi string. createChooser makes the user pick the
        // receiving app each time.
        holder.btnMultimediaYaziPaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");

                String tp_paylasilacak_yazi_ad = (dil.equalsIgnoreCase("tr")) ? multimedyaBilgileri.getYazi_tr() : multimedyaBilgileri.getYazi_en();
                String paylasilacak_yazi_son = tp_paylasilacak_yazi_ad + " " + dContext.getResources().getString(R.string.anaekran_gununsozu_by_uygulama_adi);
                intent.putExtra(Intent.EXTRA_TEXT, paylasilacak_yazi_son);

                String baslik = dContext.getResources().getString(R.string.anaekran_gununsozu_paylas);
                dContext.startActivity(Intent.createChooser(intent, baslik));
            }
        });
    }

    /**
     * Does nothing unless the ImageView currently holds a BitmapDrawable, because only that type
     * exposes the Bitmap written to the cache below.
     */
    private void fotoyuPaylas(ImageView imgMultimedyaGorsel) {
        String applicationId="com.soltarix.prayeragenda"; //applicationId "com.soltarix.prayeragenda"
        String paylasma_yardimci_sinif_adresim = ".fileprovider"; //paylaşma dosya sağlayıcısı için eklenmesi gerekli sınıf
        if (!(imgMultimedyaGorsel.getDrawable() instanceof BitmapDrawable)) {
            return;
        }

        try {
            Bitmap bitmap = ((BitmapDrawable) imgMultimedyaGorsel.getDrawable()).getBitmap();
            File cachePath = new File(dContext.getCacheDir(), "images");
            // mkdirs returns false when the folder already exists. The result is not checked,
            // because if the folder is missing the stream below fails with an IOException.
            cachePath.mkdirs(); // don't forget to make the directory
            FileOutputStream stream = new FileOutputStream(cachePath + "/" + "image.png"); // overwrites this image every time
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream); //sıkıştırmak için
            stream.close();
        } catch (IOException e) {
            // A failed write is only printed. The method still goes on to share whatever image.png
            // is in the cache, which may be from an earlier share.
            e.printStackTrace();
        }

        // Rebuilds the same cache/images/image.png path that was just written, so the URI points
        // at the new bitmap.
        File imagePath = new File(dContext.getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");
        // The authority applicationId + ".fileprovider" must match a FileProvider registered for
        // the app whose paths cover the cache images folder; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(dContext, applicationId+paylasma_yardimci_sinif_adresim, newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // FileProvider derives the MIME type from the file extension, so .png gives image/png
            // here.
            shareIntent.setDataAndType(contentUri, dContext.getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The chooser title reuses the string from the text share.
            dContext.startActivity(Intent.createChooser(shareIntent,dContext.getResources().getString(R.string.anaekran_gununsozu_paylas)));
        }
    }


    @Override
    public int getItemCount() {
        // One card per list entry; a null list would throw here.
        return multimedyaList.size();
    }

    /**
     * Looks up each child view once per inflated card so later binds reuse them. An id missing
     * from cardview_multimedia_tasarim leaves its field null.
     */
    public static class MultimedyaViewHolder extends RecyclerView.ViewHolder{
        private Button btnMultimediaYaziPaylas, btnMultimediaResimPaylas;
        private ImageView imgMultimedyaGorsel;
        private CardView cardviewKitapSohbet;
        BlurView blurMultimediaCard;

        private ProgressBar progressMultimedia;

        public MultimedyaViewHolder(@NonNull View itemView) {
            super(itemView);
            cardviewKitapSohbet = (CardView) itemView.findViewById(R.id.cardMultimedia);
            btnMultimediaYaziPaylas = (Button) itemView.findViewById(R.id.btnMultimediaYaziPaylas);
            btnMultimediaResimPaylas = (Button) itemView.findViewById(R.id.btnMultimediaResimPaylas);
            imgMultimedyaGorsel = (ImageView) itemView.findViewById(R.id.imgMultimedyaGorsel);
            blurMultimediaCard = (BlurView) itemView.findViewById(R.id.blurMultimediaCard);

            progressMultimedia = (ProgressBar) itemView.findViewById(R.id.progressMultimedia);
        }
    }

    /**
     * Pattern for the day key sent to NamazVaktiDAO: a two-digit day, a two-digit month and a
     * four-digit year joined by hyphens.
     */
    public static final String DATE_FORMAT_2  = "dd-MM-yyyy";
}
