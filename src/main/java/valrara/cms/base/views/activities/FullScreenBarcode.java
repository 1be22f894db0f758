package valrara.cms.base.views.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.databinding.FullScreenBarcodeBinding;
import valrara.cms.base.utils.BarcodeGenerator;

/**
 * The signed-in shopper's barcode drawn large, with its number beneath, opened by tapping the
 * barcode on the Login screen.
 */
public class FullScreenBarcode extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenBarcodeBinding binding = FullScreenBarcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String frqShopperNum = SQLDbHelper.getDbHelper(this).getFrqShopperNum();
        binding.fullScreenBarcode.setImageBitmap(BarcodeGenerator.generateBarcode(frqShopperNum));
        binding.barcodeText.setText(frqShopperNum);
    }
}
