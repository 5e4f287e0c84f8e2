/*
 * Holds typed references to the views of the fragment_map_dialog layout, including a MapLibre
 * MapView. inflate builds the layout and passes its root to bind. bind looks up each child by ID
 * in order and throws a NullPointerException that names the first one that is missing.
 */
package ir.miridex.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.miridex.seller.R;

import org.maplibre.android.maps.MapView;

/**
 * All references are final and set once in the private constructor, so an instance stays tied to
 * the one view tree passed to bind.
 */
public final class FragmentMapDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animationView;

  @NonNull
  public final ImageView btnBack;

  /**
   * This class makes no calls on the MapView. The lifecycle calls that a MapLibre MapView needs
   * are left to whoever holds the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView showCurrentLocationButton;

  @NonNull
  public final TextView txtInstallment;

  private FragmentMapDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationView, @NonNull ImageView btnBack, @NonNull MapView mapView,
      @NonNull ImageView showCurrentLocationButton, @NonNull TextView txtInstallment) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnBack = btnBack;
    this.mapView = mapView;
    this.showCurrentLocationButton = showCurrentLocationButton;
    this.txtInstallment = txtInstallment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, because with true it would return parent rather
    // than the layout's root. parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_map_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id always holds the ID of the current lookup, so the error below names the first view that
    // is absent, and later views are not checked.
    missingId: {
      id = R.id.animation_view;
      ConstraintLayout animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.showCurrentLocationButton;
      ImageView showCurrentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (showCurrentLocationButton == null) {
        break missingId;
      }

      id = R.id.txt_installment;
      TextView txtInstallment = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallment == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new FragmentMapDialogBinding((ConstraintLayout) rootView, animationView, btnBack,
          mapView, showCurrentLocationButton, txtInstallment);
    }
    // For example, a missing mapView is reported as ir.miridex.seller:id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
