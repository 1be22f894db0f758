/*
 * Robolectric tests that drive the recipe screens against the test server started by ScreenTest:
 * the landing's categories and their values, the recipe list, a recipe's ingredients and the
 * filter screen. Each test opens a screen and polls with waitFor until background loading has
 * filled the views it reads. It taps rows with tap, then takes the Intent the click started
 * through started before opening the next screen. The screens must therefore be opened in the
 * order the app starts them. recipes turns a list's rows into their shown names, so they can be
 * compared with an expected list.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import valrara.cms.base.R;

public class RecipeTest extends ScreenTest {

    /** The recipe landing with its categories loaded. */
    private RecipeLanding openLanding() throws Exception {
        RecipeLanding landing = open(RecipeLanding.class);
        ListView categories = landing.findViewById(R.id.recipeCategories);
        // The landing counts as loaded only at exactly three categories. With any other count,
        // waitFor's final assertion fails after 200 polls of 25 ms.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3);
        return landing;
    }

    private static void tap(ListView list, int position) {
        // performItemClick needs a row view, so one is built with getView and no convertView. The
        // position is passed as both the position and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static List<String> recipes(ListView list) {
        List<String> names = new ArrayList<>();
        // Each row is built fresh through getView rather than read from the ListView's children,
        // so rows that are not laid out are still included. A row without recipeRowText makes text
        // throw.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(text(list.getAdapter().getView(i, null, list), R.id.recipeRowText));
        return names;
    }

    /** J7: a category value lists its recipes, a recipe shows its ingredients, and one goes onto a list. */
    @Test
    public void categoryRecipeIngredientGoesOnAList() throws Exception {
        // Signing in is needed here because the ingredient goes onto a server list of the seeded
        // shopper, which serverList reads.
        signIn();
        RecipeLanding landing = openLanding();
        ListView categories = landing.findViewById(R.id.recipeCategories);
        assertEquals("Browse by Meal", text(categories.getAdapter().getView(1, null, categories), R.id.recipeCatText));
        // Tapping "Browse by Meal" fills filterSelections on the same landing; no new screen is
        // started yet.
        tap(categories, 1);
        ListView values = landing.findViewById(R.id.filterSelections);
        assertEquals("Dinner", text(values.getAdapter().getView(2, null, values), R.id.recipeCatText));
        // Tapping the value "Dinner" starts RecipeListActivity. started checks that Intent and
        // consumes it, and it is then passed to open.
        tap(values, 2);

        RecipeListActivity list = open(RecipeListActivity.class, started(landing, RecipeListActivity.class));
        ListView rows = list.findViewById(R.id.recipeListView);
        // Being visible is part of the condition, not only having an adapter. The row names are
        // checked afterwards.
        waitFor(() -> rows.getAdapter() != null && rows.getVisibility() == View.VISIBLE);
        assertEquals(List.of("Sheet Pan Chicken Dinner", "Veggie Pasta Bake"), recipes(rows));
        // Position 1 is "Veggie Pasta Bake".
        tap(rows, 1);

        RecipeDetail detail = open(RecipeDetail.class, started(list, RecipeDetail.class));
        LinearLayout ingredients = detail.findViewById(R.id.ingredientList);
        // Ingredients are child views of a LinearLayout, not adapter rows, so the child count is
        // what gets polled.
        waitFor(() -> ingredients.getChildCount() == 4);
        // In each ingredient row, child 0 holds the ingredient text and child 1 is the control
        // that adds it to a list. The casts fail if that row layout changes.
        RelativeLayout penne = (RelativeLayout) ingredients.getChildAt(0);
        assertEquals("1 lb penne", ((TextView) penne.getChildAt(0)).getText().toString());
        penne.getChildAt(1).performClick();
        pickList("Weekly groceries");
        // The toast that pickList waits for does not show the server's state, so the server list
        // is polled separately.
        waitFor(() -> serverList("Weekly groceries").contains("1 lb penne"));
    }

    /** J7: filters chosen on the filter screen reload the recipe list with the matching recipes. */
    @Test
    public void filtersNarrowTheRecipeList() throws Exception {
        RecipeLanding landing = openLanding();
        tap(landing.findViewById(R.id.recipeCategories), 0);
        // A controller is kept, rather than using open, so the list's lifecycle can be driven
        // later to make it reload.
        ActivityController<RecipeListActivity> controller =
                Robolectric.buildActivity(RecipeListActivity.class, started(landing, RecipeListActivity.class)).setup();
        ListView rows = controller.get().findViewById(R.id.recipeListView);
        // Category 0 lists four recipes before any filter is applied.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);

        ((Toolbar) controller.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter_button, 0);
        RecipeFilters filters = open(RecipeFilters.class, started(controller.get(), RecipeFilters.class));
        ListView majors = filters.findViewById(R.id.recipeFiltersList);
        assertEquals("Diet", text(majors.getAdapter().getView(1, null, majors), R.id.majorCat));
        tap(majors, 1);
        ListView minors = filters.findViewById(R.id.subCategoryFilterList);
        tap(minors, 0); // Vegetarian
        filters.onBackPressed();
        assertEquals("Vegetarian", text(majors.getAdapter().getView(1, null, majors), R.id.minorCat));

        // Pausing through to resuming stands in for returning to the list; only after this does
        // the count drop from four to two.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals(List.of("Banana Oat Pancakes", "Veggie Pasta Bake"), recipes(rows));
    }
}
