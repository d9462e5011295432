/*
 * Wraps the inflated SSH terminal layout in one object whose final fields hold its web view, the
 * bar of key buttons and the reconnect bar, so callers need no further lookups. Both inflate
 * overloads build the view tree detached, add it to a parent only on request, and pass it to bind.
 * bind finds each required child by ID and hands them all to the private constructor. A binding
 * therefore exists only when all twenty-three child views were found; otherwise bind throws.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.obnetro.client.R;

/**
 * View-binding wrapper for {@code res/layout/fragment_ssh_terminal.xml}.
 */
public final class FragmentSshTerminalBinding implements ViewBinding {

    /**
     * Top-level view, kept private and exposed through getRoot. bind casts the view it receives to
     * LinearLayout, so the layout's root element must be one or binding fails with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * This field and every public field below are final and non-null once construction finishes,
     * because bind refuses to build a binding when any of their views is absent.
     */
    @NonNull
    public final WebView terminalWebView;
    /**
     * Container for the key buttons. It is looked up on its own ID, so removing it from the layout
     * breaks binding even if the buttons themselves remain.
     */
    @NonNull
    public final LinearLayout keyBar;
    @NonNull
    public final Button keyEsc;
    @NonNull
    public final Button keyPipe;
    @NonNull
    public final Button keyTilde;
    @NonNull
    public final Button keyAlt;
    @NonNull
    public final Button keyCtrl;
    @NonNull
    public final Button keyCtrlC;
    @NonNull
    public final Button keyCtrlD;
    @NonNull
    public final Button keyCtrlZ;
    @NonNull
    public final Button keyTab;
    @NonNull
    public final Button keySlash;
    @NonNull
    public final Button keyDash;
    @NonNull
    public final Button keyUnderscore;
    @NonNull
    public final Button keyCopy;
    @NonNull
    public final Button keyPaste;
    @NonNull
    public final Button keyUp;
    @NonNull
    public final Button keyDown;
    @NonNull
    public final Button keyLeft;
    @NonNull
    public final Button keyRight;
    /**
     * The reconnect bar and its two children are resolved like the rest, so all three IDs must
     * exist in the layout even while the bar is not shown.
     */
    @NonNull
    public final LinearLayout reconnectBar;
    @NonNull
    public final TextView reconnectMessage;
    @NonNull
    public final Button reconnectButton;

    /**
     * Private, so bind is the only way to get an instance, and bind supplies each argument only
     * after a null check. The constructor itself just stores references and does no validation.
     */
    private FragmentSshTerminalBinding(@NonNull LinearLayout rootView,
            @NonNull WebView terminalWebView,
            @NonNull LinearLayout keyBar,
            @NonNull Button keyEsc, @NonNull Button keyPipe, @NonNull Button keyTilde,
            @NonNull Button keyAlt, @NonNull Button keyCtrl,
            @NonNull Button keyCtrlC, @NonNull Button keyCtrlD, @NonNull Button keyCtrlZ,
            @NonNull Button keyTab, @NonNull Button keySlash, @NonNull Button keyDash, @NonNull Button keyUnderscore,
            @NonNull Button keyCopy, @NonNull Button keyPaste,
            @NonNull Button keyUp, @NonNull Button keyDown, @NonNull Button keyLeft, @NonNull Button keyRight,
            @NonNull LinearLayout reconnectBar, @NonNull TextView reconnectMessage, @NonNull Button reconnectButton) {
        this.rootView = rootView;
        this.terminalWebView = terminalWebView;
        this.keyBar = keyBar;
        this.keyEsc = keyEsc;
        this.keyPipe = keyPipe;
        this.keyTilde = keyTilde;
        this.keyAlt = keyAlt;
        this.keyCtrl = keyCtrl;
        this.keyCtrlC = keyCtrlC;
        this.keyCtrlD = keyCtrlD;
        this.keyCtrlZ = keyCtrlZ;
        this.keyTab = keyTab;
        this.keySlash = keySlash;
        this.keyDash = keyDash;
        this.keyUnderscore = keyUnderscore;
        this.keyCopy = keyCopy;
        this.keyPaste = keyPaste;
        this.keyUp = keyUp;
        this.keyDown = keyDown;
        this.keyLeft = keyLeft;
        this.keyRight = keyRight;
        this.reconnectBar = reconnectBar;
        this.reconnectMessage = reconnectMessage;
        this.reconnectButton = reconnectButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, already typed, so callers need no
        // cast.
        return rootView;
    }

