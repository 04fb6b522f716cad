/*
 * Spring service for LY_AJUSTE_COBRANCA rows. It lists every row with its unit's NOME_COMP and
 * fetches a single row by chave. The adjustment-student service uses that lookup to find a row's
 * unidade_ens.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAjusteCobrancaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cobranca;
import techne.lyceum.util.Validacoes;

@Service("servicoAjusteCobrancaDAO")
public class ServicoAjusteCobrancaDAOImpl extends ServicoAjusteCobrancaDAOBase implements ServicoAjusteCobrancaDAO {

	@Override
	public List<Ly_ajuste_cobranca> listar() {
		// The inner join leaves out any row whose UNIDADE_ENS has no LY_UNIDADE_ENSINO match.
		// There is no filter and no ordering.
		String sql = "SELECT a.*, u.NOME_COMP FROM LY_AJUSTE_COBRANCA a \n"
				+ "join LY_UNIDADE_ENSINO u on a.UNIDADE_ENS=u.UNIDADE_ENS";
		
		return getRepositorio().buscarSQLDTO(sql, Ly_ajuste_cobranca.class);
	}

	@Override
	public Ly_ajuste_cobranca obter(String chave) {
		
		// An empty chave is rejected before any query, and the error is labelled "Opção".
		Validacoes.validarCampoObrigatorio(chave, "Opção");
		
		String sql = "select * from LY_AJUSTE_COBRANCA where CHAVE = :chave";
		DataMap param = new DataMap();
		param.put("chave", chave);
		return (Ly_ajuste_cobranca) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_ajuste_cobranca.class);
	}

	@Override
	protected void validarOperacao(Ly_ajuste_cobranca entidadeVelha, Ly_ajuste_cobranca entidadeNova, OperacaoDAO operacao) {
		
	}

}
