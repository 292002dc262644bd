package com.soltarix.prayeragenda.hatirlatmaayarlari;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import com.soltarix.prayeragenda.R;
import com.google.android.material.navigation.NavigationView;

// Links the alarm sound checkboxes to their sound-file images and saved preferences,
// and sets each image's state from its checkbox.
public class HatirlatmaAyarlariActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    private CheckBox checkboxAlarmSesiVImsak, checkboxAlarmSesiVOImsak, checkboxAlarmSesiVGunes, checkboxAlarmSesiGunesVO, checkboxAlarmSesiOgleV, checkboxAlarmSesiVOOgle, checkboxAlarmSesiIkindiV,
            checkboxAlarmSesiVOIkindi, checkboxAlarmSesiVAksam, checkboxAlarmSesiVOAksam, checkboxAlarmSesiVYatsi, checkboxAlarmSesiVOYatsi;

    private ImageView imgAlarmDosyadanVImsak, imgAlarmDosyadanVOImsak, imgAlarmDosyadanVGunes, imgAlarmDosyadanGunesVO, imgAlarmDosyadanOgleV,
            imgAlarmDosyadanVOOgle, imgAlarmDosyadanIkindiV, imgAlarmDosyadanVOIkindi, imgAlarmDosyadanVAksam, imgAlarmDosyadanVOAksam, imgAlarmDosyadanVYatsi, imgAlarmDosyadanVOYatsi;

    private SwitchCompat switchVaktindeImsakHatirlatma;

    private void checkboxClickleri() {

        @SuppressLint("CommitPrefEdits") final SharedPreferences.Editor editorHatirlatma = getSharedPreferences("hatirlatma_ayari", MODE_PRIVATE).edit();
        editorHatirlatma.apply();

        checkboxAlarmSesiVImsak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVImsak.isChecked()) {
                    editorHatirlatma.putBoolean("checkboximsakSecilimiV", true);
                    imgAlarmDosyadanVImsak.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVImsak.setEnabled(true);
                    switchVaktindeImsakHatirlatma.setEnabled(false);
                } else {
                    editorHatirlatma.putBoolean("checkboximsakSecilimiV", false);
                    imgAlarmDosyadanVImsak.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVImsak.setEnabled(false);
                    switchVaktindeImsakHatirlatma.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVOImsak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVOImsak.isChecked()) {
                    editorHatirlatma.putBoolean("checkboximsakSecilimiVo", true);
                    imgAlarmDosyadanVOImsak.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVOImsak.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboximsakSecilimiVo", false);
                    imgAlarmDosyadanVOImsak.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVOImsak.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVGunes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVGunes.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxgunesSecilimiV", true);
                    imgAlarmDosyadanVGunes.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVGunes.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxgunesSecilimiV", false);
                    imgAlarmDosyadanVGunes.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVGunes.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiGunesVO.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiGunesVO.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxgunesSecilimiVo", true);
                    imgAlarmDosyadanGunesVO.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanGunesVO.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxgunesSecilimiVo", false);
                    imgAlarmDosyadanGunesVO.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanGunesVO.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiOgleV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiOgleV.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxogleSecilimiV", true);
                    imgAlarmDosyadanOgleV.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanOgleV.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxogleSecilimiV", false);
                    imgAlarmDosyadanOgleV.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanOgleV.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVOOgle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVOOgle.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxogleSecilimiVo", true);
                    imgAlarmDosyadanVOOgle.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVOOgle.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxogleSecilimiVo", false);
                    imgAlarmDosyadanVOOgle.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVOOgle.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiIkindiV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiIkindiV.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxikindiSecilimiV", true);
                    imgAlarmDosyadanIkindiV.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanIkindiV.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxikindiSecilimiV", false);
                    imgAlarmDosyadanIkindiV.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanIkindiV.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVOIkindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVOIkindi.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxikindiSecilimiVo", true);
                    imgAlarmDosyadanVOIkindi.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVOIkindi.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxikindiSecilimiVo", false);
                    imgAlarmDosyadanVOIkindi.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVOIkindi.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVAksam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVAksam.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxaksamSecilimiV", true);
                    imgAlarmDosyadanVAksam.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVAksam.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxaksamSecilimiV", false);
                    imgAlarmDosyadanVAksam.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVAksam.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVOAksam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVOAksam.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxaksamSecilimiVo", true);
                    imgAlarmDosyadanVOAksam.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVOAksam.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxaksamSecilimiVo", false);
                    imgAlarmDosyadanVOAksam.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVOAksam.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVYatsi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVYatsi.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxyatsiSecilimiV", true);
                    imgAlarmDosyadanVYatsi.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVYatsi.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxyatsiSecilimiV", false);
                    imgAlarmDosyadanVYatsi.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVYatsi.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });

        checkboxAlarmSesiVOYatsi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkboxAlarmSesiVOYatsi.isChecked()) {
                    editorHatirlatma.putBoolean("checkboxyatsiSecilimiVo", true);
                    imgAlarmDosyadanVOYatsi.setImageResource(R.drawable.ic_sound_folder);
                    imgAlarmDosyadanVOYatsi.setEnabled(true);
                } else {
                    editorHatirlatma.putBoolean("checkboxyatsiSecilimiVo", false);
                    imgAlarmDosyadanVOYatsi.setImageResource(R.drawable.ic_sound_folder_pasif);
                    imgAlarmDosyadanVOYatsi.setEnabled(false);
                }
                editorHatirlatma.apply();
            }
        });
    }

    private void checkboxKontrolEt() {

        if (checkboxAlarmSesiVImsak.isChecked()) {
            imgAlarmDosyadanVImsak.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVImsak.setEnabled(true);
        } else {
            imgAlarmDosyadanVImsak.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVImsak.setEnabled(false);
        }

        if (checkboxAlarmSesiVOImsak.isChecked()) {
            imgAlarmDosyadanVOImsak.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVOImsak.setEnabled(true);
        } else {
            imgAlarmDosyadanVOImsak.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVOImsak.setEnabled(false);
        }

        if (checkboxAlarmSesiVGunes.isChecked()) {
            imgAlarmDosyadanVGunes.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVGunes.setEnabled(true);
        } else {
            imgAlarmDosyadanVGunes.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVGunes.setEnabled(false);
        }

        if (checkboxAlarmSesiGunesVO.isChecked()) {
            imgAlarmDosyadanGunesVO.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanGunesVO.setEnabled(true);
        } else {
            imgAlarmDosyadanGunesVO.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanGunesVO.setEnabled(false);
        }

        if (checkboxAlarmSesiOgleV.isChecked()) {
            imgAlarmDosyadanOgleV.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanOgleV.setEnabled(true);
        } else {
            imgAlarmDosyadanOgleV.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanOgleV.setEnabled(false);
        }

        if (checkboxAlarmSesiVOOgle.isChecked()) {
            imgAlarmDosyadanVOOgle.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVOOgle.setEnabled(true);
        } else {
            imgAlarmDosyadanVOOgle.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVOOgle.setEnabled(false);
        }

        if (checkboxAlarmSesiIkindiV.isChecked()) {
            imgAlarmDosyadanIkindiV.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanIkindiV.setEnabled(true);
        } else {
            imgAlarmDosyadanIkindiV.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanIkindiV.setEnabled(false);
        }

        if (checkboxAlarmSesiVOIkindi.isChecked()) {
            imgAlarmDosyadanVOIkindi.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVOIkindi.setEnabled(true);
        } else {
            imgAlarmDosyadanVOIkindi.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVOIkindi.setEnabled(false);
        }

        if (checkboxAlarmSesiVAksam.isChecked()) {
            imgAlarmDosyadanVAksam.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVAksam.setEnabled(true);
        } else {
            imgAlarmDosyadanVAksam.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVAksam.setEnabled(false);
        }

        if (checkboxAlarmSesiVOAksam.isChecked()) {
            imgAlarmDosyadanVOAksam.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVOAksam.setEnabled(true);
        } else {
            imgAlarmDosyadanVOAksam.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVOAksam.setEnabled(false);
        }

        if (checkboxAlarmSesiVYatsi.isChecked()) {
            imgAlarmDosyadanVYatsi.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVYatsi.setEnabled(true);
        } else {
            imgAlarmDosyadanVYatsi.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVYatsi.setEnabled(false);
        }

        if (checkboxAlarmSesiVOYatsi.isChecked()) {
            imgAlarmDosyadanVOYatsi.setImageResource(R.drawable.ic_sound_folder);
            imgAlarmDosyadanVOYatsi.setEnabled(true);
        } else {
            imgAlarmDosyadanVOYatsi.setImageResource(R.drawable.ic_sound_folder_pasif);
            imgAlarmDosyadanVOYatsi.setEnabled(false);
        }
    }
}
