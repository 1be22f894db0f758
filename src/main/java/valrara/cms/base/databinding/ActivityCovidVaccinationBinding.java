/*
 * Binds the views of the activity_covid_vaccination layout to typed, final fields, so callers can
 * reach each button, text view, layout, drawer, pager and indicator without looking them up
 * themselves. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated tree to bind. Both routes end in bind, the only place that builds an instance.
 * bind looks up every required child by id in a fixed order and stops at the first one it cannot
 * find, throwing an exception that names that id. The resulting object holds nothing but these
 * references, and getRoot returns the DrawerLayout at the top of the tree.
 */
package valrara.cms.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import valrara.cms.base.R;
import valrara.cms.base.views.widgets.CustomFontButton;
import valrara.cms.base.views.widgets.CustomFontTextView;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Instances exist only through bind, which checks each looked-up reference for null before calling
 * the private constructor, so every public field can be read without a null check for the life of
 * the binding.
 */
public final class ActivityCovidVaccinationBinding implements ViewBinding {
  /**
   * Top of the inflated tree as passed to bind; it is the same object as drawerLayout, kept
   * private and exposed through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The public fields follow the string order of their names, which is why btnQ10 through btnQ15
   * sit between btnQ1 and btnQ1Link rather than after btnQ9; the constructor parameters, the
   * lookups in bind and the constructor call all use this same order.
   */
  @NonNull
  public final CustomFontButton btnGeneralVaccineFAQ;

  @NonNull
  public final CustomFontButton btnMoreQuestions;

  /**
   * Questions are numbered 1 to 15, and each number has one button, one ConstraintLayout and one
   * text view; only questions 1, 2, 3, 7 and 12 also have a link button.
   */
  @NonNull
  public final CustomFontButton btnQ1;

  @NonNull
  public final CustomFontButton btnQ10;

  @NonNull
  public final CustomFontButton btnQ11;

  @NonNull
  public final CustomFontButton btnQ12;

  @NonNull
  public final CustomFontButton btnQ12Link;

  @NonNull
  public final CustomFontButton btnQ13;

  @NonNull
  public final CustomFontButton btnQ14;

  @NonNull
  public final CustomFontButton btnQ15;

  @NonNull
  public final CustomFontButton btnQ1Link;

  @NonNull
  public final CustomFontButton btnQ2;

  @NonNull
  public final CustomFontButton btnQ2Link;

  @NonNull
  public final CustomFontButton btnQ3;

  @NonNull
  public final CustomFontButton btnQ3Link;

  @NonNull
  public final CustomFontButton btnQ4;

  @NonNull
  public final CustomFontButton btnQ5;

  @NonNull
  public final CustomFontButton btnQ6;

  @NonNull
  public final CustomFontButton btnQ7;

  @NonNull
  public final CustomFontButton btnQ7Link;

  @NonNull
  public final CustomFontButton btnQ8;

  @NonNull
  public final CustomFontButton btnQ9;

  @NonNull
  public final CustomFontButton btnVaccineProcess;

  @NonNull
  public final CustomFontButton btnVaccineSupply;

  @NonNull
  public final ImageView covidBanner;

  /**
   * Filled by casting the root view rather than by a child lookup, so it refers to the same
   * DrawerLayout as rootView and getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout generalVaccineLayout;

  /**
   * Looked up under the id left_drawer, so a search for the field name among the resource ids will
   * not find it; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout q10Layout;

  @NonNull
  public final ConstraintLayout q11Layout;

  @NonNull
  public final ConstraintLayout q12Layout;

  @NonNull
  public final ConstraintLayout q13Layout;

  @NonNull
  public final ConstraintLayout q14Layout;

  @NonNull
  public final ConstraintLayout q15Layout;

  @NonNull
  public final ConstraintLayout q1Layout;

  @NonNull
  public final ConstraintLayout q2Layout;

  @NonNull
  public final ConstraintLayout q3Layout;

  @NonNull
  public final ConstraintLayout q4Layout;

  @NonNull
  public final ConstraintLayout q5Layout;

  @NonNull
  public final ConstraintLayout q6Layout;

  @NonNull
  public final ConstraintLayout q7Layout;

  @NonNull
  public final ConstraintLayout q8Layout;

  @NonNull
  public final ConstraintLayout q9Layout;

  /**
   * Looked up under the id spring_dots_indicator; apart from left_drawer, this is the only
   * looked-up id whose spelling differs from its field name.
   */
  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final CustomFontTextView tvFAQ;

