/*
 * Hosts the feedback form: email and report-type spinners, a description box and an attachment
 * list, with image picking and attachments registered as lifecycle hooks. readFormState copies the
 * widgets into fields that validation, submit-button state, submitting and saved state all read,
 * so it must run before any of them. The form joins the event bus in onResume and leaves it in
 * onPause; it posts submit-button state and reacts to submit, finish, type-update and image-picked
 * events. Sending goes through the FeedbackManager singleton's sender, and the submitted flag
 * stops the finish path from sending the rating again.
 */
package com.evmevo.android.feedback.ui.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import com.evmevo.android.feedback.model.Attachment;
import com.evmevo.android.feedback.model.ReportType;
import com.evmevo.android.feedback.otto.FeedbackActivityTriggerFinishEvent;
import com.evmevo.android.feedback.otto.FeedbackTypesUpdatedEvent;
import com.evmevo.android.feedback.otto.SubmitFeedbackEvent;
import com.evmevo.android.feedback.otto.UpdateSubmitButtonStateEvent;
import com.evmevo.android.lib.lifecycle.LifecycleHookFragment;
import com.evmevo.android.lib.pickimage.otto.ImagePickedEvent;

import java.util.ArrayList;

import unnamed.AccountEmails;
import unnamed.AttachmentManager;
import unnamed.DescriptionWatcher;
import unnamed.DeviceCapabilities;
import unnamed.EmailAdapter;
import unnamed.EmailSelectedListener;
import unnamed.EventBus;
import unnamed.FeedbackHints;
import unnamed.FeedbackManager;
import com.lordelio.android.tv.R;
import unnamed.ImagePicker;
import unnamed.ReportTypeAdapter;
import unnamed.ReportTypeSelectedListener;
import com.squareup.otto.Subscribe;
import unnamed.TypesUpdatedRunnable;

public class FeedbackFormFragment extends LifecycleHookFragment {
    private ImagePicker imagePicker = new ImagePicker();
    private AttachmentManager attachmentManager = new AttachmentManager();

    private String feedbackType;
    /**
     * Star rating passed in through newInstance; 0 means none was given, and only positive values
     * are sent.
     */
    private int rating;
    private SpinnerAdapter emailAdapter;
    private SpinnerAdapter reportTypeAdapter;
    private Spinner reportTypeSpinner;
    private Spinner emailSpinner;
    private LinearLayout attachmentContainer;

    /**
     * Spinner positions are kept in fields so they outlast onPause, which drops the report-type
     * adapter, and they go through the instance-state bundle.
     */
    private int selectedEmailPos;
    private int selectedReportTypePos;

    private String userEmail;
    private String description;
    private String reportTypeId;
    /**
     * Set by either send path, so a later finish event does not send the rating a second time.
     */
    private boolean submitted;

    public FeedbackFormFragment() {
        addLifecycleHook(attachmentManager);
        addLifecycleHook(imagePicker);
    }

    private boolean isFormValid() {
        // While a report-type list is shown, position 0 counts as no choice, so a selected
        // position of 0 makes the form invalid; when the spinner is hidden the adapter is null and
        // this check is skipped.
        if (reportTypeAdapter != null && selectedReportTypePos < 1) {
            return false;
        }

        if (description == null || description.length() == 0) {
            return false;
        }

        return true;
    }

    /**
     * Only a form that already passes isFormValid is length-checked: a description longer than the
     * settings limit shows a toast and blocks the submit, while an invalid form just returns
     * false.
     */
    private boolean validateDescription() {
        if (this.isFormValid()) {
            if (description != null && description.length() <= getFeedbackManager().getSettings().getDescriptionLimit()) {
                return true;
            } else {
                Toast.makeText(getActivity(), R.string.feedback_form_description_limit_exceed, Toast.LENGTH_LONG).show();
            }
        }

        return false;
    }

    private void updateSubmitState() {
        // Fields are refreshed from the widgets first, because isFormValid reads the fields and
        // not the views.
        this.readFormState();

        boolean isFormValid = this.isFormValid();
        EventBus.post(new UpdateSubmitButtonStateEvent(isFormValid));
    }

