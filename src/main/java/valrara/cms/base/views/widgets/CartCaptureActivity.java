package valrara.cms.base.views.widgets;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The barcode capture screen of self checkout, named by SelfCheckOutViewModel.startScanning; the
 * scanner locks its orientation as the view model asks.
 */
public class CartCaptureActivity extends CaptureActivity {
}
