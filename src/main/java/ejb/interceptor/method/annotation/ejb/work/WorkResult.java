/*
 * Serializable holder for one Result value returned across the remote interface; workResult stays
 * null until setWorkResult is called.
 */
package ejb.interceptor.method.annotation.ejb.work;

import java.io.Serializable;

public class WorkResult implements Serializable {

	private static final long serialVersionUID = 3998665168861L;
	private Result workResult;
	
	public static enum Result {
		COMPLETED, PENDING, NOT_YET
	};

	public Result getWorkResult() {
		return workResult;
	}

	public void setWorkResult (Result workResult) {
		this.workResult = workResult;
	}

}
