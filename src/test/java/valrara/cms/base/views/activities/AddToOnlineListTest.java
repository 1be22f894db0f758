/*
 * Tests adding a recipe's ingredients to an online shopping list. The recipe is fetched with
 * WebService.fetchOneRecipe and handed to RecipeDetail in its intent. The test waits for the
 * ingredient rows, presses the add button and picks the first list in the dialog. It then checks
 * the toast and the server's copy of that list.
 */
package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Data;
import valrara.cms.base.R;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.Recipe;
import valrara.cms.base.networks.WebService;

public class AddToOnlineListTest extends ScreenTest {

    @Before
    public void signInToDb() {
        // Each test runs signed in as Data.FRQ, whose lists the server holds.
        db.login(Data.FRQ);
    }

    /** J15: a recipe's ingredients go onto the online list the shopper picks. */
    @Test
    public void recipeIngredientsGoOntoThePickedList() throws Exception {
        // RecipeDetail is given its recipe through the "recipe" extra, so the test fetches it from
        // the server first.
        Recipe recipe = WebService.fetchOneRecipe(app.getString(R.string.app_id), "101", SQLDbHelper.getDbHelper(app));
        RecipeDetail detail = Robolectric.buildActivity(RecipeDetail.class,
                new Intent(app, RecipeDetail.class).putExtra("recipe", recipe)).setup().get();
        LinearLayout ingredients = detail.findViewById(R.id.ingredientList);
        waitFor(() -> ingredients.getChildCount() > 0);
        detail.findViewById(R.id.addIngredientButton).performClick();

        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView lists = picker.findViewById(R.id.ssoShoppingListList);
        // Builds the adapter's row view for position 0 directly to read the list name it shows.
        TextView first = (TextView) lists.getAdapter().getView(0, null, lists).findViewById(R.id.ssoShoppingListName);
        assertEquals("Weekly groceries", first.getText().toString());
        // Clicking position 0 picks the list whose name was just checked, and the toast below must
        // name it.
        lists.performItemClick(null, 0, 0);

        waitFor(() -> "Added to list: Weekly groceries".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.data.customers.get(Data.FRQ).lists.get(0).items.size() > 2);
    }
}
