/*
 * Replaces the system clipboard's primary clip with the text as a plain-text clip labelled
 * "rebase_copy"; context must be non-null for the service lookup.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {
    public static void copyToClipboard(final Context context, final String text) {
        ClipData clip = ClipData.newPlainText("rebase_copy", text);

        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clip);
    }
}
