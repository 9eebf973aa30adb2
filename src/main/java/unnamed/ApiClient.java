package unnamed;

import android.content.Context;
import android.content.Intent;

import com.github.kevinsawicki.http.HttpRequest;
import com.lordelio.android.tv.R;
import com.lordelio.android.tv.model.api.ApiAuthToken;
import com.lordelio.android.tv.model.api.ApiAvailableList;
import com.lordelio.android.tv.model.api.ApiPostList;
import com.lordelio.android.tv.worker.service.ApiTaskService;

/**
 * Talks to the API. The public calls queue a task on ApiTaskService and register the receiver
 * that gets its result; the fetch methods run on the service's worker and store what they get in
 * PostStore. A result Intent has "success", and for posts "has_more" and "count".
 */
public class ApiClient {
    public static final int COMMAND_REFRESH_LISTS = 1;
    public static final int COMMAND_LOAD_POSTS = 2;
    public static final int PAGE_SIZE = 10;

    private static ApiClient instance = new ApiClient();

    public static ApiClient getInstance() {
        return instance;
    }

    private ApiUrls getUrls() {
        return new ApiUrls(AppManager.getInstance().context.getString(R.string.api_base_url));
    }

    public void refreshAvailableLists(IntentReceiver receiver) {
        startTask(new Intent().putExtra("command", COMMAND_REFRESH_LISTS), receiver);
    }

    /**
     * Fetches one page of a list's posts, starting at offset, into the store.
     */
    public void loadPosts(String listKey, int offset, IntentReceiver receiver) {
        startTask(new Intent().putExtra("command", COMMAND_LOAD_POSTS).putExtra("list_key", listKey).putExtra("offset", offset), receiver);
    }

    private void startTask(Intent intent, IntentReceiver receiver) {
        Context context = AppManager.getInstance().context;
        intent.setClass(context, ApiTaskService.class);
        intent.putExtra("callback", IntentReceiver.register(receiver));
        context.startService(intent);
    }

    Intent fetchAvailableLists() {
        Intent result = new Intent();
        try {
            HttpRequest request = HttpRequest.get(getUrls().getAvailableListUrl());
            ApiAvailableList lists = request.ok() ? JsonUtils.fromJson(request.body(), ApiAvailableList.class) : null;
            if (lists != null && lists.lists != null) {
                PostStore.getInstance().saveAvailableLists(lists.lists);
                result.putExtra("success", true);
            }
        } catch (HttpRequest.HttpRequestException e) {
            result.putExtra("success", false);
        }
        return result;
    }

    Intent fetchPosts(String listKey, int offset) {
        Intent result = new Intent();
        try {
            authenticate();
            HttpRequest request = HttpRequest.get(getUrls().getPostsUrl(), true, "list_key", listKey, "offset", offset,
                    "limit", PAGE_SIZE, "auth_token", AppManager.getInstance().getAppPrefs().getAuthToken());
            ApiPostList page = request.ok() ? JsonUtils.fromJson(request.body(), ApiPostList.class) : null;
            if (page != null && page.posts != null) {
                PostStore.getInstance().savePosts(listKey, page.posts, false);
                result.putExtra("success", true).putExtra("has_more", page.has_more).putExtra("count", page.posts.length);
            }
        } catch (HttpRequest.HttpRequestException e) {
            result.putExtra("success", false);
        }
        return result;
    }

    /**
     * Gets a new token when there is none or it expires within two minutes.
     */
    void authenticate() {
        AuthStatus status = new AuthStatus();
        if (!status.hasAuthToken() || status.isTokenExpiringSoon()) {
            HttpRequest request = HttpRequest.post(getUrls().getAuthUrl());
            ApiAuthToken token = request.ok() ? JsonUtils.fromJson(request.body(), ApiAuthToken.class) : null;
            if (token != null) {
                AppManager.getInstance().getAppPrefs().setAuthToken(token.auth_token, token.expires);
            }
        }
    }
}