    private void submitFeedback() {
        Bundle userData = new Bundle();
        // The rating goes into the bundle only when positive and is stored as text, so 4 becomes
        // "4".
        if (rating > 0) {
            userData.putString("userRating", rating + "");
        }
        // Holds "" when no report type is selected, as set by readFormState.
        userData.putString("reportTypeId", reportTypeId);
        userData.putString("userEmail", userEmail);
        userData.putString("userDescription", description);

        getFeedbackManager().getSender().send(getActivity(), feedbackType, userData, attachmentManager.getAttachments());
        submitted = true;
    }

    private void submitRating() {
        // Sends only when a rating was given, and marks the form submitted so later finish events
        // skip it.
        if (rating != 0) {
            getFeedbackManager().getSender().send(getActivity(), feedbackType, rating);
            submitted = true;
        }
    }

    private FeedbackManager getFeedbackManager() {
        return FeedbackManager.getInstance();
    }

    private Spinner findSpinner(View view, int id) {
        return (Spinner) view.findViewById(id);
    }

    /**
     * The arguments use the same keys that onCreate reads back, and fragment arguments outlive the
     * fragment being recreated.
     */
    public static FeedbackFormFragment newInstance(String feedbackType, int rating) {
        FeedbackFormFragment f = new FeedbackFormFragment();

        Bundle args = new Bundle();
        args.putString("feedback_type", feedbackType);
        args.putInt("rating", rating);
        f.setArguments(args);

        return f;
    }

    private void setupEmailSpinner() {
        // The adapter is rebuilt from the device's account emails on every resume, and the stored
        // position is applied again so the user's choice is kept.
        ArrayList<String> accounts = AccountEmails.getEmailAccounts(getActivity());
        this.emailAdapter = new EmailAdapter(accounts);

        emailSpinner.setAdapter(this.emailAdapter);
        emailSpinner.setSelection(this.selectedEmailPos);

        EmailSelectedListener emailSelectedListener = new EmailSelectedListener(this);
        emailSpinner.setOnItemSelectedListener(emailSelectedListener);
    }

    /**
     * Static entry points let helper classes outside this fragment run its private submit-state
     * and report-type setup.
     */
    public static void refreshSubmitState( FeedbackFormFragment formFragment ) {
        formFragment.updateSubmitState();
    }

    private LinearLayout findLinearLayout(View view, int id) {
        return (LinearLayout) view.findViewById(id);
    }

    private void setupReportTypeSpinner() {
        ArrayList<ReportType> reportTypes = FeedbackManager.getInstance().getReportTypeRepository().getReportTypes(feedbackType);
        // With no list, or a single type, there is nothing to choose, so the spinner is hidden and
        // reportTypeAdapter stays null, which turns off the report-type check in isFormValid.
        if (reportTypes == null || reportTypes.size() <= 1) {
            reportTypeSpinner.setVisibility(View.GONE);
            return;
        }

        reportTypeAdapter = new ReportTypeAdapter(reportTypes);
        reportTypeSpinner.setVisibility(View.VISIBLE);
        reportTypeSpinner.setAdapter(reportTypeAdapter);
        // Applying the stored position again keeps the choice made before onPause cleared the
        // adapter.
        reportTypeSpinner.setSelection(selectedReportTypePos);
        reportTypeSpinner.requestLayout();

        ReportTypeSelectedListener typeSelectedListener = new ReportTypeSelectedListener(this);
        reportTypeSpinner.setOnItemSelectedListener(typeSelectedListener);
    }

    public static void setupReportTypes(FeedbackFormFragment feedbackFormFragment) {
        feedbackFormFragment.setupReportTypeSpinner();
    }

    private void readFormState() {
        // Positions are read only while an adapter is set, so a call after onPause (as from
        // onStop) keeps the report-type position stored earlier instead of overwriting it.
        if (emailAdapter != null) selectedEmailPos = emailSpinner.getSelectedItemPosition();
        if (reportTypeAdapter != null) selectedReportTypePos = reportTypeSpinner.getSelectedItemPosition();

        // A hidden or empty spinner has no selected item, which yields an empty report type id.
        ReportType selectedReportType = (ReportType) reportTypeSpinner.getSelectedItem();
        if (selectedReportType == null) {
            reportTypeId = "";
        } else {
            reportTypeId = selectedReportType.id;
        }

        userEmail = (String) emailSpinner.getSelectedItem();
        // Needs the fragment's view to exist, so this only works between onCreateView and the view
        // being destroyed.
        this.description = DeviceCapabilities.findView(getView(), R.id.feedbackFormDescription).getText().toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_fragment_form, container, false);

