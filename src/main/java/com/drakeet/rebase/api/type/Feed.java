/*
 * Plain data record for a feed: title, description, URL, subscriber count and deleted flag, with
 * nested Category and Icon objects that article rows read.
 */
package com.drakeet.rebase.api.type;

import unnamed.xv;
import unnamed.xx;
import unnamed.xy;
import unnamed.yl;
import unnamed.ym;

@xy(a = "Feeds")
public class Feed {
    @xx(a = yl.BY_MYSELF)
    public String _id;
    public String title;
    public String description;
    public String url;
    public String createdAt;
    public String updatedAt;
    public int subscribers;
    @xv(a = ym.OneToOne)
    public Category category;
    @xv(a = ym.OneToOne)
    public Icon icon;
    public String randId;
    public boolean deleted;
}
