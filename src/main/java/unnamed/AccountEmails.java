/*
 * Gathers the device's account names that match the platform's email address pattern, drops
 * repeats, and returns them as a list.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

public class AccountEmails {
    public static ArrayList<String> getEmailAccounts(Context context) {
        final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        final Account[] accounts = AccountManager.get(context).getAccounts();
        // A set keeps one copy when several accounts carry the same address.
        HashSet<String> emailSet = new HashSet<String>();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                emailSet.add(account.name);
            }
        }
        // The list order follows the set's iteration, not the order AccountManager returned.
        return new ArrayList<String>(emailSet);
    }
}
