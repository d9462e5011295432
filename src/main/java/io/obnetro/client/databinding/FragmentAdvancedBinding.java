/*
 * Wraps the views of the fragment_advanced layout so callers reach each one through a typed final
 * field instead of repeated id lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up every required child by id and passes all of them to the private
 * constructor in a single call. The fields are final, so the set of views is fixed once the object
 * exists. bind stops at the first id it cannot find and throws, so a returned object has every
 * field set.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.obnetro.client.R;

public final class FragmentAdvancedBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as scrVwAdvanced,
   * because bind passes the root cast to ScrollView for both parameters.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  /**
   * The LinearLayout fields here are views separate from the SwitchMaterial fields below. bind
   * looks each one up under its own id, so renaming an id in the layout means changing the
   * matching lookup in bind.
   */
  @NonNull
  public final LinearLayout layoutAllowSsh;

  @NonNull
  public final LinearLayout layoutBlockInbound;

  @NonNull
  public final LinearLayout layoutDisableClientRoutes;

  @NonNull
  public final LinearLayout layoutDisableDns;

  @NonNull
  public final LinearLayout layoutDisableFirewall;

  @NonNull
  public final LinearLayout layoutDisableIpv6;

  @NonNull
  public final LinearLayout layoutDisableServerRoutes;

  @NonNull
  public final LinearLayout layoutForceRelayConnection;

  @NonNull
  public final LinearLayout layoutRosenpas;

  @NonNull
  public final LinearLayout layoutRosenpassPermissive;

  /**
   * Typed as EditText, so the view under R.id.preshared_key must be an EditText or a subclass.
   * findChildViewById's generic result is assigned without a type check, so a different view type
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final EditText presharedKey;

  @NonNull
  public final LinearLayout rowTheme;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same ScrollView.
   */
  @NonNull
  public final ScrollView scrVwAdvanced;

  @NonNull
  public final SwitchMaterial switchAllowSsh;

  @NonNull
  public final SwitchMaterial switchBlockInbound;

  @NonNull
  public final SwitchMaterial switchDisableClientRoutes;

  @NonNull
  public final SwitchMaterial switchDisableDns;

  @NonNull
  public final SwitchMaterial switchDisableFirewall;

  @NonNull
  public final SwitchMaterial switchDisableIpv6;

  @NonNull
  public final SwitchMaterial switchDisableServerRoutes;

  @NonNull
  public final SwitchMaterial switchForceRelayConnection;

  @NonNull
  public final SwitchMaterial switchRosenpass;

  @NonNull
  public final SwitchMaterial switchRosenpassPermissive;

  @NonNull
  public final TextView themeValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private FragmentAdvancedBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull LinearLayout layoutAllowSsh, @NonNull LinearLayout layoutBlockInbound,
      @NonNull LinearLayout layoutDisableClientRoutes, @NonNull LinearLayout layoutDisableDns,
      @NonNull LinearLayout layoutDisableFirewall, @NonNull LinearLayout layoutDisableIpv6,
      @NonNull LinearLayout layoutDisableServerRoutes,
      @NonNull LinearLayout layoutForceRelayConnection, @NonNull LinearLayout layoutRosenpas,
      @NonNull LinearLayout layoutRosenpassPermissive, @NonNull EditText presharedKey,
      @NonNull LinearLayout rowTheme, @NonNull ScrollView scrVwAdvanced,
      @NonNull SwitchMaterial switchAllowSsh, @NonNull SwitchMaterial switchBlockInbound,
      @NonNull SwitchMaterial switchDisableClientRoutes, @NonNull SwitchMaterial switchDisableDns,
      @NonNull SwitchMaterial switchDisableFirewall, @NonNull SwitchMaterial switchDisableIpv6,
      @NonNull SwitchMaterial switchDisableServerRoutes,
      @NonNull SwitchMaterial switchForceRelayConnection, @NonNull SwitchMaterial switchRosenpass,
      @NonNull SwitchMaterial switchRosenpassPermissive, @NonNull TextView themeValue) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutAllowSsh = layoutAllowSsh;
    this.layoutBlockInbound = layoutBlockInbound;
    this.layoutDisableClientRoutes = layoutDisableClientRoutes;
    this.layoutDisableDns = layoutDisableDns;
    this.layoutDisableFirewall = layoutDisableFirewall;
    this.layoutDisableIpv6 = layoutDisableIpv6;
    this.layoutDisableServerRoutes = layoutDisableServerRoutes;
    this.layoutForceRelayConnection = layoutForceRelayConnection;
    this.layoutRosenpas = layoutRosenpas;
    this.layoutRosenpassPermissive = layoutRosenpassPermissive;
    this.presharedKey = presharedKey;
    this.rowTheme = rowTheme;
    this.scrVwAdvanced = scrVwAdvanced;
    this.switchAllowSsh = switchAllowSsh;
    this.switchBlockInbound = switchBlockInbound;
    this.switchDisableClientRoutes = switchDisableClientRoutes;
    this.switchDisableDns = switchDisableDns;
    this.switchDisableFirewall = switchDisableFirewall;
    this.switchDisableIpv6 = switchDisableIpv6;
    this.switchDisableServerRoutes = switchDisableServerRoutes;
    this.switchForceRelayConnection = switchForceRelayConnection;
    this.switchRosenpass = switchRosenpass;
    this.switchRosenpassPermissive = switchRosenpassPermissive;
    this.themeValue = themeValue;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls give the same instance.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, so layout params declared on the XML
   * root are not resolved against any container.
   */
  @NonNull
  public static FragmentAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and, only if asked, adds the root to parent by hand, so bind
   * always receives the layout's own root rather than parent. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater build layout params for the root from it, even
    // though the view is not attached yet.
    View root = inflater.inflate(R.layout.fragment_advanced, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required id in turn and builds the binding only if all of them are found.
   * Otherwise id holds the id last tried, which names the missing view in the exception. For
   * example, if btn_save and layout_allow_ssh are found but layout_block_inbound is not, the break
   * leaves id at R.id.layout_block_inbound and the message names that resource.
   */
  @NonNull
  public static FragmentAdvancedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every break jumps past the return to the error path below. id is assigned
    // before each lookup, so on a break it names the view that failed.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById returns null when no view with that id is found, and that null is the
      // only reason bind breaks out of the block.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_allow_ssh;
      LinearLayout layoutAllowSsh = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllowSsh == null) {
        break missingId;
      }

      id = R.id.layout_block_inbound;
      LinearLayout layoutBlockInbound = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockInbound == null) {
        break missingId;
      }

      id = R.id.layout_disable_client_routes;
      LinearLayout layoutDisableClientRoutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisableClientRoutes == null) {
        break missingId;
      }

      id = R.id.layout_disable_dns;
      LinearLayout layoutDisableDns = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisableDns == null) {
        break missingId;
      }

      id = R.id.layout_disable_firewall;
      LinearLayout layoutDisableFirewall = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisableFirewall == null) {
        break missingId;
      }

      id = R.id.layout_disable_ipv6;
      LinearLayout layoutDisableIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisableIpv6 == null) {
        break missingId;
      }

      id = R.id.layout_disable_server_routes;
      LinearLayout layoutDisableServerRoutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisableServerRoutes == null) {
        break missingId;
      }

      id = R.id.layout_force_relay_connection;
      LinearLayout layoutForceRelayConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutForceRelayConnection == null) {
        break missingId;
      }

      id = R.id.layout_rosenpas;
      LinearLayout layoutRosenpas = ViewBindings.findChildViewById(rootView, id);
      if (layoutRosenpas == null) {
        break missingId;
      }

      id = R.id.layout_rosenpass_permissive;
      LinearLayout layoutRosenpassPermissive = ViewBindings.findChildViewById(rootView, id);
      if (layoutRosenpassPermissive == null) {
        break missingId;
      }

      id = R.id.preshared_key;
      EditText presharedKey = ViewBindings.findChildViewById(rootView, id);
      if (presharedKey == null) {
        break missingId;
      }

      id = R.id.row_theme;
      LinearLayout rowTheme = ViewBindings.findChildViewById(rootView, id);
      if (rowTheme == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ScrollView throws
      // ClassCastException here, after the thirteen ids above have already been checked.
      ScrollView scrVwAdvanced = (ScrollView) rootView;

      id = R.id.switch_allow_ssh;
      SwitchMaterial switchAllowSsh = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowSsh == null) {
        break missingId;
      }

      id = R.id.switch_block_inbound;
      SwitchMaterial switchBlockInbound = ViewBindings.findChildViewById(rootView, id);
      if (switchBlockInbound == null) {
        break missingId;
      }

      id = R.id.switch_disable_client_routes;
      SwitchMaterial switchDisableClientRoutes = ViewBindings.findChildViewById(rootView, id);
      if (switchDisableClientRoutes == null) {
        break missingId;
      }

      id = R.id.switch_disable_dns;
      SwitchMaterial switchDisableDns = ViewBindings.findChildViewById(rootView, id);
      if (switchDisableDns == null) {
        break missingId;
      }

      id = R.id.switch_disable_firewall;
      SwitchMaterial switchDisableFirewall = ViewBindings.findChildViewById(rootView, id);
      if (switchDisableFirewall == null) {
        break missingId;
      }

      id = R.id.switch_disable_ipv6;
      SwitchMaterial switchDisableIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (switchDisableIpv6 == null) {
        break missingId;
      }

      id = R.id.switch_disable_server_routes;
      SwitchMaterial switchDisableServerRoutes = ViewBindings.findChildViewById(rootView, id);
      if (switchDisableServerRoutes == null) {
        break missingId;
      }

      id = R.id.switch_force_relay_connection;
      SwitchMaterial switchForceRelayConnection = ViewBindings.findChildViewById(rootView, id);
      if (switchForceRelayConnection == null) {
        break missingId;
      }

      id = R.id.switch_rosenpass;
      SwitchMaterial switchRosenpass = ViewBindings.findChildViewById(rootView, id);
      if (switchRosenpass == null) {
        break missingId;
      }

      id = R.id.switch_rosenpass_permissive;
      SwitchMaterial switchRosenpassPermissive = ViewBindings.findChildViewById(rootView, id);
      if (switchRosenpassPermissive == null) {
        break missingId;
      }

      id = R.id.theme_value;
      TextView themeValue = ViewBindings.findChildViewById(rootView, id);
      if (themeValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null, as the @NonNull
      // fields require. The root is cast again here for the rootView parameter.
      return new FragmentAdvancedBinding((ScrollView) rootView, btnSave, layoutAllowSsh,
          layoutBlockInbound, layoutDisableClientRoutes, layoutDisableDns, layoutDisableFirewall,
          layoutDisableIpv6, layoutDisableServerRoutes, layoutForceRelayConnection, layoutRosenpas,
          layoutRosenpassPermissive, presharedKey, rowTheme, scrVwAdvanced, switchAllowSsh,
          switchBlockInbound, switchDisableClientRoutes, switchDisableDns, switchDisableFirewall,
          switchDisableIpv6, switchDisableServerRoutes, switchForceRelayConnection, switchRosenpass,
          switchRosenpassPermissive, themeValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/btn_save, so the message states which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a
    // binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
