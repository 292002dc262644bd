package com.soltarix.prayeragenda.hatirlatmaayarlari;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import com.soltarix.prayeragenda.R;
import com.google.android.material.navigation.NavigationView;

public class HatirlatmaAyarlariActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    
    private Spinner spinnerAlarmSesiImsakVGunes;
    private Spinner spinnerAlarmSesiGunesVO;
    private Spinner spinnerAlarmSesiOgleV;
    private Spinner spinnerAlarmSesiVOOgle;
    private Spinner spinnerAlarmSesiIkindiV;
    private Spinner spinnerAlarmSesiVOIkindi;
    private Spinner spinnerAlarmSesiVAksam;
    private Spinner spinnerAlarmSesiVOAksam;
    
    private void sesleriOynatGunesVaktinde() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiImsakVGunes.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    private void sesleriOynatGunesVaktindenOnce() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiGunesVO.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    private void sesleriOynatOgleVaktinde() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiOgleV.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    private void sesleriOynatOgleVaktindenOnce() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVOOgle.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    private void sesleriOynatIkindiVaktinde() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiIkindiV.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    private void sesleriOynatIkindiVaktindenOnce() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVOIkindi.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    private void sesleriOynatAksamVaktinde() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVAksam.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }

    private void sesleriOynatAksamVaktindenOnce() {
        SharedPreferences.Editor editor = getSharedPreferences("hatirlatma_ayari", Context.MODE_PRIVATE).edit();
        editor.apply();

        if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 0) {
            secilenSesiOynat(R.raw.sabah_ezani);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 1) {
            secilenSesiOynat(R.raw.ogle_ezani);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 2) {
            secilenSesiOynat(R.raw.ikindi_ezani);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 3) {
            secilenSesiOynat(R.raw.aksam_ezani);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 4) {
            secilenSesiOynat(R.raw.yatsi_ezani);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 5) {
            secilenSesiOynat(R.raw.updown);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 6) {
            secilenSesiOynat(R.raw.updown1);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 7) {
            secilenSesiOynat(R.raw.updown2);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 8) {
            secilenSesiOynat(R.raw.relaxed);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 9) {
            secilenSesiOynat(R.raw.slowly);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 10) {
            secilenSesiOynat(R.raw.bigger);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 11) {
            secilenSesiOynat(R.raw.gelgit);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 12) {
            secilenSesiOynat(R.raw.sertlik);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 13) {
            secilenSesiOynat(R.raw.sarmal);
        } else if (spinnerAlarmSesiVOAksam.getSelectedItemPosition() == 14) {
            secilenSesiOynat(R.raw.shorts);
        }
    }
}
