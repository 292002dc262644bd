// Stand-in for android-simple-tooltip (com.github.douglasjunior:android-simple-tooltip), not served by Maven Central: the text in a PopupWindow beside the anchor, no arrow, overlay or animation.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final View anchorView;
    private final int gravity;
    private final TextView textView;
    private final PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        textView = new TextView(builder.context);
        textView.setText(builder.text);
        textView.setTextColor(builder.textColor);
        textView.setBackgroundColor(builder.backgroundColor);
        int padding = (int) (8 * builder.context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        textView.setOnClickListener(v -> popupWindow.dismiss());
    }

    public void show() {
        anchorView.post(() -> {
            if (anchorView.getWindowToken() == null) return;
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = textView.getMeasuredWidth(), h = textView.getMeasuredHeight();
            if (gravity == Gravity.TOP) {
                popupWindow.showAsDropDown(anchorView, 0, -(anchorView.getHeight() + h));
            } else if (gravity == Gravity.START) {
                popupWindow.showAsDropDown(anchorView, -w, -(anchorView.getHeight() + h) / 2);
            } else {
                popupWindow.showAsDropDown(anchorView);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private int backgroundColor;
        private int textColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Ignored; the real builder animates the tooltip when this is set.
         */
        public Builder animated(boolean animated) {
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /**
         * Ignored, as this stub draws no arrow beside the text.
         */
        public Builder arrowColor(int arrowColor) {
            return this;
        }

        /**
         * Ignored; no overlay darkens the screen behind this stub's tooltip.
         */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
