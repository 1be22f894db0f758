/*
 * Static helpers shared across the app's screens: builders for progress, sign-in and generic
 * dialogs, action-bar styling, an HMAC-SHA-256 signer, currency formatting, stream copying,
 * expansion of short UPC codes to a zero-padded long form, and a shopping-list picker. The methods
 * keep no state of their own, and each works on the Activity or Context it is given.
 * addItemToSSOList is the one multi-step flow. It fetches the user's lists through
 * LoyaltyRepository and shows them in a dialog. It then either creates a new list holding every
 * pending item, or adds each item with its quantity to the list the user picks.
 */
package valrara.cms.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.adapters.SSOExternalInsertAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.ValraRaAPIShoppingList;
import valrara.cms.base.models.CustomItem;
import valrara.cms.base.models.EcomAdSpace;
import valrara.cms.base.models.ListObject;
import valrara.cms.base.models.ShopToCookItem;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.networks.callbacks.GenericListCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.views.activities.Account;
import valrara.cms.base.views.activities.Login;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Utils {

	/**
	 * Builds, but does not show, a non-cancelable dialog holding the progress_view layout. Back
	 * and outside taps cannot close it, so the caller must dismiss it when the work ends.
	 * progressAndroidXAlert builds the same dialog, and progressAlert builds it with the framework
	 * AlertDialog.
	 */
	public static AlertDialog buildAlert(Activity activity) {
		AlertDialog.Builder builder=new AlertDialog.Builder(activity);
		builder.setView(activity.getLayoutInflater().inflate(R.layout.progress_view, null));
		builder.setCancelable(false);
		return builder.create();
	}

	/**
	 * Create an HMAC-SHA-256 hash of the data with the given key
	 * @param key Secret token
	 * @param data Plain text string
	 * @return The Base64 encoded hash, without line wraps
	 * @throws Exception If the algorithm is missing or data is invalid
	 */
	public static String computeHMACSha256Hash(String key, String data) throws Exception {
		// create hmac-sha-256
		Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
		// The key is encoded as UTF-8. data.getBytes() uses the platform default charset, which is
		// UTF-8 on Android, so both inputs reach the MAC as UTF-8 bytes.
		sha256_HMAC.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));

		// encode in base64
		byte[] bytes = sha256_HMAC.doFinal(data.getBytes());
		// NO_WRAP keeps the 44-character Base64 form of the 32-byte MAC on one line with no
		// trailing newline.
		return Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	public static String currencyFormat(float price) {
		// Uses the device's default locale, so the symbol, separators and number of decimals
		// follow it; in a US English locale 3.5f formats as "$3.50".
		NumberFormat format = NumberFormat.getCurrencyInstance();
		return format.format(price);
	}

	/**
	 * Copies the content of the input stream into the output stream, using a temporary
	 * byte array buffer of 1024 bytes.
	 *
	 * @param input The input stream to copy from.
	 * @param output The output stream to copy to.
	 *
	 */
	public static void CopyStream(InputStream input, OutputStream output) {
		// Any read or write exception is printed and not rethrown, so the caller cannot tell a
		// full copy from a partial one. Neither stream is flushed or closed here, so the caller
		// still owns both.
		try {
			byte[] buffer = new byte[1024];
			int size;
			while ((size = input.read(buffer, 0, buffer.length)) != -1) {
				// Writes only the count just read, because the last read usually fills less than
				// the 1024-byte buffer; read returns -1 at end of stream, which ends the loop.
				output.write(buffer, 0, size);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

    /**
     * Replaces the action bar's text title with the action_bar_custom_font layout so the header
     * can take its own color and font. The view is inflated even when the activity has no support
     * action bar, but it is attached only when one exists.
     */
    public static void setCustomFontTitle(Context context, AppCompatActivity activity, String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

			LayoutInflater inflater = activity.getLayoutInflater();
			View customView = inflater.inflate(R.layout.action_bar_custom_font, null);

			TextView textviewTitle = customView.findViewById(R.id.customTitle);
			textviewTitle.setText(title);
			textviewTitle.setTextColor(context.getResources().getColor(R.color.header_color));
			// An app_id string of "129" centers the title text; any other value keeps the layout's
			// gravity.
			if (context.getString(R.string.app_id).equals("129")) {
				textviewTitle.setGravity(Gravity.CENTER);
			}

			// custom_font_header holds an asset path for the typeface; the value "None" keeps the
			// default font.
			if (!context.getString(R.string.custom_font_header).equals("None")) {
				textviewTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.custom_font_header)));
			}

			if (actionBar != null) {
				actionBar.setCustomView(customView);
			}
    }

	/**
	 * Alert dialog that prompts the user to log in. Starts Account or Login (depending on using_valrara_api)
	 * and finishes calling activity if user clicks Login
	 *
	 * @param activity Current context
	 * @param message  Message to display in dialog
	 */
	public static void loginAlertDialog(Activity activity, String message) {
		android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(activity);
		alert.setTitle(activity.getResources().getString(R.string.sign_in_required));
		alert.setMessage(message);
		// Because the dialog can't be cancelled, the user must choose a button, and both Cancel
		// and Login finish the calling activity.
		alert.setCancelable(false);
		alert.setNegativeButton(activity.getResources().getString(R.string.cancel), (dialog, which) -> {
			activity.finish();
		});
		alert.setPositiveButton(activity.getResources().getString(R.string.login), (dialog, whichButton) -> {
			// A using_valrara_api value of "1" sends the user to Account. Any other value sends
			// them to Login.
			if (activity.getString(R.string.using_valrara_api).equals("1")) {
				activity.startActivity(new Intent(activity.getApplicationContext(), Account.class));
			} else {
				activity.startActivity(new Intent(activity.getApplicationContext(), Login.class));
			}
			// finish runs after startActivity, so the sign-in screen takes this activity's place
			// instead of opening on top of it.
			activity.finish();
		});
		alert.create().show();
	}

	/**
	 * Generic Alert Dialog. Finishes on cancel
	 *
	 * @param activity     Current context
	 * @param title        Alert title
	 * @param message      Alert message
	 * @param positiveBtnS String for positive button
	 */
	static void buildGenericAlertDialog(Activity activity, String title, String message, String positiveBtnS) {
		// setCancelable is not called, so by default back or an outside tap closes the dialog
		// without finishing the activity; only the Cancel button finishes it.
		android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(
				activity);
		alert.setTitle(title);
		alert.setMessage(message);

		alert.setNegativeButton(activity.getResources().getString(R.string.cancel),
				(dialog, whichButton) -> {
					activity.finish();
				});
		// The empty listener means the positive button only closes the dialog and leaves the
		// activity open.
		alert.setPositiveButton(positiveBtnS, (dialog, which) -> {
		});
		alert.create().show();
	}

	/**
	 * Does nothing when the activity has no support action bar; otherwise it applies the
	 * navigationbar background and shows the home-as-up control.
	 */
	public static void setActionBar(AppCompatActivity activity){
		ActionBar actionBar = activity.getSupportActionBar();
		if(actionBar != null) {
			actionBar.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.navigationbar));
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
	}

	/**
	 * insertObjects maps each pending item to its quantity. The dialog appears only when
	 * getShoppingList returns a non-null list; a null response shows nothing and the error string
	 * is not read. The whole map goes to createShoppingList for a new list, while picking an
	 * existing list sends one addItemToList request per item.
	 */
	public static void addItemToSSOList(final Activity activity, final SQLDbHelper sqlDbHelper, final HashMap<ListObject, Integer> insertObjects) {
		final LoyaltyRepository repo = LoyaltyRepository.INSTANCE.invoke(activity.getApplication());
		repo.getShoppingList(new GenericListCallback() {
			@Override
			public <T> void handleListResponse(List<T> response, String error) {
				if (response != null) {
					android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(activity);
					alert.setTitle("Select a List to add to");

					// The cast assumes getShoppingList delivers ValraRaAPIShoppingList elements;
					// the generic callback cannot check this at compile time.
					@SuppressWarnings("unchecked")
					final List<ValraRaAPIShoppingList> shoppingLists = (List<ValraRaAPIShoppingList>) response;

					LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View listsView = inflater.inflate(R.layout.sso_shopping_list_external_insert, null);

					ListView lists = listsView.findViewById(R.id.ssoShoppingListList);
					SSOExternalInsertAdapter listContainer = new SSOExternalInsertAdapter(activity.getApplicationContext(), shoppingLists);
					lists.setAdapter(listContainer);

					final EditText newList = listsView.findViewById(R.id.ssoShoppingListNewListET);
					ImageButton addNewListButton = listsView.findViewById(R.id.ssoShoppingListAddNewListButton);

					alert.setView(listsView);
					// The dialog is created before the listeners below are attached so each of
					// them can dismiss it.
					final Dialog dialog = alert.create();

					// Enter, the keyboard Done action and the add button all run the same steps:
					// an empty name becomes "New List", createShoppingList is called with every
					// pending item, and the dialog closes at once without waiting for the reply.
					newList.setOnKeyListener((v, keyCode, event) -> {
						// Checking ACTION_DOWN makes one Enter press create one list, since the
						// key also reports an ACTION_UP event; returning true consumes the key.
						if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
							final String listName = newList.getEditableText().toString().equals("") ? "New List" : newList.getEditableText().toString();
							repo.createShoppingList(listName, insertObjects, new GenericCallback() {
								@Override
								public <T> void handleResponse(T response, String error) {
									// The toast appears only when the response is Boolean true; a
									// false reply shows nothing.
									if ((Boolean) response) {
										Toast.makeText(activity.getApplicationContext(), "Added to list: " + listName, Toast.LENGTH_SHORT).show();
									}
								}
							});
							dialog.dismiss();
							return true;
						}
						return false;
					});

					newList.setOnEditorActionListener((v, actionId, event) -> {
						if (actionId == EditorInfo.IME_ACTION_DONE) {
							final String listName = newList.getEditableText().toString().equals("") ? "New List" : newList.getEditableText().toString();
							repo.createShoppingList(listName, insertObjects, new GenericCallback() {
								@Override
								public <T> void handleResponse(T response, String error) {
									if ((Boolean) response) {
										Toast.makeText(activity.getApplicationContext(), "Added to list: " + listName, Toast.LENGTH_SHORT).show();
									}
								}
							});
							dialog.dismiss();
							return true;
						}
						return false;
					});

					addNewListButton.setOnClickListener(v -> {
						final String listName = newList.getEditableText().toString().equals("") ? "New List" : newList.getEditableText().toString();
						repo.createShoppingList(listName, insertObjects, new GenericCallback() {
							@Override
							public <T> void handleResponse(T response, String error) {
								if ((Boolean) response) {
									Toast.makeText(activity.getApplicationContext(), "Added to list: " + listName, Toast.LENGTH_SHORT).show();
								}
							}
						});
						dialog.dismiss();
					});

					// While the map is null or empty, tapping a list does nothing and the dialog
					// stays open.
					lists.setOnItemClickListener((parent, view, position, id) -> {
						if (insertObjects != null && insertObjects.size() > 0) {
							final ValraRaAPIShoppingList shoppingList = shoppingLists.get(position);

							for (ListObject item : insertObjects.keySet()) {
								String listItem = null;
								// qty starts at 1, but each handled branch replaces it with the
								// map value. That value must be non-null, because it is unboxed to
								// int.
								int qty = 1;

								if (item instanceof EcomAdSpace) {
									// Joins brand and title with one space and skips null or empty
									// parts. Brand "Fresh" and title "Milk" give "Fresh Milk", a
									// title alone gives "Milk", and a brand alone gives "Fresh "
									// with its trailing space.
									String result = ((EcomAdSpace) item).storedBrand != null && !((EcomAdSpace) item).storedBrand.equals("") ? ((EcomAdSpace) item).storedBrand + " " : "";
									result = ((EcomAdSpace) item).storedTitle != null && !((EcomAdSpace) item).storedTitle.equals("") ? (result + (((EcomAdSpace) item).storedTitle)) : result;
									listItem = TextFixer.fixText(result).toString();
									qty = insertObjects.get(item);
								} else if (item instanceof ShopToCookItem) {
									listItem = TextFixer.fixText(((ShopToCookItem) item).item_name).toString();
									qty = insertObjects.get(item);
								} else if (item instanceof CustomItem) {
									listItem = ((CustomItem) item).Description;
									qty = insertObjects.get(item);
								}

								// Items of any other ListObject type leave listItem null and are
								// skipped.
								if (listItem != null) {
									// The quantity is sent as a decimal string, so a count of 3
									// goes as "3". Each item's reply shows its own toast when its
									// response list is non-empty.
									repo.addItemToList(shoppingList.ShoppingListID, listItem, qty + "", new GenericCallback() {
										@Override
										public <T> void handleResponse(T response, String error) {
											if (!((List) response).isEmpty()) {
												Toast.makeText(activity.getApplicationContext(), "Added to list: " + shoppingList.Description, Toast.LENGTH_SHORT).show();
											}
										}
									});
								}
							}
							// Closes once all requests have been started, without waiting for
							// their replies.
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			}
		});
	}

	public static android.app.AlertDialog progressAlert(Activity activity) {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setView(activity.getLayoutInflater().inflate(R.layout.progress_view, null));
		builder.setCancelable(false);
		return builder.create();
	}

	public static AlertDialog progressAndroidXAlert(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(activity.getLayoutInflater().inflate(R.layout.progress_view, null));
		builder.setCancelable(false);
		return builder.create();
	}

	/**
	 * Needs at least six characters after the optional strip, or substring throws. Input longer
	 * than six characters loses one leading "0" if it has one. The character at index 5 then picks
	 * the layout, and any characters after it are ignored.
	 */
	public static String expandUPC(String upc) {
		if (upc.length() > 6) {
			upc = upc.replaceFirst("^0", "");
		}
		String expanded = "";
		// For "123450" the selector is "0", giving "00000" + "12" + "0" + "0000" + "345" =
		// "000001200000345". For "123453" the selector is "3", giving "00000" + "123" + "00000" +
		// "45" = "000001230000045".
		switch (upc.substring(5, 6)) {
			case "0":
			case "1":
			case "2":
				expanded = "00000" + upc.substring(0, 2) + upc.charAt(5) + "0000" + upc.substring(2, 5);
				break;
			case "3":
				expanded = "00000" + upc.substring(0, 3) + "00000" + upc.substring(3, 5);
				break;
			case "4":
				expanded = "00000" + upc.substring(0, 4) + "00000" + upc.charAt(4);
				break;
			default:
				expanded = "00000" + upc.substring(0, 5) + "0000" + upc.charAt(5);
		}
		return expanded;
	}
}
