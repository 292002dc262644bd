/*
 * Volley success callback for the city list request, holding the views and lists created for the
 * location dialog. It re-decodes the body and turns each JSON city object into a model tagged with
 * the country "Türkiye". Each model is appended to the city list, and the list is then bound to
 * the city spinner. Selecting a city triggers the district request, which reuses the district list
 * and spinner held here.
 */
package com.soltarix.prayeragenda.aylik_vakit_listesi;

import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.soltarix.prayeragenda.namazvakitleri.turkiye_icin.IllerModelTR;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the city spinner from the city list response.
 */
class AylikNamazVakitleriActivity$7 implements Response.Listener<String> {

    final AylikNamazVakitleriActivity activity;
    final TextView etxtNVulke;
    final ArrayList arrayListIllerListesi;
    final Spinner spinnerNvAlertViewIl;
    final ArrayList arrayListIlcelerListesi;
    final Spinner spinnerNvAlertViewIlce;

    AylikNamazVakitleriActivity$7(AylikNamazVakitleriActivity aylikNamazVakitleriActivity, TextView textview, ArrayList arraylist, Spinner spinner, ArrayList arraylist1, Spinner spinner1)
    {
        this.activity = aylikNamazVakitleriActivity;
        etxtNVulke = textview;
        arrayListIllerListesi = arraylist;
        spinnerNvAlertViewIl = spinner;
        arrayListIlcelerListesi = arraylist1;
        spinnerNvAlertViewIlce = spinner1;
    }

    @Override
    public void onResponse(String s1) {
        try {
            try {
                // Response text arrives as ISO-8859-1, re-read it as UTF-8
                byte[] bytes = s1.toString().getBytes("ISO-8859-1");
                s1 = new String(bytes, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Entries are appended to whatever the list already holds; it is not cleared here.
            JSONArray jsonarray = new JSONArray(s1);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject = jsonarray.getJSONObject(i);
                String s2 = jsonobject.getString("SehirAdi");
                String s3 = jsonobject.getString("SehirAdiEn");
                String s4 = jsonobject.getString("SehirID");
                // The country label is set inside the loop, so it changes only when the array
                // holds at least one city.
                etxtNVulke.setText("Türkiye");
                IllerModelTR illermodeltr = new IllerModelTR("Türkiye", s2, s3, s4);
                arrayListIllerListesi.add(illermodeltr);
            }

            // Any JSONException above jumps past this block, so a malformed body leaves the city
            // spinner without this adapter or the selection listener.
            activity.illerModelTRArrayAdapter = new ArrayAdapter<>(activity.getApplicationContext(),
                    android.R.layout.simple_dropdown_item_1line, arrayListIllerListesi);
            activity.illerModelTRArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerNvAlertViewIl.setAdapter(activity.illerModelTRArrayAdapter);
            spinnerNvAlertViewIl.setOnItemSelectedListener(new AylikNamazVakitleriActivity$7$1(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
