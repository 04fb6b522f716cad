/*
 * Plain holder tying a research area to a student code and a session id. Nothing is checked, so
 * each getter returns null until its setter runs.
 */
package techne.lyceum.nucleo.td;

/**
 * Área de pesquisa do trabalho de conclusão de um aluno, como os patrocinadores em PatrocinadoresTD.
 */
public class AreaTrabalhoConclusaoTD {

	private String idSessao;
	private String codAluno;
	private String areaTrab;

	public String getIdSessao() {
		return idSessao;
	}

	public void setIdSessao(String idSessao) {
		this.idSessao = idSessao;
	}

	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public String getAreaTrab() {
		return areaTrab;
	}

	public void setAreaTrab(String areaTrab) {
		this.areaTrab = areaTrab;
	}

}
