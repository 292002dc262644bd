package com.soltarix.prayeragenda.ana_ekran_islemleri;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.soltarix.prayeragenda.R;
import com.google.android.material.navigation.NavigationView;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private TextView txtnvImsakBaslik,txtnvImsakVakit,txtnvGunesBaslik,txtnvGunesVakit,txtnvOgleBaslik,txtnvOgleVakit,txtnvIkindiBaslik,txtnvIkindivakit,txtnvAksamBaslik,txtnvAksamVakit,txtnvYatsiBaslik,txtnvYatsiVakit;

    private TextView txtnvVaktinCikmasinaSayac;
    private Date ogleSaatimiz,gunesSaatimiz,imsakSaatimiz,ikindiSaatimiz,aksamSaatimiz,yatsiSaatimiz,saatimiz;


   /*
    * Reads the displayed prayer times, finds the current one, shows the time
    * left until the next one and recolours the labels accordingly.
    */
   private void vakitlerSayaciTekThreaddaTopla() {

       Calendar calendar = Calendar.getInstance();
       int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
       int currentMinute = calendar.get(Calendar.MINUTE);
       int currentSecond = calendar.get(Calendar.SECOND);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

        try {
            saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!txtnvImsakVakit.getText().equals("-")) {

           try {
                imsakSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvImsakVakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvImsakVakit.getText().toString().trim().substring(3,5))) + ":0");
                gunesSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvGunesVakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvGunesVakit.getText().toString().trim().substring(3,5))) + ":0");
                ogleSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvOgleVakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvOgleVakit.getText().toString().trim().substring(3,5))) + ":0");
                ikindiSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvIkindivakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvIkindivakit.getText().toString().trim().substring(3,5))) + ":0");
                aksamSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvAksamVakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvAksamVakit.getText().toString().trim().substring(3,5))) + ":0");
                yatsiSaatimiz = simpleDateFormat.parse(Integer.parseInt(txtnvYatsiVakit.getText().toString().trim().substring(0,2)) + ":" + (Integer.parseInt(txtnvYatsiVakit.getText().toString().trim().substring(3,5))) + ":0");

            if (imsakSaatimiz.before(saatimiz) && gunesSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvImsakBaslik, txtnvImsakVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long diff = Math.abs(gunesSaatimiz.getTime() - saatimiz.getTime());

                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) (diff / (1000 * 60 * 60));

                    String str_hours = (hours < 10 ? "0" : "") + hours;
                    String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                    String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                    txtnvVaktinCikmasinaSayac.setText(str_hours + ":" + str_minutes + ":" + str_seconds);///sayacı kuruyorum.
                    vakitGostergesininTxtRengi(txtnvImsakBaslik, txtnvImsakVakit);///txtleri renklendiriyorum.
                    txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvAksamVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvYatsiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvYatsiVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (gunesSaatimiz.before(saatimiz) && ogleSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvGunesBaslik, txtnvGunesVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long diff = Math.abs(ogleSaatimiz.getTime() - saatimiz.getTime());

                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) (diff / (1000 * 60 * 60));

                    String str_hours = (hours < 10 ? "0" : "") + hours;
                    String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                    String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                    vakitGostergesininTxtRengi(txtnvGunesBaslik, txtnvGunesVakit);
                    txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvImsakVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvOgleVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvIkindivakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));


                    String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;

                    txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (ogleSaatimiz.before(saatimiz) && ikindiSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvOgleBaslik, txtnvOgleVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long diff = Math.abs(ikindiSaatimiz.getTime() - saatimiz.getTime());

                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) (diff / (1000 * 60 * 60));

                    String str_hours = (hours < 10 ? "0" : "") + hours;
                    String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                    String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                    txtnvVaktinCikmasinaSayac.setText(str_hours + ":" + str_minutes + ":" + str_seconds); ///sayacı kuruyorum.
                    vakitGostergesininTxtRengi(txtnvOgleBaslik, txtnvOgleVakit);
                    txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvGunesVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvImsakVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvIkindivakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (ikindiSaatimiz.before(saatimiz) && aksamSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvIkindiBaslik, txtnvIkindivakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long diff = Math.abs(aksamSaatimiz.getTime() - saatimiz.getTime());

                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) (diff / (1000 * 60 * 60));

                    String str_hours = (hours < 10 ? "0" : "") + hours;
                    String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                    String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                    String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;
                    txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.
                    vakitGostergesininTxtRengi(txtnvIkindiBaslik, txtnvIkindivakit);
                    txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvGunesVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvOgleVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvImsakVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvAksamVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiBaslik.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                    txtnvYatsiVakit.setTextColor(getResources().getColor(R.color.modern_maincardbg_dark_color));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (aksamSaatimiz.before(saatimiz) && yatsiSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvAksamBaslik, txtnvAksamVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    long diff = Math.abs(yatsiSaatimiz.getTime() - saatimiz.getTime());

                    int seconds = (int) (diff / 1000) % 60;
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) (diff / (1000 * 60 * 60));

                    String str_hours = (hours < 10 ? "0" : "") + hours;
                    String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                    String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                    String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;
                    txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.
                    vakitGostergesininTxtRengi(txtnvAksamBaslik, txtnvAksamVakit);
                    txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvImsakVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvYatsiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                    txtnvYatsiVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (imsakSaatimiz.before(saatimiz) && yatsiSaatimiz.before(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Date dateFin = simpleDateFormat.parse("23:59:59");
                    Date dateDeb = simpleDateFormat.parse("00:00:01");

                    if (imsakSaatimiz.after(saatimiz)) {
                        long diff = Math.abs(imsakSaatimiz.getTime() - saatimiz.getTime());

                        int seconds = (int) (diff / 1000) % 60;
                        int minutes = (int) ((diff / (1000 * 60)) % 60);
                        int hours = (int) (diff / (1000 * 60 * 60));

                        String str_hours = (hours < 10 ? "0" : "") + hours;
                        String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                        String str_seconds = (seconds < 10 ? "0" : "") + seconds;
                        String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;

                        txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.
                        vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);
                        txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                    } else {
                        // time left until midnight plus time from midnight until imsak
                        long diff = Math.abs(imsakSaatimiz.getTime() - dateDeb.getTime() + (dateFin.getTime() - saatimiz.getTime()));

                        int seconds = (int) (diff / 1000) % 60;
                        int minutes = (int) ((diff / (1000 * 60)) % 60);
                        int hours = (int) (diff / (1000 * 60 * 60));

                        String str_hours = (hours < 10 ? "0" : "") + hours;
                        String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                        String str_seconds = (seconds < 10 ? "0" : "") + seconds;
                        String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;
                        txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.

                        vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);
                        txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (yatsiSaatimiz.after(saatimiz) && imsakSaatimiz.after(saatimiz)) {
                vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);

                try {
                    try {
                        saatimiz = simpleDateFormat.parse(currentHour + ":" + currentMinute + ":" + currentSecond);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Date dateFin = simpleDateFormat.parse("23:59:59");
                    Date dateDeb = simpleDateFormat.parse("00:00:01");

                    if (imsakSaatimiz.after(saatimiz)) {
                        long diff = Math.abs(imsakSaatimiz.getTime() - saatimiz.getTime());

                        int seconds = (int) (diff / 1000) % 60;
                        int minutes = (int) ((diff / (1000 * 60)) % 60);
                        int hours = (int) (diff / (1000 * 60 * 60));

                        String str_hours = (hours < 10 ? "0" : "") + hours;
                        String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                        String str_seconds = (seconds < 10 ? "0" : "") + seconds;
                        String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;

                        txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.

                        vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);
                        txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                    } else {
                        // time left until midnight plus time from midnight until imsak
                        long diff = Math.abs(imsakSaatimiz.getTime() - dateDeb.getTime() + (dateFin.getTime() - saatimiz.getTime()));

                        int seconds = (int) (diff / 1000) % 60;
                        int minutes = (int) ((diff / (1000 * 60)) % 60);
                        int hours = (int) (diff / (1000 * 60 * 60));

                        String str_hours = (hours < 10 ? "0" : "") + hours;
                        String str_minutes = (minutes < 10 ? "0" : "") + minutes;
                        String str_seconds = (seconds < 10 ? "0" : "") + seconds;

                        String strtxt = str_hours + ":" + str_minutes + ":" + str_seconds;
                        txtnvVaktinCikmasinaSayac.setText(strtxt); ///sayacı kuruyorum.
                        vakitGostergesininTxtRengi(txtnvYatsiBaslik, txtnvYatsiVakit);
                        txtnvGunesBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvGunesVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvOgleVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindiBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvIkindivakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvAksamVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakBaslik.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));
                        txtnvImsakVakit.setTextColor(getResources().getColor(R.color.beyaz_modern_mainbg_bg));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
           } catch (Exception exception) {
               exception.printStackTrace();
           }

       }

    }

}
