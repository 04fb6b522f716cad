/*
 * Manages Ly_doc_logo rows, which tie a LY_LOGO_IMAGEM entry (by CHAVE) to a document and
 * position, optionally scoped to a UNIDADE_RESP, UNIDADE_FISICA or CURSO. listar returns rows with
 * two derived columns, ESCOPO and CODIGO, that name the scope and its code. On update, preOperacao
 * reads those two values back and copies CODIGO into the matching scope column. validarOperacao
 * rejects a second row for the same document, position and scope. incluirNaMao runs the validation
 * chain itself before a direct SQL insert, then stores the value executaInsert returns as CHAVE2.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDocLogoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_doc_logo;
import techne.lyceum.util.Validacoes;

@Service("ServicoDocLogoDAO")
public class ServicoDocLogoDAOImpl extends ServicoDocLogoDAOBase implements ServicoDocLogoDAO {

	/**
	 * Keeps one logo per document and position within each scope. The scope is general, a
	 * responsible unit, a physical unit or a course. When CHAVE2 is set, "CHAVE2 <> :chave2" leaves
	 * out the row being saved, so an update is not compared with itself; an insert (no CHAVE2 yet) is
	 * compared with every row.
	 */
	@Override
	protected void validarOperacao(Ly_doc_logo entidadeVelha, Ly_doc_logo entidadeNova, OperacaoDAO operacao) {

		// Deletes skip all four checks.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

			// General scope means no scope column is set; only then is the general-row query run.
			if (Validacoes.ehNullOuVazio(entidadeNova.getUnidade_resp())
					&& Validacoes.ehNullOuVazio(entidadeNova.getUnidade_fisica())
					&& Validacoes.ehNullOuVazio(entidadeNova.getCurso())) {

				String sql1 = "select 1 from Ly_doc_logo where DOCUMENTO = :documento and POSICAO = :posicao and UNIDADE_RESP is null and UNIDADE_FISICA is null and CURSO is null and (:chave2 is null or CHAVE2 <> :chave2)";

				DataMap param1 = new DataMap();
				param1.put("documento", entidadeNova.getDocumento());
				param1.put("posicao", entidadeNova.getPosicao());
				param1.put("chave2", entidadeNova.getChave2());

				// existeRegistroSql only tests whether any row matches; the first scope that
				// matches throws a LyceumException with that scope's message, so the later checks
				// are not reached.
				if (getRepositorio().existeRegistroSql(sql1, param1)) {
					throw new LyceumException(
							MensagemLyceum.get("ServicoDocLogoDAO.validarOperacao.document.geral.ja.foi.selecionada"));
				}
			}

			// When the new entity sets more than one scope column, each matching check runs in
			// turn.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getUnidade_resp())) {

				String sql2 = "select 1 from Ly_doc_logo where DOCUMENTO = :documento and POSICAO = :posicao and UNIDADE_RESP = :unidResp and UNIDADE_FISICA is null and CURSO is null and (:chave2 is null or CHAVE2 <> :chave2)";

				DataMap param2 = new DataMap();
				param2.put("documento", entidadeNova.getDocumento());
				param2.put("posicao", entidadeNova.getPosicao());
				param2.put("chave2", entidadeNova.getChave2());
				param2.put("unidResp", entidadeNova.getUnidade_resp());

				if (getRepositorio().existeRegistroSql(sql2, param2)) {
					throw new LyceumException(MensagemLyceum
							.get("ServicoDocLogoDAO.validarOperacao.unidade.responsavel.ja.foi.selecionada"));
				}
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getUnidade_fisica())) {

				String sql3 = "select 1 from Ly_doc_logo where DOCUMENTO = :documento and POSICAO = :posicao and UNIDADE_RESP is null and UNIDADE_FISICA = :unidFis and CURSO is null and (:chave2 is null or CHAVE2 <> :chave2)";

				DataMap param3 = new DataMap();
				param3.put("documento", entidadeNova.getDocumento());
				param3.put("posicao", entidadeNova.getPosicao());
				param3.put("chave2", entidadeNova.getChave2());
				param3.put("unidFis", entidadeNova.getUnidade_fisica());

				if (getRepositorio().existeRegistroSql(sql3, param3)) {
					throw new LyceumException(MensagemLyceum
							.get("ServicoDocLogoDAO.validarOperacao.unidade.fisica.ja.foi.selecionada"));
				}
			}

			// Each scope query requires the other two scope columns to be null, so it only finds
			// rows of exactly that scope. Example: an existing row with DOCUMENTO 'A', POSICAO 1,
			// CURSO 'X' and UNIDADE_RESP 'U' is not found here for a new row with CURSO 'X',
			// because its UNIDADE_RESP is not null.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getCurso())) {

				String sql4 = "select 1 from Ly_doc_logo where DOCUMENTO = :documento and POSICAO = :posicao and UNIDADE_RESP is null and UNIDADE_FISICA is null and CURSO = :curso and (:chave2 is null or CHAVE2 <> :chave2)";

				DataMap param4 = new DataMap();
				param4.put("documento", entidadeNova.getDocumento());
				param4.put("posicao", entidadeNova.getPosicao());
				param4.put("chave2", entidadeNova.getChave2());
				param4.put("curso", entidadeNova.getCurso());

				if (getRepositorio().existeRegistroSql(sql4, param4)) {
					throw new LyceumException(
							MensagemLyceum.get("ServicoDocLogoDAO.validarOperacao.curso.ja.foi.selecionada"));
				}
			}
		}

	}

	@Override
	protected void preOperacao(Ly_doc_logo entidadeVelha, Ly_doc_logo entidadeNova, OperacaoDAO operacao) {

		// Only updates are mapped; on insert the entity's scope columns are used as given.
		if (operacao.equals(OperacaoDAO.ALTERACAO)) {

			// ESCOPO and CODIGO are the derived columns listar adds. Both must be non-empty,
			// otherwise the scope columns are left as they are.
			if (!Validacoes.ehNullOuVazio(entidadeNova.get("ESCOPO"))
					&& !Validacoes.ehNullOuVazio(entidadeNova.get("CODIGO"))) {

				// These labels must equal the strings listar's CASE produces, accents included, so
				// a change to one must be made in the other. Example: ESCOPO 'Curso' with CODIGO
				// 42 sets CURSO to '42'. Only the matching column is set; the other two scope
				// columns keep their values.
				if (entidadeNova.get("ESCOPO").equals("Unidade Responsável")) {
					entidadeNova.setUnidade_resp(entidadeNova.get("CODIGO").toString());
				}

				if (entidadeNova.get("ESCOPO").equals("Unidade Física")) {
					entidadeNova.setUnidade_fisica(entidadeNova.get("CODIGO").toString());
				}

				if (entidadeNova.get("ESCOPO").equals("Curso")) {
					entidadeNova.setCurso(entidadeNova.get("CODIGO").toString());
				}

				entidadeNova.remove("escopo");
				entidadeNova.remove("codigo");
			}
		}
	}

	/**
	 * Returns the links for one logo key, optionally narrowed by substrings of the image name and
	 * the document, with the caller's QueryAttributes passed on to the repository.
	 */
	@Override
	public List<Ly_doc_logo> listar(Long codigoLogo, String nomeImg, String documento, QueryAttributes queryAttributes) {

		StringBuilder sql = new StringBuilder("SELECT *, ");
		// The CASE takes the first non-null scope in the order UNIDADE_RESP, UNIDADE_FISICA,
		// CURSO; a row with none of them gets a null ESCOPO.
		sql.append(
				"CASE WHEN LY_DOC_LOGO.UNIDADE_RESP is not null THEN 'Unidade Responsável' WHEN LY_DOC_LOGO.UNIDADE_FISICA is not null THEN 'Unidade Física' WHEN LY_DOC_LOGO.CURSO is not null THEN 'Curso' END ESCOPO, ");
		// CODIGO follows the same order as ESCOPO, so both describe the same column.
		sql.append(
				"CASE WHEN LY_DOC_LOGO.UNIDADE_RESP is not null THEN LY_DOC_LOGO.UNIDADE_RESP WHEN LY_DOC_LOGO.UNIDADE_FISICA is not null THEN LY_DOC_LOGO.UNIDADE_FISICA WHEN LY_DOC_LOGO.CURSO is not null THEN LY_DOC_LOGO.CURSO END CODIGO ");
		// The inner join leaves out links whose CHAVE has no LY_LOGO_IMAGEM row, and SELECT *
		// brings the image columns into each result.
		sql.append(
				"FROM LY_DOC_LOGO INNER JOIN LY_LOGO_IMAGEM ON LY_DOC_LOGO.CHAVE = LY_LOGO_IMAGEM.CHAVE WHERE 1=1 ");

		DataMap params = new DataMap();

		// Chave do logo
		sql.append("AND LY_DOC_LOGO.CHAVE = :chave ");
		// This filter is added unconditionally, unlike the name and document filters.
		params.put("chave", codigoLogo);

		// Nome da Imagem
		if (!Validacoes.ehNullOuVazio(nomeImg)) {

			// Wrapped in % for a substring match: 'brasao' becomes '%brasao%'.
			String NomeFormatado = new StringBuilder("%").append(nomeImg).append("%").toString();

			sql.append("AND LY_LOGO_IMAGEM.NOME LIKE :nome ");
			params.put("nome", NomeFormatado);
		}

		// DOCUMENTO
		if (!Validacoes.ehNullOuVazio(documento)) {

			String DocumentoFormatado = new StringBuilder("%").append(documento).append("%").toString();

			sql.append("AND LY_DOC_LOGO.DOCUMENTO LIKE :documento ");
			params.put("documento", DocumentoFormatado);
		}

		// Sorting by the scope columns before POSICAO groups each document's rows by scope.
		sql.append("ORDER BY DOCUMENTO, UNIDADE_RESP, UNIDADE_FISICA, CURSO, POSICAO ");

		return getRepositorio().buscarSQLDTO(sql.toString(), params, Ly_doc_logo.class, queryAttributes);
	}

	@Override
	public Ly_doc_logo incluirNaMao(Ly_doc_logo entidadeNova) {

		// Runs the same validation steps with a null old entity and INSERCAO. preOperacao is not
		// called, so ESCOPO and CODIGO are not mapped here.
		validarCampos(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarPrimaryKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarUniqueKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarForeignKey(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarReferencias(null, entidadeNova, OperacaoDAO.INSERCAO);
		validarOperacao(null, entidadeNova, OperacaoDAO.INSERCAO);

		// CHAVE2 is not in the column list; its value comes back from executaInsert.
		String sql = "insert into Ly_doc_logo (DOCUMENTO,POSICAO,CHAVE,UNIDADE_RESP,UNIDADE_FISICA,CURSO,DESCRICAO)                              values (:documento,:posicao,:chave,:unidade_resp,:unidade_fisica,:curso,:descricao) ";

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("documento", entidadeNova.getDocumento());
		param.put("posicao", entidadeNova.getPosicao());
		param.put("chave", entidadeNova.getChave());
		param.put("unidade_resp", entidadeNova.getUnidade_resp());
		param.put("unidade_fisica", entidadeNova.getUnidade_fisica());
		param.put("curso", entidadeNova.getCurso());
		param.put("descricao", entidadeNova.getDescricao());

		String retorno = getRepositorio().executaInsert(sql, param);

		// new Long(String) throws NumberFormatException if the returned text is not a decimal
		// number. On success the entity carries its new CHAVE2.
		entidadeNova.setChave2(new Long(retorno));

		return entidadeNova;

	}

}
