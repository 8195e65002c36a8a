/*
 * Returns one shared Icon whose imageUrl is set once in the static block, so every caller gets
 * that same instance.
 */
package unnamed;

import com.drakeet.rebase.api.type.Icon;

public class DefaultIcons {

    private static final Icon DEFAULT_ICON = new Icon();

    static {
        DEFAULT_ICON.imageUrl = "http://ww4.sinaimg.cn/large/86e2ff85gw1fb2wil9me1j202s02s0be.jpg";
    }

    public static Icon getDefaultIcon() {
        return DEFAULT_ICON;
    }
}
