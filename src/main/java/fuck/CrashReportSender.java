/*
 * Posts each ACRA crash report as a URL-encoded form to the configured form URI, one field per
 * report entry, each named after its ReportField constant. Network failures and HTTP error
 * statuses both surface as ReportSenderException.
 */
package fuck;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

/**
 * Sends each crash report as a form POST to the form URI of ACRA's configuration.
 */
final class CrashReportSender implements ReportSender {
	@Override
	public final void send(CrashReportData report) throws ReportSenderException {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(ACRA.getConfig().formUri()).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			StringBuilder form = new StringBuilder();
			for (Map.Entry<ReportField, String> field : report.entrySet()) {
				// The separator comes before every pair but the first, so two entries give
				// A=v1&B=v2, with each value percent-encoded as UTF-8.
				form.append(form.length() == 0 ? "" : "&").append(field.getKey().name()).append('=')
						.append(URLEncoder.encode(field.getValue(), "UTF-8"));
			}
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Reading the status completes the request; any code of 400 or more, such as 404 or
			// 500, is reported as a refusal.
			int code = connection.getResponseCode();
			connection.disconnect();
			if (code >= 400) {
				throw new ReportSenderException("Crash report refused: HTTP " + code, null);
			}
		} catch (IOException e) {
			throw new ReportSenderException("Error while sending the crash report", e);
		}
	}
}
