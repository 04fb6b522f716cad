/*
 * Extends DOLLogonTD with three String fields, cursos, nomesCursos and statusCursos, and a
 * toString that prints them together with inherited values.
 */
package techne.lyceum.security;

public class COLLogonTD extends DOLLogonTD {

	private String cursos;
	private String nomesCursos;
	private String statusCursos;

	public String getCursos() {
		return cursos;
	}

	public void setCursos(String cursos) {
		this.cursos = cursos;
	}

	public String getNomesCursos() {
		return nomesCursos;
	}

	public void setNomesCursos(String nomesCursos) {
		this.nomesCursos = nomesCursos;
	}

	public String getStatusCursos() {
		return statusCursos;
	}

	public void setStatusCursos(String statusCursos) {
		this.statusCursos = statusCursos;
	}

	/**
	 * Inherited values are read through getters, so any override of those getters shows here; null
	 * fields print as "null".
	 */
	@Override
	public String toString() {
		return "COLLogonTD [cursos=" + cursos + ", nomesCursos=" + nomesCursos + ", statusCursos=" + statusCursos
				+ ", getAno()=" + getAno() + ", getCodDocente()=" + getCodDocente() + ", getExibirAulasDadas()="
				+ getExibirAulasDadas() + ", getPeriodo()=" + getPeriodo() + ", getDescrHabTac()=" + getDescrHabTac()
				+ ", getHabTac()=" + getHabTac() + ", getNomeCompleto()=" + getNomeCompleto() + ", getSenhaAlterada()="
				+ getSenhaAlterada() + ", getSenhaTac()=" + getSenhaTac() + "]";
	}
}
