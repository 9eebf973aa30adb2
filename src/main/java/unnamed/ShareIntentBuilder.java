/*
 * Builds the ordered list of share targets for a post. It asks the PackageManager which activities
 * handle a generic text share, an email and a browser view. Targets are then added in a fixed
 * order: seven named packages, each with its own share text, then one browser package with its own
 * link, then every other email handler, then every other text handler. In the last two passes each
 * package appears at most once. Every share text is the content's text plus its URL, tagged with a
 * ref suffix that differs per target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.lordelio.android.tv.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ShareIntentBuilder {
    private static AppManager appManager = AppManager.getInstance();

    /**
     * Produces "text - url?ref=android" followed by the code. For example, text "Hi", URL u and
     * code ".s" give "Hi - u?ref=android.s".
     */
    public static String buildShareText(Context context, ShareContentHolder shareContent, String shareCode) {
        return String.format("%s - %s", shareContent.getShareText(), appendRefParam(shareContent.getShareUrl(), shareCode));
    }

    public static String appendRefParam(String base, String refParam) {
        // The suffix is appended directly after "?ref=android" with no separator, so ".s.email"
        // yields "?ref=android.s.email".
        return base + "?ref=android" + refParam;
    }

    public static ArrayList<ResolvedActivityAction> buildShareTargets(Context context, ShareContentHolder shareContent) {
        ArrayList<ResolvedActivityAction> sharers = new ArrayList();
        // A null content falls back to ShareContentHolder.createDefault, so callers may pass null.
        if (shareContent == null) {
            shareContent = ShareContentHolder.createDefault();
        }
        PackageManager pkgManager = context.getPackageManager();
        HashSet<String> samePackageSet = new HashSet();
        String emailSubject = String.format(context.getString(R.string.share_post_subject), shareContent.getShareText());
        Intent genericTextIntent = IntentFactory.createShareIntent("", buildShareText(context, shareContent, ".s"));
        // Each intent is resolved once here, and these lists are reused by every pass below.
        List<ResolveInfo> textActivities = pkgManager.queryIntentActivities(genericTextIntent, 0);
        Intent emailIntent = IntentFactory.createEmailIntent(null, emailSubject, buildShareText(context, shareContent, ".s.email"));
        List<ResolveInfo> emailActivities = pkgManager.queryIntentActivities(emailIntent, 0);
        Intent browserIntent = IntentFactory.createBrowserIntent(appendRefParam(shareContent.getShareUrl(), ".s.chrome"));
        List<ResolveInfo> browserActivities = pkgManager.queryIntentActivities(browserIntent, 0);
        // The named packages are added first, in this order, each matched from the text-share
        // handlers with its own ref suffix. A package that has no matching handler adds nothing.
        addTargetWithText(context, pkgManager, textActivities, shareContent, sharers, "com.facebook.katana", "", ".s.fb");
        addTargetWithText(context, pkgManager, textActivities, shareContent, sharers, "com.facebook.orca", "", ".s.fbm");
        addTargetWithText(context, pkgManager, textActivities, shareContent, sharers, "com.whatsapp", "", ".s.wt");
        addTargetWithText(context, pkgManager, textActivities, shareContent, sharers, "com.twitter.android", "", ".s.tw");
        addTargetWithText(context, pkgManager, textActivities, shareContent, sharers, "com.google.android.apps.plus", "", ".s.gp");
        addTargetWithText(context, pkgManager, textActivities, shareContent, sharers, "com.google.android.talk", "", ".s.gt");
        addTargetWithText(context, pkgManager, textActivities, shareContent, sharers, "jp.naver.line.android", "", ".s.line");
        // Reuses browserIntent, whose URL carries its own ref suffix, and keeps only handlers from
        // that one package.
        addTargetsForPackage(context, pkgManager, browserActivities, sharers, "com.android.chrome", browserIntent);
        // This set is filled after the named passes so those packages are skipped below. The
        // browser package is not in it, so it can be added again as an email or text handler.
        samePackageSet.add("com.facebook.katana");
        samePackageSet.add("com.facebook.orca");
        samePackageSet.add("com.whatsapp");
        samePackageSet.add("com.twitter.android");
        samePackageSet.add("com.google.android.apps.plus");
        samePackageSet.add("com.google.android.talk");
        samePackageSet.add("jp.naver.line.android");
        // Email handlers come before generic text handlers. Each added package is recorded, so a
        // package that handles both appears only with the email intent.
        addRemainingTargets(context, pkgManager, emailActivities, samePackageSet, sharers, emailIntent);
        addRemainingTargets(context, pkgManager, textActivities, samePackageSet, sharers, genericTextIntent);
        return sharers;
    }

    private static void addTargetWithText(Context context, PackageManager pkgManager, List<ResolveInfo> candidates, ShareContentHolder shareContent, ArrayList<ResolvedActivityAction> targets, String pkg, String subject, String ref) {
        // Builds a text intent whose body carries the given ref, then adds every matching activity
        // of that package.
        addTargetsForPackageWithIntent(context, pkgManager, candidates, targets, pkg, subject, buildShareText(context, shareContent, ref));
    }

    /**
     * A package can contribute several activities, and each match is added. Any exception while
     * matching or creating a target skips only that candidate.
     */
    private static void addTargetsForPackage(Context context, PackageManager pkgManager, List<ResolveInfo> candidates, ArrayList<ResolvedActivityAction> targets, String pkg, Intent shareIntent) {
        for (ResolveInfo candidate : candidates) {
            if (candidate != null) {
                try {
                    if (candidate.activityInfo.packageName.equals(pkg)) {
                        targets.add(ResolvedActivityAction.create(pkgManager, shareIntent, candidate, appManager.getLabelCache()));
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    private static void addTargetsForPackageWithIntent(Context context, PackageManager pkgManager, List<ResolveInfo> candidates, ArrayList<ResolvedActivityAction> targets, String pkg, String subject, String text) {
        // One intent is shared by all matches for this package.
        Intent shareIntent = IntentFactory.createShareIntent(subject, text);
        for (ResolveInfo candidate : candidates) {
            if (candidate != null) {
                try {
                    if (candidate.activityInfo.packageName.equals(pkg)) {
                        targets.add(ResolvedActivityAction.create(pkgManager, shareIntent, candidate, appManager.getLabelCache()));
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Candidates must be non-null and have activityInfo set. Any exception from create propagates
     * out of buildShareTargets.
     */
    private static void addRemainingTargets(Context context, PackageManager pkgManager, List<ResolveInfo> candidates, HashSet<String> samePackageSet, ArrayList<ResolvedActivityAction> targets, Intent shareIntent) {
        for (ResolveInfo candidate : candidates) {
            if (!samePackageSet.contains(candidate.activityInfo.packageName)) {
                targets.add(ResolvedActivityAction.create(pkgManager, shareIntent, candidate, appManager.getLabelCache()));
                samePackageSet.add(candidate.activityInfo.packageName);
            }
        }
    }
}
