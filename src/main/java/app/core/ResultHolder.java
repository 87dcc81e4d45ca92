/*
 * Keeps a title, taken either from a ReplyPayload or passed in with an ItemList. Each constructor
 * also gathers the items into a list local to that constructor.
 */
package app.core;

import java.util.ArrayList;

import mapping.ItemMapper;

import payload.ItemList;
import payload.ReplyPayload;

import transforms.StringTransform;

public final class ResultHolder {
    public final String title;

    public ResultHolder(ReplyPayload reply) {
        ArrayList collected = new ArrayList<>();
        this.title = reply.title;
        collected.addAll(ItemMapper.transform(reply.items, new StringTransform()));
    }

    public ResultHolder(String title, ItemList list) {
        ArrayList collected = new ArrayList<>();
        collected.addAll(list);
        this.title = title;
    }
}
