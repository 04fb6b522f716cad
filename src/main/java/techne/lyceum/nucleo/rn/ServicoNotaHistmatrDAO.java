/*
 * Contract for Ly_nota_histmatr. It provides a student's grade history for one order, year,
 * semester and discipline, all of a student's rows, fixed attendance options, and a check of
 * whether a grade ID appears in the FORMULA_MF columns.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_nota_histmatr;

public interface ServicoNotaHistmatrDAO extends IServicoDAO<Ly_nota_histmatr> {
	
	List<Ly_nota_histmatr> listarNotasHistoricoDoAluno (String aluno, Integer ordem, Short ano, Byte semestre, String disciplina);
	
	List<DataMap> listarOpcoesCompareceu ();

	Boolean verificaProvaEstaNaFormulaMediaFinal (String turma, Short ano, Byte semestre, String disciplina, String notaID);
	
	List<Ly_nota_histmatr> listar(String aluno);
	
}
