/*
 * Plain data record for a category, with display name, nickname, timestamps, an integer rank and a
 * deleted flag.
 */
package com.drakeet.rebase.api.type;

import java.util.Date;

import unnamed.xx;
import unnamed.xy;
import unnamed.yl;

@xy(a = "Categories")
public class Category {
    @xx(a = yl.BY_MYSELF)
    public String _id;
    public String name;
    public String nickname;
    public Date createdAt;
    public Date updatedAt;
    public String randId;
    public int rank;
    public boolean deleted;
}