  @NonNull
  public final CustomFontTextView tvQ1;

  @NonNull
  public final CustomFontTextView tvQ10;

  @NonNull
  public final CustomFontTextView tvQ11;

  @NonNull
  public final CustomFontTextView tvQ12;

  @NonNull
  public final CustomFontTextView tvQ13;

  @NonNull
  public final CustomFontTextView tvQ14;

  @NonNull
  public final CustomFontTextView tvQ15;

  @NonNull
  public final CustomFontTextView tvQ2;

  @NonNull
  public final CustomFontTextView tvQ3;

  @NonNull
  public final CustomFontTextView tvQ4;

  @NonNull
  public final CustomFontTextView tvQ5;

  @NonNull
  public final CustomFontTextView tvQ6;

  @NonNull
  public final CustomFontTextView tvQ7;

  @NonNull
  public final CustomFontTextView tvQ8;

  @NonNull
  public final CustomFontTextView tvQ9;

  @NonNull
  public final CustomFontTextView tvVaccineSupply;

  @NonNull
  public final CustomFontTextView tvVaccineSupplyMsg;

  @NonNull
  public final ConstraintLayout vaccineProcessLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes every view in the same order as the fields and only stores them; it does no checking of
   * its own, so the non-null guarantee rests on bind being its sole caller.
   */
  private ActivityCovidVaccinationBinding(@NonNull DrawerLayout rootView,
      @NonNull CustomFontButton btnGeneralVaccineFAQ, @NonNull CustomFontButton btnMoreQuestions,
      @NonNull CustomFontButton btnQ1, @NonNull CustomFontButton btnQ10,
      @NonNull CustomFontButton btnQ11, @NonNull CustomFontButton btnQ12,
      @NonNull CustomFontButton btnQ12Link, @NonNull CustomFontButton btnQ13,
      @NonNull CustomFontButton btnQ14, @NonNull CustomFontButton btnQ15,
      @NonNull CustomFontButton btnQ1Link, @NonNull CustomFontButton btnQ2,
      @NonNull CustomFontButton btnQ2Link, @NonNull CustomFontButton btnQ3,
      @NonNull CustomFontButton btnQ3Link, @NonNull CustomFontButton btnQ4,
      @NonNull CustomFontButton btnQ5, @NonNull CustomFontButton btnQ6,
      @NonNull CustomFontButton btnQ7, @NonNull CustomFontButton btnQ7Link,
      @NonNull CustomFontButton btnQ8, @NonNull CustomFontButton btnQ9,
      @NonNull CustomFontButton btnVaccineProcess, @NonNull CustomFontButton btnVaccineSupply,
      @NonNull ImageView covidBanner, @NonNull DrawerLayout drawerLayout,
      @NonNull ConstraintLayout generalVaccineLayout, @NonNull ListView leftDrawer,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout q10Layout,
      @NonNull ConstraintLayout q11Layout, @NonNull ConstraintLayout q12Layout,
      @NonNull ConstraintLayout q13Layout, @NonNull ConstraintLayout q14Layout,
      @NonNull ConstraintLayout q15Layout, @NonNull ConstraintLayout q1Layout,
      @NonNull ConstraintLayout q2Layout, @NonNull ConstraintLayout q3Layout,
      @NonNull ConstraintLayout q4Layout, @NonNull ConstraintLayout q5Layout,
      @NonNull ConstraintLayout q6Layout, @NonNull ConstraintLayout q7Layout,
      @NonNull ConstraintLayout q8Layout, @NonNull ConstraintLayout q9Layout,
      @NonNull SpringDotsIndicator springDotsIndicator, @NonNull CustomFontTextView tvFAQ,
      @NonNull CustomFontTextView tvQ1, @NonNull CustomFontTextView tvQ10,
      @NonNull CustomFontTextView tvQ11, @NonNull CustomFontTextView tvQ12,
      @NonNull CustomFontTextView tvQ13, @NonNull CustomFontTextView tvQ14,
      @NonNull CustomFontTextView tvQ15, @NonNull CustomFontTextView tvQ2,
      @NonNull CustomFontTextView tvQ3, @NonNull CustomFontTextView tvQ4,
      @NonNull CustomFontTextView tvQ5, @NonNull CustomFontTextView tvQ6,
      @NonNull CustomFontTextView tvQ7, @NonNull CustomFontTextView tvQ8,
      @NonNull CustomFontTextView tvQ9, @NonNull CustomFontTextView tvVaccineSupply,
      @NonNull CustomFontTextView tvVaccineSupplyMsg,
      @NonNull ConstraintLayout vaccineProcessLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnGeneralVaccineFAQ = btnGeneralVaccineFAQ;
    this.btnMoreQuestions = btnMoreQuestions;
    this.btnQ1 = btnQ1;
    this.btnQ10 = btnQ10;
    this.btnQ11 = btnQ11;
    this.btnQ12 = btnQ12;
    this.btnQ12Link = btnQ12Link;
    this.btnQ13 = btnQ13;
    this.btnQ14 = btnQ14;
    this.btnQ15 = btnQ15;
    this.btnQ1Link = btnQ1Link;
    this.btnQ2 = btnQ2;
    this.btnQ2Link = btnQ2Link;
    this.btnQ3 = btnQ3;
    this.btnQ3Link = btnQ3Link;
    this.btnQ4 = btnQ4;
    this.btnQ5 = btnQ5;
    this.btnQ6 = btnQ6;
    this.btnQ7 = btnQ7;
    this.btnQ7Link = btnQ7Link;
    this.btnQ8 = btnQ8;
    this.btnQ9 = btnQ9;
    this.btnVaccineProcess = btnVaccineProcess;
    this.btnVaccineSupply = btnVaccineSupply;
    this.covidBanner = covidBanner;
    // bind passes the same object for rootView and drawerLayout, so anything done through one is
    // visible through the other.
    this.drawerLayout = drawerLayout;
    this.generalVaccineLayout = generalVaccineLayout;
    this.leftDrawer = leftDrawer;
    this.progressBar = progressBar;
    this.q10Layout = q10Layout;
    this.q11Layout = q11Layout;
    this.q12Layout = q12Layout;
    this.q13Layout = q13Layout;
    this.q14Layout = q14Layout;
    this.q15Layout = q15Layout;
    this.q1Layout = q1Layout;
    this.q2Layout = q2Layout;
    this.q3Layout = q3Layout;
    this.q4Layout = q4Layout;
    this.q5Layout = q5Layout;
    this.q6Layout = q6Layout;
    this.q7Layout = q7Layout;
    this.q8Layout = q8Layout;
    this.q9Layout = q9Layout;
    this.springDotsIndicator = springDotsIndicator;
    this.tvFAQ = tvFAQ;
    this.tvQ1 = tvQ1;
    this.tvQ10 = tvQ10;
    this.tvQ11 = tvQ11;
    this.tvQ12 = tvQ12;
    this.tvQ13 = tvQ13;
    this.tvQ14 = tvQ14;
    this.tvQ15 = tvQ15;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
    this.tvQ4 = tvQ4;
    this.tvQ5 = tvQ5;
    this.tvQ6 = tvQ6;
    this.tvQ7 = tvQ7;
    this.tvQ8 = tvQ8;
    this.tvQ9 = tvQ9;
    this.tvVaccineSupply = tvVaccineSupply;
    this.tvVaccineSupplyMsg = tvVaccineSupplyMsg;
    this.vaccineProcessLayout = vaccineProcessLayout;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding to DrawerLayout, so callers get drawer methods
   * without a cast; the value is exactly the view that was handed to bind.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCovidVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so it ignores
    // the root element's layout_ attributes, and placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own DrawerLayout rather
   * than the parent, and bind needs that view as its root. A non-null parent still supplies layout
   * parameters for that root. Attaching is done afterwards by hand, so when attachToParent is true
   * the parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static ActivityCovidVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_covid_vaccination, parent, false);
    // addView runs before bind, so the tree is already inside the parent while the lookups happen;
    // if bind then throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so an inflated layout that lacks a required id fails in
    // exactly the same way as a direct bind call.
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is found under rootView. rootView must itself be
   * a DrawerLayout, since it is cast without a type check; any other root type ends in a
   * ClassCastException rather than the missing-view exception. Each lookup result is also cast to
   * its local's declared type on assignment, so a view of the wrong class under the right id fails
   * with ClassCastException too.
   */
  @NonNull
  public static ActivityCovidVaccinationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block replaces a chain of nested ifs. A failed lookup breaks straight out to the
    // throw, while full success returns from inside, so the code after the block runs only on
    // failure. Only the first missing id is reported: if both tvQ5 and viewPager were absent, the
    // message would name tvQ5, and viewPager would never be searched.
    missingId: {
      id = R.id.btnGeneralVaccineFAQ;
      // findChildViewById searches among the descendants of rootView rather than matching rootView
      // itself; a null result means no such descendant carries this id.
      CustomFontButton btnGeneralVaccineFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneralVaccineFAQ == null) {
        break missingId;
      }

