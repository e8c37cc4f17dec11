/*
 * Reports the end of a package download to the store fragment with a toast naming the package,
 * then refreshes the store list whichever way the download ends.
 */
package fuck;

import android.widget.Toast;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * Tells how a package download ended; a failed one leaves no file behind.
 */
final class PackageDownloadHandler extends FileAsyncHttpResponseHandler {
	final OnlinePackageStoreFragment owner;
	final PackageModel item;

	PackageDownloadHandler(OnlinePackageStoreFragment owner, PackageModel item, File file) {
		// The superclass writes the response body into this file.
		super(file);
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, File file) {
		Toast.makeText(owner.itemAdapter.context, item.getTitle() + " downloaded", Toast.LENGTH_SHORT).show();
		owner.itemAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
		// The partly written zip is removed before the toast and the list refresh.
		deleteTargetFile();
		Toast.makeText(owner.itemAdapter.context, "Download failed: " + item.getTitle(), Toast.LENGTH_SHORT).show();
		owner.itemAdapter.notifyDataSetChanged();
	}
}
