package valrara.cms.base.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valrara.cms.base.views.activities.MainMenuActivityTest.useThisTestsApplication;
import static valrara.cms.base.views.activities.MainMenuActivityTest.waitFor;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Data;
import stubs.StubServer;
import valrara.cms.base.R;
import valrara.cms.base.TestServer;
import valrara.cms.base.databases.SQLDbHelper;
import valrara.cms.base.models.Recipe;
import valrara.cms.base.networks.WebService;

@RunWith(RobolectricTestRunner.class)
public class AddToOnlineListTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        useThisTestsApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        SQLDbHelper.getDbHelper(app).login(Data.FRQ);
    }

    @After
    public void tearDown() {
        SQLDbHelper.getDbHelper(app).logout();
    }

    /** J15: a recipe's ingredients go onto the online list the shopper picks. */
    @Test
    public void recipeIngredientsGoOntoThePickedList() throws Exception {
        Recipe recipe = WebService.fetchOneRecipe(app.getString(R.string.app_id), "101", SQLDbHelper.getDbHelper(app));
        RecipeDetail detail = Robolectric.buildActivity(RecipeDetail.class,
                new Intent(app, RecipeDetail.class).putExtra("recipe", recipe)).setup().get();
        LinearLayout ingredients = detail.findViewById(R.id.ingredientList);
        waitFor(() -> ingredients.getChildCount() > 0);
        detail.findViewById(R.id.addIngredientButton).performClick();

        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView lists = picker.findViewById(R.id.ssoShoppingListList);
        TextView first = (TextView) lists.getAdapter().getView(0, null, lists).findViewById(R.id.ssoShoppingListName);
        assertEquals("Weekly groceries", first.getText().toString());
        lists.performItemClick(null, 0, 0);

        waitFor(() -> "Added to list: Weekly groceries".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.data.customers.get(Data.FRQ).lists.get(0).items.size() > 2);
    }
}
