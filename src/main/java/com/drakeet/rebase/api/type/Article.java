/*
 * Plain data record for one article: its title, link, author, publish time and category nickname,
 * plus nested Feed and Cover objects.
 */
package com.drakeet.rebase.api.type;

import java.util.Date;

import unnamed.xv;
import unnamed.xx;
import unnamed.xy;
import unnamed.yl;
import unnamed.ym;

@xy(a = "Articles")
public class Article {

    /**
     * Each constant equals the name of the field it matches below.
     */
    public static final String PUBLISHED_AT = "publishedAt";
    public static final String CATEGORY_NICKNAME = "categoryNickname";

    @xx(a = yl.BY_MYSELF)
    public String _id;
    public String title;
    public String url;
    public String author;
    public Date publishedAt;
    public String categoryNickname;
    @xv(a = ym.OneToOne)
    public Feed feed;
    public String randId;
    @xv(a = ym.OneToOne)
    public Cover cover;
}
