/*
 * Boots an embedded EJB container and looks up the remote Work bean. It calls the bean's four
 * methods and logs each result with the Registry names that are bound in JNDI afterwards. Logging
 * those names also unbinds them, so each call starts with none bound. Each command-line argument
 * is sent as a JMS text message, and the bound names are logged the same way. WorkTest reuses send
 * and unbind.
 */
package ejb.interceptor.method.annotation.ejb.work;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.embeddable.EJBContainer;
import javax.jms.Connection;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.activemq.ActiveMQConnectionFactory;

import tmax.qa.util.Logger;

public class WorkClient {
	
	public static void main(String[] args) throws Exception {
		EJBContainer container = EJBContainer.createEJBContainer();
		Context ctx = new InitialContext();
		Work work = (Work) ctx.lookup("WorkBeanRemote");
		
		print("doBeanInterceptor", work.doBeanInterceptor(), ctx);
		print("doOneInterceptorClass", work.doOneInterceptorClass(), ctx);
		print("doTwoInterceptorClass", work.doTwoInterceptorClass(), ctx);
		// This call may return null; print logs that as the text "null" instead of calling
		// getWorkResult on it.
		print("doTerminateInterceptorClass", work.doTerminateInterceptorClass(), ctx);
		
		for(String text : args) {
			send(text);
			Logger.log("MDB", "'" + text + "' bound " + unbind(ctx));
		}
		container.close();
	}
	
	private static void print(String method, WorkResult wr, Context ctx) throws NamingException {
		Logger.log(method, (wr == null ? null : wr.getWorkResult()) + " bound " + unbind(ctx));
	}
	
	public static void send(String text) throws Exception {
		Connection connection = new ActiveMQConnectionFactory("vm://localhost").createConnection();
		try {
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			session.createProducer(session.createQueue("queue/Example1")).send(session.createTextMessage(text));
		} finally {
			connection.close();
		}
		// the chain ends at the terminator: wait a few seconds for it
		Context ctx = new InitialContext();
		// This polls up to 50 times at 100 ms, about five seconds, and stops early once
		// TERMINATOR_BIND resolves. If it never binds, send still returns normally.
		for(int i=0; i< 50 && !isBound(ctx, Registry.TERMINATOR_BIND); i++) {
			Thread.sleep(100);
		}
	}
	
	// finds which of Registry's names are bound, and unbinds them
	public static List<String> unbind(Context ctx) throws NamingException {
		// The order of this array sets the order of the returned list, which WorkTest compares
		// element by element.
		String[] names = {Registry.BEAN_BIND, Registry.PRINT_BIND, Registry.TX_BIND,
				Registry.TERMINATOR_BIND, Registry.ENV_BIND, Registry.MDB_BIND};
		List<String> bound = new ArrayList<String>();
		for(String name : names) {
			if(isBound(ctx, name)) {
				bound.add(name);
				ctx.unbind(name);
			}
		}
		return bound;
	}
	
	/**
	 * Any NamingException, not only a missing name, counts as unbound.
	 */
	private static boolean isBound(Context ctx, String name) {
		try {
			ctx.lookup(name);
			return true;
		} catch(NamingException ne) {
			return false;
		}
	}
}
