package com.soltarix.prayeragenda.periodicworkers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsBilgileri;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsDAO;
import com.soltarix.prayeragenda.namaz_stats_grafikleri.NamazStatsVeritabani;

import java.util.Calendar;
import java.util.Locale;

/**
 * Daily worker that makes sure the previous day has a stats row, then clears the prayer counter
 * and the per-prayer tick flags.
 */
public class GunlukNamazRefreshWorker extends Worker {

        private String[] days;

        public GunlukNamazRefreshWorker(Context context, WorkerParameters params) {
                super(context, params);

        }

        @NonNull
        @Override
        public Result doWork() {

                //Shared preferencesları güncelliyoruz

                SharedPreferences.Editor editorSp =
                        getApplicationContext().getSharedPreferences("UygulamaBilgileri",
                                Context.MODE_PRIVATE).edit();
                editorSp.apply();

                //Sistemin mevcut tarihini al
                Calendar now = Calendar.getInstance();
                // Stepping back one day makes the key, the day name and the month key all describe
                // the day that just ended. Calendar.add carries month and year rollovers, so
                // running on the 1st gives the last day of the previous month.
                now.add(Calendar.DAY_OF_MONTH,-1);  //Verileri bir gün önceye taşımamız lazım

                int gun = now.get(Calendar.DAY_OF_MONTH);
                int ay = now.get(Calendar.MONTH);
                int yil = now.get(Calendar.YEAR);

                //Günün ismini almak için cihazın dilini bul günün ismini ingilizce veya türkçe al
                Locale locale = Locale.getDefault();
                // Only the "tr" language code gets Turkish day names; every other language gets
                // English ones.
                String lang = locale.getLanguage();

                if(lang.equalsIgnoreCase("tr"))
                {
                        //Türkiye dili seçiliyse
                        days = new String[]{"Pazar","Pazartesi","Salı","Çarşamba","Perşembe","Cuma","Cumartesi"};
                }else
                {
                        //Eğer uygulama dili İngilizce seçiliyse
                        days = new String[]{"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"};
                }
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes these
                // arrays, and both arrays must start on Sunday.
                String gununIsmi = ""+days[now.get(Calendar.DAY_OF_WEEK)-1];


                // The key is day/month/year with no zero padding and the month moved from 0-based
                // to 1-based: day 5 of month index 2 gives "5/3/<year>". The lookup and the insert
                // both use this exact string.
                String anahtar = gun+"/"+(ay+1)+"/"+yil;

                //Tarihi yollamak için database yolluyoruz
                String tarih = (ay+1)+"/"+yil;

                //İstatistik grafikleri bilgileri çekmesi için database oluşturuyoruz
                NamazStatsVeritabani namazStatsVeritabani = new NamazStatsVeritabani(getApplicationContext());
                try {
                        // If the query returns no row for the day, get(0) throws, and the catch
                        // block treats any exception as "no row yet". A row that is found is read
                        // but not changed.
                        NamazStatsBilgileri nsb =
                                new NamazStatsDAO().namazStatsFiltreAyYilGun(namazStatsVeritabani, anahtar).get(0);
                        //Kayıt yoksa burada hata alınır ve catch bloğunda tabloya eklenir
                        nsb.getNsAyYil();
                        //Kılınan namaz sayısını sıfırla
                        editorSp.putInt("kilinanNamaz",0);
                        //Gün değiştiğinden dolayı tıklanma bilgilerini başa döndürüyoruz
                        editorSp.putBoolean("sabahTiklandimi",false);
                        editorSp.putBoolean("oglenTiklandimi",false);
                        editorSp.putBoolean("ikindiTiklandimi",false);
                        editorSp.putBoolean("aksamTiklandimi",false);
                        editorSp.putBoolean("yatsiTiklandimi",false);

                        editorSp.putBoolean("namaza_ilk_girismi",true);

                        // commit writes synchronously, so the reset is stored before the worker
                        // reports success. Both branches return success, so this work is never
                        // retried.
                        editorSp.commit();

                        return Result.success();

                }catch (Exception e){
                        // Every failure in the lookup ends up here. An all-zero stats row is added
                        // for the day that just ended, and then the same reset as the success
                        // branch runs.
                        e.printStackTrace();
                        //Namaz grafik bilgileri Tabloda yok demektir ona göre tabloya ekliyoruz
                        new NamazStatsDAO().namazStatsEkle(namazStatsVeritabani
                                ,0,0,0,0,0,anahtar,
                                gununIsmi, tarih, gun);

                        //Kılınan namaz sayısını sıfırla
                        editorSp.putInt("kilinanNamaz",0);
                        //Gün değiştiğinden dolayı tıklanma bilgilerini başa döndürüyoruz
                        editorSp.putBoolean("sabahTiklandimi",false);
                        editorSp.putBoolean("oglenTiklandimi",false);
                        editorSp.putBoolean("ikindiTiklandimi",false);
                        editorSp.putBoolean("aksamTiklandimi",false);
                        editorSp.putBoolean("yatsiTiklandimi",false);
                        editorSp.putBoolean("namaza_ilk_girismi",true);

                        editorSp.commit();

                        return Result.success();
                }

        }

}
