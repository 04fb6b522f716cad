/*
 * Declares DAO operations for Ly_bolsa: filtered listings as DataMap rows, a per-student entity
 * list, the next bolsa number, copying bolsas from one student code to another, and a check for an
 * integral bolsa in a given ano and período.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

public interface ServicoBolsaDAO extends IServicoDAO<Ly_bolsa> {

	List<DataMap> listarBolsas(FiltroResumoFinanceiroTD filtro);

	/**
	 * This overload takes the filters directly, including start and end ano/período pairs.
	 */
	List<DataMap> listarBolsas(String codAluno, Long numBolsa, String tipoBolsa, Short anoIni, Byte perIni, Short anoFim, Byte perFim);

	List<Ly_bolsa> listarBolsasPorAluno(String codAluno);

	String geraProximoNumBolsa(String aluno);

	void copiaBolsasAlunoAnteriorParaNovoAluno(String codAlunoAntigo, String codAlunoNovo);
	
	boolean verificaAlunoTemBolsaIntegralMatricula(String aluno, Short ano, Byte periodo);

}
