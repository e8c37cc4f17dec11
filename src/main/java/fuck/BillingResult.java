package fuck;

/** The outcome of a billing operation: the response code and a message that describes it. */
final class BillingResult {
	final int response;
	final String message;

	BillingResult(int response, String message) {
		this.response = response;
		if (message == null || message.trim().length() == 0) {
			this.message = BillingHelper.getResponseDesc(response);
		} else {
			this.message = message + " (response: " + BillingHelper.getResponseDesc(response) + ")";
		}
	}

	boolean isSuccess() {
		return response == 0;
	}

	boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "BillingResult: " + message;
	}
}
