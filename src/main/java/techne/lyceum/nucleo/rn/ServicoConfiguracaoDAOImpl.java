/*
 * Looks up a single configuration row by name, by key, or by both; at least one of the two must be
 * given, and the repository is asked for one result only.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoConfiguracaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_configuracao;
import techne.lyceum.util.Validacoes;

/* Fim dos imports */

@Service("servicoConfiguracaoDAO")
public class ServicoConfiguracaoDAOImpl extends ServicoConfiguracaoDAOBase implements ServicoConfiguracaoDAO {

	@Override
	protected void validarOperacao(Ly_configuracao entidadeVelha, Ly_configuracao entidadeNova, OperacaoDAO operacao) {
	}	
	
	@Override
	public Ly_configuracao obter(String config, Long chave) {
		
		// The call is rejected only when both filters are empty. If just one is set, the query
		// still runs and filters on that one alone.
		if (Validacoes.ehNullOuVazio(chave) && Validacoes.ehNullOuVazio(config))
			throw new LyceumException("Informe a chave ou o nome da configuração para a busca.");

		// WHERE 1=1 lets each optional filter be appended with a leading AND. For a name "A" and a
		// null key, the text ends in AND CONFIGURACAO = :config.
		String sql = "SELECT * FROM LY_CONFIGURACAO WITH (NOLOCK) WHERE 1=1";
		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(config)) {
			sql += " AND CONFIGURACAO = :config ";
			param.put("config", config);
		}
		if (!Validacoes.ehNullOuVazio(chave)) {
			sql += " AND CHAVE = :chave ";
			param.put("chave", chave);
		}

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_configuracao.class);
	}
}
