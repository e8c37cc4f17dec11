package fuck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;

import java.io.File;

/**
 * Online Store: the packages of the PackageModel table. A premium package starts the premium
 * purchase for a free user; another package is downloaded from the package server set in AppConfig
 * into the folder where CacheFiles looks for packages.
 */
public final class OnlinePackageStoreFragment extends EventBusFragment {
	ItemAdapter itemAdapter;
	final AsyncHttpClient httpClient = new AsyncHttpClient();

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_online_store, container, false);
		itemAdapter = new ItemAdapter(getActivity(), ToeicGuruApplication.getInstance().getSession().getPackageModelDao().loadAll());
		((ListView) root.findViewById(R.id.store_list)).setAdapter(itemAdapter);
		return root;
	}

	public void onEventMainThread(ItemClickEvent event) {
		PackageModel item = event.item;
		if (item.premium && !ToeicGuruApplication.getInstance().isDeveloperMode()) {
			((MainActivity2) getActivity()).launchPurchaseFlow();
			return;
		}
		String server = ToeicGuruApplication.getInstance().getSession().getAppConfigDao().load(1L).getPackageServer();
		File file = new File(CacheFiles.getExternalPath(item.getSlug() + ".zip"));
		((TextView) event.view).setText("Downloading...");
		httpClient.get(server + item.getSlug() + ".zip", new PackageDownloadHandler(this, item, file));
	}
}
