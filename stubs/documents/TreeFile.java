// Stand-in for androidx.documentfile's TreeDocumentFile: a document of a granted tree, listed through DocumentsContract.
package documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;

public final class TreeFile extends TreeNode {
    public final Context context;
    public final Uri uri;

    TreeFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public TreeNode[] listChildren() {
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList<TreeNode> nodes = new ArrayList<>();
        // A failing query throws out of here, where androidx's listFiles logs the failure and
        // returns the children it found.
        try (Cursor cursor = context.getContentResolver().query(children,
                new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                nodes.add(new TreeFile(context, DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0))));
            }
        }
        return nodes.toArray(new TreeNode[0]);
    }
}
