/*
 * Contract for the Ly_erro_movimento service: a filtered listing of movement errors, lookup lists
 * returned as DataMap rows for motives, banks, agencies, accounts, students and boletos, and a
 * check that fails when an error is already linked to a payment.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_erro_movimento;

public interface ServicoErroMovimentoDAO extends IServicoDAO<Ly_erro_movimento> {

	List<Ly_erro_movimento> listarErroMovimento(String nossoNumero, Date dataInicial, String motivo, String origem, Date dataFinal, String situacao, Long lote, Short banco, String agencia, String conta,
	    QueryAttributes queryAttributes);

	List<DataMap> listarMotivos(Date dataInicio, Date dataFinal);

	List<DataMap> listarBancos();

	List<DataMap> listarAgencias(Short banco);

	List<DataMap> listarContas(String agencia);

	void verificaSeInconsistenciaJaEstAssociada(Long erroMov);

	List<DataMap> listarAlunos(String codAluno, String nomeAluno, String resp);

	List<DataMap> listarBoletos(String resp, String aluno);

}
