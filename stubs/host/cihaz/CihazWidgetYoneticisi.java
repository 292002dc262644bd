// Device console: the launcher's widget host (AppWidgetManager updates addressed by provider reach its placed widgets).
package cihaz;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Implements(AppWidgetManager.class)
public class CihazWidgetYoneticisi extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName saglayici, RemoteViews gorunum) {
        updateAppWidget(getAppWidgetIds(saglayici), gorunum);
    }

    // Kısmi güncelleme yerleşik widget'ın görünümüne işlenir, yeniden kurulmaz.
    @Implementation
    protected void partiallyUpdateAppWidget(int[] widgetler, RemoteViews gorunum) {
        boolean yenidenKur = getAlwaysRecreateViewsDuringUpdate();
        setAlwaysRecreateViewsDuringUpdate(false);
        updateAppWidget(widgetler, gorunum);
        setAlwaysRecreateViewsDuringUpdate(yenidenKur);
    }

    @Implementation
    protected void partiallyUpdateAppWidget(int widget, RemoteViews gorunum) {
        partiallyUpdateAppWidget(new int[]{widget}, gorunum);
    }
}
