/*
 * Builds the server's API endpoint URLs by appending fixed version-1 paths to a base URL.
 */
package unnamed;

public class ApiUrls
{
    private String baseUrl = "";

    public ApiUrls(String baseUrl)
    {
        this.baseUrl = baseUrl;

        // Ensures exactly one slash at the join; for example, base "api" becomes "api/", so
        // getPostsUrl gives "api/v1/list/posts".
        if (!this.baseUrl.endsWith("/"))
        {
            this.baseUrl += "/";
        }
    }

    public String getAvailableListUrl()
    {
        return baseUrl + "v1/list/available";
    }

    public String getPostsUrl()
    {
        return baseUrl + "v1/list/posts";
    }

    public String getAuthUrl()
    {
        return baseUrl + "v1/account/authenticate";
    }
}
