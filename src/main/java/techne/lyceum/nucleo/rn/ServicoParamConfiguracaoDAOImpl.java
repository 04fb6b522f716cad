/*
 * Manages LY_PARAM_CONFIGURACAO, whose rows are keyed by a configuration key (CHAVE) plus a
 * parameter name (NOME). inserirValorTexto upserts a text value by checking existence first, then
 * inserting or updating. Some lookups take the key directly, while obterConfiguracao and
 * listarParametrosConfiguracao first resolve a general configuration through
 * servicoConfiguracaoDAO and then use its key. validarOperacao rejects no operation.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoParamConfiguracaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_configuracao;
import techne.lyceum.nucleo.tabela.Ly_param_configuracao;
import techne.lyceum.util.Validacoes;

/** Implementação da interface para o serviço de Ly_param_configuracao. */
@Service("servicoParamConfiguracaoDAO")
public class ServicoParamConfiguracaoDAOImpl extends ServicoParamConfiguracaoDAOBase
		implements ServicoParamConfiguracaoDAO {

	/**
	 * Resolves a general configuration name into the Ly_configuracao whose key filters the
	 * parameter rows.
	 */
	@Autowired
	private ServicoConfiguracaoDAO servicoConfiguracaoDAO;

	/** {@inheritDoc} */
	@Override
	protected void validarOperacao(Ly_param_configuracao entidadeVelha, Ly_param_configuracao entidadeNova,
			OperacaoDAO operacao) {
		// Each branch here is empty, so validation never throws for any operation.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

		}

		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {

		}

		if (operacao.equals(OperacaoDAO.INSERCAO)) {

		}

		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {

		}

		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

		}
	}

	/** {@inheritDoc} */
	@Override
	@Transactional
	public void inserirValorTexto(DataMap configuracao) {

		// All three fields are checked before any query, so a missing value stops the method
		// before the existence check or the write.
		Validacoes.validarCampoObrigatorio(configuracao.get("chave"), "Chave");
		Validacoes.validarCampoObrigatorio(configuracao.get("nome"), "Nome");
		Validacoes.validarCampoObrigatorio(configuracao.get("valorTexto"), "Valor");

		// The existence check decides between INSERT and UPDATE, so calling twice with the same
		// chave and nome updates the value instead of adding a second row.
		Boolean existeValorTexto = existeValorTexto(configuracao.getString("chave"), configuracao.getString("nome"));

		if (!existeValorTexto) {

			String sql = "INSERT INTO LY_PARAM_CONFIGURACAO (CHAVE, NOME, VALOR_TEXTO) VALUES (:chave, :nome, :valorTexto)";
			// The caller's map is passed straight as the parameters, so its keys chave, nome and
			// valorTexto bind the named placeholders.
			getRepositorio().executaInsert(sql, configuracao);

		} else {

			String sql = "UPDATE LY_PARAM_CONFIGURACAO SET VALOR_TEXTO = :valorTexto where CHAVE=:chave and NOME = :nome";
			getRepositorio().executaSQL(sql, configuracao);
		}

	}

	/**
	 * Verifica se já existe parâmetro com a chave e o nome.
	 * 
	 * @param chave
	 *            a chave
	 * @param nome
	 *            o nome
	 * @return true se o parâmetro existir
	 */
	@Transactional
	private Boolean existeValorTexto(String chave, String nome) {
		String sql = "Select * from LY_PARAM_CONFIGURACAO WHERE CHAVE = :chave and NOME = :nome";

		DataMap param = new DataMap();
		param.put("chave", chave);
		param.put("nome", nome);

		// A missing row comes back null or empty, and either counts as not existing.
		DataMap result = getRepositorio().buscaResultadoUnicoSql(sql, param);

		if (Validacoes.ehNullOuVazio(result)) {
			return false;
		}

		return true;
	}

	/** {@inheritDoc} */
	@Override
	@Transactional
	public DataMap buscaParamFies(String chave, String nome) {

		String sql = "SELECT * FROM LY_PARAM_CONFIGURACAO WHERE CHAVE = :chave AND NOME = :nome";

		DataMap param = new DataMap();
		param.put("chave", chave);
		param.put("nome", nome);

		// The result is read as a list and only the first row is returned, so a missing parameter
		// yields an empty DataMap instead of null.
		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, param);

		if (Validacoes.ehNullOuVazio(retorno)) {
			return new DataMap();
		}

		return retorno.get(0);
	}

	/** {@inheritDoc} */
	@Override
	@Transactional
	public List<DataMap> listarParamFies(String chave) {

		String sql = "SELECT * FROM LY_PARAM_CONFIGURACAO WHERE CHAVE = :chave";

		DataMap param = new DataMap();
		param.put("chave", chave);

		// The repository result is returned unchanged, with no empty-result handling.
		List<DataMap> retorno = getRepositorio().buscarSqlMap(sql, param);

		return retorno;
	}

	@Override
	@Transactional
	public Ly_param_configuracao obter(String nome, Long chave) {

		// Both arguments are required before the query; the table name is written in mixed case
		// here but refers to the same table.
		Validacoes.validarCampoObrigatorio(chave, "Chave");
		Validacoes.validarCampoObrigatorio(nome, "Nome");

		DataMap param = new DataMap();

		String sql = "SELECT * FROM Ly_param_configuracao WHERE  NOME = :nome AND CHAVE = :chave ";

		param.put("nome", nome);
		param.put("chave", chave);

		return (Ly_param_configuracao) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param,
				Ly_param_configuracao.class);
	}

	@Override
	@Transactional
	public DataMap obterConfiguracao(String configuracao, String nome) {

		Validacoes.validarCampoObrigatorio(configuracao, "Configuração Geral");
		Validacoes.validarCampoObrigatorio(nome, "Parâmetro Configuração");

		// The configuration is looked up by name with null as the second argument, and its key,
		// not the name, filters the parameters.
		Ly_configuracao configuracaoGeral = servicoConfiguracaoDAO.obter(configuracao, null);

		// A missing general configuration throws here, whereas listarParametrosConfiguracao
		// returns null in the same case.
		if (Validacoes.ehNullOuVazio(configuracaoGeral)) {
			throw new LyceumException(
					"Não existe configuração cadastrada para a chave informada.<br> Chave: " + configuracao);
		}

		String sql = "SELECT * FROM LY_PARAM_CONFIGURACAO WHERE CHAVE = :chave AND NOME = :nome";

		DataMap param = new DataMap();
		param.put("chave", configuracaoGeral.getChave());
		param.put("nome", nome);

		// If the configuration exists but has no such parameter, whatever the repository returns
		// for no row is passed back.
		DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, param);

		return retorno;
	}

	@Override
	@Transactional
	public List<Ly_param_configuracao> listarParametrosConfiguracao(String configuracao) {

		Validacoes.validarCampoObrigatorio(configuracao, "Configuração");

		Ly_configuracao configuracaoGeral = servicoConfiguracaoDAO.obter(configuracao, null);

		if (!Validacoes.ehNullOuVazio(configuracaoGeral)) {
			// WITH (NOLOCK) is a SQL Server hint that reads without shared locks, so rows from
			// uncommitted transactions can appear in the result.
			String sql = "SELECT * FROM LY_PARAM_CONFIGURACAO WITH (NOLOCK) WHERE CHAVE = :chave";

			DataMap param = new DataMap();
			param.put("chave", configuracaoGeral.getChave());

			return getRepositorio().buscarSQLDTO(sql, param, Ly_param_configuracao.class);
		}

		// A missing configuration yields null, not an empty list, so callers must check for null.
		return null;
	}
}
