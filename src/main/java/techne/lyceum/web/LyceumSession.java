/*
 * Binds the current HttpSession to the calling thread, so static code such as LyceumController and
 * the servlets here can read and change session attributes.
 */
package techne.lyceum.web;

import javax.servlet.http.HttpSession;

public class LyceumSession
{
    /**
     * One session per thread, set by setSession; every accessor except sessionIsNull dereferences
     * it and fails until it is set.
     */
    private static ThreadLocal<HttpSession> session = new ThreadLocal<HttpSession>();
    
    public static void setAttribute(String nome, Object atributo)
    {
        session.get().setAttribute(nome, atributo);
    }
    
    public static Object getAttribute(String nome)
    {
        return session.get().getAttribute(nome);
    }
    
    protected static void setSession(HttpSession httpSession)
    {
        session.set(httpSession);
    }
    
    public static void removeAttribute(String nome)
    {
    	session.get().removeAttribute(nome);
    }
    
    public static Boolean sessionIsNull()
    {
       // True when no session has been bound on this thread.
       if(session == null || session.get() == null)
    	   return true;
       
       return false;
    }
    
    public static Object getServletContext()
    {
    	return session.get().getServletContext();
    }
}
