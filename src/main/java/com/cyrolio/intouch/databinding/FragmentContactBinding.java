/*
 * Binds the fragment_contact form: a scrolling root containing a main ConstraintLayout, four text
 * input layouts, a checkbox with a separate label, a privacy text, a title and a send button.
 * inflate builds the view tree and passes it to bind, which resolves each child by ID in a fixed
 * order and throws on the first one missing. bind then calls the private constructor with every
 * reference. The root is a NestedScrollView and is exposed twice, through getRoot and through
 * contactContainer.
 */
package com.cyrolio.intouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyrolio.intouch.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for fragment contact.
 */
@SuppressWarnings("ALL")
public final class FragmentContactBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MaterialButton btnContactSendMessage;

    @NonNull
    public final CheckBox checkboxContact;

    /**
     * Not looked up by ID: bind casts the root view itself, so this is the scroll view the layout
     * was inflated into.
     */
    @NonNull
    public final NestedScrollView contactContainer;

    @NonNull
    public final ConstraintLayout contactLayoutMain;

    @NonNull
    public final TextInputLayout tilContactEmail;

    @NonNull
    public final TextInputLayout tilContactMessage;

    @NonNull
    public final TextInputLayout tilContactName;

    @NonNull
    public final TextInputLayout tilContactSubject;

    @NonNull
    public final TextView tvCheckboxContact;

    @NonNull
    public final TextView tvContactPrivacy;

    @NonNull
    public final TextView tvContactTitle;

    /**
     * Private, so every instance comes from bind, which has already checked each argument against
     * null. The constructor only stores them.
     */
    private FragmentContactBinding(@NonNull final NestedScrollView rootView, @NonNull final MaterialButton btnContactSendMessage, @NonNull final CheckBox checkboxContact, @NonNull final NestedScrollView contactContainer, @NonNull final ConstraintLayout contactLayoutMain, @NonNull final TextInputLayout tilContactEmail, @NonNull final TextInputLayout tilContactMessage, @NonNull final TextInputLayout tilContactName, @NonNull final TextInputLayout tilContactSubject, @NonNull final TextView tvCheckboxContact, @NonNull final TextView tvContactPrivacy, @NonNull final TextView tvContactTitle) {

        this.rootView = rootView;
        this.btnContactSendMessage = btnContactSendMessage;
        this.checkboxContact = checkboxContact;
        this.contactContainer = contactContainer;
        this.contactLayoutMain = contactLayoutMain;
        this.tilContactEmail = tilContactEmail;
        this.tilContactMessage = tilContactMessage;
        this.tilContactName = tilContactName;
        this.tilContactSubject = tilContactSubject;
        this.tvCheckboxContact = tvCheckboxContact;
        this.tvContactPrivacy = tvContactPrivacy;
        this.tvContactTitle = tvContactTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {

        return rootView;
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull final LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent so the inflater can derive layout parameters, but attaches the view itself
     * afterwards. attachToParent true with a null parent ends in a NullPointerException from
     * addView.
     */
    @NonNull
    public static FragmentContactBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {

        final View root = inflater.inflate(R.layout.fragment_contact, parent, false);

        if (attachToParent) {

            parent.addView(root);
        }

        return FragmentContactBinding.bind(root);
    }

    /**
     * Each child goes through the same steps: find it by ID under rootView, throw
     * NullPointerException naming the resource if it is absent, then cast it to the field type.
     * The first missing ID stops the method, so later IDs are not checked. For example, a layout
     * missing both til_contact_email and tv_contact_title reports only til_contact_email.
     */
    @NonNull
    public static FragmentContactBinding bind(@NonNull final View rootView) {

        final MaterialButton btnContactSendMessage;
        final View btn_contact_send_message = rootView.findViewById(R.id.btn_contact_send_message);

        // getResourceName turns the integer ID into its package-qualified name, so the message
        // says which view is absent.
        if (btn_contact_send_message == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_contact_send_message));

        // The cast is unchecked. A view with this ID of another type causes ClassCastException
        // rather than the null-check message.
        btnContactSendMessage = (MaterialButton) btn_contact_send_message;

        final CheckBox checkboxContact;
        final View checkbox_contact = rootView.findViewById(R.id.checkbox_contact);

        if (checkbox_contact == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkbox_contact));

        checkboxContact = (CheckBox) checkbox_contact;

        // No lookup or null check is needed because the root view is the container. The cast fails
        // if the layout's root is not a NestedScrollView.
        final NestedScrollView contactContainer = (NestedScrollView) rootView;

        final ConstraintLayout contactLayoutMain;
        final View contact_layout_main = rootView.findViewById(R.id.contact_layout_main);

        if (contact_layout_main == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contact_layout_main));

        // Found by ID under the root, so it is a descendant and not the root itself.
        contactLayoutMain = (ConstraintLayout) contact_layout_main;

        final TextInputLayout tilContactEmail;
        final View til_contact_email = rootView.findViewById(R.id.til_contact_email);

        if (til_contact_email == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.til_contact_email));

        tilContactEmail = (TextInputLayout) til_contact_email;

        final TextInputLayout tilContactMessage;
        final View til_contact_message = rootView.findViewById(R.id.til_contact_message);

        if (til_contact_message == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.til_contact_message));

        tilContactMessage = (TextInputLayout) til_contact_message;

        final TextInputLayout tilContactName;
        final View til_contact_name = rootView.findViewById(R.id.til_contact_name);

        if (til_contact_name == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.til_contact_name));

        tilContactName = (TextInputLayout) til_contact_name;

        final TextInputLayout tilContactSubject;
        final View til_contact_subject = rootView.findViewById(R.id.til_contact_subject);

        if (til_contact_subject == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.til_contact_subject));

        tilContactSubject = (TextInputLayout) til_contact_subject;

        final TextView tvCheckboxContact;
        final View tv_checkbox_contact = rootView.findViewById(R.id.tv_checkbox_contact);

        if (tv_checkbox_contact == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_checkbox_contact));

        // The three TextView fields are told apart only by ID. tvCheckboxContact is a separate
        // view from the CheckBox, not the checkbox's own text.
        tvCheckboxContact = (TextView) tv_checkbox_contact;

        final TextView tvContactPrivacy;
        final View tv_contact_privacy = rootView.findViewById(R.id.tv_contact_privacy);

        if (tv_contact_privacy == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_contact_privacy));

        tvContactPrivacy = (TextView) tv_contact_privacy;

        final TextView tvContactTitle;
        final View tv_contact_title = rootView.findViewById(R.id.tv_contact_title);

        if (tv_contact_title == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_contact_title));

        tvContactTitle = (TextView) tv_contact_title;

        // The root is cast again for the rootView argument, so rootView and contactContainer end
        // up as the same object. Argument order must match the constructor's parameter list:
        // several arguments share a type, so a swap would still compile.
        return new FragmentContactBinding((NestedScrollView) rootView, btnContactSendMessage, checkboxContact, contactContainer, contactLayoutMain, tilContactEmail, tilContactMessage, tilContactName, tilContactSubject, tvCheckboxContact, tvContactPrivacy, tvContactTitle);
    }
}
