/*
 * Holds the list of feeds that SliderViewProvider hands to its horizontal pager.
 */
package com.drakeet.rebase.api.type;

import java.util.List;

public class Slider {

    public List<Feed> feeds;
}
