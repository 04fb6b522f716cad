/*
 * Serves Ly_doc_docente rows from LY_DOC_DOCENTE through hand-written SQL run by the inherited
 * repository. listar optionally filters by NUM_FUNC, obter fetches the row for one NUM_FUNC and
 * DOC pair, and validarOperacao adds a required-field rule on insert.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoDocDocenteDAOBase;
import techne.lyceum.nucleo.tabela.Ly_doc_docente;

@Service("servicoDocDocenteDAO")
public class ServicoDocDocenteDAOImpl extends ServicoDocDocenteDAOBase implements ServicoDocDocenteDAO {

	@Override
	public List<Ly_doc_docente> listar(String docente) {
		// The 1=1 predicate lets the optional filter start with "and" whether or not it is added.
		String sql = "select * from LY_DOC_DOCENTE where 1=1 ";

		DataMap param = new DataMap();

		// A null or empty docente adds no filter, so every row comes back, ordered by DOC.
		if (!Validacoes.ehNullOuVazio(docente)) {
			sql += "and NUM_FUNC = :docente ";
			param.put("docente", docente);
		}

		sql += "order by doc";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_doc_docente.class);
	}

	@Override
	public Ly_doc_docente obter(Long docente, String documento) {
		Validacoes.validarCampoObrigatorio(docente, "Docente");
		Validacoes.validarCampoObrigatorio(documento, "Documento");

		String sql = "select * from LY_DOC_DOCENTE where NUM_FUNC = :docente and DOC = :documento ";

		DataMap param = new DataMap();
		param.put("docente", docente);
		param.put("documento", documento);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_doc_docente.class);
	}

	@Override
	protected void validarOperacao(Ly_doc_docente entidadeVelha, Ly_doc_docente entidadeNova, OperacaoDAO operacao) {

		// Only inserts check documento; updates and deletes get no rule here.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova.getDocumento(), "Documento.");
		}
	}

}
