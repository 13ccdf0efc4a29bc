package net.fenvaro.android.xmlparser.gift;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.shadow.core.runtime.ShadowActivity;

/**
 * Page of partner offers (games with gifts). Offers come from the promotion service, which is a
 * stand-in here answering that there are none, so the page says so.
 */
public class GiftWithGameActivity extends ShadowActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText("No offers available");
        setContentView(empty);
    }
}
