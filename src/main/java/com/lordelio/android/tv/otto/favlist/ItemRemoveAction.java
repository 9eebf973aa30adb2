package com.lordelio.android.tv.otto.favlist;

import unnamed.Post;

/**
 * Asks for a saved post to leave the favourites.
 */
public class ItemRemoveAction {
    public final Post item;

    public ItemRemoveAction(Post item) {
        this.item = item;
    }
}
