/*
 * Drives one self checkout order through SelfCheckOutViewModel: click handlers call the view
 * model, and the observers registered in onCreate react to its results. Choosing a store calls
 * setupOrder; scans come back in onActivityResult and go to addItem or lookupItem depending on the
 * price-check mode set before scanning. Items needing weight, quantity or age come back through
 * their own LiveData and are sent again with resubmitItem. Checkout sets checkingOut and calls
 * subtotalOrder; the next isLoaded result then offers payment, finalizeOrder follows, and the
 * finalizedOrder observer uses submitting to tell the final submission from a failed payment.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import valrara.cms.base.R;
import valrara.cms.base.adapters.CartItemAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.databinding.ActivitySelfCheckOutBinding;
import valrara.cms.base.models.SCOItem;
import valrara.cms.base.models.Stores;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.repositories.StoreRepository;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.viewmodels.SelfCheckOutViewModel;
import valrara.cms.base.views.widgets.NavigationDrawer;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Self checkout: the shopper picks the store, scans items into the cart (or only checks a price),
 * removes one with a long press, answers the weight, quantity and age questions an item needs,
 * and checks out: subtotal, payment of the total, and submission of the paid order. An order
 * can also be suspended or voided, which closes the screen.
 */
public class SelfCheckOutActivity extends AppCompatActivity {

