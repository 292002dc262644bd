package com.soltarix.prayeragenda.hatirlatmaayarlari;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.soltarix.prayeragenda.R;
import com.google.android.material.navigation.NavigationView;

public class HatirlatmaAyarlariActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout hatirlatmaEkraniDrawerLayout;
    private NavigationView nav_HatirlatmaEkraniview;
    private ImageView imgMenuHatirlatmaEkrani;
    private ConstraintLayout hatirlatmaConstraintLayout;
    private LinearLayout linearlayoutVOImsak,llAlarmSesiVaktindeImsak,llAlarmSesiVaktindeGunes,linearlayoutVOGunes,llAlarmSesiVaktindeOgle,
    linearlayoutVOOgle,llAlarmSesiVaktindeIkindi,linearlayoutVOIkindi, llAlarmSesiVaktindeAksam,linearlayoutVOAksam,llAlarmSesiVaktindeYatsi ,linearlayoutVOYatsi ;

    private ImageView imgAlarmOynatVImsak, imgAlarmDurdurVImsak, imgAlarmKaydetVImsak, imgAlarmOynatVOImsak,imgAlarmDurdurVOImsak,
            imgAlarmKaydetVOImsak, imgAlarmOynatVGunes, imgAlarmDurdurVGunes, imgAlarmKaydetVGunes,
            imgAlarmOynatVOGunes,imgAlarmDurdurVOGunes,imgAlarmKaydetVOGunes,
            imgAlarmOynatVOgle, imgAlarmDurdurVOgle, imgAlarmKaydetVOgle, imgAlarmOynatVOOgle, imgAlarmDurdurVOOgle, imgAlarmKaydetVOOgle,
            imgAlarmOynatVIkindi, imgAlarmDurdurVIkindi, imgAlarmKaydetVIkindi, imgAlarmOynatVOIkindi, imgAlarmDurdurVOIkindi, imgAlarmKaydetVOIkindi,
            imgAlarmOynatVAksam, imgAlarmDurdurVAksam, imgAlarmKaydetVAksam, imgAlarmOynatVOAksam, imgAlarmDurdurVOAksam, imgAlarmKaydetVOAksam,
            imgAlarmOynatVYatsi, imgAlarmDurdurVYatsi,imgAlarmKaydetVYatsi, imgAlarmOynatVOYatsi,imgAlarmDurdurVOYatsi, imgAlarmKaydetVOYatsi;

    private ImageView imgAlarmDosyadanVImsak, imgAlarmDosyadanVOImsak,
            imgAlarmDosyadanVGunes, imgAlarmDosyadanGunesVO, imgAlarmDosyadanOgleV, imgAlarmDosyadanVOOgle,
            imgAlarmDosyadanIkindiV, imgAlarmDosyadanVOIkindi, imgAlarmDosyadanVAksam, imgAlarmDosyadanVOAksam,
            imgAlarmDosyadanVYatsi, imgAlarmDosyadanVOYatsi;
    private Spinner spinnerAlarmSesiGunesVO, spinnerAlarmSesiIkindiV;
    private NumberPicker etxtAlarmVOImsakgir, etxtAlarmVOGunesDKgir, etxtAlarmVOOgleDKgir, etxtAlarmVOIkindiDKgir, etxtAlarmVOAksamDKgir,
            etxtAlarmVOYatsiDKgir;
    private CheckBox checkboxAlarmSesiVImsak, checkboxAlarmSesiVOImsak, checkboxAlarmSesiVGunes, checkboxAlarmSesiGunesVO ,
            checkboxAlarmSesiOgleV, checkboxAlarmSesiVOOgle ,
            checkboxAlarmSesiIkindiV,checkboxAlarmSesiVOIkindi,checkboxAlarmSesiVAksam,checkboxAlarmSesiVOAksam,checkboxAlarmSesiVYatsi,checkboxAlarmSesiVOYatsi;

    private void widgetlariYukle() {

        final SharedPreferences graftingSP = this.getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE);

        final SharedPreferences.Editor duzenleyici = graftingSP.edit();
        duzenleyici.apply();


        hatirlatmaEkraniDrawerLayout = findViewById(R.id.hatirlatmaEkraniDrawerLayout);
        imgMenuHatirlatmaEkrani = findViewById(R.id.imgMenuHatirlatmaEkrani);
        nav_HatirlatmaEkraniview = findViewById(R.id.nav_HatirlatmaEkraniview);
        hatirlatmaConstraintLayout = findViewById(R.id.hatirlatmaConstraintLayout);
        txtHatirlatmaEkrani = findViewById(R.id.txtHatirlatmaEkrani);
        switchVaktindeImsakHatirlatma = findViewById(R.id.switchVaktindeImsakHatirlatma);
        switchVOImsakHatirlatma = findViewById(R.id.switchVOImsakHatirlatma);
        switchVaktindeHatirlatmaGunes = findViewById(R.id.switchVaktindeHatirlatmaGunes);
        switchVOGunesHatirlatma = findViewById(R.id.switchVOGunesHatirlatma);
        switchVaktindeHatirlatmaOgle = findViewById(R.id.switchVaktindeHatirlatmaOgle);
        switchVOOgleHatirlatma = findViewById(R.id.switchVOOgleHatirlatma);
        switchVaktindeHatirlatmaIkindi = findViewById(R.id.switchVaktindeHatirlatmaIkindi);
        switchVOIkindiHatirlatma = findViewById(R.id.switchVOIkindiHatirlatma);
        switchVaktindeHatirlatmaAksam = findViewById(R.id.switchVaktindeHatirlatmaAksam);
        switchVOAksamHatirlatma = findViewById(R.id.switchVOAksamHatirlatma);
        switchVaktindeHatirlatmaYatsi = findViewById(R.id.switchVaktindeHatirlatmaYatsi);
        switchVOYatsiHatirlatma = findViewById(R.id.switchVOYatsiHatirlatma);
        imgAlarmOynatVImsak = findViewById(R.id.imgAlarmOynatVImsak);
        imgAlarmDurdurVImsak = findViewById(R.id.imgAlarmDurdurVImsak);
        imgAlarmKaydetVImsak = findViewById(R.id.imgAlarmKaydetVImsak);
        imgAlarmOynatVOImsak = findViewById(R.id.imgAlarmOynatVOImsak);
        imgAlarmDurdurVOImsak = findViewById(R.id.imgAlarmDurdurVOImsak);
        imgAlarmKaydetVOImsak = findViewById(R.id.imgAlarmKaydetVOImsak);
        imgAlarmOynatVGunes = findViewById(R.id.imgAlarmOynatVGunes);
        imgAlarmDurdurVGunes = findViewById(R.id.imgAlarmDurdurVGunes);
        imgAlarmKaydetVGunes = findViewById(R.id.imgAlarmKaydetVGunes);
        imgAlarmOynatVOGunes = findViewById(R.id.imgAlarmOynatVOGunes);
        imgAlarmDurdurVOGunes = findViewById(R.id.imgAlarmDurdurVOGunes);
        imgAlarmKaydetVOGunes = findViewById(R.id.imgAlarmKaydetVOGunes);
        imgAlarmOynatVOgle = findViewById(R.id.imgAlarmOynatVOgle);
        imgAlarmDurdurVOgle = findViewById(R.id.imgAlarmDurdurVOgle);
        imgAlarmKaydetVOgle = findViewById(R.id.imgAlarmKaydetVOgle);
        imgAlarmOynatVOOgle = findViewById(R.id.imgAlarmOynatVOOgle);
        imgAlarmDurdurVOOgle = findViewById(R.id.imgAlarmDurdurVOOgle);
        imgAlarmKaydetVOOgle = findViewById(R.id.imgAlarmKaydetVOOgle);
        imgAlarmOynatVIkindi = findViewById(R.id.imgAlarmOynatVIkindi);
        imgAlarmDurdurVIkindi = findViewById(R.id.imgAlarmDurdurVIkindi);
        imgAlarmKaydetVIkindi = findViewById(R.id.imgAlarmKaydetVIkindi);
        imgAlarmOynatVOIkindi = findViewById(R.id.imgAlarmOynatVOIkindi);
        imgAlarmDurdurVOIkindi = findViewById(R.id.imgAlarmDurdurVOIkindi);
        imgAlarmKaydetVOIkindi = findViewById(R.id.imgAlarmKaydetVOIkindi);
        imgAlarmOynatVAksam = findViewById(R.id.imgAlarmOynatVAksam);
        imgAlarmDurdurVAksam = findViewById(R.id.imgAlarmDurdurVAksam);
        imgAlarmKaydetVAksam = findViewById(R.id.imgAlarmKaydetVAksam);
        imgAlarmOynatVOAksam = findViewById(R.id.imgAlarmOynatVOAksam);
        imgAlarmDurdurVOAksam = findViewById(R.id.imgAlarmDurdurVOAksam);
        imgAlarmKaydetVOAksam = findViewById(R.id.imgAlarmKaydetVOAksam);
        imgAlarmOynatVYatsi = findViewById(R.id.imgAlarmOynatVYatsi);
        imgAlarmDurdurVYatsi = findViewById(R.id.imgAlarmDurdurVYatsi);
        imgAlarmKaydetVYatsi = findViewById(R.id.imgAlarmKaydetVYatsi);
        imgAlarmOynatVOYatsi = findViewById(R.id.imgAlarmOynatVOYatsi);
        imgAlarmDurdurVOYatsi = findViewById(R.id.imgAlarmDurdurVOYatsi);
        imgAlarmKaydetVOYatsi = findViewById(R.id.imgAlarmKaydetVOYatsi);


        spinnerAlarmSesiImsakVImsak = findViewById(R.id.spinnerAlarmSesiImsakVImsak);
        spinnerAlarmSesiImsakVO = findViewById(R.id.spinnerAlarmSesiImsakVO);
        spinnerAlarmSesiImsakVGunes = findViewById(R.id.spinnerAlarmSesiImsakVGunes);
        spinnerAlarmSesiGunesVO = findViewById(R.id.spinnerAlarmSesiGunesVO);
        spinnerAlarmSesiOgleV = findViewById(R.id.spinnerAlarmSesiOgleV);
        spinnerAlarmSesiVOOgle = findViewById(R.id.spinnerAlarmSesiVOOgle);
        spinnerAlarmSesiIkindiV = findViewById(R.id.spinnerAlarmSesiIkindiV);
        spinnerAlarmSesiVOIkindi = findViewById(R.id.spinnerAlarmSesiVOIkindi);
        spinnerAlarmSesiVAksam = findViewById(R.id.spinnerAlarmSesiVAksam);
        spinnerAlarmSesiVOAksam = findViewById(R.id.spinnerAlarmSesiVOAksam);
        spinnerAlarmSesiVYatsi = findViewById(R.id.spinnerAlarmSesiVYatsi);
        spinnerAlarmSesiVOYatsi = findViewById(R.id.spinnerAlarmSesiVOYatsi);
        etxtAlarmVOImsakgir = findViewById(R.id.etxtAlarmVOImsakgir);
        etxtAlarmVOGunesDKgir = findViewById(R.id.etxtAlarmVOGunesDKgir);
        etxtAlarmVOOgleDKgir = findViewById(R.id.etxtAlarmVOOgleDKgir);
        etxtAlarmVOIkindiDKgir = findViewById(R.id.etxtAlarmVOIkindiDKgir);
        etxtAlarmVOAksamDKgir = findViewById(R.id.etxtAlarmVOAksamDKgir);
        etxtAlarmVOYatsiDKgir = findViewById(R.id.etxtAlarmVOYatsiDKgir);

        imgAlarmDosyadanVImsak = findViewById(R.id.imgAlarmDosyadanVImsak);
        imgAlarmDosyadanVOImsak = findViewById(R.id.imgAlarmDosyadanVOImsak);
        imgAlarmDosyadanVGunes = findViewById(R.id.imgAlarmDosyadanVGunes);
        imgAlarmDosyadanGunesVO = findViewById(R.id.imgAlarmDosyadanGunesVO);
        imgAlarmDosyadanOgleV = findViewById(R.id.imgAlarmDosyadanOgleV);
        imgAlarmDosyadanVOOgle = findViewById(R.id.imgAlarmDosyadanVOOgle);
        imgAlarmDosyadanIkindiV = findViewById(R.id.imgAlarmDosyadanIkindiV);
        imgAlarmDosyadanVOIkindi = findViewById(R.id.imgAlarmDosyadanVOIkindi);
        imgAlarmDosyadanVAksam = findViewById(R.id.imgAlarmDosyadanVAksam);
        imgAlarmDosyadanVOAksam = findViewById(R.id.imgAlarmDosyadanVOAksam);
        imgAlarmDosyadanVYatsi = findViewById(R.id.imgAlarmDosyadanVYatsi);
        imgAlarmDosyadanVOYatsi = findViewById(R.id.imgAlarmDosyadanVOYatsi);

        txtAlarmSesAdiVImsak = findViewById(R.id.txtAlarmSesAdiVImsak);
        txtAlarmSesAdiImsakVO = findViewById(R.id.txtAlarmSesAdiImsakVO);
        txtAlarmSesAdiVGunes = findViewById(R.id.txtAlarmSesAdiVGunes);
        txtAlarmSesAdiGunesVO = findViewById(R.id.txtAlarmSesAdiGunesVO);
        txtAlarmSesAdiOgleV = findViewById(R.id.txtAlarmSesAdiOgleV);
        txtAlarmSesAdiVOOgle = findViewById(R.id.txtAlarmSesAdiVOOgle);
        txtAlarmSesAdiIkindiV = findViewById(R.id.txtAlarmSesAdiIkindiV);
        txtAlarmSesAdiVOIkindi = findViewById(R.id.txtAlarmSesAdiVOIkindi);
        txtAlarmSesAdiVAksam = findViewById(R.id.txtAlarmSesAdiVAksam);
        txtAlarmSesAdiVOAksam = findViewById(R.id.txtAlarmSesAdiVOAksam);
        txtAlarmSesAdiVYatsi = findViewById(R.id.txtAlarmSesAdiVYatsi);
        txtAlarmSesAdiVOYatsi = findViewById(R.id.txtAlarmSesAdiVOYatsi);

        checkboxAlarmSesiVImsak = findViewById(R.id.checkboxAlarmSesiVImsak);
        checkboxAlarmSesiVOImsak = findViewById(R.id.checkboxAlarmSesiVOImsak);
        checkboxAlarmSesiVGunes = findViewById(R.id.checkboxAlarmSesiVGunes);
        checkboxAlarmSesiGunesVO = findViewById(R.id.checkboxAlarmSesiGunesVO);
        checkboxAlarmSesiOgleV = findViewById(R.id.checkboxAlarmSesiOgleV);
        checkboxAlarmSesiVOOgle = findViewById(R.id.checkboxAlarmSesiVOOgle);
        checkboxAlarmSesiIkindiV = findViewById(R.id.checkboxAlarmSesiIkindiV);
        checkboxAlarmSesiVOIkindi = findViewById(R.id.checkboxAlarmSesiVOIkindi);
        checkboxAlarmSesiVAksam = findViewById(R.id.checkboxAlarmSesiVAksam);
        checkboxAlarmSesiVOAksam = findViewById(R.id.checkboxAlarmSesiVOAksam);
        checkboxAlarmSesiVYatsi = findViewById(R.id.checkboxAlarmSesiVYatsi);
        checkboxAlarmSesiVOYatsi = findViewById(R.id.checkboxAlarmSesiVOYatsi);


        etxtAlarmVOImsakgir.setMinValue(0);
        etxtAlarmVOImsakgir.setMaxValue(60);
        setNumberPickerTextColor(etxtAlarmVOImsakgir, getResources().getColor(R.color.gold));
        etxtAlarmVOImsakgir.setWrapSelectorWheel(false);
        int dakikaimsak = graftingSP.getInt("imsakGirilenDk",15);
        etxtAlarmVOImsakgir.setValue(dakikaimsak);

        etxtAlarmVOGunesDKgir.setMinValue(0);
        etxtAlarmVOGunesDKgir.setMaxValue(60);
        etxtAlarmVOGunesDKgir.setWrapSelectorWheel(false);
        setNumberPickerTextColor(etxtAlarmVOGunesDKgir, getResources().getColor(R.color.gold));
        int dakikagunes = graftingSP.getInt("gunesGirilenDk",15);
        etxtAlarmVOGunesDKgir.setValue(dakikagunes);

        etxtAlarmVOOgleDKgir.setMinValue(0);
        etxtAlarmVOOgleDKgir.setMaxValue(60);
        etxtAlarmVOOgleDKgir.setWrapSelectorWheel(false);
        setNumberPickerTextColor(etxtAlarmVOOgleDKgir, getResources().getColor(R.color.gold));
        int dakikaogle = graftingSP.getInt("ogleGirilenDk",15);
        etxtAlarmVOOgleDKgir.setValue(dakikaogle);

        etxtAlarmVOIkindiDKgir.setMinValue(0);
        etxtAlarmVOIkindiDKgir.setMaxValue(60);
        etxtAlarmVOIkindiDKgir.setWrapSelectorWheel(false);
        setNumberPickerTextColor(etxtAlarmVOIkindiDKgir, getResources().getColor(R.color.gold));
        int dakikaikindi = graftingSP.getInt("ikindiGirilenDk",15);
        etxtAlarmVOIkindiDKgir.setValue(dakikaikindi);

        etxtAlarmVOAksamDKgir.setMinValue(0);
        etxtAlarmVOAksamDKgir.setMaxValue(60);
        etxtAlarmVOAksamDKgir.setWrapSelectorWheel(false);
        setNumberPickerTextColor(etxtAlarmVOAksamDKgir, getResources().getColor(R.color.gold));
        int dakikaaksam = graftingSP.getInt("aksamGirilenDk",15);
        etxtAlarmVOAksamDKgir.setValue(dakikaaksam);

        etxtAlarmVOYatsiDKgir.setMinValue(0);
        etxtAlarmVOYatsiDKgir.setMaxValue(60);
        etxtAlarmVOYatsiDKgir.setWrapSelectorWheel(false);
        setNumberPickerTextColor(etxtAlarmVOYatsiDKgir, getResources().getColor(R.color.gold));
        int dakikayatsi = graftingSP.getInt("yatsiGirilenDk",15);
        etxtAlarmVOYatsiDKgir.setValue(dakikayatsi);


        llAlarmSesiVaktindeImsak = findViewById(R.id.llAlarmSesiVaktindeImsak);
        linearlayoutVOImsak = findViewById(R.id.linearlayoutVOImsak);

        llAlarmSesiVaktindeGunes = findViewById(R.id.llAlarmSesiVaktindeGunes);
        linearlayoutVOGunes = findViewById(R.id.linearlayoutVOGunes);

        llAlarmSesiVaktindeOgle = findViewById(R.id.llAlarmSesiVaktindeOgle);
        linearlayoutVOOgle = findViewById(R.id.linearlayoutVOOgle);

        llAlarmSesiVaktindeIkindi = findViewById(R.id.llAlarmSesiVaktindeIkindi);
        linearlayoutVOIkindi = findViewById(R.id.linearlayoutVOIkindi);

        llAlarmSesiVaktindeAksam = findViewById(R.id.llAlarmSesiVaktindeAksam);
        linearlayoutVOAksam = findViewById(R.id.linearlayoutVOAksam);

        llAlarmSesiVaktindeYatsi = findViewById(R.id.llAlarmSesiVaktindeYatsi);
        linearlayoutVOYatsi = findViewById(R.id.linearlayoutVOYatsi);



    }

}
