/*
 * Spring service bean that lists the Ly_conveniada_servicos rows for one faculdade through a
 * native SQL query mapped to the entity class. It adds no rule checks of its own when this entity
 * is written.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoConveniadaServicosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conveniada_servicos;
import techne.lyceum.util.Validacoes;

@Service("servicoConveniadaServicosDAO")
public class ServicoConveniadaServicosDAOImpl extends ServicoConveniadaServicosDAOBase
		implements ServicoConveniadaServicosDAO {

	@Override
	public List<Ly_conveniada_servicos> listarConveniadasServicos(String unidadeEnsino) {

		// The required-field validation runs before any query is built, so Validacoes handles an
		// absent unidadeEnsino and the repository is not called with it.
		Validacoes.validarCampoObrigatorio(unidadeEnsino, "Unidade de Ensino");

		List<Ly_conveniada_servicos> listar = new ArrayList<>();
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("unidadeEnsino", unidadeEnsino);
		String consultaSQL = " SELECT  * from Ly_conveniada_servicos where faculdade = :unidadeEnsino";
		// The value is bound as the named parameter :unidadeEnsino, not concatenated into the SQL.
		// The empty list created above is replaced by the repository result.
		listar = this.getRepositorio().buscarSQLDTO(consultaSQL, parametros, Ly_conveniada_servicos.class);
		return listar;
	}

	/**
	 * The empty body means inserts, updates and removals of this entity pass without extra checks
	 * here.
	 */
	@Override
	protected void validarOperacao(Ly_conveniada_servicos entidadeVelha, Ly_conveniada_servicos entidadeNova,
			OperacaoDAO operacao) {

	}

}
