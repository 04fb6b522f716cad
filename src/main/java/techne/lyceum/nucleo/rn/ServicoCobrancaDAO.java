package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cobranca;

public interface ServicoCobrancaDAO extends IServicoDAO<Ly_cobranca> {

	Ly_cobranca obter(Long codCobranca);

	List<Ly_cobranca> listarCobrancas(String codAluno, String codLanc, String codBanco, String formaDePagamento,
			String codCurso, Short ano, Byte regime);

	/**
	 * Overload that loads charges from the given Long array rather than from field filters.
	 */
	List<Ly_cobranca> listarCobrancas(Long[] solicitacoes);
}
