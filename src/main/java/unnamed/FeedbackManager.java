package unnamed;

import android.content.Context;

import com.lordelio.android.tv.R;

/**
 * Holds the feedback settings, the sender, the rating handler and the report types. Created on
 * first use with the defaults.
 */
public class FeedbackManager {
    private static FeedbackManager instance;

    private final FeedbackSettings settings = new FeedbackSettings();
    private final FeedbackSender sender = new FeedbackSender();
    private final RatingHandler ratingHandler = new RatingHandler();
    private final ReportTypeRepository reportTypeRepository = new ReportTypeRepository();

    public static synchronized FeedbackManager getInstance() {
        if (instance == null) {
            instance = new FeedbackManager();
        }
        return instance;
    }

    /**
     * The feedback server, from the feedback_base_url setting.
     */
    public String getBaseUrl(Context context) {
        return context.getString(R.string.feedback_base_url);
    }

    public FeedbackSettings getSettings() {
        return settings;
    }

    public FeedbackSender getSender() {
        return sender;
    }

    public RatingHandler getRatingHandler() {
        return ratingHandler;
    }

    public ReportTypeRepository getReportTypeRepository() {
        return reportTypeRepository;
    }
}
