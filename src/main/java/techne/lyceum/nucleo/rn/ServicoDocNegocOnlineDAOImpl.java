/*
 * Manages Ly_doc_negoc_online rows around the OPCAO_NEGOCIACAO column. validarOperacao keeps that
 * column unique across rows, and listarDocNegocOnline filters by it. obter and obterComTags each
 * return the one row whose OPCAO_NEGOCIACAO equals the given value.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;
import java.util.Objects;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDocNegocOnlineDAOBase;
import techne.lyceum.nucleo.tabela.Ly_doc_negoc_online;

@Service("servicoDocNegocOnlineDAO")
public class ServicoDocNegocOnlineDAOImpl extends ServicoDocNegocOnlineDAOBase implements ServicoDocNegocOnlineDAO {

	@Override
	protected void validarOperacao(Ly_doc_negoc_online entidadeVelha, Ly_doc_negoc_online entidadeNova,
			OperacaoDAO operacao) {

		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

			// The check runs when the option is set and either this is an insert or the update
			// changes it, so an update that keeps its option is not compared with its own row. On
			// update entidadeVelha must be non-null, because its getter is called. Example:
			// changing option 1 to 2 fails if any row already has 2.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getOpcao_negociacao())
					&& (operacao.equals(OperacaoDAO.INSERCAO) || !Objects.equals(entidadeNova.getOpcao_negociacao(),
							entidadeVelha.getOpcao_negociacao()))) {

				String sql = "select 1 from Ly_doc_negoc_online where OPCAO_NEGOCIACAO = :opcao";

				DataMap param = new DataMap();
				param.put("opcao", entidadeNova.getOpcao_negociacao());

				if (getRepositorio().existeRegistroSql(sql, param)) {
					throw new LyceumException(MensagemLyceum
							.get("ServicoDocNegocOnlineDAO.validarOperacao.mais.de.um.documento"));
				}

			}

		}

	}

	@Override
	public List<Ly_doc_negoc_online> listarDocNegocOnline(Integer opcao) {
		String sql = " SELECT * FROM LY_DOC_NEGOC_ONLINE WHERE 1=1 ";
		DataMap params = new DataMap();

		// A null opcao adds no filter and lists all rows.
		if (!Validacoes.ehNullOuVazio(opcao)) {
			sql += "and OPCAO_NEGOCIACAO = :opcao ";
			params.put("opcao", opcao);
		}

		return getRepositorio().buscarSQLDTO(sql, params, Ly_doc_negoc_online.class);
	}

	@Override
	public Ly_doc_negoc_online obter(String idDocumento) {
		
		Validacoes.validarCampoObrigatorio(idDocumento, "Documento");

		// The String argument is bound against OPCAO_NEGOCIACAO, the same column that
		// listarDocNegocOnline filters with an Integer.
		String sql = " select * from LY_DOC_NEGOC_ONLINE WHERE OPCAO_NEGOCIACAO = :idDocumento ";

		DataMap param = new DataMap();
		param.put("idDocumento", idDocumento);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_doc_negoc_online.class);	
	}
	
	/**
	 * Runs the same query as obter. It is not declared in ServicoDocNegocOnlineDAO, so callers
	 * need this class's type to reach it.
	 */
	public Ly_doc_negoc_online obterComTags(String idDocumento) {
		
		Validacoes.validarCampoObrigatorio(idDocumento, "Documento");

		String sql = " select * from LY_DOC_NEGOC_ONLINE WHERE OPCAO_NEGOCIACAO = :idDocumento ";

		DataMap param = new DataMap();
		param.put("idDocumento", idDocumento);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_doc_negoc_online.class);	
	}

}
