/*
 * Holds three settings as primitive booleans, each false until its setter runs. A fresh instance
 * reports false for all three, and unlike the Boolean fields in the sibling classes, none can be
 * null.
 */
package techne.lyceum.nucleo.td;

public class OperacoesMatriculaOnlineTD {	
	/**Incluir Disciplina**/
	private boolean incluirDisciplina = false;
	/**Excluir Disciplina**/
	private boolean excluirDisciplina = false;
	/**Trocar Turma**/
	private boolean trocarTurma = false;
	
	public void setIncluirDisciplina(boolean incluirDisciplina) {
		this.incluirDisciplina = incluirDisciplina;
	}
	public boolean isIncluirDisciplina() {
		return incluirDisciplina;
	}
	public void setExcluirDisciplina(boolean excluirDisciplina) {
		this.excluirDisciplina = excluirDisciplina;
	}
	public boolean isExcluirDisciplina() {
		return excluirDisciplina;
	}
	public void setTrocarTurma(boolean trocarTurma) {
		this.trocarTurma = trocarTurma;
	}
	public boolean isTrocarTurma() {
		return trocarTurma;
	}
	
}
