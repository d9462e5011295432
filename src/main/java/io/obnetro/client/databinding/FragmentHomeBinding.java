/*
 * Gives typed, non-null references to the views of the fragment_home layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. It looks up 21 descendants by id in a fixed order and then calls the
 * private constructor. The root must be a ConstraintLayout and is kept both as rootView, which
 * getRoot returns, and as homeRoot. Every field is final, so the view references never change for
 * the life of the binding.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.obnetro.client.R;

/**
 * Binding for {@code fragment_home.xml}.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The layout root; it is the same object as homeRoot, because bind casts the one root view for
     * both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id like the other children, even though a Barrier is a ConstraintLayout helper
     * rather than a visible widget.
     */
    @NonNull
    public final Barrier bottomRowsBarrier;

    @NonNull
    public final SwitchMaterial btnConnect;

    @NonNull
    public final ImageButton btnCopyIp;

    @NonNull
    public final ImageButton btnCopySecondary;

    @NonNull
    public final ImageView exitNodeIcon;

    @NonNull
    public final LinearLayout exitNodeRow;

    @NonNull
    public final TextView exitNodeStatus;

    @NonNull
    public final ImageView homeLogo;

    /**
     * Not looked up by id: bind assigns the root itself here, because the lookup used in bind only
     * searches the root's descendants.
     */
    @NonNull
    public final ConstraintLayout homeRoot;

    @NonNull
    public final LinearLayout infoRows;

    @NonNull
    public final ImageView infoRowsChevron;

    @NonNull
    public final LinearLayout networkAddressSummary;

    @NonNull
    public final LinearLayout profileChip;

    @NonNull
    public final TextView profileChipText;

    @NonNull
    public final LinearLayout secondaryValueRow;

    @NonNull
    public final LinearLayout sessionExpiryRow;

    @NonNull
    public final TextView sessionExpiryText;

    @NonNull
    public final TextView textConnectionStatus;

    @NonNull
    public final TextView textHostname;

    @NonNull
    public final TextView textIpAddress;

    @NonNull
    public final TextView textNetworkAddress;

    @NonNull
    public final TextView textSecondaryValue;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier bottomRowsBarrier, @NonNull SwitchMaterial btnConnect,
            @NonNull ImageButton btnCopyIp, @NonNull ImageButton btnCopySecondary,
            @NonNull ImageView exitNodeIcon, @NonNull LinearLayout exitNodeRow,
            @NonNull TextView exitNodeStatus, @NonNull ImageView homeLogo,
            @NonNull ConstraintLayout homeRoot, @NonNull LinearLayout infoRows,
            @NonNull ImageView infoRowsChevron,
            @NonNull LinearLayout networkAddressSummary, @NonNull LinearLayout profileChip,
            @NonNull TextView profileChipText, @NonNull LinearLayout secondaryValueRow,
            @NonNull LinearLayout sessionExpiryRow, @NonNull TextView sessionExpiryText,
            @NonNull TextView textConnectionStatus, @NonNull TextView textHostname,
            @NonNull TextView textIpAddress, @NonNull TextView textNetworkAddress,
            @NonNull TextView textSecondaryValue) {
        this.rootView = rootView;
        this.bottomRowsBarrier = bottomRowsBarrier;
        this.btnConnect = btnConnect;
        this.btnCopyIp = btnCopyIp;
        this.btnCopySecondary = btnCopySecondary;
        this.exitNodeIcon = exitNodeIcon;
        this.exitNodeRow = exitNodeRow;
        this.exitNodeStatus = exitNodeStatus;
        this.homeLogo = homeLogo;
        this.homeRoot = homeRoot;
        this.infoRows = infoRows;
        this.infoRowsChevron = infoRowsChevron;
        this.networkAddressSummary = networkAddressSummary;
        this.profileChip = profileChip;
        this.profileChipText = profileChipText;
        this.secondaryValueRow = secondaryValueRow;
        this.sessionExpiryRow = sessionExpiryRow;
        this.sessionExpiryText = sessionExpiryText;
        this.textConnectionStatus = textConnectionStatus;
        this.textHostname = textHostname;
        this.textIpAddress = textIpAddress;
        this.textNetworkAddress = textNetworkAddress;
        this.textSecondaryValue = textSecondaryValue;
    }

    /**
     * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the returned view is the layout's root rather than the parent;
        // passing the parent still lets it supply layout params for the root. When attachToParent
        // is true, parent must be non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already attached to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. Every lookup assigns it first, so after a break out of the
        // labelled block it names the view that was not found.
        int id;
        // Any failed lookup breaks out of this block to the error path below; only a run in which
        // every lookup succeeds reaches the return.
        missingId: {
            id = R.id.bottom_rows_barrier;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when nothing matches; with duplicate ids, the first child
            // subtree holding one wins. A view that has the id but is of another class fails this
            // assignment with ClassCastException instead of the missing-id error.
            Barrier bottomRowsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomRowsBarrier == null) {
                break missingId;
            }

            id = R.id.btn_connect;
            SwitchMaterial btnConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.btn_copy_ip;
            ImageButton btnCopyIp = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyIp == null) {
                break missingId;
            }

            id = R.id.btn_copy_secondary;
            ImageButton btnCopySecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnCopySecondary == null) {
                break missingId;
            }

            id = R.id.exit_node_icon;
            ImageView exitNodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (exitNodeIcon == null) {
                break missingId;
            }

            id = R.id.exit_node_row;
            LinearLayout exitNodeRow = ViewBindings.findChildViewById(rootView, id);
            if (exitNodeRow == null) {
                break missingId;
            }

            id = R.id.exit_node_status;
            TextView exitNodeStatus = ViewBindings.findChildViewById(rootView, id);
            if (exitNodeStatus == null) {
                break missingId;
            }

            id = R.id.home_logo;
            ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeLogo == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            // It needs no id or null check because the root is the argument itself.
            ConstraintLayout homeRoot = (ConstraintLayout) rootView;

            id = R.id.info_rows;
            LinearLayout infoRows = ViewBindings.findChildViewById(rootView, id);
            if (infoRows == null) {
                break missingId;
            }

            id = R.id.info_rows_chevron;
            ImageView infoRowsChevron = ViewBindings.findChildViewById(rootView, id);
            if (infoRowsChevron == null) {
                break missingId;
            }

            id = R.id.network_address_summary;
            LinearLayout networkAddressSummary = ViewBindings.findChildViewById(rootView, id);
            if (networkAddressSummary == null) {
                break missingId;
            }

            id = R.id.profile_chip;
            LinearLayout profileChip = ViewBindings.findChildViewById(rootView, id);
            if (profileChip == null) {
                break missingId;
            }

            id = R.id.profile_chip_text;
            TextView profileChipText = ViewBindings.findChildViewById(rootView, id);
            if (profileChipText == null) {
                break missingId;
            }

            id = R.id.secondary_value_row;
            LinearLayout secondaryValueRow = ViewBindings.findChildViewById(rootView, id);
            if (secondaryValueRow == null) {
                break missingId;
            }

            id = R.id.session_expiry_row;
            LinearLayout sessionExpiryRow = ViewBindings.findChildViewById(rootView, id);
            if (sessionExpiryRow == null) {
                break missingId;
            }

            id = R.id.session_expiry_text;
            TextView sessionExpiryText = ViewBindings.findChildViewById(rootView, id);
            if (sessionExpiryText == null) {
                break missingId;
            }

            id = R.id.text_connection_status;
            TextView textConnectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (textConnectionStatus == null) {
                break missingId;
            }

            id = R.id.text_hostname;
            TextView textHostname = ViewBindings.findChildViewById(rootView, id);
            if (textHostname == null) {
                break missingId;
            }

            id = R.id.text_ip_address;
            TextView textIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (textIpAddress == null) {
                break missingId;
            }

            id = R.id.text_network_address;
            TextView textNetworkAddress = ViewBindings.findChildViewById(rootView, id);
            if (textNetworkAddress == null) {
                break missingId;
            }

            id = R.id.text_secondary_value;
            TextView textSecondaryValue = ViewBindings.findChildViewById(rootView, id);
            if (textSecondaryValue == null) {
                break missingId;
            }

            // Reached only when all 21 lookups succeeded. rootView is cast again for the rootView
            // field, so rootView and homeRoot are the same object.
            return new FragmentHomeBinding((ConstraintLayout) rootView, bottomRowsBarrier,
                    btnConnect, btnCopyIp, btnCopySecondary, exitNodeIcon, exitNodeRow,
                    exitNodeStatus, homeLogo, homeRoot, infoRows, infoRowsChevron,
                    networkAddressSummary, profileChip, profileChipText, secondaryValueRow,
                    sessionExpiryRow, sessionExpiryText, textConnectionStatus, textHostname,
                    textIpAddress, textNetworkAddress, textSecondaryValue);
        }
        // Example: if btn_copy_ip is absent, id still holds R.id.btn_copy_ip here, getResourceName
        // yields a name of the form package:id/btn_copy_ip, and the message ends with it. Lookups
        // stop at the first missing view, so only one id is ever reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
