/*
 * Plain data record for an icon image; ArticleViewProvider loads its imageUrl and uses a default
 * icon when a feed has none.
 */
package com.drakeet.rebase.api.type;

import unnamed.xx;
import unnamed.xy;
import unnamed.yl;

@xy(a = "Icons")
public class Icon {
    @xx(a = yl.BY_MYSELF)
    public String _id;
    public String url;
    public String md5;
    public String createdAt;
    public String updatedAt;
    public String qiniuKey;
    public String randId;
    public String type;
    public String imageUrl;
    public int width;
    public int height;
    public boolean deleted;
}
