/*
 * Reads a stored survey entry count from the private "UygulamaBilgileri" preferences and runs the
 * survey step only when that count is zero or was never stored.
 */
package com.soltarix.prayeragenda.main_ilkgiris_anket_islemleri;

import android.content.Context;
import android.content.SharedPreferences;

public class AnketKontrol {

    /**
     * Keeps the count read by the most recent anketDurumu call.
     */
    int girisSayisi;

    public AnketKontrol() {
    }
    public void anketDurumu( Context context) {

        SharedPreferences preferences = context.getSharedPreferences("UygulamaBilgileri", Context.MODE_PRIVATE);

        // getInt returns the default 0 when the key was never written, so a first run is treated
        // the same as a stored zero.
        girisSayisi =preferences.getInt("anketGirisSayisi",0);

        if (girisSayisi==0){

            anketNeSikliklaNamazKiliyorsunuz();

        }

    }

    public void anketNeSikliklaNamazKiliyorsunuz(){


    }




}
