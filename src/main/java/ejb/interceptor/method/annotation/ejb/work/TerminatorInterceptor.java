/*
 * Logs a line, binds TERMINATOR_BIND in JNDI, and returns null without calling proceed, so the
 * interceptors listed after it and the target method never run and the caller receives null.
 */
package ejb.interceptor.method.annotation.ejb.work;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import tmax.qa.util.Logger;

public class TerminatorInterceptor {
	
	@AroundInvoke
	public Object intercept(InvocationContext ctx) throws Exception {
		
		Logger.log("PreWorkTerminator", "## invoked");
		this.bind();
		
		// does not proceed, so the chain ends here
		return null;
	}
	
	private void bind() throws Exception {
		Context ctx = new InitialContext();
		ctx.bind(Registry.TERMINATOR_BIND, Registry.TERMINATOR_BIND);
	}
}
