/*
 * Lists Ly_opcoes_unid rows together with the full name of their teaching unit, and guards writes
 * through the base DAO's validarOperacao hook. Inserts and updates need a key and a unit. They are
 * also rejected unless another LY_OPCOES row shares the academic year and semester of the
 * LY_OPCOES row with the same key. Removals only need the old row's key.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoOpcoesUnidDAOBase;
import techne.lyceum.nucleo.tabela.Ly_opcoes_unid;

@Service("ServicoOpcoesUnidDAO")
public class ServicoOpcoesUnidDAOImpl extends ServicoOpcoesUnidDAOBase implements ServicoOpcoesUnidDAO{

	@Override
	public List<Ly_opcoes_unid> listar() {
		// Delegates with a null key; the one-argument overload adds its WHERE filter only when
		// Validacoes.ehNullOuVazio rejects the key.
		return listar(null);
	}

	@Override
	public List<Ly_opcoes_unid> listar(Integer chave) {
		// The inner join drops any row whose FACULDADE has no match in VW_UNIDADE_ENSINO;
		// nomeUnidadeEnsino carries NOME_COMP alongside the table columns.
		String sql = ""
				+ "select \r\n "
				+ " ou.* \r\n "
				+ " ,ue.NOME_COMP as nomeUnidadeEnsino \r\n"
				+ "from \r\n "
				+ " LY_OPCOES_UNID ou \r\n"
				+ "inner join VW_UNIDADE_ENSINO ue \r\n "
				+ " on ue.FACULDADE = ou.FACULDADE \r\n";
		Map<String, Object> parameters = new HashMap<>();
		// The key filter and its parameter are added together, so the map holds :chave exactly
		// when the SQL uses it.
		if(!Validacoes.ehNullOuVazio(chave)) {
			sql = sql + "WHERE CHAVE = :chave \r\n";
			parameters.put("chave", chave);
		}
		
		return this.getRepositorio().buscarSQLDTO(sql, parameters, Ly_opcoes_unid.class);
	}

	@Override
	protected void validarOperacao(Ly_opcoes_unid entidadeVelha, Ly_opcoes_unid entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Required fields are checked before the query, so the key bound to :chave below has
			// already passed validation.
			Validacoes.validarCampoObrigatorio(entidadeNova.getChave(), "Chave");
			Validacoes.validarCampoObrigatorio(entidadeNova.getFaculdade(), "Unidade de Ensino");
			
			// This self-join finds other LY_OPCOES rows (different CHAVE) in the same ANO_LETIVO
			// and SEM_LETIVO as the row keyed by the new entity's key. If nothing matches,
			// including when no row has that key at all, the write is blocked.
			String sqlGeral = 
			  "SELECT\r\n"
			+ "  ou.CHAVE\r\n "
			+ " ,o.* \r\n"
			+ "FROM \r\n "
			+ " LY_OPCOES o\r\n"
			+ "INNER JOIN LY_OPCOES ou\r\n "
			+ " on ou.ANO_LETIVO = o.ANO_LETIVO\r\n "
			+ " and ou.SEM_LETIVO = o.SEM_LETIVO\r\n "
			+ " and ou.CHAVE <> o.CHAVE\r\n"
			+ "where \r\n "
			+ " o.chave = :chave";
			Map<String, Object> parametersGeral = new HashMap<>();
			parametersGeral.put("chave", entidadeNova.getChave());
			List<DataMap> listGeral = this.getRepositorio().buscarSqlMap(sqlGeral, parametersGeral);
				
			if(Validacoes.ehNullOuVazio(listGeral)) {
				throw new LyceumException(MensagemLyceum.get("ServicoOpcoesUnidDAO.nao.e.permitido.restringir.opcao.sem.opcao.geral"));
			}
			
		} else if(operacao == OperacaoDAO.REMOCAO) {
			// Removal checks only the old entity's key; any other operation passes without checks
			// here.
			Validacoes.validarCampoObrigatorio(entidadeVelha.getChave(), "Chave");
		}
		
	}

}
