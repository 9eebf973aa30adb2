package com.lordelio.android.tv.otto.favlist;

import unnamed.Post;

/**
 * Asks for the share dialog of a saved post.
 */
public class ItemShareAction {
    public final Post item;

    public ItemShareAction(Post item) {
        this.item = item;
    }
}
