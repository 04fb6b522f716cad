package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;

/**
 * Operations on the disciplines a student is exempted from, keyed by student registration number.
 */
public interface ServicoDisciplinasDispensadas {

	List<DataMap> listarDisciplinasDispensadasDoAluno(String matriculaAluno);
	
	List<DataMap> listarDisciplinasDispensaveisDoAluno(String matriculaAluno);
	
	void removerDisciplinaDispensadaDoAluno(String matriculaAluno, String codDisciplina);
	
	void inserirDisciplinaDispensadaDoAluno(String matriculaAluno, String codDisciplina, Short ano, Byte periodo, String codTurma, BigDecimal nota, String observacao);

}
