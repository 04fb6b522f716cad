/*
 * Lists and checks contacts of a conveniada in Ly_conveniada_contatos through the repository
 * inherited from the base DAO. The listing joins each contact to its person record. Before inserts
 * and updates, the validarOperacao hook blocks a second contact with the same person and function
 * in the same faculdade.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.rn.dao.ServicoConveniadaContatosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conveniada_contatos;
import techne.lyceum.util.Validacoes;

@Service("servicoConveniadaContatosDAO")
public class ServicoConveniadaContatosDAOImpl extends ServicoConveniadaContatosDAOBase implements ServicoConveniadaContatosDAO {

	@Override
	public List<Ly_conveniada_contatos> listarConveniadasContatos(String unidadeEnsino) {
		Validacoes.validarCampoObrigatorio(unidadeEnsino, "Unidade de Ensino");
		List<Ly_conveniada_contatos> listar = new ArrayList<Ly_conveniada_contatos>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("unidadeEnsino", unidadeEnsino);
		// The join is inner, so a contact whose PESSOA has no LY_PESSOA row is not returned.
		String consultaSQL = " SELECT  c.*, p.FONE, p.NOME_COMPL, p.E_MAIL from Ly_conveniada_contatos c" + "\n"
				+ "join LY_PESSOA p on c.PESSOA=p.PESSOA" + "\n" + "where c.faculdade = :unidadeEnsino ";
		listar = getRepositorio().buscarSQLDTO(consultaSQL, parametros, Ly_conveniada_contatos.class);
		return listar;
	}

	/**
	 * Finds contacts by unit, person and function, all three required; the query matches on the
	 * same three columns as the duplicate check below.
	 */
	private List<Ly_conveniada_contatos> listarConveniadasContatos(String unidadeEnsino, Long pessoa, String funcao) {
		Validacoes.validarCampoObrigatorio(unidadeEnsino, "Unidade de Ensino");
		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		Validacoes.validarCampoObrigatorio(funcao, "Função");
		List<Ly_conveniada_contatos> listar = new ArrayList<Ly_conveniada_contatos>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("unidadeEnsino", unidadeEnsino);
		parametros.put("pessoa", pessoa);
		parametros.put("funcao", funcao);
		String consultaSQL = " SELECT  * from Ly_conveniada_contatos where faculdade = :unidadeEnsino and pessoa = :pessoa and funcao = :funcao ";
		listar = getRepositorio().buscarSQLDTO(consultaSQL, parametros, Ly_conveniada_contatos.class);
		return listar;
	}

	@Override
	protected void validarOperacao(Ly_conveniada_contatos entidadeVelha, Ly_conveniada_contatos entidadeNova,
			OperacaoDAO operacao) {
		// The check runs only on insert or update and only when the entity, faculdade, person and
		// function are all filled in; otherwise nothing is queried.
		if ((operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
				&& !Validacoes.ehNullOuVazio(entidadeNova) && !Validacoes.ehNullOuVazio(entidadeNova.getFaculdade())
				&& !Validacoes.ehNullOuVazio(entidadeNova.getPessoa())
				&& !Validacoes.ehNullOuVazio(entidadeNova.getFuncao())) {
			String sql = "SELECT  * from Ly_conveniada_contatos where faculdade = :unidadeEnsino and pessoa = :pessoa and funcao = :funcao ";
			DataMap param = new DataMap();
			param.put("unidadeEnsino", entidadeNova.getFaculdade());
			param.put("pessoa", entidadeNova.getPessoa());
			param.put("funcao", entidadeNova.getFuncao());
			// An entity that already has an id is left out of the search, so saving a contact
			// unchanged does not count as a duplicate of itself; without an id every matching row
			// counts.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getId_conv_contatos())) {
				sql += "and ID_CONV_CONTATOS <> :idconvContato ";
				param.put("idconvContato", entidadeNova.getId_conv_contatos());
			}
			List<Ly_conveniada_contatos> listaConveniadaContatos = getRepositorio().buscarSQLDTO(sql, param,
					Ly_conveniada_contatos.class);
			// Any row returned means the person already holds that function in that faculdade, and
			// the message names the person, faculdade and function.
			if (!Validacoes.ehNullOuVazio(listaConveniadaContatos)) {
				throw new LyceumException(
						Mensagem.get("Não foi possível inserir ou alterar o contato da conveniada: já existe contato (pessoa) com mesma função cadastrada para tal faculdade."
								+ " Pessoa: " + entidadeNova.getPessoa().toString() + ", Faculdade: "
								+ entidadeNova.getFaculdade() + ", Função: " + entidadeNova.getFuncao()));
			}
		}

	}
}
