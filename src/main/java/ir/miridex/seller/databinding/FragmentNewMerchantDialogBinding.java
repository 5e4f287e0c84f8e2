/*
 * Holds typed references to the views with ids in the fragment_new_merchant_dialog layout that
 * this class looks up, so callers read fields instead of calling findViewById. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated tree straight to bind. bind looks up each id under the given root in a fixed
 * order, and only when all of them are found does it call the private constructor, which stores
 * them in public final fields. The root stays private and is reached through getRoot. If any id is
 * absent, bind throws instead of returning a partly filled object, so no field of a returned
 * binding is null.
 */
package ir.miridex.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ir.miridex.seller.R;

import org.maplibre.android.maps.MapView;

/**
 * Instances come only from bind, because the constructor is private. Each instance is tied to one
 * view tree and never swaps its views, since every field is final. Every referenced view stays
 * reachable for as long as the binding itself is reachable.
 */
public final class FragmentNewMerchantDialogBinding implements ViewBinding {
  /**
   * Top view of the tree, typed as ConstraintLayout because bind casts the root it is given to
   * that type. It is reached only through getRoot, which is what ViewBinding asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView1;

  /**
   * btnAdd and btnAddMap are TextView, not Button. Click listeners still attach to them, because
   * setOnClickListener is a View method.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnAddMap;

  @NonNull
  public final ImageView btnBack;

  /**
   * The edt fields are mixed in type. Thirteen are EditText, but edt7 and edt11 to edt14 are
   * TextView. Code that needs EditText-only behaviour, such as getText returning an Editable, can
   * rely on it only for the EditText ones.
   */
  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt10;

  /**
   * Declared as TextView although it shares the edt prefix. bind assigns the view found under
   * edt_11 to this type, so the layout must hold a TextView or a subclass there.
   */
  @NonNull
  public final TextView edt11;

  @NonNull
  public final TextView edt12;

  @NonNull
  public final TextView edt13;

  @NonNull
  public final TextView edt14;

  @NonNull
  public final EditText edt15;

  @NonNull
  public final EditText edt16;

  @NonNull
  public final EditText edt17;

  @NonNull
  public final EditText edt18;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final EditText edt3;

  @NonNull
  public final EditText edt4;

  @NonNull
  public final EditText edt5;

  @NonNull
  public final EditText edt6;

  /**
   * A TextView like edt11 to edt14, not an EditText like its neighbours edt6 and edt8.
   */
  @NonNull
  public final TextView edt7;

  @NonNull
  public final EditText edt8;

  @NonNull
  public final EditText edt9;

