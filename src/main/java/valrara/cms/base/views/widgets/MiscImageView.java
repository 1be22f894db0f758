/*
 * Loads the single image at misc_image_url, passed through ServiceGenerator.redirect, into a
 * zoomable view inside a navigation drawer layout. onCreate builds the drawer, action bar and
 * title and then starts the Picasso load. onPostCreate and onOptionsItemSelected both use the
 * drawer's toggle, so the drawer built in onCreate must exist before either runs.
 */
package valrara.cms.base.views.widgets;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import valrara.cms.base.R;
import valrara.cms.base.databinding.MiscImageLayoutBinding;
import valrara.cms.base.networks.ServiceGenerator;
import valrara.cms.base.utils.Utils;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Shows the one image at misc_image_url, with pinch zoom ("What's for Dinner?", "Seminars",
 * "Bonus Coupons").
 */
public class MiscImageView extends AppCompatActivity {

    private MiscImageLayoutBinding binding;
    private NavigationDrawer navDrawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MiscImageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        navDrawer = new NavigationDrawer(getApplication(), this, binding.drawerLayout);
        Utils.setActionBar(this);
        Utils.setCustomFontTitle(getApplicationContext(), this, getString(R.string.misc));

        // The spinner goes once the image has loaded or failed.
        Picasso.get().load(ServiceGenerator.redirect(getString(R.string.misc_image_url)))
                .into(binding.imageViewTouch, new Callback() {
                    @Override
                    public void onSuccess() {
                        binding.miscImageProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        binding.miscImageProgress.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Run after the activity's state is restored, so the toggle's icon matches whether the
        // drawer is open.
        navDrawer.mDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button to open or close the drawer, and any other item
        // falls through to the default handling.
        return navDrawer.mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
