/*
 * DAO contract for Ly_cobranca that adds lookup by code and two listarCobrancas overloads, one by
 * field filters and one by a Long[] of codes.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cobranca;

public interface ServicoCobrancaDAO extends IServicoDAO<Ly_cobranca> {

	Ly_cobranca obter(Long cobranca);

	List<Ly_cobranca> listarCobrancas(String aluno, String resp, String numBoleto, String nossoNumero,
			String notaPromissoria, Short ano, Byte mes);

	List<Ly_cobranca> listarCobrancas(Long[] listaCobrancas);
}