        emailSpinner = findSpinner(view, R.id.feedbackFormEmail);
        reportTypeSpinner = findSpinner(view, R.id.feedbackFormReportType);
        attachmentContainer = findLinearLayout(view, R.id.feedbackAttachmentContainer);

        attachmentManager.setContainer(attachmentContainer);
        EditText descriptionInput = (EditText) view.findViewById(R.id.feedbackFormDescription);
        // The hint depends on feedbackType, which is already set because onCreate runs before
        // onCreateView.
        descriptionInput.setHint(FeedbackHints.getHint(feedbackType));
        descriptionInput.addTextChangedListener(new DescriptionWatcher(this));

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EventBus.register( this );
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imagePicker.setHost(this);
        rating = 0;

        if (getArguments() != null) {
            feedbackType = getArguments().getString("feedback_type");
            rating = getArguments().getInt("rating", 0);
        }
        // With no type argument the form falls back to "2", the code the type chooser posts for a
        // report.
        if (feedbackType == null) {
            feedbackType = "2";
        }

        // The restored positions are applied to the spinners by the setup calls in onResume.
        if (savedInstanceState != null) {
            this.description = savedInstanceState.getString("feedback_form_description");
            this.selectedEmailPos = savedInstanceState.getInt("feedback_form_selected_email_pos");
            this.selectedReportTypePos = savedInstanceState.getInt("feedback_form_selected_report_type_pos");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Joining the bus here and leaving it in onPause means events are handled only while the
        // form is resumed.
        EventBus.register( this );

        setupEmailSpinner();
        setupReportTypeSpinner();
        attachmentManager.refresh();

        getActivity().setTitle(feedbackType + ' ' + rating);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("feedback_form_selected_email_pos", selectedEmailPos);
        outState.putInt("feedback_form_selected_report_type_pos", selectedReportTypePos);
        outState.putString("feedback_form_description", description);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister( this );

        // The adapter is dropped here and rebuilt in onResume, so report types that arrive in the
        // meantime are picked up.
        reportTypeSpinner.setAdapter(null);
        reportTypeAdapter = null;
    }

    @Subscribe
    public void onFeedbackActivityTriggerFinish( FeedbackActivityTriggerFinishEvent event ) {
        // Leaving the screen with a rating but without a full submit still sends the rating on its
        // own.
        if (rating > 0 && !submitted) {
            submitRating();
        }
    }

    @Subscribe
    public void onFeedbackTypesUpdated( FeedbackTypesUpdatedEvent event ) {
        // Spinner changes have to run on the UI thread, so the rebuild is handed to a
        // TypesUpdatedRunnable through runOnUiThread.
        getActivity().runOnUiThread(new TypesUpdatedRunnable(this));
    }

    @Subscribe
    public void onImagePicked(ImagePickedEvent event) {
        String path = event.path;
        Bitmap thumb = event.bitmap;
        // Each picked image becomes an attachment with its path and thumbnail, in the list that
        // submitFeedback sends.
        attachmentManager.addAttachment(new Attachment(path, thumb));
    }

    @Subscribe
    public void onSubmitFeedback( SubmitFeedbackEvent event ) {
        // When validation fails, nothing is sent and the screen stays open.
        this.readFormState();
        if (validateDescription()) {
            this.submitFeedback();

            if (getFeedbackManager().getSettings().isShowThanks()) {
                Toast.makeText(getActivity(), R.string.feedback_thanks, Toast.LENGTH_LONG).show();
            }

            // Finishing is skipped when the activity is already on its way out.
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posts the first submit-button state as soon as the form starts.
        this.updateSubmitState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Copies the widgets into the fields so they hold the last values shown.
        this.readFormState();
    }
}
