/*
 * Logs the intercepted call's target, method, context data and each parameter, then binds
 * Registry.PRINT_BIND in JNDI before passing control on with proceed, so that later interceptors
 * can check that this one ran.
 */
package ejb.interceptor.method.annotation.ejb.work;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import tmax.qa.util.Logger;

public class FirstInterceptor {
	
	@AroundInvoke
	public Object intercept(InvocationContext ctx) throws Exception {
		Logger.title("Content of Invocation Context");
		Logger.log("getTarget      : " + ctx.getTarget());
		Logger.log("getMethod      : " + ctx.getMethod());
		Logger.log("getContextData : " + ctx.getContextData());
		Logger.log("Parameters     : ");
		
		// A call with no arguments may report either null or an empty array, and both cases print
		// Empty.
		if(ctx.getParameters() == null || ctx.getParameters().length == 0) {
			Logger.log("Empty");
		} else {
			Object[] param = ctx.getParameters();
			for(int i=0; i< param.length; i++) {
				Logger.log("  - : " + param[i]);
			}
		}
		
		Logger.log("####### END #######");
		this.bind();
		
		return ctx.proceed();
	}
	
	private void bind() throws Exception {
		Context ctx = new InitialContext();
		ctx.bind(Registry.PRINT_BIND, Registry.PRINT_BIND);
	}
}
