/*
 * Checks that the marker names bound by earlier interceptors are present in JNDI, then binds its
 * own ENV_BIND marker and proceeds.
 */
package ejb.interceptor.method.annotation.ejb.work;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import tmax.qa.util.Logger;

public class LastInterceptor {
	
	@AroundInvoke
	public Object intercept(InvocationContext ctx) throws Exception {
		
		Logger.log("PreWorkTwo", "## Prepare to conform..");
		this.bind();
		return ctx.proceed();
	}
	
	private void bind() throws Exception {
		Context ctx = new InitialContext();
		// every earlier interceptor must already have bound its name
		try {
			ctx.lookup(Registry.BEAN_BIND);
			ctx.lookup(Registry.PRINT_BIND);
			ctx.lookup(Registry.TX_BIND);
			ctx.lookup(Registry.TERMINATOR_BIND);
		}catch(NamingException ne) {
			ne.printStackTrace();
			throw new IllegalAccessException("The order of Interceptor is not matched.");
		}
		
		// This binding happens only after all four lookups succeed.
		ctx.bind(Registry.ENV_BIND, Registry.ENV_BIND);
	}
}
