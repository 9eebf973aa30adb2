package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evmevo.android.feedback.model.Attachment;
import com.evmevo.android.feedback.service.FeedbackService;
import com.github.kevinsawicki.http.HttpRequest;
import com.lordelio.android.tv.VoteAppApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * Sends feedback: the UI side hands it to FeedbackService, whose worker thread uploads it as a
 * multipart POST to the feedback server.
 */
public class FeedbackSender {

    public void send(Context context, String feedbackType, Bundle data, ArrayList<Attachment> attachments) {
        String[] paths = new String[attachments.size()];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = attachments.get(i).path;
        }
        startService(context, feedbackType, paths, data);
    }

    /**
     * Sends a rating without a form.
     */
    public void send(Context context, String feedbackType, int rating) {
        Bundle data = new Bundle();
        data.putString("userRating", rating + "");
        startService(context, feedbackType, new String[0], data);
    }

    /**
     * A plain send: only the app's package and version, with no type, data or attachments.
     */
    public void send(Context context, FeedbackManager manager) {
        send(context, manager, null, null, null);
    }

    /**
     * Blocking upload; call it off the main thread. Text values that are null are left out, and
     * each attachment goes as a file part named "attachments".
     */
    public void send(Context context, FeedbackManager manager, String feedbackType, String[] attachments, Bundle data) {
        HttpRequest request = HttpRequest.post(manager.getBaseUrl(context) + "/api/v1/feedbacks");
        addPart(request, "feedbackType", feedbackType);
        addPart(request, "package", VoteAppApplication.packageName);
        addPart(request, "versionName", VoteAppApplication.versionName);
        addPart(request, "versionCode", VoteAppApplication.versionCode + "");
        if (data != null) {
            for (String key : data.keySet()) {
                addPart(request, key, data.getString(key));
            }
        }
        if (attachments != null) {
            for (String path : attachments) {
                File file = new File(path);
                request.part("attachments", file.getName(), file);
            }
        }
        request.code();
    }

    private void addPart(HttpRequest request, String name, String value) {
        if (value != null) {
            request.part(name, value);
        }
    }

    private void startService(Context context, String feedbackType, String[] attachments, Bundle data) {
        Intent intent = new Intent(context, FeedbackService.class);
        intent.putExtra("command", 1);
        intent.putExtra("feedback_type", feedbackType);
        intent.putExtra("attachments", attachments);
        intent.putExtra("data", data);
        context.startService(intent);
    }
}
