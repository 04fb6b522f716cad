/*
 * Base for controllers, giving them the current request's session and request attributes through
 * the thread-local LyceumSession and LyceumRequest, and the current system, module and transaction
 * through Globals.getRequestTransacao.
 */
package techne.lyceum.web;

import techne.Globals;

public abstract class LyceumController
{
    /**
     * Each accessor works only on a thread whose session or request has already been bound in
     * LyceumSession or LyceumRequest.
     */
    public Object getSessionAttribute(String nome)
    {
        return LyceumSession.getAttribute(nome);
    }
    
    public void setSessionAttribute(String nome, Object atributo)
    {
        LyceumSession.setAttribute(nome, atributo);
    }
    
    public Object getRequestAttribute(String nome)
    {
        return LyceumRequest.getAttribute(nome);
    }
    
    public void setRequestAttribute(String nome, Object atributo)
    {
        LyceumRequest.setAttribute(nome, atributo);
    }
    
    public void removeSessionAttribute(String nome)
    {
    	LyceumSession.removeAttribute(nome);
    }
    
    public String getCurrentPath()
    {
    	// Full request URL as built by the servlet container, without the query string.
    	String pathURL =LyceumRequest.getCurrentPath();
    	
    	return pathURL;
    }

    public String getCurrentAplicacao()
    {
        String aplicacao = Globals.getRequestTransacao().getSistema();

        return aplicacao;
    }
    
    public String getCurrentModulo()
    {
        String modulo = Globals.getRequestTransacao().getModulo();

        return modulo;
    }
    
    public String getCurrentTransacao()
    {
        String transacao = Globals.getRequestTransacao().getTransacao();

        return transacao;
    }

   
    public String getQueryString()
    {
        return LyceumRequest.getQueryString();
    }
    	
}
