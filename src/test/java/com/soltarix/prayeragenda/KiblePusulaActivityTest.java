/*
 * Checks that the qibla compass needle follows readings from the orientation sensor, and that a
 * toast is shown when the device has no such sensor.
 */
package com.soltarix.prayeragenda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import cihaz.CihazKonsolu;

@RunWith(RobolectricTestRunner.class)
public class KiblePusulaActivityTest {

    @Test
    public void ibreYonSensorununOkumalariniIzler() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor yon = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The sensor is added before the activity is built, so the activity can find it when it
        // registers its listener.
        shadowOf(sm).addSensor(yon);
        KiblePusulaActivity pusula = Robolectric.buildActivity(KiblePusulaActivity.class).setup().get();

        // The two readings are sent in turn, and each is checked before the next is sent.
        for (float derece : new float[]{120.4f, 45f}) {
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(yon, new float[]{derece, 0, 0}).build(), yon);
            // The needle's rotation must be the rounded reading with its sign flipped: 120.4 gives
            // -120 and 45 gives -45, with zero tolerance.
            assertEquals(-Math.round(derece), CihazKonsolu.donus(pusula.findViewById(R.id.imgPusula).getAnimation()), 0f);
        }
    }

    @Test
    public void yonSensoruYoksaSoylenir() {
        // No sensor is added in this test, so the activity finds no orientation sensor and shows
        // the toast.
        Robolectric.buildActivity(KiblePusulaActivity.class).setup();
        assertEquals("Konum desteklenmiyor!", ShadowToast.getTextOfLatestToast());
    }
}