    @NonNull
    public static FragmentSshTerminalBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's own layout parameters are not applied until the
        // caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSshTerminalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are generated for it.
        // Attachment is always false here and done separately below, because inflate returns the
        // parent instead of the layout root when it attaches, and bind needs the layout root.
        View root = inflater.inflate(R.layout.fragment_ssh_terminal, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSshTerminalBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out of it and the success path returns from
        // inside it, so the code after the block runs only when a view is missing.
        missingId:
        {
            // Lookups run in alphabetical order of the ID names, not in field order. id always
            // holds the ID being tried, so the first missing one in this order is reported. For
            // example, with both key_alt and key_esc absent, the message names key_alt.
            id = R.id.key_alt;
            // findChildViewById searches the views beneath rootView and returns null rather than
            // throwing when no view matches.
            Button keyAlt = ViewBindings.findChildViewById(rootView, id);
            if (keyAlt == null) {
                break missingId;
            }
            id = R.id.key_bar;
            LinearLayout keyBar = ViewBindings.findChildViewById(rootView, id);
            if (keyBar == null) {
                break missingId;
            }
            id = R.id.key_copy;
            Button keyCopy = ViewBindings.findChildViewById(rootView, id);
            if (keyCopy == null) {
                break missingId;
            }
            id = R.id.key_ctrl;
            Button keyCtrl = ViewBindings.findChildViewById(rootView, id);
            if (keyCtrl == null) {
                break missingId;
            }
            id = R.id.key_ctrl_c;
            Button keyCtrlC = ViewBindings.findChildViewById(rootView, id);
            if (keyCtrlC == null) {
                break missingId;
            }
            id = R.id.key_ctrl_d;
            Button keyCtrlD = ViewBindings.findChildViewById(rootView, id);
            if (keyCtrlD == null) {
                break missingId;
            }
            id = R.id.key_ctrl_z;
            Button keyCtrlZ = ViewBindings.findChildViewById(rootView, id);
            if (keyCtrlZ == null) {
                break missingId;
            }
            id = R.id.key_dash;
            Button keyDash = ViewBindings.findChildViewById(rootView, id);
            if (keyDash == null) {
                break missingId;
            }
            id = R.id.key_down;
            Button keyDown = ViewBindings.findChildViewById(rootView, id);
            if (keyDown == null) {
                break missingId;
            }
            id = R.id.key_esc;
            Button keyEsc = ViewBindings.findChildViewById(rootView, id);
            if (keyEsc == null) {
                break missingId;
            }
            id = R.id.key_left;
            Button keyLeft = ViewBindings.findChildViewById(rootView, id);
            if (keyLeft == null) {
                break missingId;
            }
            id = R.id.key_paste;
            Button keyPaste = ViewBindings.findChildViewById(rootView, id);
            if (keyPaste == null) {
                break missingId;
            }
            id = R.id.key_pipe;
            Button keyPipe = ViewBindings.findChildViewById(rootView, id);
            if (keyPipe == null) {
                break missingId;
            }
            id = R.id.key_right;
            Button keyRight = ViewBindings.findChildViewById(rootView, id);
            if (keyRight == null) {
                break missingId;
            }
            id = R.id.key_slash;
            Button keySlash = ViewBindings.findChildViewById(rootView, id);
            if (keySlash == null) {
                break missingId;
            }
            id = R.id.key_tab;
            Button keyTab = ViewBindings.findChildViewById(rootView, id);
            if (keyTab == null) {
                break missingId;
            }
            id = R.id.key_tilde;
            Button keyTilde = ViewBindings.findChildViewById(rootView, id);
            if (keyTilde == null) {
                break missingId;
            }
            id = R.id.key_underscore;
            Button keyUnderscore = ViewBindings.findChildViewById(rootView, id);
            if (keyUnderscore == null) {
                break missingId;
            }
            id = R.id.key_up;
            Button keyUp = ViewBindings.findChildViewById(rootView, id);
            if (keyUp == null) {
                break missingId;
            }
            id = R.id.reconnect_bar;
            LinearLayout reconnectBar = ViewBindings.findChildViewById(rootView, id);
            if (reconnectBar == null) {
                break missingId;
            }
            id = R.id.reconnect_button;
            Button reconnectButton = ViewBindings.findChildViewById(rootView, id);
            if (reconnectButton == null) {
                break missingId;
            }
            id = R.id.reconnect_message;
            TextView reconnectMessage = ViewBindings.findChildViewById(rootView, id);
            if (reconnectMessage == null) {
                break missingId;
            }
            id = R.id.terminal_web_view;
            WebView terminalWebView = ViewBindings.findChildViewById(rootView, id);
            if (terminalWebView == null) {
                break missingId;
            }
            // Reached only after all twenty-three lookups succeed. The arguments are rearranged
            // into constructor order here; many share the Button type, so getting this order wrong
            // would silently assign views to the wrong fields.
            return new FragmentSshTerminalBinding((LinearLayout) rootView, terminalWebView, keyBar,
                    keyEsc, keyPipe, keyTilde,
                    keyAlt, keyCtrl,
                    keyCtrlC, keyCtrlD, keyCtrlZ,
                    keyTab, keySlash, keyDash, keyUnderscore,
                    keyCopy, keyPaste,
                    keyUp, keyDown, keyLeft, keyRight,
                    reconnectBar, reconnectMessage, reconnectButton);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // shows the layout's ID name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, which fits the non-null contract of the fields. No
        // binding has been created at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
