/*
 * Declares the persistence service for Ly_opc_pgto_cartao rows: a filtered listing, general-data
 * and charge-type lookups, and a boolean check taking a boleto, a student and a charge type.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cartao;

public interface ServicoOpcPgtoCartaoDAO extends IServicoDAO<Ly_opc_pgto_cartao> {
	List<Ly_opc_pgto_cartao> listar(Long opcao_pgto, String unidade_ens, String curso, String unidade_fis);
	
	List<DataMap> listarDadosGerais(String unidade_ens, String curso, String unidade_fis);
	
	List<DataMap> listarTipoCobrancas();
	
	boolean permitePagamentoCartao(final Long boleto, final String aluno, final BigDecimal tipoCobranca);
}
