// Stand-in for the BottomDialogs library (not served from a registry): a plain dialog at the
// bottom of the screen with a title, a content text and one positive button in the given colours,
// whose click calls the callback and then closes the dialog.
package com.github.javiersantos.bottomdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomDialog {
    private final Dialog dialog;

    private BottomDialog(final Builder builder) {
        Context context = builder.context;
        dialog = new Dialog(context);

        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView content = new TextView(context);
        content.setText(builder.content);
        Button positive = new Button(context);
        positive.setText(builder.positiveText);
        positive.setBackgroundColor(context.getResources().getColor(builder.positiveBackgroundColor));
        positive.setTextColor(context.getResources().getColor(builder.positiveTextColor));
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.positiveCallback != null) {
                    builder.positiveCallback.onClick(BottomDialog.this);
                }
                dialog.dismiss();
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(title);
        layout.addView(content);
        layout.addView(positive);
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public interface ButtonCallback {
        void onClick(@NonNull BottomDialog dialog);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private int positiveBackgroundColor;
        private int positiveTextColor;
        private ButtonCallback positiveCallback;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveBackgroundColorResource(int colorRes) {
            this.positiveBackgroundColor = colorRes;
            return this;
        }

        public Builder setPositiveTextColorResource(int colorRes) {
            this.positiveTextColor = colorRes;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            this.positiveCallback = callback;
            return this;
        }

        public BottomDialog show() {
            BottomDialog bottomDialog = new BottomDialog(this);
            bottomDialog.show();
            return bottomDialog;
        }
    }
}
