package com.soltarix.prayeragenda.hatirlatmaayarlari;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.navigation.NavigationView;
import java.lang.reflect.Field;

public class HatirlatmaAyarlariActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    private SwitchCompat switchVaktindeImsakHatirlatma;
    private LinearLayout llAlarmSesiVaktindeImsak;
    private SwitchCompat switchVaktindeHatirlatmaGunes;
    private LinearLayout llAlarmSesiVaktindeGunes;
    private SwitchCompat switchVaktindeHatirlatmaOgle;
    private LinearLayout llAlarmSesiVaktindeOgle;
    private SwitchCompat switchVaktindeHatirlatmaIkindi;
    private LinearLayout llAlarmSesiVaktindeIkindi;
    private SwitchCompat switchVaktindeHatirlatmaAksam;
    private LinearLayout llAlarmSesiVaktindeAksam;
    private SwitchCompat switchVaktindeHatirlatmaYatsi;
    private LinearLayout llAlarmSesiVaktindeYatsi;
    private SwitchCompat switchVOImsakHatirlatma;
    private LinearLayout linearlayoutVOImsak;
    private SwitchCompat switchVOGunesHatirlatma;
    private LinearLayout linearlayoutVOGunes;
    private SwitchCompat switchVOOgleHatirlatma;
    private LinearLayout linearlayoutVOOgle;
    private SwitchCompat switchVOIkindiHatirlatma;
    private LinearLayout linearlayoutVOIkindi;
    private SwitchCompat switchVOAksamHatirlatma;
    private LinearLayout linearlayoutVOAksam;
    private SwitchCompat switchVOYatsiHatirlatma;
    private LinearLayout linearlayoutVOYatsi;
    private boolean imsakSecilimiV;
    private boolean gunesSecilimiV;
    private boolean ogleSecilimiV;
    private boolean ikindiSecilimiV;
    private boolean aksamSecilimiV;
    private boolean yatsiSecilimiV;
    private boolean imsakSecilimiVo;
    private boolean gunesSecilimiVo;
    private boolean ogleSecilimiVo;
    private boolean ikindiSecilimiVo;
    private boolean aksamSecilimiVo;
    private boolean yatsiSecilimiVo;

    // Restores the reminder switches and their layouts from the saved preferences.
    private void switchleriKontrolEt() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.apply();

        imsakSecilimiV = sharedPreferences.getBoolean("imsakSeciliMi", false);
        gunesSecilimiV = sharedPreferences.getBoolean("gunesSecilimi", false);
        ogleSecilimiV = sharedPreferences.getBoolean("ogleSecilimi", false);
        ikindiSecilimiV = sharedPreferences.getBoolean("ikindiSecilimi", false);
        aksamSecilimiV = sharedPreferences.getBoolean("aksamSecilimi", false);
        yatsiSecilimiV = sharedPreferences.getBoolean("yatsiSecilimi", false);
        imsakSecilimiVo = sharedPreferences.getBoolean("imsakSecilimiVo", false);
        gunesSecilimiVo = sharedPreferences.getBoolean("gunesSecilimiVo", false);
        ogleSecilimiVo = sharedPreferences.getBoolean("ogleSecilimiVo", false);
        ikindiSecilimiVo = sharedPreferences.getBoolean("ikindiSecilimiVo", false);
        aksamSecilimiVo = sharedPreferences.getBoolean("aksamSecilimiVo", false);
        yatsiSecilimiVo = sharedPreferences.getBoolean("yatsiSecilimiVo", false);

        if (imsakSecilimiV) {
            switchVaktindeImsakHatirlatma.setChecked(true);

            if (switchVaktindeImsakHatirlatma.isChecked()) {
                llAlarmSesiVaktindeImsak.setVisibility(View.VISIBLE);
            }

        } else {
            switchVaktindeImsakHatirlatma.setChecked(false);

            if (!switchVaktindeImsakHatirlatma.isChecked()) {
                llAlarmSesiVaktindeImsak.setVisibility(View.GONE);
            }
        }

        if (imsakSecilimiVo) {
            switchVOImsakHatirlatma.setChecked(true);

            if (switchVOImsakHatirlatma.isChecked()) {
                linearlayoutVOImsak.setVisibility(View.VISIBLE);
            }

        } else {
            switchVOImsakHatirlatma.setChecked(false);

            if (!switchVOImsakHatirlatma.isChecked()) {
                linearlayoutVOImsak.setVisibility(View.GONE);
            }
        }

        if (gunesSecilimiV) {
            switchVaktindeHatirlatmaGunes.setChecked(true);

            if (switchVaktindeHatirlatmaGunes.isChecked()) {
                llAlarmSesiVaktindeGunes.setVisibility(View.VISIBLE);
            }

        } else {
            switchVaktindeHatirlatmaGunes.setChecked(false);

            if (!switchVaktindeHatirlatmaGunes.isChecked()) {
                llAlarmSesiVaktindeGunes.setVisibility(View.GONE);
            }
        }

        if (gunesSecilimiVo) {
            switchVOGunesHatirlatma.setChecked(true);

            if (switchVOGunesHatirlatma.isChecked()) {
                linearlayoutVOGunes.setVisibility(View.VISIBLE);
            }

        } else {
            switchVOGunesHatirlatma.setChecked(false);

            if (!switchVOGunesHatirlatma.isChecked()) {
                linearlayoutVOGunes.setVisibility(View.GONE);
            }
        }

        if (ogleSecilimiV) {

            switchVaktindeHatirlatmaOgle.setChecked(true);

            if (switchVaktindeHatirlatmaOgle.isChecked()) {
                llAlarmSesiVaktindeOgle.setVisibility(View.VISIBLE);
            }

        } else {

            switchVaktindeHatirlatmaOgle.setChecked(false);

            if (!switchVaktindeHatirlatmaOgle.isChecked()) {
                llAlarmSesiVaktindeOgle.setVisibility(View.GONE);
            }

        }

        if (ogleSecilimiVo) {

            switchVOOgleHatirlatma.setChecked(true);

            if (switchVOOgleHatirlatma.isChecked()) {
                linearlayoutVOOgle.setVisibility(View.VISIBLE);
            }

        } else {

            switchVOOgleHatirlatma.setChecked(false);

            if (!switchVOOgleHatirlatma.isChecked()) {
                linearlayoutVOOgle.setVisibility(View.GONE);
            }

        }

        if (ikindiSecilimiV) {

            switchVaktindeHatirlatmaIkindi.setChecked(true);

            if (switchVaktindeHatirlatmaIkindi.isChecked()) {
                llAlarmSesiVaktindeIkindi.setVisibility(View.VISIBLE);
            }

        } else {

            switchVaktindeHatirlatmaIkindi.setChecked(false);

            if (!switchVaktindeHatirlatmaIkindi.isChecked()) {
                llAlarmSesiVaktindeIkindi.setVisibility(View.GONE);
            }

        }

        if (ikindiSecilimiVo) {

            switchVOIkindiHatirlatma.setChecked(true);

            if (switchVOIkindiHatirlatma.isChecked()) {
                linearlayoutVOIkindi.setVisibility(View.VISIBLE);
            }

        } else {

            switchVOIkindiHatirlatma.setChecked(false);

            if (!switchVOIkindiHatirlatma.isChecked()) {
                linearlayoutVOIkindi.setVisibility(View.GONE);
            }

        }

        if (aksamSecilimiV) {

            switchVaktindeHatirlatmaAksam.setChecked(true);

            if (switchVaktindeHatirlatmaAksam.isChecked()) {
                llAlarmSesiVaktindeAksam.setVisibility(View.VISIBLE);
            }

        } else {

            switchVaktindeHatirlatmaAksam.setChecked(false);

            if (!switchVaktindeHatirlatmaAksam.isChecked()) {
                llAlarmSesiVaktindeAksam.setVisibility(View.GONE);
            }

        }

        if (aksamSecilimiVo) {

            switchVOAksamHatirlatma.setChecked(true);

            if (switchVOAksamHatirlatma.isChecked()) {
                linearlayoutVOAksam.setVisibility(View.VISIBLE);
            }

        } else {

            switchVOAksamHatirlatma.setChecked(false);

            if (!switchVOAksamHatirlatma.isChecked()) {
                linearlayoutVOAksam.setVisibility(View.GONE);
            }
        }

        if (yatsiSecilimiV) {

            switchVaktindeHatirlatmaYatsi.setChecked(true);

            if (switchVaktindeHatirlatmaYatsi.isChecked()) {
                llAlarmSesiVaktindeYatsi.setVisibility(View.VISIBLE);
            }

        } else {

            switchVaktindeHatirlatmaYatsi.setChecked(false);

            if (!switchVaktindeHatirlatmaYatsi.isChecked()) {
                llAlarmSesiVaktindeYatsi.setVisibility(View.GONE);
            }

        }

        if (yatsiSecilimiVo) {

            switchVOYatsiHatirlatma.setChecked(true);

            if (switchVOYatsiHatirlatma.isChecked()) {
                linearlayoutVOYatsi.setVisibility(View.VISIBLE);
            }

        } else {

            switchVOYatsiHatirlatma.setChecked(false);

            if (!switchVOYatsiHatirlatma.isChecked()) {
                linearlayoutVOYatsi.setVisibility(View.GONE);
            }

        }
    }

    // Recolours the selector wheel (through reflection) and the input text of a number picker.
    public static void setNumberPickerTextColor(NumberPicker numberPicker, int color)
    {
        try{
            Field selectorWheelPaintField = numberPicker.getClass()
                    .getDeclaredField("mSelectorWheelPaint");
            selectorWheelPaintField.setAccessible(true);
            ((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
        }catch(NoSuchFieldException e){
            Log.w("setNPTextColor", e);
        }catch(IllegalAccessException e){
            Log.w("setNPTextColor", e);
        }catch(IllegalArgumentException e){
            Log.w("setNPTextColor", e);
        }

        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++){
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText){
                ((EditText)child).setTextColor(color);
            }
        }
        numberPicker.invalidate();
    }
}
