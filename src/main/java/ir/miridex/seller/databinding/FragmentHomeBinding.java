/*
 * Holds typed references to the views of the fragment_home layout, including two RecyclerViews, a
 * SwipeRefreshLayout, Lottie animation views and an ExpandableLayout. inflate builds the layout
 * and passes its root to bind, or bind can be called on a tree that already exists. bind checks
 * each required child by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. The root is exposed both through getRoot and through
 * contentView, which refer to the same object. Every reference is final and non-null once
 * construction succeeds.
 */
package ir.miridex.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ir.miridex.seller.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * An instance stays bound to the single view tree given to bind, because all fields are final and
 * set only in the private constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so this layout's root must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final LottieAnimationView animationView1;

  @NonNull
  public final LottieAnimationView animationViewAmount;

  @NonNull
  public final TextView btnFajr;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ConstraintLayout btnTransaction;

  @NonNull
  public final ConstraintLayout btnTransactionLayout;

  @NonNull
  public final TextView businessTitleToolbar;

  /**
   * Not found by ID: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView creditCardRecycler;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Holds the library's ExpandableLayout type. The view under expandable_layout must be that class
   * or a subclass, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ConstraintLayout layoutTransaction;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout modeLayout;

  @NonNull
  public final ImageView modeList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainerCountries;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView transactionListRecycler;

  @NonNull
  public final TextView txtBtnTransaction;

  /**
   * view, viewLogo and viewPage are held only as View, so callers that need a subtype's methods
   * must cast them themselves.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLogo;

  @NonNull
  public final View viewPage;

  @NonNull
  public final TextView walletPrice;

  /**
   * Private, so bind is the only source of instances, and its checks ensure that no argument
   * reaching here is null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout amountLayout,
      @NonNull LottieAnimationView animationView1, @NonNull LottieAnimationView animationViewAmount,
      @NonNull TextView btnFajr, @NonNull ImageView btnSend,
      @NonNull ConstraintLayout btnTransaction, @NonNull ConstraintLayout btnTransactionLayout,
      @NonNull TextView businessTitleToolbar, @NonNull ConstraintLayout contentView,
      @NonNull RecyclerView creditCardRecycler, @NonNull ConstraintLayout emptyLayout,
      @NonNull ExpandableLayout expandableLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageView15, @NonNull ConstraintLayout layoutTransaction,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout modeLayout,
      @NonNull ImageView modeList, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeContainerCountries, @NonNull TextView textView,
      @NonNull RecyclerView transactionListRecycler, @NonNull TextView txtBtnTransaction,
      @NonNull View view, @NonNull View viewLogo, @NonNull View viewPage,
      @NonNull TextView walletPrice) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.animationView1 = animationView1;
    this.animationViewAmount = animationViewAmount;
    this.btnFajr = btnFajr;
    this.btnSend = btnSend;
    this.btnTransaction = btnTransaction;
    this.btnTransactionLayout = btnTransactionLayout;
    this.businessTitleToolbar = businessTitleToolbar;
    this.contentView = contentView;
    this.creditCardRecycler = creditCardRecycler;
    this.emptyLayout = emptyLayout;
    this.expandableLayout = expandableLayout;
    this.imageView = imageView;
    this.imageView15 = imageView15;
    this.layoutTransaction = layoutTransaction;
    this.mainLayout = mainLayout;
    this.modeLayout = modeLayout;
    this.modeList = modeList;
    this.progressBar = progressBar;
    this.swipeContainerCountries = swipeContainerCountries;
    this.textView = textView;
    this.transactionListRecycler = transactionListRecycler;
    this.txtBtnTransaction = txtBtnTransaction;
    this.view = view;
    this.viewLogo = viewLogo;
    this.viewPage = viewPage;
    this.walletPrice = walletPrice;
  }

  /**
   * Returns the same object as contentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a container's layout params and is left detached
   * for the caller to add.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching because with true LayoutInflater would return parent, not the
    // layout's root, which is what bind must receive. parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must find a view of the declared type. A matching ID on a view of another class
   * throws ClassCastException at the assignment instead of the missing-view error.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so when a check breaks out it still holds the ID that
    // failed. Lookups after that point are skipped.
    missingId: {
      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.animation_view_1;
      LottieAnimationView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.animation_view_amount;
      LottieAnimationView animationViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (animationViewAmount == null) {
        break missingId;
      }

      id = R.id.btn_fajr;
      TextView btnFajr = ViewBindings.findChildViewById(rootView, id);
      if (btnFajr == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_transaction;
      ConstraintLayout btnTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnTransaction == null) {
        break missingId;
      }

      id = R.id.btn_transaction_layout;
      ConstraintLayout btnTransactionLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionLayout == null) {
        break missingId;
      }

      id = R.id.business_title_toolbar;
      TextView businessTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (businessTitleToolbar == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a ConstraintLayout, the
      // ClassCastException here is raised before the IDs after it are checked, even if one of
      // those is also missing.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.credit_card_recycler;
      RecyclerView creditCardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRecycler == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.layout_transaction;
      ConstraintLayout layoutTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransaction == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      ConstraintLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.mode_list;
      ImageView modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipe_container_countries;
      SwipeRefreshLayout swipeContainerCountries = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerCountries == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.transaction_list_recycler;
      RecyclerView transactionListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionListRecycler == null) {
        break missingId;
      }

      id = R.id.txt_btn_transaction;
      TextView txtBtnTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtBtnTransaction == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_logo;
      View viewLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewLogo == null) {
        break missingId;
      }

      id = R.id.view_page;
      View viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.wallet_price;
      TextView walletPrice = ViewBindings.findChildViewById(rootView, id);
      if (walletPrice == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many share a type
      // (ConstraintLayout, ImageView, TextView, View), so a swap would still compile but would
      // bind the wrong views.
      return new FragmentHomeBinding((ConstraintLayout) rootView, amountLayout, animationView1,
          animationViewAmount, btnFajr, btnSend, btnTransaction, btnTransactionLayout,
          businessTitleToolbar, contentView, creditCardRecycler, emptyLayout, expandableLayout,
          imageView, imageView15, layoutTransaction, mainLayout, modeLayout, modeList, progressBar,
          swipeContainerCountries, textView, transactionListRecycler, txtBtnTransaction, view,
          viewLogo, viewPage, walletPrice);
    }
    // Converts the failing ID to its resource name. For example, a missing wallet_price is
    // reported as ir.miridex.seller:id/wallet_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