	private ActivitySelfCheckOutBinding binding;
	private NavigationDrawer NavDrawer;
	private SelfCheckOutViewModel viewModel;
	private SQLDbHelper db;
	private CartItemAdapter cartAdapter;
	/**
	 * Set by the Checkout button and consumed by the next showOrder, so only the reload after
	 * subtotalOrder asks to pay; a failed load resets it.
	 */
	private boolean checkingOut = false;
	/**
	 * Set when a tender arrives and submitOrder is called; the next null emission is then read as
	 * completion instead of a failed payment.
	 */
	private boolean submitting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivitySelfCheckOutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setTitle("Self Checkout");
		}
		NavDrawer = new NavigationDrawer(getApplication(), this, binding.drawerLayout);
		db = SQLDbHelper.getDbHelper(this);
		viewModel = new ViewModelProvider(this).get(SelfCheckOutViewModel.class);

		// The long-press handler returns true so the press is consumed; removal happens only after
		// OK.
		cartAdapter = new CartItemAdapter((v, item) -> {
			new AlertDialog.Builder(this)
					.setMessage("Remove " + item.productName + " from your cart?")
					.setNegativeButton(R.string.cancel, null)
					.setPositiveButton(R.string.ok, (dialog, which) -> viewModel.deleteItem(item.productCode))
					.show();
			return true;
		});
		binding.rvCart.setLayoutManager(new LinearLayoutManager(this));
		binding.rvCart.setAdapter(cartAdapter);

		// Every LiveData of the view model exists only after its getter, so all are observed
		// before the first request.
		viewModel.getIsLoaded().observe(this, this::showOrder);
		// Any lookup result, found or not, ends price-check mode.
		viewModel.getItemLookup().observe(this, lookup -> {
			viewModel.setPriceChecking(false);
			if (lookup == null) {
				Toast.makeText(this, "Item not found", Toast.LENGTH_SHORT).show();
			} else {
				new AlertDialog.Builder(this).setTitle("Price Check")
						.setMessage(lookup.productName + "\n" + Utils.currencyFormat(Float.parseFloat(lookup.price)))
						.setPositiveButton(R.string.ok, null).show();
			}
		});
		viewModel.getWeightNeeded().observe(this, item -> askNumber(item, "Enter the weight in pounds", true));
		viewModel.getQuantityNeeded().observe(this, item -> askNumber(item, "Enter the quantity", false));
		viewModel.getBirthdayNeeded().observe(this, this::askBirthday);
		// A tender starts submission; a null after submission means done; a null otherwise means
		// the payment failed.
		viewModel.getFinalizedOrder().observe(this, tender -> {
			if (tender != null) {
				submitting = true;
				viewModel.submitOrder();
			} else if (submitting) {
				submitting = false;
				new AlertDialog.Builder(this).setTitle("Thank you!")
						.setMessage("Your order is paid and complete.")
						.setCancelable(false)
						.setPositiveButton(R.string.ok, (dialog, which) -> finish()).show();
			} else {
				Toast.makeText(this, "The payment did not go through", Toast.LENGTH_SHORT).show();
			}
		});

		binding.btnSelectStore.setOnClickListener(v -> selectStore());
		// Both scan buttons set the mode before the permission check, since onActivityResult reads
		// it when the scan returns.
		binding.btnScan.setOnClickListener(v -> {
			viewModel.setPriceChecking(false);
			viewModel.checkScanPermissions(this);
		});
		binding.btnPriceCheck.setOnClickListener(v -> {
			viewModel.setPriceChecking(true);
			viewModel.checkScanPermissions(this);
		});
		binding.btnCheckout.setOnClickListener(v -> {
			// Checkout is refused while there is no order or the order has no products.
			if (viewModel.scoOrder == null || viewModel.scoOrder.orderProducts == null || viewModel.scoOrder.orderProducts.isEmpty()) {
				Toast.makeText(this, "Your cart is empty", Toast.LENGTH_SHORT).show();
				return;
			}
			checkingOut = true;
			viewModel.subtotalOrder();
		});
		binding.btnSuspend.setOnClickListener(v -> endOrder("Suspend this order? You can finish it later.", viewModel::suspendOrder));
		binding.btnVoid.setOnClickListener(v -> endOrder("Void this order? Its items are removed.", viewModel::voidOrder));
		// The screen starts with only store choice usable; showOrder swaps this on the first good
		// load.
		showStoreChoice(true);

		// The order service signs in with the shopper's e-mail.
		if (!db.isLoggedOn()) {
			// Only a prompt is shown; the screen stays open whether or not the shopper signs in.
			Utils.loginAlertDialog(this, "Please sign in to use self checkout.");
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		NavDrawer.mDrawerToggle.syncState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return NavDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	/**
	 * The overlay and store button show while every order button is disabled, and the reverse.
	 */
	private void showStoreChoice(boolean show) {
		binding.selectStoreBG.setVisibility(show ? View.VISIBLE : View.GONE);
		binding.btnSelectStore.setVisibility(show ? View.VISIBLE : View.GONE);
		binding.btnScan.setEnabled(!show);
		binding.btnPriceCheck.setEnabled(!show);
		binding.btnCheckout.setEnabled(!show);
		binding.btnSuspend.setEnabled(!show);
		binding.btnVoid.setEnabled(!show);
	}

	/** Asks first; the order then ends on the server and the screen closes, as after a finished checkout. */
	private void endOrder(String question, Runnable end) {
		new AlertDialog.Builder(this).setMessage(question)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, (dialog, which) -> {
					end.run();
					finish();
				}).show();
	}

	/** Lists the stores, loading them first when none are saved yet; the chosen one opens an order. */
	private void selectStore() {
		// Saved stores are shown at once; otherwise they are fetched, and the callback reads the
		// database again on the UI thread whatever the response or error.
		if (!db.getAllStores().isEmpty()) {
			showStores(db.getAllStores());
			return;
		}
		GenericCallback loaded = new GenericCallback() {
			@Override
			public <T> void handleResponse(T response, String error) {
				runOnUiThread(() -> showStores(db.getAllStores()));
			}
		};
		StoreRepository repo = StoreRepository.INSTANCE.invoke(getApplication());
		// The using_valrara_api resource chooses which fetch fills the local store table.
		if (getString(R.string.using_valrara_api).equals("1")) {
			repo.fetchStoresAPIWS(loaded);
		} else {
			repo.fetchStoreWS(loaded);
		}
	}

	private void showStores(List<Stores> stores) {
		if (stores.isEmpty()) {
			Toast.makeText(this, "No stores found", Toast.LENGTH_SHORT).show();
			return;
		}
		List<String> names = new ArrayList<>();
		for (Stores s : stores) {
			// Each row reads as the description, then address and city; the picked position
			// indexes this same list.
			names.add(s.getDescription() + "\n" + s.getAddress() + ", " + s.getCity());
		}
		new AlertDialog.Builder(this).setTitle("Select your store")
				.setItems(names.toArray(new String[0]), (dialog, which) -> {
					// The store number must be set before setupOrder, which opens the order for
					// that store.
					viewModel.setStoreNumber(stores.get(which).getStoreID());
					viewModel.setupOrder();
				}).show();
	}

	/** Shows the order after each change; on checkout, the subtotaled order is then paid. */
	private void showOrder(Boolean loaded) {
		// A false or missing result, or no order, resets checkingOut so a later load does not
		// offer payment by mistake.
		if (loaded == null || !loaded || viewModel.scoOrder == null) {
			checkingOut = false;
			Toast.makeText(this, "The request could not be completed", Toast.LENGTH_SHORT).show();
			return;
		}
		showStoreChoice(false);
		List<SCOItem> items = viewModel.scoOrder.orderProducts == null ? new ArrayList<>() : viewModel.scoOrder.orderProducts;
		// A fresh copy is passed on each update, so the adapter never holds the view model's own
		// list object.
		cartAdapter.submitList(new ArrayList<>(items));
		binding.tvSubtotal.setText(money(viewModel.scoOrder.subtotal));
		binding.tvTax.setText(money(viewModel.scoOrder.tax));
		binding.tvTotal.setText(money(viewModel.scoOrder.total));
		if (checkingOut) {
			checkingOut = false;
			new AlertDialog.Builder(this).setTitle("Checkout")
					.setMessage("Pay " + money(viewModel.scoOrder.total) + " now?")
					.setNegativeButton(R.string.cancel, null)
					.setPositiveButton(R.string.ok, (dialog, which) -> viewModel.finalizeOrder()).show();
		}
	}

	/**
	 * A null or non-numeric amount shows as empty; catching Exception also covers the
	 * NullPointerException a null amount throws.
	 */
	private static String money(String amount) {
		try {
			return Utils.currencyFormat(Float.parseFloat(amount));
		} catch (Exception e) {
			return "";
		}
	}

	/** Asks for the weight or the quantity the item needs and sends the item again with it. */
	private void askNumber(SCOItem item, String message, boolean weight) {
		EditText input = new EditText(this);
		// Weight accepts decimals, quantity only whole digits.
		input.setInputType(weight ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
		new AlertDialog.Builder(this).setMessage(message).setView(input)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, (dialog, which) -> {
					// Blank or unparsable input shows a toast and the item is not sent again; the
					// dialog still closes.
					try {
						if (weight) {
							item.weight = Double.parseDouble(input.getText().toString());
						} else {
							item.quantity = Integer.parseInt(input.getText().toString());
						}
						viewModel.resubmitItem(item);
					} catch (NumberFormatException e) {
						Toast.makeText(this, "Please enter a number", Toast.LENGTH_SHORT).show();
					}
				}).show();
	}

	/** An age-restricted item is sent again, with the birth date, only for a shopper of 21 or over. */
	private void askBirthday(SCOItem item) {
		Calendar today = Calendar.getInstance();
		new DatePickerDialog(this, (picker, year, month, day) -> {
			// The chosen date moved 21 years ahead, at midnight; if that is still after now the
			// shopper is under 21. A shopper whose 21st birthday is today passes, since midnight
			// today is not after now.
			Calendar of21 = Calendar.getInstance();
			of21.set(year + 21, month, day, 0, 0, 0);
			if (of21.after(today)) {
				Toast.makeText(this, "You must be 21 or older to buy this item", Toast.LENGTH_LONG).show();
			} else {
				// The picker's month is zero-based, hence the +1: March 5 becomes 03/05 followed
				// by the four-digit year.
				item.birthday = String.format(Locale.US, "%02d/%02d/%04d", month + 1, day, year);
				viewModel.resubmitItem(item);
			}
		}, today.get(Calendar.YEAR) - 21, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only a granted camera request starts scanning; a denial does nothing.
		if (requestCode == viewModel.PERMISSION_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			viewModel.startScanning(this);
		}
	}

	/** A scanned UPC-E code is expanded; the code is then priced or added to the cart. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
		// A null result means this was not a scan, so the request goes to the superclass.
		if (result == null) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		// A cancelled scan has no contents and leaves the cart unchanged.
		if (result.getContents() == null) {
			return;
		}
		String upc = result.getContents();
		// UPC-E codes are expanded before they are priced or added.
		if ("UPC_E".equals(result.getFormatName())) {
			upc = viewModel.expandUPC(upc);
		}
		if (viewModel.isPriceChecking()) {
			viewModel.lookupItem(upc);
		} else {
			viewModel.addItem(upc);
		}
	}
}
