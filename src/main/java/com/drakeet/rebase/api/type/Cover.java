/*
 * Plain data record for a cover image: its URL, checksum, storage key, pixel size, timestamps kept
 * as strings, and a deleted flag.
 */
package com.drakeet.rebase.api.type;

import unnamed.xx;
import unnamed.xy;
import unnamed.yl;

@xy(a = "Covers")
public class Cover {
    @xx(a = yl.BY_MYSELF)
    public String _id;
    public String url;
    public String md5;
    public String createdAt;
    public String updatedAt;
    public String qiniuKey;
    public String randId;
    public int width;
    public int height;
    public boolean deleted;
}
