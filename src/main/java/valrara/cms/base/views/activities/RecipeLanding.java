/*
 * Shows the recipe landing screen in one of two layouts, chosen once in onCreate from a string
 * resource. The standard layout has a rotating carousel of featured recipes above a list of
 * categories. The alternative layout has a single featured recipe card, an expandable category
 * list and six fixed image tiles. Each setup asks the shared repository for data asynchronously
 * and fills its views in the callbacks. Taps on categories, tiles, featured items or a submitted
 * search build an Intent in the shared field i and start a list, grid or detail activity. In the
 * standard layout a Handler and Runnable advance the carousel through nextImage, and onDestroy
 * removes the pending callback.
 */
package valrara.cms.base.views.activities;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import valrara.cms.base.R;
import valrara.cms.base.adapters.RecipeCategoryAdapter;
import valrara.cms.base.adapters.RecipeCategoryListAdapter;
import valrara.cms.base.adapters.RecipeSTCExpListAdapter;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.FeaturedRecipe;
import valrara.cms.base.models.NutritionSTC;
import valrara.cms.base.models.Recipe;
import valrara.cms.base.models.RecipeCategory;
import valrara.cms.base.models.RecipeCategorySTC;
import valrara.cms.base.models.RecipeSTC;
import valrara.cms.base.networks.ServiceGenerator;
import valrara.cms.base.networks.callbacks.GenericCallback;
import valrara.cms.base.networks.callbacks.GenericListCallback;
import valrara.cms.base.repositories.LoyaltyRepository;
import valrara.cms.base.utils.TextFixer;
import valrara.cms.base.utils.Utils;
import valrara.cms.base.views.widgets.NavigationDrawer;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Implements OnQueryTextListener so that queries typed in the action-bar SearchView arrive at
 * onQueryTextSubmit, which opens the recipe list or grid with the search term.
 */
