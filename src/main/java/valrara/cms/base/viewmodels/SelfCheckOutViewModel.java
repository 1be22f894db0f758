/*
 * Drives a self-checkout session: it holds the current SCOOrder and store number, hands each step
 * to the SCORepository singleton, and publishes the results through LiveData that the screen
 * observes. Most calls replace scoOrder with the order the repository returns and set isLoaded to
 * true on success, or false on failure. The LiveData fields are created lazily by their getters,
 * so the view must call each getter before starting a call that posts to it. It must also set the
 * store number first and wait for setupOrder to succeed before any call that reads scoOrder. Codes
 * come from a camera scanner started after a permission check.
 */
package valrara.cms.base.viewmodels;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import valrara.cms.base.models.SCOItem;
import valrara.cms.base.models.SCOLookupResponse;
import valrara.cms.base.models.SCOOrder;
import valrara.cms.base.models.SCOSubmitBody;
import valrara.cms.base.models.SCOSubmitItem;
import valrara.cms.base.models.SCOTenderResponse;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.repositories.SCORepository;
import valrara.cms.base.views.widgets.CartCaptureActivity;

import com.google.zxing.integration.android.IntentIntegrator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelfCheckOutViewModel extends AndroidViewModel {

    private final SCORepository scoRepo;
    /**
     * Set true whenever a call that refreshes scoOrder succeeds, and false when such a call or
     * submitOrder fails.
     */
    private MutableLiveData<Boolean> isLoaded;
    private MutableLiveData<SCOTenderResponse> finalizedOrder;
    private MutableLiveData<SCOLookupResponse> itemLookup;
    /**
     * weightNeeded, quantityNeeded and birthdayNeeded receive an item the repository rejected with
     * the error "Weight", "Quantity" or "Birthday". The screen can fill in that value and pass the
     * item to resubmitItem.
     */
    private MutableLiveData<SCOItem> weightNeeded;
    private MutableLiveData<SCOItem> quantityNeeded;
    private MutableLiveData<SCOItem> birthdayNeeded;
    /**
     * Null until setupOrder succeeds. addItem, deleteItem, subtotalOrder, finalizeOrder,
     * submitOrder, suspendOrder and voidOrder all read it.
     */
    public SCOOrder scoOrder;
    private boolean isPriceChecking = false;
    /**
     * Passed to createOrder and getItem; null until setStoreNumber runs.
     */
    private String storeNumber;

    /**
     * Request code handed to requestPermissions, which the activity's permission-result callback
     * receives back.
     */
    public final int PERMISSION_CAMERA = 1;

    public SelfCheckOutViewModel(Application application) {
        super(application);

        scoRepo = SCORepository.getInstance(application);
    }

    /**
     * Each getter creates its LiveData on first call so observers and callbacks share one
     * instance; the callbacks below call setValue on these fields, so the matching getter must
     * have run first.
     */
    public LiveData<Boolean> getIsLoaded() {
        if (isLoaded == null) {
            isLoaded = new MutableLiveData<>();
        }
        return isLoaded;
    }

    public LiveData<SCOTenderResponse> getFinalizedOrder() {
        if (finalizedOrder == null) {
            finalizedOrder = new MutableLiveData<>();
        }
        return finalizedOrder;
    }

    public LiveData<SCOLookupResponse> getItemLookup() {
        if (itemLookup == null) {
            itemLookup = new MutableLiveData<>();
        }
        return itemLookup;
    }

    public LiveData<SCOItem> getWeightNeeded() {
        if (weightNeeded == null) {
            weightNeeded = new MutableLiveData<>();
        }
        return weightNeeded;
    }

    public LiveData<SCOItem> getQuantityNeeded() {
        if (quantityNeeded == null) {
            quantityNeeded = new MutableLiveData<>();
        }
        return quantityNeeded;
    }

    public LiveData<SCOItem> getBirthdayNeeded() {
        if (birthdayNeeded == null) {
            birthdayNeeded = new MutableLiveData<>();
        }
        return birthdayNeeded;
    }

    /**
     * setValue, unlike postValue, must run on the main thread, so this and the other callbacks
     * rely on the repository replying there.
     */
    public void setupOrder() {
        scoRepo.createOrder(storeNumber, "", new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {
                if (error == null) {
                    scoOrder = (SCOOrder) response;
                    isLoaded.setValue(true);
                } else {
                    isLoaded.setValue(false);
                }
            }
        });
    }

    /**
     * Does not change the order; observers get null on any error and must handle it.
     */
    public void lookupItem(String upc) {
        scoRepo.getItem(storeNumber, upc, new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {
                if (error == null) {
                    itemLookup.setValue((SCOLookupResponse) response);
                } else {
                    itemLookup.setValue(null);
                }
            }
        });
    }

    /**
     * Sends an already-built item back to the order and handles the reply the same way as addItem,
     * so a value that is still missing is asked for again.
     */
    public void resubmitItem(SCOItem item) {
        scoRepo.addItemToOrder(item, new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {
                if (error == null) {
                    scoOrder = (SCOOrder) response;
                    isLoaded.setValue(true);
                } else {
                    switch (error) {
                        case "Weight":
                            weightNeeded.setValue(item);
                            break;
                        case "Quantity":
                            quantityNeeded.setValue(item);
                            break;
                        case "Birthday":
                            birthdayNeeded.setValue(item);
                            break;
                        default:
                            isLoaded.setValue(false);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds an item that holds only the order id and the scanned code.
     */
    public void addItem(String upc) {
        final SCOItem item = new SCOItem();
        item.orderId = scoOrder.id;
        item.productCode = upc;
        scoRepo.addItemToOrder(item, new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {
                if (error == null) {
                    scoOrder = (SCOOrder) response;
                    isLoaded.setValue(true);
                } else {
                    // The error string picks the follow-up: "Weight", "Quantity" or "Birthday"
                    // posts this same item to the matching LiveData so the screen can ask for that
                    // value; any other error sets isLoaded to false.
                    switch (error) {
                        case "Weight":
                            weightNeeded.setValue(item);
                            break;
                        case "Quantity":
                            quantityNeeded.setValue(item);
                            break;
                        case "Birthday":
                            birthdayNeeded.setValue(item);
                            break;
                        default:
                            isLoaded.setValue(false);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Removes a product by code; on failure scoOrder stays unchanged.
     */
    public void deleteItem(String upc) {
        final SCOItem item = new SCOItem();
        item.orderId = scoOrder.id;
        item.productCode = upc;
        scoRepo.deleteItemFromOrder(item, new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {
                if (error == null) {
                    scoOrder = (SCOOrder) response;
                    isLoaded.setValue(true);
                } else {
                    isLoaded.setValue(false);
                }
            }
        });
    }

    /**
     * Replaces scoOrder with the subtotalled order, whose total finalizeOrder later sends.
     */
    public void subtotalOrder() {
        scoRepo.subtotalOrder(scoOrder.id, new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {
                if (error == null) {
                    scoOrder = (SCOOrder) response;
                    isLoaded.setValue(true);
                } else {
                    isLoaded.setValue(false);
                }
            }
        });
    }

    /**
     * Sends the id and the current total. A null on finalizedOrder comes either from a failure
     * here or from a successful submitOrder.
     */
    public void finalizeOrder() {
        scoRepo.finalizeOrder(scoOrder.id, scoOrder.total, new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {
                if (error == null) {
                    SCOTenderResponse sco = (SCOTenderResponse) response;
                    finalizedOrder.setValue(sco);
                } else {
                    finalizedOrder.setValue(null);
                }
            }
        });
    }

    /**
     * Copies each order product's code, name, quantity and weight into a submit item, then sends
     * them with the order id, store number, loyalty value and today's date. scoOrder.id and
     * scoOrder.loyalty must be decimal integer strings, or parseInt throws before any request is
     * made.
     */
    public void submitOrder() {
        List<SCOSubmitItem> items = new ArrayList<>();
        for (SCOItem i : scoOrder.orderProducts) {
            items.add(new SCOSubmitItem(i.productCode, i.productName, i.quantity, i.weight));
        }
        Date curDate = Calendar.getInstance(Locale.US).getTime();
        // The US locale keeps the digits ASCII whatever the device locale is, and the pattern
        // zero-pads month and day.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SCOSubmitBody submit = new SCOSubmitBody(Integer.parseInt(scoOrder.id), scoOrder.storeNumber, Integer.parseInt(scoOrder.loyalty), format.format(curDate), items);

        scoRepo.submitOrder(submit, new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {
                // Only a Boolean true counts as success; any other response, including null, logs
                // the error and sets isLoaded to false.
                if (response instanceof Boolean && ((Boolean) response)) {
                    finalizedOrder.setValue(null);
                } else {
                    Log.d("SelfCheckOut", error);
                    isLoaded.setValue(false);
                }
            }
        });
    }

    /**
     * The reply is ignored: no LiveData changes, and scoOrder still holds the order. voidOrder
     * below behaves the same way.
     */
    public void suspendOrder() {
        scoRepo.suspendOrder(scoOrder.id, new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {

            }
        });
    }

    public void voidOrder() {
        scoRepo.voidOrder(scoOrder.id, new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {

            }
        });
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public boolean isPriceChecking() {
        return isPriceChecking;
    }

    public void setPriceChecking(boolean priceChecking) {
        isPriceChecking = priceChecking;
    }

    /**
     * Hides the soft keyboard, then starts scanning at once if CAMERA is already granted. If it is
     * not, the permission is requested only when no rationale is due. When a rationale should be
     * shown, nothing happens, and this method never starts scanning after a request.
     */
    public void checkScanPermissions(Activity activity) {
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                        PERMISSION_CAMERA);
            }
        } else {
            startScanning(activity);
        }
    }

    /**
     * Starts the ZXing capture flow through IntentIntegrator, with CartCaptureActivity as the
     * screen. It scans only UPC_A and UPC_E, with no beep, on camera 0 and in locked orientation.
     * The result comes back to the activity's onActivityResult.
     */
    public void startScanning(Activity activity) {
        IntentIntegrator intentIntegrator = new IntentIntegrator(activity);
        intentIntegrator.setDesiredBarcodeFormats("UPC_A", "UPC_E");
        intentIntegrator.setBeepEnabled(false);
        intentIntegrator.setBarcodeImageEnabled(true);
        intentIntegrator.setCameraId(0);
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.setCaptureActivity(CartCaptureActivity.class);
        intentIntegrator.initiateScan();
    }

    /**
     * Same mapping as Utils.expandUPC. Input longer than six characters loses one leading "0", at
     * least six characters must remain, and index 5 picks the layout.
     */
    public String expandUPC(String upc) {
        if (upc.length() > 6) {
            upc = upc.replaceFirst("^0", "");
        }
        String expanded = "";
        switch (upc.substring(5, 6)) {
            case "0":
            case "1":
            case "2":
                expanded = "00000" + upc.substring(0, 2) + upc.charAt(5) + "0000" + upc.substring(2, 5);
                break;
            case "3":
                expanded = "00000" + upc.substring(0, 3) + "00000" + upc.substring(3, 5);
                break;
            // For "123454" the selector "4" gives "00000" + "1234" + "00000" + "5" =
            // "000001234000005".
            case "4":
                expanded = "00000" + upc.substring(0, 4) + "00000" + upc.charAt(4);
                break;
            // Selectors 5 to 9 land here: "123457" gives "00000" + "12345" + "0000" + "7" =
            // "000001234500007".
            default:
                expanded = "00000" + upc.substring(0, 5) + "0000" + upc.charAt(5);
        }
        return expanded;
    }

}
