/*
 * Shows one recipe that arrives as a parcelable in the launching intent, then refreshes it on a
 * background task and fills in ingredients and directions from the local database. onCreate shows
 * the name, image and servings from the passed recipe at once, starts RecipeDetailWS and wires the
 * bulk add button. The task's onPostExecute either shows a dialog that closes the screen when the
 * fetch returns null, or sets ingredientList, which both the bulk button and the per-row buttons
 * read. Items go to a server-backed list through Utils.addItemToSSOList when the
 * using_valrara_api_shopping_list string is "1", and otherwise into the local database.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.CustomItem;
import valrara.cms.base.models.Ingredient;
import valrara.cms.base.models.Instruction;
import valrara.cms.base.models.ListObject;
import valrara.cms.base.models.Recipe;
import valrara.cms.base.networks.WebService;
import valrara.cms.base.utils.TextFixer;
import valrara.cms.base.utils.Utils;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class RecipeDetail extends AppCompatActivity {
	/**
	 * Stays null until onPostExecute loads it, so the bulk add button treats a tap before the
	 * fetch finishes as a recipe with no ingredients.
	 */
	private List<Ingredient> ingredientList = null;
	/**
	 * Starts as the intent's parcelable and is replaced on the worker thread by the fetch result,
	 * which can be null.
	 */
	private Recipe thisRecipe;
	public Animation addToListAnim;
	private ImageView recipeImage;
	private LinearLayout ingView;
	private TextView instView;
	private SQLDbHelper db;
    private RecipeDetailWS recipeTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipe_detail);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24);
			Utils.setCustomFontTitle(getApplicationContext(), this, "Recipe Details");
		}

		db = SQLDbHelper.getDbHelper(this);
		addToListAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.detail_add_to_list);

		// requireNonNull throws when the intent has no extras, and the recipe under "recipe" must
		// carry the RecipeID that the background fetch uses.
		thisRecipe = Objects.requireNonNull(getIntent().getExtras()).getParcelable("recipe");

		// onPostExecute runs on the main thread only after onCreate returns, so ingView and
		// instView, which are assigned below, are set by the time it uses them.
		recipeTask = new RecipeDetailWS();
		recipeTask.execute();

		TextView oText = findViewById(R.id.recipeNameTV);
		oText.setText(TextFixer.fixText(thisRecipe.Description));

		recipeImage = findViewById(R.id.recipeImageView);

		if (this.thisRecipe.Image != null) {
			String URL = this.thisRecipe.Image;

			// Relative image paths are served from the content host
			if (!URL.contains("http")) {
				URL = "http://media.example/" + thisRecipe.Image;
			}

			// Spaces are percent-encoded, so "my dish.jpg" loads as "my%20dish.jpg"; the same
			// drawable shows while loading and on failure.
			Picasso.get().load(URL.replace(" ", "%20"))
					.placeholder(getResources().getDrawable(R.drawable.recipes))
					.error(getResources().getDrawable(R.drawable.recipes))
					.into(recipeImage);
		} else {
			recipeImage.setVisibility(View.GONE);
		}

		TextView servesView = findViewById(R.id.servesNum);

		if (this.thisRecipe.Servings != null) {
			servesView.setText(thisRecipe.Servings);
		} else {
			servesView.setText("");
		}

		ingView = findViewById(R.id.ingredientList);
		instView = findViewById(R.id.directionsTV);

		Button addIngredientButton = findViewById(R.id.addIngredientButton);
		addIngredientButton.setOnClickListener(v -> {
			int recipesAdded = 0;
			if (this.ingredientList != null && this.ingredientList.size() > 0) {
				// With the server list, non-heading ingredients are collected into one map, each
				// with quantity 1, and sent in a single call, with no toast or animation here.
				if (getString(R.string.using_valrara_api_shopping_list).equals("1")) {
					HashMap<ListObject, Integer> iList = new HashMap<>();
					for (Ingredient i : this.ingredientList) {
						// Section headings such as "For the sauce:" are not added
						if (i.Ingredient.toLowerCase().contains("for") && i.Ingredient.toLowerCase().contains(":")) {
							continue;
						}
						// The amount is prefixed only when present, so Amount "2 cups" and
						// Ingredient "flour" give "2 cups flour", while a null or empty amount
						// gives just "flour".
						String amountPrefix = (i.Amount != null && !i.Amount.equals("")) ? i.Amount + " " : "";
						iList.put(new CustomItem(TextFixer.fixText(amountPrefix + i.Ingredient).toString(), "1", getString(R.string.added_items)), 1);
					}
					// The call is skipped when every ingredient was a heading.
					if (iList.size() > 0) {
						Utils.addItemToSSOList(this, db, iList);
					}
				} else {
					for (Ingredient i : this.ingredientList) {
						if (i.Ingredient.toLowerCase().contains("for") && i.Ingredient.toLowerCase().contains(":")) {
							continue;
						}
						String amountPrefix = (i.Amount != null && !i.Amount.equals("")) ? i.Amount + " " : "";
						// The item is first stored as a custom item, then read back by its new row
						// id, passed as a string, and that stored copy is added to the list.
						long iID = db.addCustomItem(new CustomItem(amountPrefix + i.Ingredient, "1", getString(R.string.added_items)));
						db.addToList(db.getCustomItem(iID + ""));
						recipesAdded++;
					}
					// Singular only for exactly one: 1 gives "1 ingredient added to list!", while
					// 0 or 3 give "ingredients".
					String addedMessage = recipesAdded + " ingredient added to list!";
					if (recipesAdded != 1) {
						addedMessage = recipesAdded + " ingredients added to list!";
					}
					Toast.makeText(RecipeDetail.this, addedMessage, Toast.LENGTH_SHORT).show();
					recipeImage.startAnimation(addToListAnim);
				}
			} else {
				Toast.makeText(RecipeDetail.this, getString(R.string.recipe_no_ingredients), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Fetches the recipe off the main thread, then builds the ingredient rows and direction text
	 * on the main thread.
	 */
	private class RecipeDetailWS extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// The fetch receives db, and onPostExecute then reads ingredients and instructions
			// from db for the same RecipeID.
			thisRecipe = WebService.fetchOneRecipe(getResources().getString(R.string.app_id), thisRecipe.RecipeID, db);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog cannot be dismissed by back or an outside tap, so OK, which finishes the
			// activity, is the only way out.
			if(thisRecipe == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(RecipeDetail.this);
				builder.setTitle(getResources().getString(R.string.no_recipe_title));
				builder.setMessage(getResources().getString(R.string.no_recipe_body));
				builder.setCancelable(false);
				builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> RecipeDetail.this.finish());
				AlertDialog alert = builder.create();
				alert.show();
			} else {
				ingredientList = db.getIngredientsForRecipeID(thisRecipe.RecipeID);

				// A failure while building rows is printed and swallowed, so the directions
				// section below is still filled.
				try {
					if (ingredientList.size() > 0) {
						findViewById(R.id.addIngredientButton).setVisibility(View.VISIBLE);
						findViewById(R.id.ingredientsText).setVisibility(View.VISIBLE);
						ingView.setVisibility(View.VISIBLE);

						for (Ingredient i : ingredientList) {
							// Each row puts the ingredient text on the left, vertically centred,
							// and its add button on the right.
							RelativeLayout row = new RelativeLayout(getApplicationContext());

							TextView ingText = new TextView(getApplicationContext());
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							params.addRule(RelativeLayout.CENTER_VERTICAL);
							params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
							ingText.setLayoutParams(params);

							// The empty string forces the result of fixText into a String.
							String iText = "" + TextFixer.fixText(i.Ingredient);

							if (i.Amount != null && !i.Amount.equals("")) {
								iText = i.Amount + " " + TextFixer.fixText(i.Ingredient);
							}

							ingText.setText(iText);
							ingText.setTextColor(getResources().getColor(android.R.color.black));

							row.addView(ingText);

							RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

							// Section headings get no add button
							if (!(i.Ingredient.toLowerCase().contains("for") && i.Ingredient.toLowerCase().contains(":"))) {
								Button addToList = new Button(getApplicationContext());
								addToList.setLayoutParams(buttonParams);
								addToList.setOnClickListener(buttonView -> {
									if (getString(R.string.using_valrara_api_shopping_list).equals("1")) {
										HashMap<ListObject, Integer> iList = new HashMap<>();
										// The button uses the row's shown text, which includes the
										// amount prefix, such as "2 cups flour", rather than the
										// bare ingredient.
										iList.put(new CustomItem(TextFixer.fixText(ingText.getText().toString()).toString(), "1", getString(R.string.added_items)), 1);

										if (iList.size() > 0) {
											Utils.addItemToSSOList(RecipeDetail.this, db, iList);
										}
									} else {
										// In local mode the item is added to the list directly,
										// without first being stored as a custom item as the bulk
										// button does.
										db.addToList(new CustomItem(TextFixer.fixText(ingText.getText().toString()).toString(), "1", getString(R.string.added_items)));

										Toast.makeText(getApplicationContext(), "Added: " + TextFixer.fixText(ingText.getText().toString()).toString(), Toast.LENGTH_SHORT).show();
									}
								});

								addToList.setText(getString(R.string.button_add_to_list_text));
								row.addView(addToList);
							}

							ingView.addView(row);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					List<Instruction> instList = db.getInstructionsForRecipeID(thisRecipe.RecipeID);

					if (instList.size() > 0) {
						findViewById(R.id.directionsText).setVisibility(View.VISIBLE);
						instView.setVisibility(View.VISIBLE);

						String instructions = "";

						for (Instruction i : instList) {
							// Step 1 with text "Preheat oven" becomes "1. Preheat oven" followed
							// by a blank line.
							instructions = instructions + i.InstructionStep + ". " + TextFixer.fixText(i.Instruction) + "\n\n";
						}

						instView.setText(instructions);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				TextView servesView = findViewById(R.id.servesNum);

				// Servings are overwritten only when the fetched value is non-null, so otherwise
				// the value set in onCreate stays.
				if (thisRecipe.Servings != null) {
					servesView.setText(thisRecipe.Servings);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// A task cancelled before it finishes gets onCancelled instead of onPostExecute, so no
		// dialog or view updates run against a destroyed activity.
		if (recipeTask != null) {
			recipeTask.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// recipeTask is always assigned in onCreate, so it is non-null here.
			recipeTask.cancel(true);

			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
