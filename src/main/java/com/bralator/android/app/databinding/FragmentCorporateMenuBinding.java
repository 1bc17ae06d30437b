/*
 * Binds the views of the fragment_corporate_menu layout to typed fields, so callers reach them
 * without doing their own ID lookups. A caller can inflate the layout through either inflate
 * method, both of which end in bind, or pass an already inflated tree straight to bind. bind
 * resolves all seventeen child views by ID and only then calls the private constructor, so an
 * instance exists only when every field holds a view. getRoot hands back the ScrollView at the top
 * of the tree, which is the view to attach when the fragment needs the layout on screen.
 */
package com.bralator.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.android.app.R;

public final class FragmentCorporateMenuBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the root it receives to ScrollView, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bind fills each public field from the view whose layout ID has the same name, so renaming an
   * ID in the XML without matching it here makes bind throw.
   */
  @NonNull
  public final RelativeLayout frameLinkHp;

  @NonNull
  public final RelativeLayout frameLinkInternetBanking;

  @NonNull
  public final RelativeLayout frameLinkJaCard;

  @NonNull
  public final RelativeLayout frameLinkMailOrder;

  @NonNull
  public final RelativeLayout frameLinkNetLoan;

  @NonNull
  public final AppCompatImageView imgLinkHp;

  @NonNull
  public final AppCompatImageView imgLinkInternetBanking;

  @NonNull
  public final AppCompatImageView imgLinkJaCard;

  @NonNull
  public final AppCompatImageView imgLinkMailOrder;

  @NonNull
  public final AppCompatImageView imgLinkNetLoan;

  @NonNull
  public final TextView textLinkHp;

  @NonNull
  public final TextView textLinkInternetBanking;

  @NonNull
  public final TextView textLinkJaCard;

  @NonNull
  public final TextView textLinkMailOrder;

  @NonNull
  public final TextView textLinkNetLoan;

  /**
   * The two subtitle text views are the last lookups in bind, after the fifteen frame, image and
   * link text views.
   */
  @NonNull
  public final TextView textSubTitleEtc;

  @NonNull
  public final TextView textSubTitleLoan;

  /**
   * Private, so bind is the only way to build an instance; it stores the views unchecked because
   * bind has already rejected any null.
   */
  private FragmentCorporateMenuBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout frameLinkHp, @NonNull RelativeLayout frameLinkInternetBanking,
      @NonNull RelativeLayout frameLinkJaCard, @NonNull RelativeLayout frameLinkMailOrder,
      @NonNull RelativeLayout frameLinkNetLoan, @NonNull AppCompatImageView imgLinkHp,
      @NonNull AppCompatImageView imgLinkInternetBanking, @NonNull AppCompatImageView imgLinkJaCard,
      @NonNull AppCompatImageView imgLinkMailOrder, @NonNull AppCompatImageView imgLinkNetLoan,
      @NonNull TextView textLinkHp, @NonNull TextView textLinkInternetBanking,
      @NonNull TextView textLinkJaCard, @NonNull TextView textLinkMailOrder,
      @NonNull TextView textLinkNetLoan, @NonNull TextView textSubTitleEtc,
      @NonNull TextView textSubTitleLoan) {
    this.rootView = rootView;
    this.frameLinkHp = frameLinkHp;
    this.frameLinkInternetBanking = frameLinkInternetBanking;
    this.frameLinkJaCard = frameLinkJaCard;
    this.frameLinkMailOrder = frameLinkMailOrder;
    this.frameLinkNetLoan = frameLinkNetLoan;
    this.imgLinkHp = imgLinkHp;
    this.imgLinkInternetBanking = imgLinkInternetBanking;
    this.imgLinkJaCard = imgLinkJaCard;
    this.imgLinkMailOrder = imgLinkMailOrder;
    this.imgLinkNetLoan = imgLinkNetLoan;
    this.textLinkHp = textLinkHp;
    this.textLinkInternetBanking = textLinkInternetBanking;
    this.textLinkJaCard = textLinkJaCard;
    this.textLinkMailOrder = textLinkMailOrder;
    this.textLinkNetLoan = textLinkNetLoan;
    this.textSubTitleEtc = textSubTitleEtc;
    this.textSubTitleLoan = textSubTitleLoan;
  }

  /**
   * Returns the same ScrollView on every call, the one bind received, and never a child view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentCorporateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given but attachToParent is false, the parent only supplies layout params for
   * the inflated root.
   */
  @NonNull
  public static FragmentCorporateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attachment inflate would return the parent
    // instead of the layout root, and bind needs the layout root; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.fragment_corporate_menu, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is this layout's ScrollView, including one inflated elsewhere.
   */
  @NonNull
  public static FragmentCorporateMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID still in "id" for the error below.
    int id;
    // Lookups run in field order and stop at the first miss; if frameLinkJaCard and textLinkHp
    // were both absent, the error would name frameLinkJaCard, since it is checked first.
    missingId: {
      id = R.id.frameLinkHp;
      RelativeLayout frameLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkHp == null) {
        break missingId;
      }

      id = R.id.frameLinkInternetBanking;
      RelativeLayout frameLinkInternetBanking = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkInternetBanking == null) {
        break missingId;
      }

      id = R.id.frameLinkJaCard;
      RelativeLayout frameLinkJaCard = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkJaCard == null) {
        break missingId;
      }

      id = R.id.frameLinkMailOrder;
      RelativeLayout frameLinkMailOrder = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkMailOrder == null) {
        break missingId;
      }

      id = R.id.frameLinkNetLoan;
      RelativeLayout frameLinkNetLoan = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkNetLoan == null) {
        break missingId;
      }

      id = R.id.imgLinkHp;
      AppCompatImageView imgLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkHp == null) {
        break missingId;
      }

      id = R.id.imgLinkInternetBanking;
      AppCompatImageView imgLinkInternetBanking = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkInternetBanking == null) {
        break missingId;
      }

      id = R.id.imgLinkJaCard;
      AppCompatImageView imgLinkJaCard = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkJaCard == null) {
        break missingId;
      }

      id = R.id.imgLinkMailOrder;
      AppCompatImageView imgLinkMailOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkMailOrder == null) {
        break missingId;
      }

      id = R.id.imgLinkNetLoan;
      AppCompatImageView imgLinkNetLoan = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkNetLoan == null) {
        break missingId;
      }

      id = R.id.textLinkHp;
      TextView textLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (textLinkHp == null) {
        break missingId;
      }

      id = R.id.textLinkInternetBanking;
      TextView textLinkInternetBanking = ViewBindings.findChildViewById(rootView, id);
      if (textLinkInternetBanking == null) {
        break missingId;
      }

      id = R.id.textLinkJaCard;
      TextView textLinkJaCard = ViewBindings.findChildViewById(rootView, id);
      if (textLinkJaCard == null) {
        break missingId;
      }

      id = R.id.textLinkMailOrder;
      TextView textLinkMailOrder = ViewBindings.findChildViewById(rootView, id);
      if (textLinkMailOrder == null) {
        break missingId;
      }

      id = R.id.textLinkNetLoan;
      TextView textLinkNetLoan = ViewBindings.findChildViewById(rootView, id);
      if (textLinkNetLoan == null) {
        break missingId;
      }

      id = R.id.textSubTitleEtc;
      TextView textSubTitleEtc = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitleEtc == null) {
        break missingId;
      }

      id = R.id.textSubTitleLoan;
      TextView textSubTitleLoan = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitleLoan == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view, which is why every public field can
      // be marked NonNull.
      return new FragmentCorporateMenuBinding((ScrollView) rootView, frameLinkHp,
          frameLinkInternetBanking, frameLinkJaCard, frameLinkMailOrder, frameLinkNetLoan, imgLinkHp,
          imgLinkInternetBanking, imgLinkJaCard, imgLinkMailOrder, imgLinkNetLoan, textLinkHp,
          textLinkInternetBanking, textLinkJaCard, textLinkMailOrder, textLinkNetLoan,
          textSubTitleEtc, textSubTitleLoan);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message ends in
    // something like id/textSubTitleLoan rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
