/*
 * Validates and persists the avaliações (provas) configured for a turma série (grade), and copies
 * them into a turma-disciplina's own LY_PROVA rows. Every query runs through the inherited
 * getRepositorio(), with named parameters held in a HashMap. validarOperacao is the central rule
 * set. For insert and alter it checks required fields, key existence, order uniqueness, code
 * format, formula, dates, subperíodo and recovery links, in that sequence. The private helpers are
 * single-purpose lookups on LY_GRADE_PROVA or LY_SUBPERIODO_LETIVO that validarOperacao calls.
 * They return false or do nothing when any argument is null.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGradeProvaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grade_prova;
import techne.lyceum.nucleo.tabela.Ly_grade_provaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.ParserFormulaAritmetica;
import techne.lyceum.util.Validacoes;

@Service("servicoGradeProvaDAO")
public class ServicoGradeProvaDAOImpl extends ServicoGradeProvaDAOBase implements ServicoGradeProvaDAO {

	@Autowired
	ServicoAvaliacao servicoAvaliacao;

	@Override
	public List<Ly_grade_prova> listarProvasDaTurmaSerie(Long gradeId, final Byte subperiodo) {
		// The query is built incrementally so the subperíodo filter is appended only when one is
		// given; with a null subperiodo every prova of the grade is returned, ordered by ORDEM.
		String consulta = "";
		Map<String, Object> params = new HashMap<String, Object>();

		consulta += "SELECT * FROM LY_GRADE_PROVA WHERE GRADE_ID = :gradeId ";
		params.put("gradeId", gradeId);

		if (subperiodo != null) {
			consulta += "AND SUBPERIODO = :subperiodo ";
			params.put("subperiodo", subperiodo);
		}

		consulta += "ORDER BY ORDEM ASC ";

		return getRepositorio().buscarSQLDTO(consulta, params, Ly_grade_prova.class);
	}

	/**
	 * Transactional so the single INSERT ... SELECT either copies the whole set of grade provas or
	 * none.
	 */
	@Override
	@Transactional
	public void copiarGradeProvaNaProvaDaTurmaDisciplina(final Long gradeId, final Short ano, final Byte periodo, final String codDisciplina, final String codTurma) {
		// Each LY_GRADE_PROVA row of gradeId becomes one LY_PROVA row keyed by the given
		// discipline, turma, year and period, with RESULT_NULO forced to 'N'. The NOT EXISTS
		// clause skips provas whose code already exists for that turma-disciplina, so running it
		// twice inserts nothing new the second time.
		final String sql =
			"INSERT INTO [LY_PROVA] ([DISCIPLINA] " +
				",[TURMA] " +
				",[ANO] " +
				",[SEMESTRE] " +
				",[PROVA] " +
				",[NOME] " +
				",[DT_DIVULGACAO] " +
				",[DT_PROVA] " +
				",[DT_MAX_REVISAO] " +
				",[CLASSIFICACAO] " +
				",[E_OFICIAL] " +
				",[FORMULA] " +
				",[ORDEM] " +
				",[SUBPERIODO] " +
				",[ON_LINE] " +
				",[NUM_FUNC] " +
				",[DT_INICIO] " +
				",[DT_LIMITE] " +
				",[COMPLEMENTO] " +
				",[PODE_ALTERAR_FORMULA] " +
				",[NOTA_MAX] " +
				",[RESULT_NULO] " +
				",[E_RECUPERACAO] " +
				",[NOTA_BASE_REC] " +
				",[E_PROVA_BASE_REC] " +
				",[PROVA_BASE_RECUPERACAO] " +
				",[SUBDISCIPLINA] " +
				",[DATA_DIVULGACAO_AOL] " +
				",[SIMULADO] " +
				",[TRABALHO] " +
				",[LOCAL_TRABALHO]) " +
				"SELECT  :codDisciplina " +
				",:codTurma " +
				",:ano " +
				",:periodo " +
				",PROVA " +
				",NOME " +
				",DT_DIVULGACAO " +
				",DT_PROVA " +
				",DT_MAX_REVISAO " +
				",CLASSIFICACAO " +
				",E_OFICIAL " +
				",FORMULA " +
				",ORDEM " +
				",SUBPERIODO " +
				",ON_LINE " +
				",NUM_FUNC " +
				",DT_INICIO " +
				",DT_LIMITE " +
				",COMPLEMENTO " +
				",PODE_ALTERAR_FORMULA " +
				",NOTA_MAX " +
				",'N' " +
				",E_RECUPERACAO " +
				",NOTA_BASE_REC " +
				",E_PROVA_BASE_REC " +
				",PROVA_BASE_RECUPERACAO " +
				",SUBDISCIPLINA " +
				",DATA_DIVULGACAO_AOL " +
				",SIMULADO " +
				",TRABALHO " +
				",LOCAL_TRABALHO " +
				"FROM LY_GRADE_PROVA gp " +
				"WHERE GRADE_ID = :gradeId " +
				"  AND NOT EXISTS(SELECT 1 FROM LY_PROVA p " +
				"                 WHERE p.PROVA = gp.PROVA " +
				"                   AND p.ANO = :ano " +
				"                   AND p.SEMESTRE = :periodo " +
				"                   AND p.DISCIPLINA = :codDisciplina " +
				"                   AND p.TURMA = :codTurma) ";
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("gradeId", gradeId);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		getRepositorio().executaSQL(sql, params);
	}

	@Override
	protected void validarOperacao(Ly_grade_prova entidadeVelha, Ly_grade_prova entidadeNova, OperacaoDAO operacao) {

		// Required-field checks come first so the later lookups by (grade_id, prova) never run
		// with a missing key part; insert and alter check the new entity, alter and remove check
		// the old one.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			Validacoes.validarCampoObrigatorio(entidadeNova, "Avaliação");
			Validacoes.validarCampoObrigatorio(entidadeNova.getGrade_id(), "ID da Turma Série");
			Validacoes.validarCampoObrigatorio(entidadeNova.getProva(), "Código da Avaliação");

		}
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {
			Validacoes.validarCampoObrigatorio(entidadeVelha, "Avaliação");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getGrade_id(), "ID da Turma Série");
			Validacoes.validarCampoObrigatorio(entidadeVelha.getProva(), "Código da Avaliação");
		}

		// Insert is rejected when the composite key (grade_id, prova) is already taken.
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
			if (getRepositorio().existeId(new Ly_grade_provaId(entidadeNova.getGrade_id(), entidadeNova.getProva()), Ly_grade_prova.class)) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.avaliacao.ja.existe", entidadeNova.getProva()));
			}
		}

		// Alter and remove need the old key to exist; for remove, this is the last check
		// performed.
		if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO)) {
			if (!getRepositorio().existeId(new Ly_grade_provaId(entidadeVelha.getGrade_id(), entidadeVelha.getProva()), Ly_grade_prova.class)) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.avaliacao.nao.existe", entidadeVelha.getProva()));
			}
		}

		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {

			Validacoes.validarCampoObrigatorio(entidadeNova.getOrdem(), "Ordem da Avaliação");
			Validacoes.validarCampoObrigatorio(entidadeNova.getOn_line(), "Indicador se a Avaliação é Online");

			// Numeric notes are normalised and commas turned into dots so the BigDecimal parsing
			// further down can read them, e.g. a value entered with a decimal comma.
			if (Validacoes.ehNumerico(entidadeNova.getNota_max())) {
				entidadeNova.setNota_max(Formatador.getDigitosNumericosDecimal(entidadeNova.getNota_max()).replace(',', '.'));
			}
			if (Validacoes.ehNumerico(entidadeNova.getNota_base_rec())) {
				entidadeNova.setNota_base_rec(Formatador.getDigitosNumericosDecimal(entidadeNova.getNota_base_rec()).replace(',', '.'));
			}

			Validacoes.validarCampoSimNao(entidadeNova.getOn_line(), "ServicoGradeProvaDAOImpl.campo.online.invalido");

			// The lookup excludes the prova being saved, so re-saving a prova with its own order
			// passes; with P1 at order 1 and P2 at order 2, altering P2 to order 1 finds P1 and
			// throws.
			if (existeProvaComMesmaOrdem(entidadeNova.getGrade_id(), entidadeNova.getProva(), entidadeNova.getOrdem())) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.existe.avaliacao.com.mesma.ordem",
						entidadeNova.getOrdem()));
			}

			if (entidadeNova.getOrdem() <= 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.ordem.deve.ser.maior.que.zero"));
			}

			if (entidadeNova.getProva().contains(" ")) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.codigo.avaliacao.nao.pode.conter.espacos.em.branco"));
			}

			// Only the first character is tested: "1A" is rejected, "A1" is accepted.
			if (Validacoes.ehNumerico(entidadeNova.getProva().substring(0, Math.min(1, entidadeNova.getProva().length())))) {
				throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.codigo.avaliacao.deve.comecar.com.uma.letra"));
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getFormula())) {
				// inserir validação da fórmula
				ParserFormulaAritmetica.validaFormula(entidadeNova.getFormula());
				// After the syntax check, the formula is checked against the grade's provas
				// together with this prova's order.
				servicoAvaliacao.validarProvasNaFormulaDaGradeSerie(entidadeNova.getGrade_id(), entidadeNova.getOrdem(), entidadeNova.getFormula());
			}

			if (entidadeNova.getDt_divulgacao() != null && entidadeNova.getDt_prova() != null) {
				// Only a divulgação date strictly earlier than the prova date fails; the same date
				// is accepted.
				if (entidadeNova.getDt_divulgacao().compareTo(entidadeNova.getDt_prova()) < 0) { 
					throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.data.divulgacao.deve.ser.maior.que.data.avaliacao"));
				}
			}

			if (entidadeNova.getSubperiodo() != null) {
				if (!existeSubperiodoDaTurmaSerie(entidadeNova.getGrade_id(), entidadeNova.getSubperiodo())) {
					throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.subperiodo.invalido"));
				}
			}

			// A prova flagged as recovery ("S") must name the prova it recovers.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_recuperacao()) && entidadeNova.getE_recuperacao().equals("S")) {
				Validacoes.validarObjetoNuloOuVazio(entidadeNova.getProva_base_recuperacao(),
						"ServicoGradeProvaDAOImpl.fornecer.avaliacao.base.recuperacao", entidadeNova.getProva());
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_prova_base_rec()) && entidadeNova.getE_prova_base_rec().equals("S")) {
				Validacoes.validarObjetoNuloOuVazio(entidadeNova.getNota_base_rec(),
						"ServicoGradeProvaDAOImpl.fornecer.nota.base.recuperacao", entidadeNova.getProva());
			}

			// Unflagging a prova as recovery base ("N") is allowed only if no other prova of the
			// grade points to it.
			if (!Validacoes.ehNullOuVazio(entidadeNova.getE_prova_base_rec()) && entidadeNova.getE_prova_base_rec().equals("N")) {
				validarSeProvaEhBaseRecuperacaoDaTurmaSerie(entidadeNova.getGrade_id(), entidadeNova.getProva());
			}

			if (!Validacoes.ehNullOuVazio(entidadeNova.getProva_base_recuperacao())) {

				// Comparison ignores case, so "p1" pointing to "P1" counts as pointing to itself.
				if (entidadeNova.getProva_base_recuperacao().toUpperCase().equals(entidadeNova.getProva().toUpperCase())) {
					throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.avaliacao.base.recuperacao.nao.pode.ser.propria.avaliacao"));
				}

				// caso esteja inserindo ou a prova_base_recuperacao seja para uma nova avaliacao
				if (Validacoes.ehNullOuVazio(entidadeVelha.getProva_base_recuperacao())) {
					if (existeProvaBaseRecuperacaoDaTurmaSerie(entidadeNova.getGrade_id(), entidadeNova.getProva_base_recuperacao())) {
						throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.ja.existe.avaliacao.base.recuperacao.em.outra.avaliacao",
								entidadeNova.getProva_base_recuperacao()));
					}
				}

				// caso esteja alterando apenas uma determinada avaliacao base de recuperacao
				else if (!entidadeVelha.getProva_base_recuperacao().toUpperCase().equals(entidadeNova.getProva_base_recuperacao().toUpperCase())) {
					if (existeProvaBaseRecuperacaoDaTurmaSerie(entidadeNova.getGrade_id(), entidadeNova.getProva_base_recuperacao())) {
						throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.ja.existe.avaliacao.base.recuperacao.em.outra.avaliacao",
								entidadeNova.getProva_base_recuperacao()));
					}
				}
			}

			// Runs only when both notes are numeric; base 7.5 with max 5 throws, while equal
			// values pass.
			if (Validacoes.ehNumerico(entidadeNova.getNota_base_rec()) && Validacoes.ehNumerico(entidadeNova.getNota_max())) {

				BigDecimal notaBaseRec = new BigDecimal(entidadeNova.getNota_base_rec());
				BigDecimal notaMax = new BigDecimal(entidadeNova.getNota_max());

				if (notaBaseRec.compareTo(notaMax) > 0) {
					throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.nota.base.recuperacao.nao.pode.ser.maior.que.nota.maxima",
							entidadeNova.getProva()));
				}
			}

		}

	}

	/**
	 * Returns false on any null argument, leaving missing values to the required-field checks;
	 * otherwise it is true if another prova of the same grade already uses this order.
	 */
	private boolean existeProvaComMesmaOrdem(Long gradeId, String codProva, Short ordem) {

		if (gradeId == null || codProva == null || ordem == null) {
			return false;
		}

		String consulta = "";
		Map<String, Object> params = new HashMap<String, Object>();

		consulta += "SELECT 1 FROM LY_GRADE_PROVA ";
		consulta += "WHERE GRADE_ID = :gradeId ";
		consulta += "  AND ORDEM = :ordem ";
		consulta += "  AND PROVA <> :codProva ";

		params.put("gradeId", gradeId);
		params.put("codProva", codProva);
		params.put("ordem", ordem);

		return getRepositorio().existeRegistroSql(consulta, params);
	}

	/**
	 * Verifica se a prova informada é base de recuperação de alguma avaliação
	 * 
	 * @param gradeId
	 * @param codProvaBaseRecuperacao
	 */
	private boolean existeProvaBaseRecuperacaoDaTurmaSerie(Long gradeId, String codProvaBaseRecuperacao) {

		// True when any prova of the grade already uses the given code as its recovery base, which
		// enforces one recovering prova per base.
		if (gradeId == null || codProvaBaseRecuperacao == null) {
			return false;
		}

		String consulta = "";
		Map<String, Object> params = new HashMap<String, Object>();

		consulta += "SELECT 1 FROM LY_GRADE_PROVA ";
		consulta += "WHERE GRADE_ID = :gradeId ";
		consulta += "  AND PROVA_BASE_RECUPERACAO = :codProvaBaseRecuperacao ";

		params.put("gradeId", gradeId);
		params.put("codProvaBaseRecuperacao", codProvaBaseRecuperacao);

		return getRepositorio().existeRegistroSql(consulta, params);
	}

	/**
	 * Certifica que a prova não é base de recuperação de nenhuma avaliação
	 * 
	 * @param gradeId
	 * @param codProva
	 */
	private void validarSeProvaEhBaseRecuperacaoDaTurmaSerie(Long gradeId, String codProva) {

		// Null arguments skip the check. Otherwise, a row found means some prova recovers
		// codProva, and the error names both codProva and the referencing prova taken from that
		// row.
		if (gradeId == null || codProva == null) {
			return;
		}

		String consulta = "";
		Map<String, Object> params = new HashMap<String, Object>();

		consulta += "SELECT PROVA as prova FROM LY_GRADE_PROVA ";
		consulta += "WHERE GRADE_ID = :gradeId ";
		consulta += "  AND PROVA_BASE_RECUPERACAO = :codProva ";

		params.put("gradeId", gradeId);
		params.put("codProva", codProva);

		final DataMap itemMap = getRepositorio().buscaResultadoUnicoSql(consulta, params);

		if (itemMap != null && !itemMap.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("ServicoGradeProvaDAOImpl.avaliacao.eh.avaliacao.base.recuperacao", codProva, itemMap.getString("prova")));
		}
	}

	/**
	 * Verifica se o subperíodo informado faz parte do período letivo da grade informada
	 * 
	 * @param gradeId
	 * @param codSubperiodo
	 */
	private boolean existeSubperiodoDaTurmaSerie(Long gradeId, Byte codSubperiodo) {

		if (gradeId == null || codSubperiodo == null) {
			return false;
		}

		String consulta = "";
		Map<String, Object> params = new HashMap<String, Object>();

		consulta += "SELECT 1 FROM LY_SUBPERIODO_LETIVO sl ";
		// The grade's year and semester are matched to the subperíodo table's year and period, so
		// a subperíodo is valid only within the grade's own período letivo.
		consulta += "INNER JOIN LY_GRADE_SERIE gs ON gs.ANO = sl.ANO AND gs.SEMESTRE = sl.PERIODO ";
		consulta += "WHERE gs.GRADE_ID = :gradeId AND sl.SUBPERIODO = :codSubperiodo ";

		params.put("gradeId", gradeId);
		params.put("codSubperiodo", codSubperiodo);

		return getRepositorio().existeRegistroSql(consulta, params);
	}
}
