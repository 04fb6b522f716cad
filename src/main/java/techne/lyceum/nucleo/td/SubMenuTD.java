/*
 * Pairs a transaction code with a web page name as a small serializable bean.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

public class SubMenuTD implements Serializable {

	private String transacao;
	private String paginaWeb;

	public SubMenuTD(){
	}

	public SubMenuTD(String transacao, String paginaWeb){
		this.transacao = transacao;
		this.paginaWeb = paginaWeb;
	}

	public String getTransacao() {
		return transacao;
	}

	public void setTransacao(String transacao) {
		this.transacao = transacao;
	}

	public String getPaginaWeb() {
		return paginaWeb;
	}

	public void setPaginaWeb(String paginaWeb) {
		this.paginaWeb = paginaWeb;
	}

	@Override
	public String toString() {
		// Builds JSON-like text with single quotes and inserts the values as they are. For
		// transacao "T1" and paginaWeb "a.jsp" it gives {paginaWeb: 'a.jsp', transacao: 'T1'}, and
		// null fields print as null.
		return "{paginaWeb: '" + paginaWeb +"', " +
				"transacao: '" + transacao +"'}";
	}
}
