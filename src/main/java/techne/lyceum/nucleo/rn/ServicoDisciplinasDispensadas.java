/*
 * Declares operations on a student's exempted disciplines: listing those already exempted and
 * those still eligible, removing one, and recording one with year, period, final grade, attendance
 * percentage and institution.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;

public interface ServicoDisciplinasDispensadas {

	List<DataMap> listarDisciplinasDispensadasDoAluno(String codAluno);
	
	List<DataMap> listarDisciplinasDispensaveisDoAluno(String codAluno);
	
	void removerDisciplinaDispensadaDoAluno(String codAluno, String codDisciplina);
	
	void inserirDisciplinaDispensadaDoAluno(String codAluno, String codDisciplina, Short ano, Byte periodo, String notaFinal, BigDecimal percPresenca, String codInstituicao);

}
