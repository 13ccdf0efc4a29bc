package fenvaro.lib.weather.ui_helper.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.shadow.core.runtime.UriConverter;

import cn.thonor.ctshttqyg.R;

import app.AppSettings;

public class PlatinumPromoteActivity extends AppCompatActivity {
    public String platinumPkgName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // An empty or missing package name ends the screen before any window styling or layout is
        // applied.
        platinumPkgName = bundle.getString("platinumPkgName");
        if (TextUtils.isEmpty(platinumPkgName)) {
            finish();
            return;
        }

        Window window = getWindow();
        // HIDE_NAVIGATION together with transparent status and navigation bars lets the background
        // extend under both system bars.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // Absent int extras read as 0 from the Bundle, here and for every later getInt.
        int bgId = bundle.getInt("bgId");
        window.setBackgroundDrawableResource(bgId);

        // The flags just set are read back so that the light-bar flags are added to them rather
        // than replacing the layout flags.
        int old_ui = window.getDecorView().getSystemUiVisibility();
        boolean bgLight = bundle.getBoolean("bgLight");
        if (bgLight) {
            int uiOptions = old_ui;
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR only exists from API 26, hence the version
            // guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout._base_activity_platinum_promote);

        int fgId = bundle.getInt("fgId");
        AppCompatImageView ivFg = findViewById(R.id.base_platinum_fg);
        ivFg.setImageResource(fgId);

        //logo图标
        AppCompatImageView ivLogo = findViewById(R.id.base_platinum_iv_platinum_icon);
        ivLogo.setImageResource(bundle.getInt("platinumIcon"));
        if (bundle.containsKey("platinumIconRatio")) {
            // Setting the height to 0 (match constraint) together with dimensionRatio makes
            // ConstraintLayout derive the height from the width. For example, a ratio of "2:1" on
            // a 200px-wide logo yields a height of 100px.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivLogo.getLayoutParams();
            layoutParams.dimensionRatio = bundle.getString("platinumIconRatio");
            layoutParams.height = 0;
            ivLogo.setLayoutParams(layoutParams);
        }

        //购买按钮
        View btn = findViewById(R.id.base_platinum_btn_goto_play_store);
        int purchaseBg = bundle.getInt("purchaseBg");
        btn.setBackgroundResource(purchaseBg);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSettings.isFastClick()) {
                    return;
                }
                String uri = "market://details?id=" + platinumPkgName;
                Uri uri_ = UriConverter.parse(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri_);
                //判断gp有没有
                if (getPackageManager().getLaunchIntentForPackage("com.android.vending") != null) {
                    //有
                    intent.setPackage("com.android.vending");
                }
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    return;
                }
                finish();
            }
        });
        //返回按钮
        AppCompatImageView ivBack = findViewById(R.id.base_platinum_btn_back);
        int backIcon = bundle.getInt("backIcon");
        ivBack.setImageResource(backIcon);
        int backBg = bundle.getInt("backBg");
        ivBack.setBackgroundResource(backBg);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSettings.isFastClick()) {
                    return;
                }
                finish();
            }
        });
    }

    public static PlatinumPromoteActivity.Starter starter(Context context, String purchasePkgName) {
        return new PlatinumPromoteActivity.Starter(purchasePkgName);
    }

    public static final class Starter {

        public Starter(String purchasePkgName) {
            new Bundle().putString("platinumPkgName", purchasePkgName);
        }

    }

}
