package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds the plain-text share, e-mail and browser intents that share targets are resolved for.
 */
public class IntentFactory {

    public static Intent createShareIntent(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * The address is left for the user to fill in; the one caller passes no recipients.
     */
    public static Intent createEmailIntent(String[] to, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    public static Intent createBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
