/*
 * Declares registering and removing a grade-turma link and listing the grade IDs tied to a
 * discipline-turma-period.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoGradeTurma {
	void cadastrarGradeTurma(DataMap gradeTurmaMap);
	void removerGradeTurma(Short ano, Byte semestre, String codDisciplina, String codTurma, Long codGradeSerie);
	List<Long> listarGradeId(String disciplina, String turma, Short ano, Byte semestre);
}
