/*
 * Maintains temporary candidate rows of a prospect in LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP. On
 * insert, validarOperacao fills in the inclusion date. After each entity operation, posOperacao
 * runs the A_altera_candidatos stored procedure for the affected prospect. removerUm deletes with
 * raw SQL and then calls the same procedure itself. removerTodos deletes without calling it.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.data.storedprocedures.A_altera_candidatos;
import techne.lyceum.nucleo.rn.dao.ServicoProspectoCaptacaoCandidatoTmpDAOBase;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao_candidato_tmp;
import techne.lyceum.util.Validacoes;

@Service(value = "ServicoProspectoCaptacaoCandidatoTmpDAO")
public class ServicoProspectoCaptacaoCandidatoTmpDAOImpl extends ServicoProspectoCaptacaoCandidatoTmpDAOBase implements ServicoProspectoCaptacaoCandidatoTmpDAO {

	@Override
	protected void validarOperacao(Ly_prospecto_captacao_candidato_tmp entidadeVelha, Ly_prospecto_captacao_candidato_tmp entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			// Se não foi preenchida a data de inclusão, então preenche com a data e hora atual
			if (Validacoes.ehNullOuVazio(entidadeNova.getDt_inclusao())) {
				entidadeNova.setDt_inclusao(new Date());
			}
		}
	}

	@Override
	public List<Ly_prospecto_captacao_candidato_tmp> listar(Long idProspecto) {
		// A null idProspecto is rejected before the query runs.
		Validacoes.validarCampoObrigatorio(idProspecto, "ID Prospecto Captação");

		String sql = "SELECT * FROM LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP WHERE ID_PROSPECTO_CAPTACAO = :idProspecto ";

		DataMap params = new DataMap();
		params.put("idProspecto", idProspecto);

		return getRepositorio().buscarSQLDTO(sql, params, Ly_prospecto_captacao_candidato_tmp.class);
	}

	@Override
	public void removerUm(Long idProspecto, Long ofertaDeCurso, String nomeCandidato) {
		Validacoes.validarCampoObrigatorio(idProspecto, "ID Prospecto Captação");
		Validacoes.validarCampoObrigatorio(ofertaDeCurso, "Oferta de Curso");

		String sql = "DELETE FROM LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP WHERE ID_PROSPECTO_CAPTACAO = :idProspecto AND OFERTA_DE_CURSO = :ofertaDeCurso ";

		DataMap params = new DataMap();
		params.put("idProspecto", idProspecto);
		params.put("ofertaDeCurso", ofertaDeCurso);

		// With a null or empty name, every candidate of that prospect and offer is deleted. With a
		// name, only rows whose NOME_COMPL matches exactly are deleted.
		if (!Validacoes.ehNullOuVazio(nomeCandidato)) {
			sql += " AND NOME_COMPL = :nomeCandidato ";
			params.put("nomeCandidato", nomeCandidato);

		}
		getRepositorio().executaSQL(sql, params);

		// The procedure is called explicitly after the raw DELETE, so it runs on the remaining
		// rows of the prospect.
		executaEPAlteraValoresInscricaoCandidatos(idProspecto);
	}

	@Override
	public void removerTodos(Long idProspecto) {
		Validacoes.validarCampoObrigatorio(idProspecto, "ID Prospecto Captação");

		String sql = "DELETE FROM LY_PROSPECTO_CAPTACAO_CANDIDATO_TMP WHERE ID_PROSPECTO_CAPTACAO = :idProspecto ";

		DataMap params = new DataMap();
		params.put("idProspecto", idProspecto);
		// Unlike removerUm, no stored procedure call follows this delete.
		getRepositorio().executaSQL(sql, params);
	}

	@Override
	protected void posOperacao(Ly_prospecto_captacao_candidato_tmp entidadeVelha, Ly_prospecto_captacao_candidato_tmp entidadeNova, OperacaoDAO operacao) {
		// Every operation type runs the procedure. Removal takes the prospect id from the old
		// entity; all other operations take it from the new one.
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			executaEPAlteraValoresInscricaoCandidatos(entidadeVelha.getId_prospecto_captacao());
		} else if (operacao.equals(OperacaoDAO.INSERCAO)) {
			executaEPAlteraValoresInscricaoCandidatos(entidadeNova.getId_prospecto_captacao());
		} else {
			executaEPAlteraValoresInscricaoCandidatos(entidadeNova.getId_prospecto_captacao());
		}
	}

	public void executaEPAlteraValoresInscricaoCandidatos(Long idProspecto) {

		A_altera_candidatos.Params pars = new A_altera_candidatos.Params();
		// Long is unboxed into the BigDecimal(long) constructor, so a null idProspecto throws
		// NullPointerException here.
		pars.setId_prospecto_captacao(new BigDecimal(idProspecto));

		A_altera_candidatos.execute(getRepositorio(), pars);

	}

}
