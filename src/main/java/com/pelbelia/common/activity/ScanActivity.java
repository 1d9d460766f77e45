/*
 * Shows a barcode scanner view, posts the first decoded text as a QRCodeEvent on the default
 * EventBus, then closes. The camera preview follows the activity, resuming in onResume and pausing
 * in onPause.
 */
package com.pelbelia.common.activity;

import android.content.Context;
import android.content.Intent;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pelbelia.common.R;
import com.pelbelia.common.event.QRCodeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描二维码，结果以QRCodeEvent发出
 */
public class ScanActivity extends AbsActivity {

    private DecoratedBarcodeView mBarcodeView;

    public static void scan(Context context) {
        Intent intent = new Intent(context, ScanActivity.class);
        // NEW_TASK lets callers start the scanner from a non-activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void main() {
        mBarcodeView = findViewById(R.id.barcode_view);
        // decodeSingle stops after one result, so only one event is posted per scan.
        mBarcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                EventBus.getDefault().post(new QRCodeEvent(result.getText()));
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mBarcodeView is set in main, which onCreate calls before onResume.
        mBarcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBarcodeView.pause();
    }
}
