/*
 * Logs a line, binds TX_BIND as a marker in JNDI, then proceeds; LastInterceptor later looks this
 * name up to check that this interceptor ran before it.
 */
package ejb.interceptor.method.annotation.ejb.work;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import tmax.qa.util.Logger;

public class SecondInterceptor {
	
	@AroundInvoke
	public Object intercept(InvocationContext invCtx) throws Exception {
		Logger.log("PreWorkOne", "## Prepare to design ...");
		this.bind();
		return invCtx.proceed();
	}
	
	private void bind() throws Exception {
		Context ctx = new InitialContext();
		ctx.bind(Registry.TX_BIND, Registry.TX_BIND);	
	}
}
