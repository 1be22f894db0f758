/*
 * Shows a recipe known only by a "recipeID" string extra, filling every section, including the
 * name and image, once WebService.fetchOneRecipeSTC returns a RecipeSTC. onCreate reads the id,
 * starts RecipeDetailWS and wires the bulk add button. onPostExecute builds ingredient rows with
 * add buttons, the instruction text, the image, header and nutrition summaries and wine pairing
 * rows, or shows a dialog that closes the screen when the result is null. ingredientList is set
 * only there, so the bulk button reports no ingredients until the fetch succeeds. The
 * using_valrara_api_shopping_list string chooses between the server-backed list and the local
 * database.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.CustomItem;
import valrara.cms.base.models.IngredientSTC;
import valrara.cms.base.models.InstructionSTC;
import valrara.cms.base.models.ListObject;
import valrara.cms.base.models.NutritionSTC;
import valrara.cms.base.models.RecipeSTC;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.TextFixer;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class RecipeDetailSTC extends AppCompatActivity {
	private RecipeSTC thisRecipe;
	private List<IngredientSTC> ingredientList = null;
	public Animation addToListAnim;
	private ImageView recipeImage;
	private LinearLayout ingView;
	private TextView instView;
	private SQLDbHelper db;
    private RecipeDetailWS recipeTask;
	private String URL;
	private String passedRecipeID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipe_detail_stc);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
			Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.recipe_detail_title));
		}

		db = SQLDbHelper.getDbHelper(this);
		addToListAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.detail_add_to_list);

		// getExtras is not null-checked, and getString gives null for a missing key, which is then
		// passed straight to the fetch.
		passedRecipeID = getIntent().getExtras().getString("recipeID");

		recipeTask = new RecipeDetailWS();
		recipeTask.execute();

		ingView = findViewById(R.id.ingredientList);
		instView = findViewById(R.id.directionsTV);

		Button addIngredientButton = findViewById(R.id.addIngredientButton);
		// Each ingredient not skipped as a heading is counted; with the server list they are
		// gathered into one map and sent in a single call even if all were skipped, otherwise each
		// is stored as a custom item and added to the list at once.
		addIngredientButton.setOnClickListener(v -> {
			int recipesAdded = 0;
			if (this.ingredientList != null && this.ingredientList.size() > 0) {
				HashMap<ListObject, Integer> iList = new HashMap<>();

				for (IngredientSTC i : this.ingredientList) {
					// Section headings are not added
					if (i.toString().toLowerCase().contains("for") && i.name.toLowerCase().contains(":")) {
						continue;
					}

					CustomItem ci = new CustomItem(i.name, "1", getString(R.string.added_items));

					if (getString(R.string.using_valrara_api_shopping_list).equals("1")) {
						iList.put(ci, 1);
					} else {
						long iID = db.addCustomItem(ci);
						db.addToList(db.getCustomItem(iID + ""));
					}
					// The count increments in both modes but is only shown in local mode.
					recipesAdded++;
				}

				if (getString(R.string.using_valrara_api_shopping_list).equals("1")) {
					Utils.addItemToSSOList(this, db, iList);
				} else {
					String addedMessage = recipesAdded + " ingredient added to list!";
					if (recipesAdded != 1) {
						addedMessage = recipesAdded + " ingredients added to list!";
					}
					Toast.makeText(RecipeDetailSTC.this, addedMessage, Toast.LENGTH_SHORT).show();
					// This runs only when ingredientList is non-null, and onPostExecute sets
					// ingredientList and recipeImage in the same main-thread pass, so recipeImage
					// is assigned here.
					recipeImage.startAnimation(addToListAnim);
				}
			} else {
				Toast.makeText(RecipeDetailSTC.this, "No Ingredients to add!", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private class RecipeDetailWS extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			thisRecipe = WebService.fetchOneRecipeSTC(getApplicationContext(), passedRecipeID);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (thisRecipe != null) {
				ingredientList = thisRecipe.ingredients;

				try {
					if (ingredientList.size() > 0) {
						findViewById(R.id.addIngredientButton).setVisibility(View.VISIBLE);
						findViewById(R.id.ingredientsText).setVisibility(View.VISIBLE);
						ingView.setVisibility(View.VISIBLE);

						for (IngredientSTC i : ingredientList) {
							// Either word hides the row's button, so "Salt for seasoning" or
							// "Sauce:" both show no add button.
							boolean buttonInvisible = (i.name.toLowerCase().contains("for") || i.name.toLowerCase().contains(":"));

							TableRow row = new TableRow(getApplicationContext());

							// This local variable shadows the ingView field, and the click handler
							// below captures this row's own text view.
							final CustomFontTextView ingView = new CustomFontTextView(getApplicationContext());

							ingView.setText(TextFixer.fixText(i.name));
							ingView.setTextColor(getResources().getColor(android.R.color.black));

							// Only for app_id "12", 15 pixels of extra line spacing are added.
							if (getString(R.string.app_id).equals("12")) {
								ingView.setLineSpacing(15f, 1);
							}

							row.addView(ingView);

							// A name that is just a newline acts as a spacer row, so its button is
							// hidden as well.
							if (i.name.equals("\n")) {
								buttonInvisible = true;
							}

							Button addToList = new Button(getApplicationContext());
							addToList.setOnClickListener(buttonView -> {
								if (buttonView.isEnabled()) {
									// The item uses the row's shown text passed through fixText
									// once more.
									CustomItem ci = new CustomItem(TextFixer.fixText(ingView.getText().toString()).toString(), "1", getString(R.string.added_items));

									if (getString(R.string.using_valrara_api_shopping_list).equals("1")) {
										HashMap<ListObject, Integer> iList = new HashMap<>();
										iList.put(ci, 1);
										Utils.addItemToSSOList(RecipeDetailSTC.this, db, iList);
									} else {
										db.addToList(ci);
										Toast.makeText(getApplicationContext(), "Added: " + TextFixer.fixText(ingView.getText().toString()).toString(), Toast.LENGTH_SHORT).show();
									}
								}
							});

							addToList.setText(getString(R.string.button_add_to_list_text));

							if (buttonInvisible) {
								// INVISIBLE rather than GONE keeps the button's space, so text
								// cells of rows with and without buttons line up.
								addToList.setVisibility(View.INVISIBLE);
							}

							row.addView(addToList);

							// This is the same view as the ingView field, found again by id for
							// each row.
							TableLayout ingList = findViewById(R.id.ingredientList);
							ingList.addView(row);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					List<InstructionSTC> instList = thisRecipe.instructions;

					if (instList.size() > 0) {
						findViewById(R.id.directionsText).setVisibility(View.VISIBLE);
						instView.setVisibility(View.VISIBLE);

						StringBuilder instructions = new StringBuilder();

						for (InstructionSTC i : instList) {
							instructions.append(TextFixer.fixText(i.line)).append("\n\n");
						}

						instView.setText(instructions.toString());

						if (getString(R.string.app_id).equals("12")) {
							instView.setLineSpacing(15f, 1);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				TextView oText = findViewById(R.id.recipeNameTV);

				// The name is set only if the layout contains this view.
				if (oText != null) {
					oText.setText(TextFixer.fixText(thisRecipe.name));
				}

				recipeImage = findViewById(R.id.recipeImageView);

				if (thisRecipe.image != null) {
					URL = thisRecipe.image;

					// Paths without "http" are taken as relative and prefixed with a fixed image
					// host.
					if (!URL.contains("http")) {
						URL = "https://images.shoptocook.com/" + thisRecipe.image;
					}

					Picasso.get().load(URL.replace(" ", "%20"))
							.placeholder(getApplicationContext().getResources().getDrawable(R.drawable.recipes))
							.error(getApplicationContext().getResources().getDrawable(R.drawable.recipes))
							.into(recipeImage);
				} else {
					recipeImage.setVisibility(View.GONE);
				}

				// Each header entry becomes "name: value" followed by a blank line, such as "Prep:
				// 10 min".
				if (thisRecipe.header != null && thisRecipe.header.size() > 0) {
					findViewById(R.id.headerText).setVisibility(View.VISIBLE);

					String headerText = "";

					for (NutritionSTC n : thisRecipe.header) {
						headerText = headerText + n.display_name + ": " + n.display_value + "\n\n";
					}

					TextView headerView = findViewById(R.id.headerText);
					headerView.setText(headerText);
				}

				// Nutrition entries are one per line, with no blank line between them.
				if (thisRecipe.nutrition != null && thisRecipe.nutrition.size() > 0) {
					findViewById(R.id.nutritionText).setVisibility(View.VISIBLE);
					findViewById(R.id.nutritionInfoText).setVisibility(View.VISIBLE);

					StringBuilder nutritionText = new StringBuilder();

					for (NutritionSTC n : thisRecipe.nutrition) {
						nutritionText.append(n.display_name).append(": ").append(n.display_value).append("\n");
					}

					TextView nutritionView = findViewById(R.id.nutritionText);
					nutritionView.setText(nutritionText.toString());

					if (getString(R.string.app_id).equals("12")) {
						TextView descriptionView = findViewById(R.id.nutritionText);
						descriptionView.setLineSpacing(15f, 1);
					}
				}

				if (thisRecipe.wine_pairings != null && thisRecipe.wine_pairings.size() > 0) {
					findViewById(R.id.winePairingsText).setVisibility(View.VISIBLE);
					findViewById(R.id.wineList).setVisibility(View.VISIBLE);

					for (final String wine : thisRecipe.wine_pairings) {
						TableRow row = new TableRow(getApplicationContext());

						final TextView wineView = new TextView(getApplicationContext());

						wineView.setText(TextFixer.fixText(wine));
						wineView.setTextColor(getResources().getColor(android.R.color.black));

						row.addView(wineView);

						Button addToList = new Button(getApplicationContext());

						// Wine buttons always add to the local list, whatever the shopping list
						// setting.
						addToList.setOnClickListener(buttonView -> {
							db.addToList(new CustomItem(TextFixer.fixText(wineView.getText().toString()).toString(), "1", getString(R.string.added_items)));
							Toast.makeText(getApplicationContext(), "Added: " + TextFixer.fixText(wineView.getText().toString()).toString(), Toast.LENGTH_SHORT).show();
						});

						addToList.setText(getString(R.string.button_add_to_list_text));
						row.addView(addToList);

						TableLayout wineList = findViewById(R.id.wineList);
						wineList.addView(row);
					}
				}
			} else {
				// The only button is Cancel, which finishes the activity, and the dialog cannot
				// otherwise be dismissed.
				AlertDialog.Builder builder = new AlertDialog.Builder(RecipeDetailSTC.this);
				builder.setMessage(getString(R.string.recipe_detail_message));
				builder.setCancelable(false);
				builder.setNegativeButton("Cancel", (dialog, which) -> RecipeDetailSTC.this.finish());
				builder.create().show();
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// This class has no onDestroy cancellation, so the up button is the only path shown
			// here that cancels the task.
			recipeTask.cancel(true);

			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
