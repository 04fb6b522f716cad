/*
 * Carries one docente's link to a turma, keyed by docente code, disciplina code, turma code, ano
 * and periodo, all stored as entries in the DTOBase map and read back through its typed getters.
 */
package techne.lyceum.nucleo.td;

public class DocenteTurmaTD extends DTOBase {

	public Long getCodDocente() {
		return getLong("codDocente");
	}

	public void setCodDocente(Long codDocente) {
		put("codDocente", codDocente);
	}

	public String getCodDisciplina() {
		return getString("codDisciplina");
	}

	public void setCodDisciplina(String codDisciplina) {
		put("codDisciplina", codDisciplina);
	}

	public String getCodTurma() {
		return getString("codTurma");
	}

	public void setCodTurma(String codTurma) {
		put("codTurma", codTurma);
	}

	public Short getAno() {
		return getShort("ano");
	}

	public void setAno(Short ano) {
		put("ano", ano);
	}

	public Byte getPeriodo() {
		return getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		put("periodo", periodo);
	}

}
