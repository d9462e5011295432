/*
 * Gives typed references to the add-profile button and the profile list in the fragment_profiles
 * layout, whose root must be a FrameLayout. inflate builds the tree and passes its root to bind.
 * bind checks both views by id before building the binding and throws, naming the first one it
 * cannot find.
 */
package io.obnetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.obnetro.client.R;

/**
 * Binding for {@code fragment_profiles.xml}.
 */
public final class FragmentProfilesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton btnAddProfile;

    @NonNull
    public final RecyclerView recyclerProfiles;

    private FragmentProfilesBinding(@NonNull FrameLayout rootView,
            @NonNull FloatingActionButton btnAddProfile, @NonNull RecyclerView recyclerProfiles) {
        this.rootView = rootView;
        this.btnAddProfile = btnAddProfile;
        this.recyclerProfiles = recyclerProfiles;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, then added to the parent separately when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_profiles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfilesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_add_profile;
            FloatingActionButton btnAddProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnAddProfile == null) {
                break missingId;
            }

            id = R.id.recycler_profiles;
            // Reached only when the button was found; if both views are missing, only
            // btn_add_profile is named in the error.
            RecyclerView recyclerProfiles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerProfiles == null) {
                break missingId;
            }

            // The root's type is not checked before this point; the FrameLayout cast throws
            // ClassCastException for any other root type.
            return new FragmentProfilesBinding((FrameLayout) rootView, btnAddProfile,
                    recyclerProfiles);
        }
        // getResourceName converts the integer held in id into its resource name, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
