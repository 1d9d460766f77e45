// Stand-in for the ZEGO example log tools' logLinearLayout (not served here): a plain LinearLayout.
package im.zego.commontools.logtools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class logLinearLayout extends LinearLayout {

    public logLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
