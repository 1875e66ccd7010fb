// Stand-in for androidx.documentfile's DocumentFile: a node of a document tree the user granted.
package documents;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public abstract class TreeNode {

    /** The root of the granted tree. */
    public static TreeNode fromUri(Context context, Uri treeUri) {
        String documentId = DocumentsContract.isDocumentUri(context, treeUri)
                ? DocumentsContract.getDocumentId(treeUri) : DocumentsContract.getTreeDocumentId(treeUri);
        return new TreeFile(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
    }

    public abstract TreeNode[] listChildren();
}
