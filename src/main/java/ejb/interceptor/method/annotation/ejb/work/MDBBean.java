/*
 * Message-driven bean that listens on a JMS queue and passes each message through the four listed
 * interceptor classes in order; its own around-invoke method rebinds MDB_BIND before proceeding.
 * Because TerminatorInterceptor returns without proceeding, LastInterceptor and the logging in
 * onMessage are not reached.
 */
package ejb.interceptor.method.annotation.ejb.work;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptors;
import javax.interceptor.InvocationContext;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.naming.Context;
import javax.naming.InitialContext;

import tmax.qa.util.Logger;

@MessageDriven(
		mappedName="queue/Example1",
		name="MDBBean",
		activationConfig={
				@ActivationConfigProperty(
						propertyName="destinationType",
						propertyValue="javax.jms.Queue"),
				@ActivationConfigProperty(
						propertyName="jeus.connectionFactoryName",
						propertyValue="basic/QueueCF")
		})
public class MDBBean implements MessageListener {

	@Interceptors({FirstInterceptor.class, SecondInterceptor.class, TerminatorInterceptor.class, LastInterceptor.class})
	public void onMessage(Message recvMsg) {
		Logger.log("MDB", "Got message: " + recvMsg);
	}

	
	@AroundInvoke
	public Object mdbInterceptor(InvocationContext ctx) throws Exception {
		Logger.title("Intercepted at mdb bean");
		Context initialContext = new InitialContext();
		// rebind replaces any existing binding, so repeated messages do not fail here, as a plain
		// bind would.
		initialContext.rebind(Registry.MDB_BIND, Registry.MDB_BIND);
		initialContext.close();
		
		return ctx.proceed();
	}
}