public class RecipeLanding extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private ListView recipeListView; //the listview of recipe categories
    private GestureDetector gestureDetector; //detects gestures on the ImageSwitcher of featured recipes
    private float initialX; //used to detect if a swipe of the ImageSwitcher occurs
    private Intent i; //intent for transitions to RecipeList activity and RecipeDetail activity
    private Handler h; //handler for image switcher auto scroll
    private Runnable r; //runnable that rotates images in image switcher
    /**
     * Index into featuredRecipeList. nextImage wraps it into the range 0 to size-1, and the touch
     * listener reads it to decide which featured recipe a tap opens.
     */
    private int featureRecipePosition = 0; //stores what position the viewer is on in the FeaturedRecipe list when scrolling the image switcher
    /**
     * Static, but onCreate replaces it with a new list on every creation. In the standard mode it
     * can begin with an "all recipes" placeholder entry, ahead of the fetched categories.
     */
    public static List<RecipeCategory> categoryList; //list of recipe categories
    private List<FeaturedRecipe> featuredRecipeList; //list of featured recipes
    private ImageSwitcher recipeImages; //the image switcher that presents the featured recipes
    private SQLDbHelper db; //the sqlite db helper
    protected ConnectivityManager cm;
    private LoyaltyRepository repo;
    /**
     * Set true in onCreate and false in onDestroy, so it is true only while an instance of this
     * screen exists.
     */
    public static boolean Active;
    private NavigationDrawer NavDrawer;
    private RecipeCategoryAdapter recipeCategoryAdapter;
    private TextView featuredRecipeText;
    /**
     * True while the filter selections list replaces the category list and carousel. onBackPressed
     * reads it to decide between restoring the default view and leaving the screen.
     */
    private Boolean filterView = false;

    /**
     * Selects the setup method in onCreate and guards the standard-layout branches in onResume and
     * onPause.
     */
    private static Boolean usingSTCLanding = false;
    public static List<RecipeCategorySTC> categoryListSTC;
    private RecipeSTC featuredRecipeSTC;

    private Typeface customFont1;
    private Typeface customFont2;

    /**
     * Lets onResume skip hiding the carousel on its first call, while the featured-recipe request
     * may still be pending. It is cleared at the end of every onResume.
     */
    private Boolean firstTimeRun = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout and the setup method must match, because each setup method looks up view ids
        // that belong to its own layout.
        if(getString(R.string.using_stc_recipe_landing).equals("1")) {
            usingSTCLanding = true;
            setContentView(R.layout.recipe_landing_stc);
        } else {
            setContentView(R.layout.recipe_landing);
        }

        // The value "None" means no custom font; any other value is loaded as an asset path. When
        // disabled, the Typeface fields stay null, and the alternative setup checks for null
        // before applying them.
        if(!getString(R.string.custom_font).equals("None")) {
            customFont1 = Typeface.createFromAsset(getAssets(), getString(R.string.custom_font));
        }
        if(!getString(R.string.custom_font_2).equals("None")) {
            customFont2 = Typeface.createFromAsset(getAssets(), getString(R.string.custom_font_2));
        }
        Active = true;
        // Fresh lists on each creation, so the repository callbacks append only to this instance's
        // data.
        categoryList = new ArrayList<>();
        categoryListSTC = new ArrayList<>();
        featuredRecipeList = new ArrayList<>();
        // repo and cm are assigned before either setup method runs, because both methods call
        // isOnline(cm) and the repository.
        repo = LoyaltyRepository.INSTANCE.invoke(getApplication());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.recipes_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Must exist before onPostCreate, onConfigurationChanged and onOptionsItemSelected, which
        // all use its drawer toggle.
        NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));
        db = SQLDbHelper.getDbHelper(this);
        cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if(usingSTCLanding) {
            stcLandingSetup();
        } else {
            standardLandingSetup();
        }
    }

    /**
     * Wires the featured-recipe carousel, its touch handling, the category list clicks and the
     * category fetch. The two network requests run independently, and each reveals its part of the
     * screen when its callback arrives.
     */
    private void standardLandingSetup() {
        ImageSwitcher imageSwitcher = findViewById(R.id.recipeImageSwitcher);
        // Kept in a field because nextImage and the touch listener use the switcher after this
        // method returns.
        recipeImages = imageSwitcher;

        if (imageSwitcher != null) {
            // The factory builds the two ImageViews that the switcher alternates between. Each one
            // fills the frame and scales its image to fit the centre.
            imageSwitcher.setFactory(
                    () -> {
                        ImageView imageView = new ImageView(getApplicationContext());
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        FrameLayout.LayoutParams params
                                = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);
                        imageView.setLayoutParams(params);
                        return imageView;
                    }
            );
            // These defaults match a backward step. nextImage replaces them on every change,
            // according to the direction.
            Animation animationLeft = AnimationUtils.loadAnimation(
                    this, android.R.anim.slide_in_left);
            Animation animationRight = AnimationUtils.loadAnimation(
                    this, android.R.anim.slide_out_right);

            imageSwitcher.setInAnimation(animationLeft);
            imageSwitcher.setOutAnimation(animationRight);
        }
        // SingleTapConfirm returns true only on a single tap-up. That lets the touch listener tell
        // a tap, which opens a recipe, apart from a swipe.
        gestureDetector = new GestureDetector(this, new RecipeLanding.SingleTapConfirm());

        recipeListView = findViewById(R.id.recipeCategories);
        featuredRecipeText = findViewById(R.id.featuredRecipeText);
        // ShopToCook recipes use the categories in the app and not the featured recipes,
        // and featured recipes may also be turned off
        if (getResources().getString(R.string.using_featured_recipes).equals("0") || getResources().getString(R.string.using_shoptocook_recipes).equals("1")) {
            findViewById(R.id.recipeImageSwitcher).setVisibility(View.GONE);
            findViewById(R.id.featuredProgress).setVisibility(View.GONE);
            findViewById(R.id.imageSwitcherLayout).setVisibility(View.GONE);

        // otherwise if we have an internet connection then check for recipes from the cloud
        } else if(isOnline(cm) && getResources().getString(R.string.using_shoptocook_recipes).equals("0")) {
            // When online, the switcher stays hidden behind the progress indicator until the
            // callback decides whether there is anything to show.
            findViewById(R.id.recipeImageSwitcher).setVisibility(View.GONE);
            findViewById(R.id.featuredProgress).setVisibility(View.VISIBLE);

            repo.getFeaturedRecipes(new GenericListCallback() {
                @Override
                public <T> void handleListResponse(List<T> response, String error) {
                    // An empty response leaves featuredRecipeList as the empty list from onCreate.
                    // The size check then takes the else branch and hides the whole carousel. The
                    // error string is not read.
                    if(!response.isEmpty()) {
                        featuredRecipeList = (List<FeaturedRecipe>)response;
                    }
                    if (featuredRecipeList.size() > 0) {
                        findViewById(R.id.recipeImageSwitcher).setVisibility(View.VISIBLE);
                        findViewById(R.id.featuredProgress).setVisibility(View.GONE);
                        // Each tick calls nextImage(true), which first removes any pending r and
                        // re-posts it. This way, a manual swipe and the automatic rotation share
                        // the same 5000 ms countdown.
                        h = new Handler();
                        r = new Runnable() {
                            @Override
                            public void run() {
                                nextImage(true);
                                h.postDelayed(this, 5000);
                            }
                        };
                        // The first tick runs immediately. nextImage increments before loading, so
                        // with three recipes the order shown is index 1, 2, 0, 1 and so on.
                        h.postDelayed(r, 0);
                    } else {
                        findViewById(R.id.imageSwitcherLayout).setVisibility(View.GONE);
                        findViewById(R.id.featuredProgress).setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // no internet connection: set up warning dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("No internet connection");
            builder.setMessage("Cannot connect to web. Please check network settings and try again.");
            // The dialog cannot be dismissed by Back or an outside tap. Its only button leaves
            // this screen.
            builder.setCancelable(false);



            builder.setNegativeButton("Return to Main Menu",
                    (dialog, id) -> {
                        // take the user back to the main menu
                        Intent i = new Intent (getApplicationContext(), MainMenuActivity.class);
                        // REORDER_TO_FRONT brings an existing main menu instance forward instead
                        // of stacking a new one, and finish removes this screen from the back
                        // stack.
                        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                        finish();
                    }
            );

            AlertDialog alert11 = builder.create();
            alert11.show();
        }

        // Installed in every branch. When offline, each event is ignored but still consumed. When
        // featured recipes are disabled, the switcher is hidden and receives no touches.
        recipeImages.setOnTouchListener(
                (v, event) -> {
                    if (isOnline(cm)) {
                        // A confirmed tap opens the detail screen with a Recipe built from the
                        // current featured item's category id, description and image.
                        if (gestureDetector.onTouchEvent(event)) {
                            i = new Intent(getApplicationContext(),RecipeDetail.class);
                            FeaturedRecipe r = featuredRecipeList.get(featureRecipePosition);
                            Recipe recipe = new Recipe(r.RecipeCategoryID,r.Description,r.Image);

                            i.putExtra("recipe", recipe);
                            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i);
                        } else {
                            // Otherwise, the X position is recorded on down and compared on up.
                            // For example, down at 300 and up at 120 gives initialX > finalX, so
                            // the carousel moves forward. Equal positions count as a backward
                            // step.
                            switch ( event.getAction() ) {
                                case MotionEvent.ACTION_DOWN:
                                    initialX = event.getX();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    //this section of code controls the swiping back and forth on the scrollable image view of featured recipes.
                                    float finalX = event.getX();
                                    nextImage( initialX > finalX );
                                    break;
                            }
                        }
                    }
                    // Returning true for every event keeps the whole gesture, including ACTION_UP,
                    // flowing to this listener.
                    return true;
                }
        );

        // Category clicks follow one of three paths: with the using_shoptocook_recipes flag set,
        // the row opens directly; row 0 opens all recipes; any other row shows its filter values.
        recipeListView.setOnItemClickListener(
                (parent, view, position, id) -> {
                    if (getResources().getString(R.string.using_shoptocook_recipes).equals("1")) {
                        // The adapter item is the RecipeCategory itself. It is passed whole as the
                        // "recipeCategory" extra to the grid or list screen.
                        final RecipeCategory recipeCategoryAdapterItem = recipeCategoryAdapter.getItem(position);
                        if (getString(R.string.using_recipe_list_grid).equals("1")) {
                            i = new Intent(getApplicationContext(), RecipeGridActivity.class);
                        } else {
                            i = new Intent(getApplicationContext(), RecipeListActivity.class);
                        }
                        i.putExtra("recipeCategory", recipeCategoryAdapterItem);
                        startActivity(i);
                    } else if(position == 0)
                    {
                        // Row 0 is the "all recipes" placeholder, added before the fetch when the
                        // using_shoptocook_recipes flag is "0". The list screen is opened without
                        // a category, and its static Active flag is set first.
                        RecipeListActivity.Active = true;
                        i = new Intent(getApplicationContext(), RecipeListActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(i);
                    } else {
                        final RecipeCategory recipeCategoryAdapterItem = recipeCategoryAdapter.getItem(position);

                        // The category's Values are shown as a second-level list in place of the
                        // categories and carousel. Setting filterView makes Back and onPause
                        // restore the default view through switchToDefault.
                        findViewById(R.id.filterSelections).setVisibility(View.VISIBLE);
                        recipeListView.setVisibility(View.GONE);
                        findViewById(R.id.imageSwitcherLayout).setVisibility(View.GONE);
                        filterView = true;
                        Objects.requireNonNull(getSupportActionBar()).setTitle(TextFixer.fixText(recipeCategoryAdapterItem.Description));

                        RecipeCategoryListAdapter rcla = new RecipeCategoryListAdapter(getApplicationContext(), recipeCategoryAdapterItem.Values);
                        ListView filerlistview = findViewById(R.id.filterSelections);
                        filerlistview.setAdapter(rcla);

                        ((ListView) findViewById(R.id.filterSelections)).setOnItemClickListener(
                                (parent1, view1, position1, id1) -> {
                                    i = new Intent(getApplicationContext(),RecipeListActivity.class);
                                    i.putExtra("recipeCategory",recipeCategoryAdapterItem);
                                    i.putExtra("selection",position1);
                                    startActivity(i);
                                }
                        );
                    }
                }
        );

        // Categories are fetched only when online. When offline, the list never gets an adapter,
        // and the no-connection dialog covers the screen.
        if(isOnline(cm)) {

            if(getResources().getString(R.string.using_shoptocook_recipes).equals("0")) {
                // The placeholder, with id "0" and null values, stays at index 0 because it is
                // added before the asynchronous addAll appends the fetched categories.
                categoryList.add(new RecipeCategory("0", getResources().getString(R.string.recipe_all_recipes),null));
            }

            findViewById(R.id.recipeCategories).setVisibility(View.GONE);
            findViewById(R.id.landingProgress).setVisibility(View.VISIBLE);

            repo.getRecipeCategories(new GenericListCallback() {
                @Override
                public <T> void handleListResponse(List<T> response, String responseMessage) {
                    if(!response.isEmpty()) {
                        // The response items are cast to RecipeCategory. The adapter is still
                        // created when the response is empty, so the list then shows only the
                        // placeholder, if one was added.
                        categoryList.addAll((Collection<? extends RecipeCategory>) response);
                    }
                    recipeCategoryAdapter = new RecipeCategoryAdapter(getApplicationContext(), categoryList);
                    recipeListView.setAdapter(recipeCategoryAdapter);
                    findViewById(R.id.landingProgress).setVisibility(View.GONE);
                    findViewById(R.id.recipeCategories).setVisibility(View.VISIBLE);
                }
            });
        }
    }


    /**
     * Sets up the alternative layout. It fetches the featured recipe and the categories only when
     * online. When offline, it shows no dialog and loads nothing.
     */
    private void stcLandingSetup() {

        ExpandableListView expandableList = findViewById(R.id.recipeCategoryEL);
        // This runs before the clicked group expands or collapses. Returning false lets the
        // default toggle happen, which is why setListViewHeight treats the clicked group's state
        // as already flipped.
        expandableList.setOnGroupClickListener((parent, view, groupPosition, id) -> {
            setListViewHeight(parent, groupPosition);

            return false;
        });

        if(isOnline(cm)) {

            findViewById(R.id.stcFeaturedRecipe).setVisibility(View.GONE);
            findViewById(R.id.featuredProgress).setVisibility(View.VISIBLE);

            repo.getFeaturedRecipeSTC(new GenericCallback() {
                @Override
                public <T> void handleResponse(T response, String responseMessage) {

                    // The response may be null. The null check below hides the featured area in
                    // that case.
                    featuredRecipeSTC = (RecipeSTC)response;

                    // The container is revealed before the null check, and the else branch hides
                    // it again when there is no recipe.
                    findViewById(R.id.stcFeaturedRecipe).setVisibility(View.VISIBLE);
                    findViewById(R.id.featuredProgress).setVisibility(View.GONE);

                    LinearLayout featuredStack = findViewById(R.id.stcFeaturedRecipe);

                    if(featuredRecipeSTC != null) {
                        if (featuredStack != null) {
                            featuredStack.setVisibility(View.VISIBLE);

                            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Inflated without a parent and appended to featuredStack below. Each
                            // callback run adds one more card to the stack.
                            View detailList = layoutInflater.inflate(R.layout.featuredrecipestc, null);

                            // This label belongs to the activity layout, not to the inflated card,
                            // so it is looked up on the activity.
                            TextView recipeWeek = findViewById(R.id.recipeweekST);
                            if(customFont1 != null) {
                                recipeWeek.setTypeface(customFont1);
                            }

                            ImageView image = detailList.findViewById(R.id.featuredRecipeImage);
                            // The URL is the shoptocook_image_url resource plus the recipe's
                            // relative path, passed through ServiceGenerator.redirect. The same
                            // drawable serves as placeholder and error image, and fit() scales to
                            // the ImageView's size.
                            if(featuredRecipeSTC.image_featured != null) {
                                Picasso.get().load(ServiceGenerator.redirect(getString(R.string.shoptocook_image_url) + featuredRecipeSTC.image_featured)).placeholder(getApplicationContext().getResources().getDrawable(R.drawable.storesicon))
                                        .error(getApplicationContext().getResources().getDrawable(R.drawable.storesicon)).fit().into(image);
                            }
                            else { image.setVisibility(View.GONE); }

                            TextView detail = detailList.findViewById(R.id.featuredRecipeDetails);
                            // The card text is the name, then the image credit, then one line per
                            // nutrition header, separated by blank lines. For example, name "Stew"
                            // and one entry Calories/300 give "Stew \n\nCalories: 300".
                            String title = "";
                            if (featuredRecipeSTC.name != null) { title += featuredRecipeSTC.name; }
                            if (featuredRecipeSTC.image_credit != null) { title += " \n\n" + featuredRecipeSTC.image_credit; }
                            if (featuredRecipeSTC.header != null) {
                                for (NutritionSTC nutrition : featuredRecipeSTC.header) {
                                    title += " \n\n" + nutrition.display_name + ": " + nutrition.display_value;
                                }
                            }
                            detail.setText(title);

                            if(customFont2 != null) {
                                detail.setTypeface(customFont2);
                            }

                            featuredStack.addView(detailList);
                            // Tapping anywhere on the stack opens the detail screen with the
                            // recipe's id.
                            featuredStack.setOnClickListener(v -> {
                                i = new Intent(getApplicationContext(), RecipeDetailSTC.class);
                                i.putExtra("recipeID", featuredRecipeSTC.id);
                                i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                startActivity(i);
                            });
                        }
                    }
                    else {
                        featuredStack.setVisibility(View.GONE);

                    }


                }
            });

            findViewById(R.id.recipeCategories).setVisibility(View.GONE);
            findViewById(R.id.landingProgress).setVisibility(View.VISIBLE);

            // The fetched categories are appended to the static list, which backs both the
            // expandable list and the six image tiles below.
            repo.getRecipeCategoriesSTC(new GenericListCallback() {
                @Override
                public <T> void handleListResponse(List<T> response, String responseMessage) {
                    if(!response.isEmpty()) {
                        categoryListSTC.addAll((Collection<? extends RecipeCategorySTC>) response);
                    }

                    findViewById(R.id.landingProgress).setVisibility(View.GONE);
                    findViewById(R.id.recipeCategories).setVisibility(View.VISIBLE);

                    ExpandableListView expandableList = findViewById(R.id.recipeCategoryEL);
                    if(expandableList != null) {
                        expandableList.setAdapter(new RecipeSTCExpListAdapter(getApplicationContext(), categoryListSTC));

                        expandableList.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, id) -> {
                            // Children returned by the adapter are RecipeCategorySTC objects. They
                            // are converted to RecipeCategory, because that is the type the list
                            // and grid screens receive.
                            RecipeCategorySTC clickedCategory = (RecipeCategorySTC) expandableListView.getExpandableListAdapter().getChild(groupPosition, childPosition);
                            if (getString(R.string.using_recipe_list_grid).equals("1")) {
                                i = new Intent(getApplicationContext(), RecipeGridActivity.class);
                            } else {
                                i = new Intent(getApplicationContext(), RecipeListActivity.class);
                            }
                            i.putExtra("recipeCategory", RecipeCategorySTC.convertToRecipeCategory(clickedCategory));
                            startActivity(i);

                            return true;
                        });

                        // No group is expanded yet, so passing group 0 sizes the list as if group
                        // 0 were already open.
                        setListViewHeight(expandableList, 0);
                    }

                    ScrollView sv = findViewById(R.id.stcScrollview);
                    // Scrolls the page back to the top after the list height changes.
                    sv.smoothScrollTo(0,0);

                    // Set up Grid images and links
                    RecipeCategorySTC[] catArray = new RecipeCategorySTC[6];
                    for (RecipeCategorySTC category:categoryListSTC) {
                        switch (category.category_name)
                        {
                            case "Beef":
                                catArray[0] = category;
                                break;
                            case "Chicken":
                                catArray[1] = category;
                                break;
                            case "Pork":
                                catArray[2] = category;
                                break;
                            case "Seafood":
                                catArray[3] = category;
                                break;
                            case "Vegetarian":
                                catArray[4] = category;
                                break;
                            case "Desserts":
                                catArray[5] = category;
                                break;
                        }
                    }

                    // Each tile's listener reads its slot from catArray when it is clicked. It
                    // opens the grid or the list according to using_recipe_list_grid.
                    ImageView beefImageView = findViewById(R.id.gridBeef);
                    if(beefImageView != null) {
                        beefImageView.setOnClickListener(v -> {
                            if (getString(R.string.using_recipe_list_grid).equals("1")) {
                                i = new Intent(getApplicationContext(), RecipeGridActivity.class);
                            } else {
                                i = new Intent(getApplicationContext(), RecipeListActivity.class);
                            }
                            i.putExtra("recipeCategory", RecipeCategorySTC.convertToRecipeCategory(catArray[0]));
                            startActivity(i);
                        });
                    }

                    // This listener builds the same Intent as the other tiles. The extra and
                    // startActivity call are simply repeated inside each branch.
                    ImageView chickenImageView = findViewById(R.id.gridChicken);
                    if (chickenImageView != null) {
                        chickenImageView.setOnClickListener(v -> {
                            if (getString(R.string.using_recipe_list_grid).equals("1")) {
                                i = new Intent(getApplicationContext(), RecipeGridActivity.class);
                                i.putExtra("recipeCategory", RecipeCategorySTC.convertToRecipeCategory(catArray[1]));
                                startActivity(i);
                            } else {
                                i = new Intent(getApplicationContext(), RecipeListActivity.class);
                                i.putExtra("recipeCategory", RecipeCategorySTC.convertToRecipeCategory(catArray[1]));
                                startActivity(i);
                            }
                        });
                    }

                    ImageView porkImageView = findViewById(R.id.gridPork);
                    if(porkImageView != null) {
                        porkImageView.setOnClickListener(v -> {
                            if (getString(R.string.using_recipe_list_grid).equals("1")) {
                                i = new Intent(getApplicationContext(), RecipeGridActivity.class);
                                i.putExtra("recipeCategory", RecipeCategorySTC.convertToRecipeCategory(catArray[2]));
                                startActivity(i);
                            } else {
                                i = new Intent(getApplicationContext(), RecipeListActivity.class);
                                i.putExtra("recipeCategory", RecipeCategorySTC.convertToRecipeCategory(catArray[2]));
                                startActivity(i);
                            }
                        });
                    }

                    ImageView seafoodImageView = findViewById(R.id.gridSeafood);
                    if(seafoodImageView != null) {
                        seafoodImageView.setOnClickListener(v -> {
                            if(getString(R.string.using_recipe_list_grid).equals("1")) {
                                i = new Intent(getApplicationContext(), RecipeGridActivity.class);
                            } else {
                                i = new Intent(getApplicationContext(), RecipeListActivity.class);
                            }
                            i.putExtra("recipeCategory", RecipeCategorySTC.convertToRecipeCategory(catArray[3]));
                            startActivity(i);
                        });
                    }

                    ImageView vegetarianImageView = findViewById(R.id.gridVeggie);
                    if(vegetarianImageView != null) {
                        vegetarianImageView.setOnClickListener(v -> {
                            if(getString(R.string.using_recipe_list_grid).equals("1")) {
                                i = new Intent(getApplicationContext(), RecipeGridActivity.class);
                            } else {
                                i = new Intent(getApplicationContext(), RecipeListActivity.class);
                            }
                            i.putExtra("recipeCategory", RecipeCategorySTC.convertToRecipeCategory(catArray[4]));
                            startActivity(i);
                        });
                    }

                    ImageView dessertsImageView = findViewById(R.id.gridDessert);
                    if(dessertsImageView != null) {
                        dessertsImageView.setOnClickListener(v -> {
                            if(getString(R.string.using_recipe_list_grid).equals("1")) {
                                i = new Intent(getApplicationContext(), RecipeGridActivity.class);
                            } else {
                                i = new Intent(getApplicationContext(), RecipeListActivity.class);
                            }
                            i.putExtra("recipeCategory", RecipeCategorySTC.convertToRecipeCategory(catArray[5]));
                            startActivity(i);
                        });
                    }

                }
            });
        }
    }

    /**
     * Gives the expandable list an explicit height, so that it shows every visible row inside the
     * page's scroll view. It measures each group header at the list's exact width with unspecified
     * height, then adds the children of every group that will be open once the pending click takes
     * effect.
     */
    private void setListViewHeight(ExpandableListView listView, int group) {
            ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
            int totalHeight = 0;
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
            for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                View groupItem = listAdapter.getGroupView(i, false, null, listView);
                groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                totalHeight += groupItem.getMeasuredHeight();
                // A group's children count if it is expanded and not the clicked group, or
                // collapsed and the clicked group, because the clicked group is about to flip. For
                // example, with group 0 open and group 1 closed, clicking 1 counts both groups and
                // clicking 0 counts neither.
                if (((listView.isGroupExpanded(i)) && (i != group))
                        || ((!listView.isGroupExpanded(i)) && (i == group))) {
                    for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                        View listItem = listAdapter.getChildView(i, j, false, null, listView);
                        listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                        totalHeight += listItem.getMeasuredHeight();

                    }
                }
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers are counted only between groups, not between child rows. For example, three
            // groups of 100 px with a 2 px divider give 300 + 2 × 2 = 304.
            int height = totalHeight
                    + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
            // Small or negative totals, such as those from an empty adapter, fall back to 200 px.
            if (height < 10)
                height = 200;
            params.height = height;
            listView.setLayoutParams(params);
            listView.requestLayout();

    }

    /**
     * check to see if the network connection is available
     *
     * @param cm connectivityManager object
     * @return boolean true if connected, false if not connected
     */
    protected boolean isOnline(ConnectivityManager cm) {
        // getActiveNetworkInfo returns null when there is no active network, and that case counts
        // as offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected());
    }

    /**
     * Returns from the filter view to the category list, showing the carousel container and the
     * default title again. onResume runs after this and hides the container again where featured
     * recipes are disabled or empty.
     */
    protected void switchToDefault() {
        filterView = false;
        findViewById(R.id.filterSelections).setVisibility(View.GONE);
        recipeListView.setVisibility(View.VISIBLE);
        findViewById(R.id.imageSwitcherLayout).setVisibility(View.VISIBLE);
        Objects.requireNonNull(getSupportActionBar()).setTitle(R.string.recipes_title);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the dynamic_nav_drawer flag is "1", the drawer is rebuilt on every resume instead
        // of only in onCreate.
        if(getString(R.string.dynamic_nav_drawer).equals("1")) {
            NavDrawer = new NavigationDrawer(getApplication(), this, findViewById(R.id.drawer_layout));
        }

        if(!usingSTCLanding) {
            // featured recipes are not shown with ShopToCook or when turned off, so hide the image switcher
            if (getResources().getString(R.string.using_shoptocook_recipes).equals("1") || getResources().getString(R.string.using_featured_recipes).equals("0")) {
                findViewById(R.id.recipeImageSwitcher).setVisibility(View.GONE);
                findViewById(R.id.featuredProgress).setVisibility(View.GONE);
                findViewById(R.id.imageSwitcherLayout).setVisibility(View.GONE);
            }

            // After the first resume, an empty featured list hides the carousel container that
            // switchToDefault showed during onPause. On the first resume, the fetch may still be
            // running, so the container is left alone.
            if (featuredRecipeList.size() == 0 && !firstTimeRun) {
                findViewById(R.id.imageSwitcherLayout).setVisibility(View.GONE);
            }
            // without ShopToCook and with featured recipes enabled, always show this
            else if (getResources().getString(R.string.using_shoptocook_recipes).equals("0") && getResources().getString(R.string.using_featured_recipes).equals("1")) {
                findViewById(R.id.imageSwitcherLayout).setVisibility(View.VISIBLE);
            }

        }
        firstTimeRun = false;
    }

    @Override
    protected void onPause() {
        // Only the standard layout uses the filter view, so only that layout is reset when the
        // screen is paused.
        if(!usingSTCLanding) {
            switchToDefault();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Active = false;
        // h exists only when featured recipes were loaded. Removing r stops pending carousel ticks
        // from running after the activity is gone.
        if (h != null) {
            h.removeCallbacks(r);
        }
        super.onDestroy();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Lets the drawer toggle align its indicator with the drawer state once the view hierarchy
        // has been created.
        NavDrawer.mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NavDrawer.mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Binds the SearchView to this activity's searchable configuration and routes its query
        // events to this class. Clicking the menu item expands the view, and returning false lets
        // the default item handling continue.
        inflater.inflate(R.menu.action_bar_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem searchItem = menu.findItem(R.id.search_widget);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);
        searchView.setSubmitButtonEnabled(true);
        searchItem.setOnMenuItemClickListener(
                item -> {
                    searchView.setIconified(false);
                    return false;
                }
        );
        searchView.setOnQueryTextListener(this);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance at the item, so the home button opens or closes
        // the drawer.
        if (NavDrawer.mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reports every single tap-up as handled, so GestureDetector.onTouchEvent returns true for
     * taps and false for the events of a swipe.
     */
    private static class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Opens the grid or the list with the query as the "searchTerm" extra. Returning true marks
     * the submit as handled by this listener.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if(getString(R.string.using_recipe_list_grid).equals("1")) {
            i = new Intent(getApplicationContext(), RecipeGridActivity.class);
        } else {
            i = new Intent(getApplicationContext(), RecipeListActivity.class);
        }
        i.putExtra("searchTerm", query);
        startActivity(i);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to the SearchView's default handling. Nothing is
        // filtered as the user types.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves the filter view. Only from the default view does it close the screen.
        if(filterView) {
            switchToDefault();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Moves the carousel forward when direction is true, or backward when it is false. It cancels
     * the pending tick, steps and wraps the position, requests the image, and re-posts the tick.
     * This uses h and r, which are created only once featured recipes have loaded.
     */
    private void nextImage(Boolean direction) {
        h.removeCallbacks(r);

        if(direction) {
            Animation in = AnimationUtils.loadAnimation(this,R.anim.slide_in_right);
            Animation out = AnimationUtils.loadAnimation(this,R.anim.slide_out_left);
            recipeImages.setInAnimation(in);
            recipeImages.setOutAnimation(out);
            featureRecipePosition++;

            try {
                // The modulo wraps forward steps; for example, with size 3, position 2 becomes 3 %
                // 3 = 0. With an empty list, % throws ArithmeticException, which is caught, and
                // the position is reset to 0.
                featureRecipePosition = (featureRecipePosition) % featuredRecipeList.size();
            } catch (Exception e) {
                e.printStackTrace();
                featureRecipePosition = 0;
            }
        } else {
            Animation in = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
            Animation out = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
            recipeImages.setInAnimation(in);
            recipeImages.setOutAnimation(out);
            featureRecipePosition--;
            // Backward wrap: stepping back from 0 gives -1, which becomes size-1; for example, 2
            // for three recipes.
            if (featureRecipePosition < 0) {
                featureRecipePosition = featuredRecipeList.size() - 1;
            }
        }

        // Spaces in the image path are replaced with %20 before the request. The callback reads
        // featureRecipePosition when the response arrives, not when the request was made.
        repo.getRecipeImage(featuredRecipeList.get(featureRecipePosition).Image.replace(" ", "%20"), new GenericCallback() {
            @Override
            public <T> void handleResponse(T response, String error) {
                findViewById(R.id.featuredProgress).setVisibility(View.GONE);
                // When the response is not a BitmapDrawable, the previous image stays on screen
                // but the description still updates. If reading the description throws, the text
                // is cleared.
                if(response instanceof BitmapDrawable) {
                    recipeImages.setImageDrawable((BitmapDrawable) response);
                    featuredRecipeText.setText(TextFixer.fixText(featuredRecipeList.get(featureRecipePosition).Description));
                } else {
                    try {
                        featuredRecipeText.setText(TextFixer.fixText(featuredRecipeList.get(featureRecipePosition).Description));
                    } catch (Exception e) {
                        featuredRecipeText.setText("");
                    }

                }
            }
        });
        // Re-posting here starts a fresh 5000 ms wait after every manual or automatic step.
        h.postDelayed(r, 5000);
    }
}