      id = R.id.btnMoreQuestions;
      CustomFontButton btnMoreQuestions = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreQuestions == null) {
        break missingId;
      }

      id = R.id.btnQ1;
      CustomFontButton btnQ1 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ1 == null) {
        break missingId;
      }

      id = R.id.btnQ10;
      CustomFontButton btnQ10 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ10 == null) {
        break missingId;
      }

      id = R.id.btnQ11;
      CustomFontButton btnQ11 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ11 == null) {
        break missingId;
      }

      id = R.id.btnQ12;
      CustomFontButton btnQ12 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ12 == null) {
        break missingId;
      }

      id = R.id.btnQ12Link;
      CustomFontButton btnQ12Link = ViewBindings.findChildViewById(rootView, id);
      if (btnQ12Link == null) {
        break missingId;
      }

      id = R.id.btnQ13;
      CustomFontButton btnQ13 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ13 == null) {
        break missingId;
      }

      id = R.id.btnQ14;
      CustomFontButton btnQ14 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ14 == null) {
        break missingId;
      }

      id = R.id.btnQ15;
      CustomFontButton btnQ15 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ15 == null) {
        break missingId;
      }

      id = R.id.btnQ1Link;
      CustomFontButton btnQ1Link = ViewBindings.findChildViewById(rootView, id);
      if (btnQ1Link == null) {
        break missingId;
      }

      id = R.id.btnQ2;
      CustomFontButton btnQ2 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ2 == null) {
        break missingId;
      }

      id = R.id.btnQ2Link;
      CustomFontButton btnQ2Link = ViewBindings.findChildViewById(rootView, id);
      if (btnQ2Link == null) {
        break missingId;
      }

      id = R.id.btnQ3;
      CustomFontButton btnQ3 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ3 == null) {
        break missingId;
      }

      id = R.id.btnQ3Link;
      CustomFontButton btnQ3Link = ViewBindings.findChildViewById(rootView, id);
      if (btnQ3Link == null) {
        break missingId;
      }

      id = R.id.btnQ4;
      CustomFontButton btnQ4 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ4 == null) {
        break missingId;
      }

      id = R.id.btnQ5;
      CustomFontButton btnQ5 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ5 == null) {
        break missingId;
      }

      id = R.id.btnQ6;
      CustomFontButton btnQ6 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ6 == null) {
        break missingId;
      }

      id = R.id.btnQ7;
      CustomFontButton btnQ7 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ7 == null) {
        break missingId;
      }

      id = R.id.btnQ7Link;
      CustomFontButton btnQ7Link = ViewBindings.findChildViewById(rootView, id);
      if (btnQ7Link == null) {
        break missingId;
      }

      id = R.id.btnQ8;
      CustomFontButton btnQ8 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ8 == null) {
        break missingId;
      }

      id = R.id.btnQ9;
      CustomFontButton btnQ9 = ViewBindings.findChildViewById(rootView, id);
      if (btnQ9 == null) {
        break missingId;
      }

      id = R.id.btnVaccineProcess;
      CustomFontButton btnVaccineProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnVaccineProcess == null) {
        break missingId;
      }

      id = R.id.btnVaccineSupply;
      CustomFontButton btnVaccineSupply = ViewBindings.findChildViewById(rootView, id);
      if (btnVaccineSupply == null) {
        break missingId;
      }

      id = R.id.covidBanner;
      ImageView covidBanner = ViewBindings.findChildViewById(rootView, id);
      if (covidBanner == null) {
        break missingId;
      }

      // The drawer is the root rather than one of its children, so it is taken by casting, with no
      // id and no null check. At this point id still holds R.id.covidBanner, which does not
      // matter, because nothing on this step can break to the throw.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.generalVaccineLayout;
      ConstraintLayout generalVaccineLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalVaccineLayout == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.q10Layout;
      ConstraintLayout q10Layout = ViewBindings.findChildViewById(rootView, id);
      if (q10Layout == null) {
        break missingId;
      }

      id = R.id.q11Layout;
      ConstraintLayout q11Layout = ViewBindings.findChildViewById(rootView, id);
      if (q11Layout == null) {
        break missingId;
      }

      id = R.id.q12Layout;
      ConstraintLayout q12Layout = ViewBindings.findChildViewById(rootView, id);
      if (q12Layout == null) {
        break missingId;
      }

      id = R.id.q13Layout;
      ConstraintLayout q13Layout = ViewBindings.findChildViewById(rootView, id);
      if (q13Layout == null) {
        break missingId;
      }

      id = R.id.q14Layout;
      ConstraintLayout q14Layout = ViewBindings.findChildViewById(rootView, id);
      if (q14Layout == null) {
        break missingId;
      }

      id = R.id.q15Layout;
      ConstraintLayout q15Layout = ViewBindings.findChildViewById(rootView, id);
      if (q15Layout == null) {
        break missingId;
      }

      id = R.id.q1Layout;
      ConstraintLayout q1Layout = ViewBindings.findChildViewById(rootView, id);
      if (q1Layout == null) {
        break missingId;
      }

      id = R.id.q2Layout;
      ConstraintLayout q2Layout = ViewBindings.findChildViewById(rootView, id);
      if (q2Layout == null) {
        break missingId;
      }

      id = R.id.q3Layout;
      ConstraintLayout q3Layout = ViewBindings.findChildViewById(rootView, id);
      if (q3Layout == null) {
        break missingId;
      }

      id = R.id.q4Layout;
      ConstraintLayout q4Layout = ViewBindings.findChildViewById(rootView, id);
      if (q4Layout == null) {
        break missingId;
      }

      id = R.id.q5Layout;
      ConstraintLayout q5Layout = ViewBindings.findChildViewById(rootView, id);
      if (q5Layout == null) {
        break missingId;
      }

      id = R.id.q6Layout;
      ConstraintLayout q6Layout = ViewBindings.findChildViewById(rootView, id);
      if (q6Layout == null) {
        break missingId;
      }

      id = R.id.q7Layout;
      ConstraintLayout q7Layout = ViewBindings.findChildViewById(rootView, id);
      if (q7Layout == null) {
        break missingId;
      }

      id = R.id.q8Layout;
      ConstraintLayout q8Layout = ViewBindings.findChildViewById(rootView, id);
      if (q8Layout == null) {
        break missingId;
      }

      id = R.id.q9Layout;
      ConstraintLayout q9Layout = ViewBindings.findChildViewById(rootView, id);
      if (q9Layout == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.tvFAQ;
      CustomFontTextView tvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQ == null) {
        break missingId;
      }

      id = R.id.tvQ1;
      CustomFontTextView tvQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ1 == null) {
        break missingId;
      }

      id = R.id.tvQ10;
      CustomFontTextView tvQ10 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ10 == null) {
        break missingId;
      }

      id = R.id.tvQ11;
      CustomFontTextView tvQ11 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ11 == null) {
        break missingId;
      }

      id = R.id.tvQ12;
      CustomFontTextView tvQ12 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ12 == null) {
        break missingId;
      }

      id = R.id.tvQ13;
      CustomFontTextView tvQ13 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ13 == null) {
        break missingId;
      }

      id = R.id.tvQ14;
      CustomFontTextView tvQ14 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ14 == null) {
        break missingId;
      }

      id = R.id.tvQ15;
      CustomFontTextView tvQ15 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ15 == null) {
        break missingId;
      }

      id = R.id.tvQ2;
      CustomFontTextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = R.id.tvQ3;
      CustomFontTextView tvQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ3 == null) {
        break missingId;
      }

      id = R.id.tvQ4;
      CustomFontTextView tvQ4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ4 == null) {
        break missingId;
      }

      id = R.id.tvQ5;
      CustomFontTextView tvQ5 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ5 == null) {
        break missingId;
      }

      id = R.id.tvQ6;
      CustomFontTextView tvQ6 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ6 == null) {
        break missingId;
      }

      id = R.id.tvQ7;
      CustomFontTextView tvQ7 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ7 == null) {
        break missingId;
      }

      id = R.id.tvQ8;
      CustomFontTextView tvQ8 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ8 == null) {
        break missingId;
      }

      id = R.id.tvQ9;
      CustomFontTextView tvQ9 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ9 == null) {
        break missingId;
      }

      id = R.id.tvVaccineSupply;
      CustomFontTextView tvVaccineSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccineSupply == null) {
        break missingId;
      }

      id = R.id.tvVaccineSupplyMsg;
      CustomFontTextView tvVaccineSupplyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVaccineSupplyMsg == null) {
        break missingId;
      }

      id = R.id.vaccineProcessLayout;
      ConstraintLayout vaccineProcessLayout = ViewBindings.findChildViewById(rootView, id);
      if (vaccineProcessLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required id was found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here and is also passed separately as drawerLayout, so both
      // constructor arguments refer to the same view.
      return new ActivityCovidVaccinationBinding((DrawerLayout) rootView, btnGeneralVaccineFAQ,
          btnMoreQuestions, btnQ1, btnQ10, btnQ11, btnQ12, btnQ12Link, btnQ13, btnQ14, btnQ15,
          btnQ1Link, btnQ2, btnQ2Link, btnQ3, btnQ3Link, btnQ4, btnQ5, btnQ6, btnQ7, btnQ7Link,
          btnQ8, btnQ9, btnVaccineProcess, btnVaccineSupply, covidBanner, drawerLayout,
          generalVaccineLayout, leftDrawer, progressBar, q10Layout, q11Layout, q12Layout,
          q13Layout, q14Layout, q15Layout, q1Layout, q2Layout, q3Layout, q4Layout, q5Layout,
          q6Layout, q7Layout, q8Layout, q9Layout, springDotsIndicator, tvFAQ, tvQ1, tvQ10, tvQ11,
          tvQ12, tvQ13, tvQ14, tvQ15, tvQ2, tvQ3, tvQ4, tvQ5, tvQ6, tvQ7, tvQ8, tvQ9,
          tvVaccineSupply, tvVaccineSupplyMsg, vaccineProcessLayout, viewPager);
    }
    // Reached only after a break, with id holding the first id that was not found. getResourceName
    // turns it into the package:type/entry form, so a missing tvQ5 yields a name ending in
    // id/tvQ5.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing required view. It propagates to whichever inflate
    // or bind call started the lookup, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
