/*
 * Binds the troubleshooting layout, whose root is a ScrollView, to eight typed view fields: two
 * LinearLayout containers, two text views, a progress bar, two material buttons and a material
 * switch. inflate builds the tree detached, attaches it only on request, and delegates to bind,
 * which is the only path to the private constructor. bind checks the children through nested null
 * tests in alphabetical ID order and throws if any is absent. A returned binding therefore always
 * holds all eight views.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import io.obnetro.client.R;

/**
 * View-binding wrapper for {@code res/layout/fragment_troubleshoot.xml}.
 */
public final class FragmentTroubleshootBinding implements ViewBinding {

    /**
     * Unlike the other bindings here, the root is a ScrollView. bind casts to that type, so the
     * layout's top-level element must remain a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final LinearLayout anonymizeLayout;
    @NonNull
    public final TextView anonymizeValue;
    @NonNull
    public final ProgressBar bundleProgress;
    @NonNull
    public final MaterialButton buttonDebugBundle;
    @NonNull
    public final MaterialButton buttonDebugBundleFile;
    @NonNull
    public final TextView switchLabel;
    @NonNull
    public final SwitchMaterial switchTraceLog;
    @NonNull
    public final LinearLayout traceLogLayout;

    /**
     * Private; instances come only from bind after every view has passed its null test.
     */
    private FragmentTroubleshootBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout anonymizeLayout,
            @NonNull TextView anonymizeValue,
            @NonNull ProgressBar bundleProgress,
            @NonNull MaterialButton buttonDebugBundle,
            @NonNull MaterialButton buttonDebugBundleFile,
            @NonNull TextView switchLabel,
            @NonNull SwitchMaterial switchTraceLog,
            @NonNull LinearLayout traceLogLayout) {
        this.rootView = rootView;
        this.anonymizeLayout = anonymizeLayout;
        this.anonymizeValue = anonymizeValue;
        this.bundleProgress = bundleProgress;
        this.buttonDebugBundle = buttonDebugBundle;
        this.buttonDebugBundleFile = buttonDebugBundleFile;
        this.switchLabel = switchLabel;
        this.switchTraceLog = switchTraceLog;
        this.traceLogLayout = traceLogLayout;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied until the
        // caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never done by the inflater, so the returned view is the layout root that
        // bind expects rather than the parent.
        View root = inflater.inflate(R.layout.fragment_troubleshoot, parent, false);
        // attachToParent may only be true with a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTroubleshootBinding bind(@NonNull View rootView) {
        // missingId is overwritten before each lookup. When a test fails and control falls out of
        // the nesting, it still names the view that was not found. For example, if
        // button_debug_bundle is absent, the first three checks pass and the message names
        // button_debug_bundle.
        int missingId = R.id.anonymize_layout;
        LinearLayout anonymizeLayout = ViewBindings.findChildViewById(rootView, missingId);
        if (anonymizeLayout != null) {
            missingId = R.id.anonymize_value;
            TextView anonymizeValue = ViewBindings.findChildViewById(rootView, missingId);
            if (anonymizeValue != null) {
                missingId = R.id.bundle_progress;
                ProgressBar bundleProgress = ViewBindings.findChildViewById(rootView, missingId);
                if (bundleProgress != null) {
                    missingId = R.id.button_debug_bundle;
                    MaterialButton buttonDebugBundle = ViewBindings.findChildViewById(rootView, missingId);
                    if (buttonDebugBundle != null) {
                        missingId = R.id.button_debug_bundle_file;
                        MaterialButton buttonDebugBundleFile = ViewBindings.findChildViewById(rootView, missingId);
                        if (buttonDebugBundleFile != null) {
                            missingId = R.id.switchLabel;
                            TextView switchLabel = ViewBindings.findChildViewById(rootView, missingId);
                            if (switchLabel != null) {
                                missingId = R.id.switch_trace_log;
                                SwitchMaterial switchTraceLog = ViewBindings.findChildViewById(rootView, missingId);
                                if (switchTraceLog != null) {
                                    missingId = R.id.trace_log_layout;
                                    LinearLayout traceLogLayout = ViewBindings.findChildViewById(rootView, missingId);
                                    if (traceLogLayout != null) {
                                        // Innermost branch, reached only when all eight lookups
                                        // returned non-null; any earlier failure skips straight to
                                        // the throw below.
                                        return new FragmentTroubleshootBinding((ScrollView) rootView,
                                                anonymizeLayout,
                                                anonymizeValue,
                                                bundleProgress,
                                                buttonDebugBundle,
                                                buttonDebugBundleFile,
                                                switchLabel,
                                                switchTraceLog,
                                                traceLogLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after falling out of a failed check, and turns the numeric ID into its
        // resource name for the exception message.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
