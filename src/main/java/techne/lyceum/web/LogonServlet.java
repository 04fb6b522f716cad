/*
 * Chooses an authentication bean by application name and wraps the result in a TechnePrincipal. A
 * missing bean becomes a server error and a refused logon a 401. Only a successful logon touches
 * the session.
 */
package techne.lyceum.web;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import techne.ClassLib;
import techne.IBeanContainer;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.servicos.AplicacaoON;
import techne.lyceum.security.AOLLogonTD;
import techne.lyceum.security.DOLLogonTD;
import techne.lyceum.security.LogonPrincipal;
import techne.lyceum.security.SECLogonMethod;
import techne.security.TechnePrincipal;

/**
 * Logs on (POST usuario, senha) to the application named by the first word of the servlet path:
 * AOnline = student portal, DOnline = teacher portal, otherwise the secretaria (Hades user). The
 * principal is kept in the HTTP session under LyceumFilter.ATRIBUTO_PRINCIPAL, the portal's logon
 * data under ATRIBUTO_LOGON. Answers the principal's name, or 401 with the refusal message.
 */
public class LogonServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	public static final String ATRIBUTO_LOGON = "lyceumLogon";

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Keeps only the first word, so "/AOnline/logon" gives "AOnline". A path that does not
		// match stays unchanged and falls into the secretaria branch.
		String aplicacao = request.getServletPath().replaceAll("^/?(\\w+).*$", "$1");
		String usuario = request.getParameter("usuario");
		String senha = request.getParameter("senha");
		TechnePrincipal principal;
		Object logon = null;
		try {
			if ("AOnline".equals(aplicacao)) {
				AOLLogonTD td = ((AplicacaoON) ClassLib.createBean(aplicacao, "aplicacaoON")).autenticar(usuario, senha);
				// Uses codAluno when present and falls back to codPessoa otherwise.
				principal = new LogonPrincipal(td.getCodAluno() != null ? td.getCodAluno() : String.valueOf(td.getCodPessoa()), td.getPadraoDeTela());
				logon = td;
			} else if ("DOnline".equals(aplicacao)) {
				DOLLogonTD td = ((AplicacaoON) ClassLib.createBean(aplicacao, "aplicacaoON")).autenticarDocente(usuario, senha);
				principal = new LogonPrincipal(String.valueOf(td.getCodDocente()), td.getPadraoDeTela());
				logon = td;
			} else {
				principal = ((SECLogonMethod) ClassLib.createBean(aplicacao, "secLogonMethod")).verificaLoginSecretaria(usuario, senha);
			}
		} catch (IBeanContainer.BeanNotFoundException e) {
			throw new ServletException(e);
		} catch (LyceumException e) {
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED, e.getMessage());
			return;
		}
		// An existing session gets a new id, so the id used before logon never carries the
		// principal. Without a session, getSession below creates one.
		if (request.getSession(false) != null) {
			request.changeSessionId();
		}
		request.getSession().setAttribute(LyceumFilter.ATRIBUTO_PRINCIPAL, principal);
		// For a secretaria logon the value is null, and a null attribute value removes the
		// attribute, clearing portal data from an earlier logon.
		request.getSession().setAttribute(ATRIBUTO_LOGON, logon);
		response.setContentType("text/plain; charset=UTF-8");
		response.getWriter().write(principal.getName());
	}
}
