/*
 * Remote business interface whose methods each return a WorkResult, which therefore reaches
 * callers in serialized form.
 */
package ejb.interceptor.method.annotation.ejb.work;

import javax.ejb.Remote;

@Remote
public interface Work {
	
	public WorkResult doBeanInterceptor();
	public WorkResult doOneInterceptorClass();
	public WorkResult doTwoInterceptorClass();
	public WorkResult doTerminateInterceptorClass();
}