  /**
   * A ConstraintLayout Guideline, which positions other views but draws nothing. It is still a
   * required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgMarker;

  /**
   * layout1 to layout18 share the numbers 1 to 18 with the title and edt fields. The binding
   * itself makes no link between fields of the same number; each is looked up on its own id.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout10;

  @NonNull
  public final ConstraintLayout layout11;

  @NonNull
  public final ConstraintLayout layout12;

  @NonNull
  public final ConstraintLayout layout13;

  @NonNull
  public final ConstraintLayout layout14;

  @NonNull
  public final ConstraintLayout layout15;

  @NonNull
  public final ConstraintLayout layout16;

  @NonNull
  public final ConstraintLayout layout17;

  @NonNull
  public final ConstraintLayout layout18;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ConstraintLayout layout7;

  @NonNull
  public final ConstraintLayout layout8;

  @NonNull
  public final ConstraintLayout layout9;

  @NonNull
  public final ConstraintLayout layoutTransaction;

  @NonNull
  public final ConstraintLayout mapLayout;

  /**
   * MapLibre map view, exposed only as a reference. The binding creates nothing on it and forwards
   * no lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ConstraintLayout merchantLayout;

  @NonNull
  public final ImageView showCurrentLocationButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  /**
   * title1 to title18 are all TextView, bound from the ids title_1 to title_18.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title10;

  @NonNull
  public final TextView title11;

  @NonNull
  public final TextView title12;

  @NonNull
  public final TextView title13;

  @NonNull
  public final TextView title14;

  @NonNull
  public final TextView title15;

  @NonNull
  public final TextView title16;

  @NonNull
  public final TextView title17;

  @NonNull
  public final TextView title18;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  @NonNull
  public final TextView title9;

  /**
   * Only stores references; it does no lookups or null checks and relies on bind having found
   * every view, which is why it is private. The argument order must match the call in bind
   * exactly. Many parameters share a type, so swapping two of them, for example edt1 and edt10,
   * would still compile and silently bind the wrong views.
   */
  private FragmentNewMerchantDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView1, @NonNull TextView btnAdd,
      @NonNull TextView btnAddMap, @NonNull ImageView btnBack, @NonNull EditText edt1,
      @NonNull EditText edt10, @NonNull TextView edt11, @NonNull TextView edt12,
      @NonNull TextView edt13, @NonNull TextView edt14, @NonNull EditText edt15,
      @NonNull EditText edt16, @NonNull EditText edt17, @NonNull EditText edt18,
      @NonNull EditText edt2, @NonNull EditText edt3, @NonNull EditText edt4,
      @NonNull EditText edt5, @NonNull EditText edt6, @NonNull TextView edt7,
      @NonNull EditText edt8, @NonNull EditText edt9, @NonNull Guideline guideline2,
      @NonNull ImageView imgMarker, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout10, @NonNull ConstraintLayout layout11,
      @NonNull ConstraintLayout layout12, @NonNull ConstraintLayout layout13,
      @NonNull ConstraintLayout layout14, @NonNull ConstraintLayout layout15,
      @NonNull ConstraintLayout layout16, @NonNull ConstraintLayout layout17,
      @NonNull ConstraintLayout layout18, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
      @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6,
      @NonNull ConstraintLayout layout7, @NonNull ConstraintLayout layout8,
      @NonNull ConstraintLayout layout9, @NonNull ConstraintLayout layoutTransaction,
      @NonNull ConstraintLayout mapLayout, @NonNull MapView mapView,
      @NonNull ConstraintLayout merchantLayout, @NonNull ImageView showCurrentLocationButton,
      @NonNull TextView textView2, @NonNull TextView textView6, @NonNull TextView textView8,
      @NonNull TextView title1, @NonNull TextView title10, @NonNull TextView title11,
      @NonNull TextView title12, @NonNull TextView title13, @NonNull TextView title14,
      @NonNull TextView title15, @NonNull TextView title16, @NonNull TextView title17,
      @NonNull TextView title18, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title5, @NonNull TextView title6,
      @NonNull TextView title7, @NonNull TextView title8, @NonNull TextView title9) {
    this.rootView = rootView;
    this.animationView1 = animationView1;
    this.btnAdd = btnAdd;
    this.btnAddMap = btnAddMap;
    this.btnBack = btnBack;
    this.edt1 = edt1;
    this.edt10 = edt10;
    this.edt11 = edt11;
    this.edt12 = edt12;
    this.edt13 = edt13;
    this.edt14 = edt14;
    this.edt15 = edt15;
    this.edt16 = edt16;
    this.edt17 = edt17;
    this.edt18 = edt18;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.edt6 = edt6;
    this.edt7 = edt7;
    this.edt8 = edt8;
    this.edt9 = edt9;
    this.guideline2 = guideline2;
    this.imgMarker = imgMarker;
    this.layout1 = layout1;
    this.layout10 = layout10;
    this.layout11 = layout11;
    this.layout12 = layout12;
    this.layout13 = layout13;
    this.layout14 = layout14;
    this.layout15 = layout15;
    this.layout16 = layout16;
    this.layout17 = layout17;
    this.layout18 = layout18;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.layoutTransaction = layoutTransaction;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.merchantLayout = merchantLayout;
    this.showCurrentLocationButton = showCurrentLocationButton;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.title1 = title1;
    this.title10 = title10;
    this.title11 = title11;
    this.title12 = title12;
    this.title13 = title13;
    this.title14 = title14;
    this.title15 = title15;
    this.title16 = title16;
    this.title17 = title17;
    this.title18 = title18;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
    this.title9 = title9;
  }

  /**
   * Returns the same object bind received as its root. The return type narrows ViewBinding's View
   * to ConstraintLayout, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. Without a parent, LayoutInflater builds no
   * LayoutParams from the root's layout_ attributes. The caller must place getRoot into a
   * container or window itself.
   */
  @NonNull
  public static FragmentNewMerchantDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, addView is called on
   * parent.
   */
  @NonNull
  public static FragmentNewMerchantDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach, because
    // LayoutInflater.inflate returns the parent instead of the new view when it attaches, and bind
    // needs the layout's own root. Passing parent still lets the inflater build LayoutParams of
    // the parent's type for that root.
    View root = inflater.inflate(R.layout.fragment_new_merchant_dialog, parent, false);
    // Adding the view by hand after inflation gives the same tree as attaching inside inflate,
    // while root keeps pointing at the newly inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a view is missing, the tree has already been added
    // to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout with every required id below it, whether
   * inflated here or elsewhere. ViewBindings.findChildViewById searches only the children of
   * rootView and their descendants, never rootView itself, so none of these ids can belong to the
   * root.
   */
  @NonNull
  public static FragmentNewMerchantDialogBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which is reported below.
    int id;
    // A labeled block takes the place of nested ifs, so every failed check jumps to the same exit.
    // The block's last statement is a return, so the code after the block runs only through a
    // break.
    missingId: {
      // Lookups run in this order, which is the id names sorted as strings, so edt_10 comes before
      // edt_2. When several views are missing, only the first in this order is named. For example,
      // with both edt_3 and title_1 absent, the check at edt_3 breaks first and the message names
      // edt_3.
      id = R.id.animation_view_1;
      // findChildViewById returns null when no descendant carries the id, and each following null
      // check detects that. Its result is cast to the variable's declared type at this assignment.
      // A view of another class under this id therefore fails here with ClassCastException, not
      // with the missing-view message.
      LottieAnimationView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_map;
      TextView btnAddMap = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMap == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edt_1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt_10;
      EditText edt10 = ViewBindings.findChildViewById(rootView, id);
      if (edt10 == null) {
        break missingId;
      }

      id = R.id.edt_11;
      // Fetched as TextView. edt_7 and edt_11 to edt_14 are the only edt ids not bound with the
      // EditText type.
      TextView edt11 = ViewBindings.findChildViewById(rootView, id);
      if (edt11 == null) {
        break missingId;
      }

      id = R.id.edt_12;
      TextView edt12 = ViewBindings.findChildViewById(rootView, id);
      if (edt12 == null) {
        break missingId;
      }

      id = R.id.edt_13;
      TextView edt13 = ViewBindings.findChildViewById(rootView, id);
      if (edt13 == null) {
        break missingId;
      }

      id = R.id.edt_14;
      TextView edt14 = ViewBindings.findChildViewById(rootView, id);
      if (edt14 == null) {
        break missingId;
      }

      id = R.id.edt_15;
      EditText edt15 = ViewBindings.findChildViewById(rootView, id);
      if (edt15 == null) {
        break missingId;
      }

      id = R.id.edt_16;
      EditText edt16 = ViewBindings.findChildViewById(rootView, id);
      if (edt16 == null) {
        break missingId;
      }

      id = R.id.edt_17;
      EditText edt17 = ViewBindings.findChildViewById(rootView, id);
      if (edt17 == null) {
        break missingId;
      }

      id = R.id.edt_18;
      EditText edt18 = ViewBindings.findChildViewById(rootView, id);
      if (edt18 == null) {
        break missingId;
      }

      id = R.id.edt_2;
      EditText edt2 = ViewBindings.findChildViewById(rootView, id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.edt_3;
      EditText edt3 = ViewBindings.findChildViewById(rootView, id);
      if (edt3 == null) {
        break missingId;
      }

      id = R.id.edt_4;
      EditText edt4 = ViewBindings.findChildViewById(rootView, id);
      if (edt4 == null) {
        break missingId;
      }

      id = R.id.edt_5;
      EditText edt5 = ViewBindings.findChildViewById(rootView, id);
      if (edt5 == null) {
        break missingId;
      }

      id = R.id.edt_6;
      EditText edt6 = ViewBindings.findChildViewById(rootView, id);
      if (edt6 == null) {
        break missingId;
      }

      id = R.id.edt_7;
      TextView edt7 = ViewBindings.findChildViewById(rootView, id);
      if (edt7 == null) {
        break missingId;
      }

      id = R.id.edt_8;
      EditText edt8 = ViewBindings.findChildViewById(rootView, id);
      if (edt8 == null) {
        break missingId;
      }

      id = R.id.edt_9;
      EditText edt9 = ViewBindings.findChildViewById(rootView, id);
      if (edt9 == null) {
        break missingId;
      }

      // Fetched and checked like any visible view, even though a Guideline only supplies a
      // position to its siblings.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_10;
      ConstraintLayout layout10 = ViewBindings.findChildViewById(rootView, id);
      if (layout10 == null) {
        break missingId;
      }

      id = R.id.layout_11;
      ConstraintLayout layout11 = ViewBindings.findChildViewById(rootView, id);
      if (layout11 == null) {
        break missingId;
      }

      id = R.id.layout_12;
      ConstraintLayout layout12 = ViewBindings.findChildViewById(rootView, id);
      if (layout12 == null) {
        break missingId;
      }

      id = R.id.layout_13;
      ConstraintLayout layout13 = ViewBindings.findChildViewById(rootView, id);
      if (layout13 == null) {
        break missingId;
      }

      id = R.id.layout_14;
      ConstraintLayout layout14 = ViewBindings.findChildViewById(rootView, id);
      if (layout14 == null) {
        break missingId;
      }

      id = R.id.layout_15;
      ConstraintLayout layout15 = ViewBindings.findChildViewById(rootView, id);
      if (layout15 == null) {
        break missingId;
      }

      id = R.id.layout_16;
      ConstraintLayout layout16 = ViewBindings.findChildViewById(rootView, id);
      if (layout16 == null) {
        break missingId;
      }

      id = R.id.layout_17;
      ConstraintLayout layout17 = ViewBindings.findChildViewById(rootView, id);
      if (layout17 == null) {
        break missingId;
      }

      id = R.id.layout_18;
      ConstraintLayout layout18 = ViewBindings.findChildViewById(rootView, id);
      if (layout18 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_6;
      ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout_7;
      ConstraintLayout layout7 = ViewBindings.findChildViewById(rootView, id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.layout_8;
      ConstraintLayout layout8 = ViewBindings.findChildViewById(rootView, id);
      if (layout8 == null) {
        break missingId;
      }

      id = R.id.layout_9;
      ConstraintLayout layout9 = ViewBindings.findChildViewById(rootView, id);
      if (layout9 == null) {
        break missingId;
      }

      id = R.id.layout_transaction;
      ConstraintLayout layoutTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransaction == null) {
        break missingId;
      }

      id = R.id.map_layout;
      ConstraintLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Only the view is found here; the map is neither created nor started, and nothing is done
      // to its style or camera.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.merchant_layout;
      ConstraintLayout merchantLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantLayout == null) {
        break missingId;
      }

      id = R.id.showCurrentLocationButton;
      ImageView showCurrentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (showCurrentLocationButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title_10;
      TextView title10 = ViewBindings.findChildViewById(rootView, id);
      if (title10 == null) {
        break missingId;
      }

      id = R.id.title_11;
      TextView title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }

      id = R.id.title_12;
      TextView title12 = ViewBindings.findChildViewById(rootView, id);
      if (title12 == null) {
        break missingId;
      }

      id = R.id.title_13;
      TextView title13 = ViewBindings.findChildViewById(rootView, id);
      if (title13 == null) {
        break missingId;
      }

      id = R.id.title_14;
      TextView title14 = ViewBindings.findChildViewById(rootView, id);
      if (title14 == null) {
        break missingId;
      }

      id = R.id.title_15;
      TextView title15 = ViewBindings.findChildViewById(rootView, id);
      if (title15 == null) {
        break missingId;
      }

      id = R.id.title_16;
      TextView title16 = ViewBindings.findChildViewById(rootView, id);
      if (title16 == null) {
        break missingId;
      }

      id = R.id.title_17;
      TextView title17 = ViewBindings.findChildViewById(rootView, id);
      if (title17 == null) {
        break missingId;
      }

      id = R.id.title_18;
      TextView title18 = ViewBindings.findChildViewById(rootView, id);
      if (title18 == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title_4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title_6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title_7;
      TextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title_8;
      TextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      id = R.id.title_9;
      TextView title9 = ViewBindings.findChildViewById(rootView, id);
      if (title9 == null) {
        break missingId;
      }

      // Reached only after all 68 lookups succeed. The cast of rootView to ConstraintLayout
      // happens only now, so a root of another type fails with ClassCastException after every
      // child was already found, never with the missing-view message.
      return new FragmentNewMerchantDialogBinding((ConstraintLayout) rootView, animationView1,
          btnAdd, btnAddMap, btnBack, edt1, edt10, edt11, edt12, edt13, edt14, edt15, edt16, edt17,
          edt18, edt2, edt3, edt4, edt5, edt6, edt7, edt8, edt9, guideline2, imgMarker, layout1,
          layout10, layout11, layout12, layout13, layout14, layout15, layout16, layout17, layout18,
          layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layoutTransaction,
          mapLayout, mapView, merchantLayout, showCurrentLocationButton, textView2, textView6,
          textView8, title1, title10, title11, title12, title13, title14, title15, title16, title17,
          title18, title2, title3, title4, title5, title6, title7, title8, title9);
    }
    // getResourceName gives the full name in package:type/entry form. A missing btn_add, for
    // example, yields a message ending in ":id/btn_add". id always holds one of the R.id constants
    // assigned above, so this name lookup runs on a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id, so the failing view
    // can be read directly from a crash report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
