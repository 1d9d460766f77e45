// Stand-in for the ZEGO example's LogView (not served here): a dialog that shows AppLogger's lines.
package im.zego.commontools.logtools;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class LogView extends DialogFragment {

    /** For FragmentManager, which re-creates the dialog. */
    public LogView() {
    }

    public LogView(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(AppLogger.getInstance().text());
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(text);
        return scroll;
    }
}
