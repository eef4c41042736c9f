/*
 * Stateless bean whose four business methods differ only in the interceptor classes attached to
 * each and the Result value they set. The listed classes run in order before the method body, and
 * the bean's own around-invoke method binds BEAN_BIND before proceeding.
 */
package ejb.interceptor.method.annotation.ejb.work;

import javax.ejb.Stateless;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptors;
import javax.interceptor.InvocationContext;
import javax.naming.Context;
import javax.naming.InitialContext;

import tmax.qa.util.Logger;

@Stateless
public class WorkBean implements Work {
	
	public WorkResult doBeanInterceptor() {
		WorkResult wr = new WorkResult();
		Logger.title("doBeanInterceptor");
		wr.setWorkResult(WorkResult.Result.PENDING);
		return wr;
	}
	
	@Interceptors(FirstInterceptor.class)
	public WorkResult doOneInterceptorClass() {
		WorkResult wr = new WorkResult();
		
		Logger.title("doOneInterceptorClass");
		wr.setWorkResult(WorkResult.Result.NOT_YET);
		return wr;
	}
	
	@Interceptors({FirstInterceptor.class, SecondInterceptor.class})
	public WorkResult doTwoInterceptorClass() {
		WorkResult wr = new WorkResult();
		
		Logger.title("doTwoInterceptorClass");
		wr.setWorkResult(WorkResult.Result.COMPLETED);
		return wr;
	}
	
	/**
	 * TerminatorInterceptor returns null without proceeding, so LastInterceptor and this body do
	 * not run and the client receives null instead of a COMPLETED result.
	 */
	@Interceptors({FirstInterceptor.class, SecondInterceptor.class, TerminatorInterceptor.class, LastInterceptor.class})
	public WorkResult doTerminateInterceptorClass() {
		WorkResult wr = new WorkResult();

		Logger.title("doTerminateInterceptorClass");
		wr.setWorkResult(WorkResult.Result.COMPLETED);
		return wr;		
	}
	
	@AroundInvoke
	public static Object interceptor_one(InvocationContext ctx) throws Exception {
		Logger.title("Intercepted at bean");
		Context initialContext = new InitialContext();
		initialContext.bind(Registry.BEAN_BIND, Registry.BEAN_BIND);
		
		// The context is closed before proceed because it is only needed for the bind.
		initialContext.close();
		return ctx.proceed();
	}

}
