/*
 * Describes and validates rows of LY_TURMA for the generic ServicoDAO machinery. It lists the
 * column definitions, resolves error messages, and runs the field, primary-key, foreign-key and
 * child-reference checks that the base class calls for insertion, alteration and removal. Every
 * check ends in a LyceumException whose text comes from getErrorMessage, so all failures share one
 * key scheme under PREFIXO and fall back to built-in Portuguese texts when MensagemLyceum has
 * none. The COLUNAS table feeds the column listing, the message fallbacks and the stored-procedure
 * hooks. Each check stops at its first failure, so a caller sees one message per attempt.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_TURMA: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoTurmaDAOBase extends ServicoDAO<Ly_turma> {

	/**
	 * Every message key this class builds starts with this prefix, and getErrorMessage offers
	 * built-in fallback texts only for keys under it, so changing it changes both the keys
	 * MensagemLyceum is asked for and which fallbacks can match.
	 */
	private static final String PREFIXO = "lyceum.ly_turma.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"DISCIPLINA", "T_CODIGO", 20}, {"TURMA", "T_CODIGO", 20}, {"ANO", "T_ANO", 4}, {"SEMESTRE", "T_SEMESTRE2", 2},
		{"FACULDADE", "T_CODIGO", 20}, {"DEPENDENCIA", "T_CODIGO", 20}, {"NUM_FUNC", "T_NUMFUNC", 15}, {"TURNO", "T_CODIGO", 20},
		{"CURSO", "T_CODIGO", 20}, {"CURRICULO", "T_CODIGO", 20}, {"SERIE", "T_NUMERO_PEQUENO", 3}, {"AULAS_PREVISTAS", "T_DECIMAL_MEDIO_PRECISO", 12},
		{"MIN_AULAS", "T_DECIMAL_MEDIO_PRECISO", 12}, {"NUM_ALUNOS", "T_NUMERO", 10}, {"DT_ULTALT", "T_DATA", 23}, {"FORMULA_MF1", "T_ALFA500", 500},
		{"FORMULA_MF2", "T_ALFA500", 500}, {"FORMULA_MF3", "T_ALFA500", 500}, {"FORMULA_CA1", "T_ALFA500", 500}, {"FORMULA_CA2", "T_ALFA500", 500},
		{"FORMULA_CA3", "T_ALFA500", 500}, {"CONCEITO_MIN_1", "T_ALFASMALL", 15}, {"CONCEITO_MIN_2", "T_ALFASMALL", 15}, {"CONCEITO_MIN_3", "T_ALFASMALL", 15},
		{"CONCEITO_MIN_EX", "T_ALFASMALL", 15}, {"CONCEITO_MIN_EX_2", "T_ALFASMALL", 15}, {"DT_INICIO", "T_DATA", 23}, {"DT_FIM", "T_DATA", 23},
		{"SIT_TURMA", "T_ALFASMALL", 15}, {"NIVEL", "T_CODIGO", 20}, {"AULAS_DADAS", "T_DECIMAL_MEDIO_PRECISO", 12}, {"UNIDADE_RESPONSAVEL", "T_CODIGO", 20},
		{"ESPECIAL", "T_SIMNAO", 1}, {"UTILIZA_INDICE", "T_SIMNAO", 1}, {"TEM_HORARIO", "T_SIMNAO", 1}, {"ULT_NUM_CHAMADA", "T_NUMERO", 10},
		{"NIVEL_PRESENCA", "T_ALFASMALL", 15}, {"EXIBE_SOMENTE_LISTA_SEL", "T_SIMNAO", 1}, {"LANCAMENTO_HISTORICO", "T_SIMNAO", 1}, {"TURMA_INTEGRACAO", "T_ALFAMEDIUM", 50},
		{"INTERF_ENS_DIST", "T_SIMNAO", 1}, {"IDIOMA", "varchar", 40}, {"CLASSIFICACAO", "varchar", 40}, {"DT_LIMITE_ENTURMA", "T_DATA", 23},
		{"STAMP_ATUALIZACAO", "datetime", 23}, {"DT_CONFIRMA_DOL", "T_DATA", 23}, {"EM_ELABORACAO", "T_SIMNAO", 1}, {"DISCIPLINA_MULTIPLA", "T_CODIGO", 20},
		{"DT_CRIACAO", "T_DATA", 23}, {"DURACAO_AULA", "T_DECIMAL_MEDIO", 10}, {"PERMITE_CHOQUE_HORARIO", "T_SIMNAO", 1}, {"CENTRO_DE_CUSTO", "T_ALFAMEDIUM", 50},
		{"OBS_FORMULA_MF1", "T_ALFA500", 500}, {"OBS_FORMULA_MF2", "T_ALFA500", 500}, {"OBS_FORMULA_MF3", "T_ALFA500", 500}, {"UTILIZA_PROC_SELETIVO", "T_SIMNAO", 1},
		{"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_11", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_12", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_13", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_14", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_15", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_16", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_17", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_18", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_19", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_20", "T_ALFAEXTRALARGE", 2000},
		{"VAGAS_VETERANOS", "T_NUMERO", 10}, {"VAGAS_CALOUROS", "T_NUMERO", 10},
	};

	public String getTabela() {
		return "LY_TURMA";
	}

	/**
	 * Builds a new list on every call, with one DataMap per COLUNAS row holding nomeColuna,
	 * tipoColuna and tamanhoColuna in table order. Callers may add to or edit the returned list
	 * and maps without touching COLUNAS, although the name, type and size values placed in them
	 * are the shared constants themselves.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		for (Object[] coluna : COLUNAS) {
			DataMap definicao = new DataMap();
			definicao.put("nomeColuna", coluna[0]);
			definicao.put("tipoColuna", coluna[1]);
			definicao.put("tamanhoColuna", coluna[2]);
			listaColunas.add(definicao);
		}
		return listaColunas;
	}

	/**
	 * MensagemLyceum primeiro; sem texto cadastrado, o texto padrão em português. Chave desconhecida
	 * volta como veio.
	 */
	/**
	 * MensagemLyceum primeiro; sem texto cadastrado, o texto padrão em português. Chave desconhecida
	 * volta como veio.
	 */
	public String getErrorMessage(String chave) {
		// MensagemLyceum.get is treated as returning the key itself when it has no text, so any
		// different result is a registered text and takes priority over every fallback below.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Only keys under PREFIXO are matched here. Anything unmatched, including the foreign-key
		// and reference keys, comes back unchanged at the end, and estrangeira and referencia
		// detect that by comparing the result with the key they passed.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			if (resto.equals("turma.nao.cadastrado")) {
				return "Turma não cadastrado.";
			}
			if (resto.equals("turma.ja.cadastrado")) {
				return "Turma já cadastrado.";
			}
			// The field name is the lower-cased column name, so only columns listed in COLUNAS get
			// a fallback. For example, the prefix plus campo.dt_inicio.nao.informado becomes
			// "Campo dt_inicio não informado.", and the prefix plus
			// tamanho.campo.ano.nao.permitido becomes "Tamanho do campo ano não permitido."
			for (Object[] coluna : COLUNAS) {
				String campo = coluna[0].toString().toLowerCase();
				if (resto.equals("campo." + campo + ".nao.informado")) {
					return "Campo " + campo + " não informado.";
				}
				if (resto.equals("tamanho.campo." + campo + ".nao.permitido")) {
					return "Tamanho do campo " + campo + " não permitido.";
				}
			}
		}
		return chave;
	}

	/**
	 * Stops at the first required field that Validacoes.ehNullOuVazio reports as null or empty, in
	 * the order listed, so only one missing field is reported per call. The names passed must
	 * equal the lower-cased COLUNAS names for getErrorMessage to find a fallback text.
	 */
	protected void validarNull(Ly_turma entidade, boolean validaIdentity) {
		obrigatorio(entidade.getDisciplina(), "disciplina");
		obrigatorio(entidade.getTurma(), "turma");
		obrigatorio(entidade.getAno(), "ano");
		obrigatorio(entidade.getSemestre(), "semestre");
		obrigatorio(entidade.getTurno(), "turno");
		obrigatorio(entidade.getAulas_previstas(), "aulas_previstas");
		obrigatorio(entidade.getMin_aulas(), "min_aulas");
		obrigatorio(entidade.getDt_ultalt(), "dt_ultalt");
		obrigatorio(entidade.getDt_inicio(), "dt_inicio");
		obrigatorio(entidade.getDt_fim(), "dt_fim");
		obrigatorio(entidade.getSit_turma(), "sit_turma");
		obrigatorio(entidade.getUnidade_responsavel(), "unidade_responsavel");
		obrigatorio(entidade.getEspecial(), "especial");
		obrigatorio(entidade.getUtiliza_indice(), "utiliza_indice");
		obrigatorio(entidade.getNivel_presenca(), "nivel_presenca");
	}

	/**
	 * Each condition is false for a null value, so absent optional fields pass. The limits repeat
	 * the sizes in COLUNAS and must change together with them. Text fields compare String.length,
	 * and whole-number fields compare the length of their toString text, which also counts a minus
	 * sign.
	 */
	protected void validarTamanhoCampos(Ly_turma entidade) {
		excede(entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20, "disciplina");
		excede(entidade.getTurma() != null && entidade.getTurma().length() > 20, "turma");
		// Example: ano 2024 has text length 4 and passes; 10000 has length 5 and fails.
		excede(entidade.getAno() != null && entidade.getAno().toString().length() > 4, "ano");
		excede(entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2, "semestre");
		excede(entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20, "faculdade");
		excede(entidade.getDependencia() != null && entidade.getDependencia().length() > 20, "dependencia");
		excede(entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15, "num_func");
		excede(entidade.getTurno() != null && entidade.getTurno().length() > 20, "turno");
		excede(entidade.getCurso() != null && entidade.getCurso().length() > 20, "curso");
		excede(entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20, "curriculo");
		excede(entidade.getSerie() != null && entidade.getSerie().toString().length() > 3, "serie");
		// Decimal columns are rounded HALF_UP to the column's scale before their digits are
		// counted, which leaves room for at most 8 integer digits. For example, 12345678.5 becomes
		// 12345678.5000 with precision 12 and passes, while 123456789 becomes 123456789.0000 with
		// precision 13 and fails. Extra fraction digits never fail because they are rounded away,
		// and setScale yields a new BigDecimal, so the entity keeps its value.
		excede(entidade.getAulas_previstas() != null && entidade.getAulas_previstas().setScale(4, RoundingMode.HALF_UP).precision() > 12, "aulas_previstas");
		excede(entidade.getMin_aulas() != null && entidade.getMin_aulas().setScale(4, RoundingMode.HALF_UP).precision() > 12, "min_aulas");
		excede(entidade.getNum_alunos() != null && entidade.getNum_alunos().toString().length() > 10, "num_alunos");
		excede(entidade.getFormula_mf1() != null && entidade.getFormula_mf1().length() > 500, "formula_mf1");
		excede(entidade.getFormula_mf2() != null && entidade.getFormula_mf2().length() > 500, "formula_mf2");
		excede(entidade.getFormula_mf3() != null && entidade.getFormula_mf3().length() > 500, "formula_mf3");
		excede(entidade.getFormula_ca1() != null && entidade.getFormula_ca1().length() > 500, "formula_ca1");
		excede(entidade.getFormula_ca2() != null && entidade.getFormula_ca2().length() > 500, "formula_ca2");
		excede(entidade.getFormula_ca3() != null && entidade.getFormula_ca3().length() > 500, "formula_ca3");
		excede(entidade.getConceito_min_1() != null && entidade.getConceito_min_1().length() > 15, "conceito_min_1");
		excede(entidade.getConceito_min_2() != null && entidade.getConceito_min_2().length() > 15, "conceito_min_2");
		excede(entidade.getConceito_min_3() != null && entidade.getConceito_min_3().length() > 15, "conceito_min_3");
		excede(entidade.getConceito_min_ex() != null && entidade.getConceito_min_ex().length() > 15, "conceito_min_ex");
		excede(entidade.getConceito_min_ex_2() != null && entidade.getConceito_min_ex_2().length() > 15, "conceito_min_ex_2");
		excede(entidade.getSit_turma() != null && entidade.getSit_turma().length() > 15, "sit_turma");
		excede(entidade.getNivel() != null && entidade.getNivel().length() > 20, "nivel");
		excede(entidade.getAulas_dadas() != null && entidade.getAulas_dadas().setScale(4, RoundingMode.HALF_UP).precision() > 12, "aulas_dadas");
		excede(entidade.getUnidade_responsavel() != null && entidade.getUnidade_responsavel().length() > 20, "unidade_responsavel");
		// Flag columns allow a single character, and an empty string also passes this size check.
		excede(entidade.getEspecial() != null && entidade.getEspecial().length() > 1, "especial");
		excede(entidade.getUtiliza_indice() != null && entidade.getUtiliza_indice().length() > 1, "utiliza_indice");
		excede(entidade.getTem_horario() != null && entidade.getTem_horario().length() > 1, "tem_horario");
		excede(entidade.getUlt_num_chamada() != null && entidade.getUlt_num_chamada().toString().length() > 10, "ult_num_chamada");
		excede(entidade.getNivel_presenca() != null && entidade.getNivel_presenca().length() > 15, "nivel_presenca");
		excede(entidade.getExibe_somente_lista_sel() != null && entidade.getExibe_somente_lista_sel().length() > 1, "exibe_somente_lista_sel");
		excede(entidade.getLancamento_historico() != null && entidade.getLancamento_historico().length() > 1, "lancamento_historico");
		excede(entidade.getTurma_integracao() != null && entidade.getTurma_integracao().length() > 50, "turma_integracao");
		excede(entidade.getInterf_ens_dist() != null && entidade.getInterf_ens_dist().length() > 1, "interf_ens_dist");
		excede(entidade.getIdioma() != null && entidade.getIdioma().length() > 40, "idioma");
		excede(entidade.getClassificacao() != null && entidade.getClassificacao().length() > 40, "classificacao");
		excede(entidade.getEm_elaboracao() != null && entidade.getEm_elaboracao().length() > 1, "em_elaboracao");
		excede(entidade.getDisciplina_multipla() != null && entidade.getDisciplina_multipla().length() > 20, "disciplina_multipla");
		// The same rule with scale 2 and precision 10 again leaves 8 integer digits: 12345678.999
		// rounds to 12345679.00, which has precision 10 and passes.
		excede(entidade.getDuracao_aula() != null && entidade.getDuracao_aula().setScale(2, RoundingMode.HALF_UP).precision() > 10, "duracao_aula");
		excede(entidade.getPermite_choque_horario() != null && entidade.getPermite_choque_horario().length() > 1, "permite_choque_horario");
		excede(entidade.getCentro_de_custo() != null && entidade.getCentro_de_custo().length() > 50, "centro_de_custo");
		excede(entidade.getObs_formula_mf1() != null && entidade.getObs_formula_mf1().length() > 500, "obs_formula_mf1");
		excede(entidade.getObs_formula_mf2() != null && entidade.getObs_formula_mf2().length() > 500, "obs_formula_mf2");
		excede(entidade.getObs_formula_mf3() != null && entidade.getObs_formula_mf3().length() > 500, "obs_formula_mf3");
		excede(entidade.getUtiliza_proc_seletivo() != null && entidade.getUtiliza_proc_seletivo().length() > 1, "utiliza_proc_seletivo");
		// All twenty FL_FIELD columns share the 2000-character limit from COLUNAS.
		excede(entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000, "fl_field_01");
		excede(entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000, "fl_field_02");
		excede(entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000, "fl_field_03");
		excede(entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000, "fl_field_04");
		excede(entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000, "fl_field_05");
		excede(entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000, "fl_field_06");
		excede(entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000, "fl_field_07");
		excede(entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000, "fl_field_08");
		excede(entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000, "fl_field_09");
		excede(entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000, "fl_field_10");
		excede(entidade.getFl_field_11() != null && entidade.getFl_field_11().length() > 2000, "fl_field_11");
		excede(entidade.getFl_field_12() != null && entidade.getFl_field_12().length() > 2000, "fl_field_12");
		excede(entidade.getFl_field_13() != null && entidade.getFl_field_13().length() > 2000, "fl_field_13");
		excede(entidade.getFl_field_14() != null && entidade.getFl_field_14().length() > 2000, "fl_field_14");
		excede(entidade.getFl_field_15() != null && entidade.getFl_field_15().length() > 2000, "fl_field_15");
		excede(entidade.getFl_field_16() != null && entidade.getFl_field_16().length() > 2000, "fl_field_16");
		excede(entidade.getFl_field_17() != null && entidade.getFl_field_17().length() > 2000, "fl_field_17");
		excede(entidade.getFl_field_18() != null && entidade.getFl_field_18().length() > 2000, "fl_field_18");
		excede(entidade.getFl_field_19() != null && entidade.getFl_field_19().length() > 2000, "fl_field_19");
		excede(entidade.getFl_field_20() != null && entidade.getFl_field_20().length() > 2000, "fl_field_20");
		// Vacancy counts follow the whole-number rule: up to 10 characters of toString text.
		excede(entidade.getVagas_veteranos() != null && entidade.getVagas_veteranos().toString().length() > 10, "vagas_veteranos");
		excede(entidade.getVagas_calouros() != null && entidade.getVagas_calouros().toString().length() > 10, "vagas_calouros");
	}

	/**
	 * A missing value always ends in an exception with the campo...nao.informado key; execution
	 * continues past this call only when the value is present.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * Receives a condition that is already evaluated, so every getter above runs even when nothing
	 * exceeds. A true condition throws with the tamanho.campo...nao.permitido key.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * The base class passes one or both entities, depending on the operation. Required fields are
	 * checked before sizes, so an entity that is both incomplete and oversized reports the missing
	 * field. Operation values other than the three listed pass without checks.
	 */
	@Override
	protected void validarCampos(Ly_turma entidadeVelha, Ly_turma entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal validates the stored row held in entidadeVelha; entidadeNova is not read in
			// this branch.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the new state is checked before the old one, so when both are invalid
			// the message refers to the new state.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_turma entidadeVelha, Ly_turma entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// Removal needs a key that exists in the repository; a null key is reported as not
			// registered, the same as a missing row.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_turma.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "turma.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration checks existence only when the new entity carries a key; a null key
			// passes this step.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_turma.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "turma.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails only when a non-null key is already stored, and it uses the
			// ja.cadastrado key instead of nao.cadastrado; a null key passes.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_turma.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "turma.ja.cadastrado"));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_turma entidadeVelha, Ly_turma entidadeNova, OperacaoDAO operacao) {
		// Removal needs no parent checks, because its blocking rules are in validarReferencias.
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		// On insertion the old values are passed as null. estrangeira then ignores them, because
		// its unchanged flag starts false for any operation but alteration.
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		// Dependencia is validated on the pair dependencia and faculdade together. If either new
		// value is null, estrangeira skips the pair entirely.
		estrangeira(operacao, "Dependencia", " SELECT DISTINCT 1 FROM LY_DEPENDENCIA WHERE  LY_DEPENDENCIA.DEPENDENCIA = :dependencia   AND  LY_DEPENDENCIA.FACULDADE = :faculdade ", "dependencia", entidadeNova.getDependencia(), alteracao ? entidadeVelha.getDependencia() : null, "faculdade", entidadeNova.getFaculdade(), alteracao ? entidadeVelha.getFaculdade() : null);
		// The class's semestre value is bound to the PERIODO column of LY_PERIODO_LETIVO, and ano
		// is bound to ANO.
		estrangeira(operacao, "PeriodoLetivo", " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.ANO = :ano   AND  LY_PERIODO_LETIVO.PERIODO = :semestre ", "ano", entidadeNova.getAno(), alteracao ? entidadeVelha.getAno() : null, "semestre", entidadeNova.getSemestre(), alteracao ? entidadeVelha.getSemestre() : null);
		// Single-value parents: only a null new turno skips this query.
		estrangeira(operacao, "Turno", " SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = :turno ", "turno", entidadeNova.getTurno(), alteracao ? entidadeVelha.getTurno() : null);
		// A disciplina that is unchanged on alteration skips the lookup, even if its parent row no
		// longer exists.
		estrangeira(operacao, "Disciplina", " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.DISCIPLINA = :disciplina ", "disciplina", entidadeNova.getDisciplina(), alteracao ? entidadeVelha.getDisciplina() : null);
	}

	@Override
	protected void validarReferencias(Ly_turma entidadeVelha, Ly_turma entidadeNova, OperacaoDAO operacao) {
		// Only removal is guarded. Each query below looks for a child row carrying the stored
		// row's disciplina, turma, ano and semestre, and the first match stops the removal.
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		referencia("Agenda", " SELECT DISTINCT 1 FROM LY_AGENDA WHERE  LY_AGENDA.SEMESTRE = :semestre   AND  LY_AGENDA.DISCIPLINA = :disciplina   AND  LY_AGENDA.TURMA = :turma   AND  LY_AGENDA.ANO = :ano ", "semestre", entidadeVelha.getSemestre(), "disciplina", entidadeVelha.getDisciplina(), "turma", entidadeVelha.getTurma(), "ano", entidadeVelha.getAno());
		referencia("AltMatricula", " SELECT DISTINCT 1 FROM LY_ALT_MATRICULA WHERE  LY_ALT_MATRICULA.SEMESTRE = :semestre   AND  LY_ALT_MATRICULA.TURMA = :turma   AND  LY_ALT_MATRICULA.ANO = :ano   AND  LY_ALT_MATRICULA.DISCIPLINA = :disciplina ", "semestre", entidadeVelha.getSemestre(), "turma", entidadeVelha.getTurma(), "ano", entidadeVelha.getAno(), "disciplina", entidadeVelha.getDisciplina());
		// Several child tables name their semester column PERIODO; the parameter is still
		// :semestre, bound to getSemestre.
		referencia("AssocTurmaSubturma", " SELECT DISTINCT 1 FROM LY_ASSOC_TURMA_SUBTURMA WHERE  LY_ASSOC_TURMA_SUBTURMA.PERIODO = :semestre   AND  LY_ASSOC_TURMA_SUBTURMA.TURMA = :turma   AND  LY_ASSOC_TURMA_SUBTURMA.ANO = :ano   AND  LY_ASSOC_TURMA_SUBTURMA.DISCIPLINA = :disciplina ", "semestre", entidadeVelha.getSemestre(), "turma", entidadeVelha.getTurma(), "ano", entidadeVelha.getAno(), "disciplina", entidadeVelha.getDisciplina());
		// In LY_ASSOCIACAO_TURMA_MESTRE the row is matched through DISCIP_MESTRE and TURMA_MESTRE,
		// so only associations where this row is the master block removal.
		referencia("AssociacaoTurmaMestre", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_MESTRE WHERE  LY_ASSOCIACAO_TURMA_MESTRE.ANO = :ano   AND  LY_ASSOCIACAO_TURMA_MESTRE.DISCIP_MESTRE = :disciplina   AND  LY_ASSOCIACAO_TURMA_MESTRE.PERIODO = :semestre   AND  LY_ASSOCIACAO_TURMA_MESTRE.TURMA_MESTRE = :turma ", "ano", entidadeVelha.getAno(), "disciplina", entidadeVelha.getDisciplina(), "semestre", entidadeVelha.getSemestre(), "turma", entidadeVelha.getTurma());
		referencia("AuxPublicacoesTurma", " SELECT DISTINCT 1 FROM LY_AUX_PUBLICACOES_TURMA WHERE  LY_AUX_PUBLICACOES_TURMA.ANO = :ano   AND  LY_AUX_PUBLICACOES_TURMA.DISCIPLINA = :disciplina   AND  LY_AUX_PUBLICACOES_TURMA.TURMA = :turma   AND  LY_AUX_PUBLICACOES_TURMA.SEMESTRE = :semestre ", "ano", entidadeVelha.getAno(), "disciplina", entidadeVelha.getDisciplina(), "turma", entidadeVelha.getTurma(), "semestre", entidadeVelha.getSemestre());
		referencia("Avaliado", " SELECT DISTINCT 1 FROM LY_AVALIADO WHERE  LY_AVALIADO.PERIODO = :semestre   AND  LY_AVALIADO.ANO = :ano   AND  LY_AVALIADO.TURMA = :turma   AND  LY_AVALIADO.DISCIPLINA = :disciplina ", "semestre", entidadeVelha.getSemestre(), "ano", entidadeVelha.getAno(), "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina());
		referencia("CoordTurmaGraduacao", " SELECT DISTINCT 1 FROM LY_COORD_TURMA_GRADUACAO WHERE  LY_COORD_TURMA_GRADUACAO.DISCIPLINA = :disciplina   AND  LY_COORD_TURMA_GRADUACAO.PERIODO = :semestre   AND  LY_COORD_TURMA_GRADUACAO.ANO = :ano   AND  LY_COORD_TURMA_GRADUACAO.TURMA = :turma ", "disciplina", entidadeVelha.getDisciplina(), "semestre", entidadeVelha.getSemestre(), "ano", entidadeVelha.getAno(), "turma", entidadeVelha.getTurma());
		referencia("DocenteReposicaoAula", " SELECT DISTINCT 1 FROM LY_DOCENTE_REPOSICAO_AULA WHERE  LY_DOCENTE_REPOSICAO_AULA.SEMESTRE = :semestre   AND  LY_DOCENTE_REPOSICAO_AULA.ANO = :ano   AND  LY_DOCENTE_REPOSICAO_AULA.TURMA = :turma   AND  LY_DOCENTE_REPOSICAO_AULA.DISCIPLINA = :disciplina ", "semestre", entidadeVelha.getSemestre(), "ano", entidadeVelha.getAno(), "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina());
		referencia("DocenteTurma", " SELECT DISTINCT 1 FROM LY_DOCENTE_TURMA WHERE  LY_DOCENTE_TURMA.TURMA = :turma   AND  LY_DOCENTE_TURMA.DISCIPLINA = :disciplina   AND  LY_DOCENTE_TURMA.PERIODO = :semestre   AND  LY_DOCENTE_TURMA.ANO = :ano ", "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina(), "semestre", entidadeVelha.getSemestre(), "ano", entidadeVelha.getAno());
		referencia("EntregaDiario", " SELECT DISTINCT 1 FROM LY_ENTREGA_DIARIO WHERE  LY_ENTREGA_DIARIO.TURMA = :turma   AND  LY_ENTREGA_DIARIO.DISCIPLINA = :disciplina   AND  LY_ENTREGA_DIARIO.PERIODO = :semestre   AND  LY_ENTREGA_DIARIO.ANO = :ano ", "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina(), "semestre", entidadeVelha.getSemestre(), "ano", entidadeVelha.getAno());
		referencia("Freq", " SELECT DISTINCT 1 FROM LY_FREQ WHERE  LY_FREQ.ANO = :ano   AND  LY_FREQ.TURMA = :turma   AND  LY_FREQ.DISCIPLINA = :disciplina   AND  LY_FREQ.PERIODO = :semestre ", "ano", entidadeVelha.getAno(), "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina(), "semestre", entidadeVelha.getSemestre());
		referencia("GradeTurma", " SELECT DISTINCT 1 FROM LY_GRADE_TURMA WHERE  LY_GRADE_TURMA.SEMESTRE = :semestre   AND  LY_GRADE_TURMA.ANO = :ano   AND  LY_GRADE_TURMA.TURMA = :turma   AND  LY_GRADE_TURMA.DISCIPLINA = :disciplina ", "semestre", entidadeVelha.getSemestre(), "ano", entidadeVelha.getAno(), "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina());
		referencia("HorAula", " SELECT DISTINCT 1 FROM LY_HOR_AULA WHERE  LY_HOR_AULA.SEMESTRE = :semestre   AND  LY_HOR_AULA.DISCIPLINA = :disciplina   AND  LY_HOR_AULA.ANO = :ano   AND  LY_HOR_AULA.TURMA = :turma ", "semestre", entidadeVelha.getSemestre(), "disciplina", entidadeVelha.getDisciplina(), "ano", entidadeVelha.getAno(), "turma", entidadeVelha.getTurma());
		referencia("ListaFreq", " SELECT DISTINCT 1 FROM LY_LISTA_FREQ WHERE  LY_LISTA_FREQ.SEMESTRE = :semestre   AND  LY_LISTA_FREQ.ANO = :ano   AND  LY_LISTA_FREQ.DISCIPLINA = :disciplina   AND  LY_LISTA_FREQ.TURMA = :turma ", "semestre", entidadeVelha.getSemestre(), "ano", entidadeVelha.getAno(), "disciplina", entidadeVelha.getDisciplina(), "turma", entidadeVelha.getTurma());
		// LY_MATRICULA is checked three times, through SUBTURMA1, SUBTURMA2 and TURMA. All three
		// share the matricula message key, so a match in any of them gives the same text.
		referencia("Matricula", " SELECT DISTINCT 1 FROM LY_MATRICULA WHERE  LY_MATRICULA.SUBTURMA1 = :turma   AND  LY_MATRICULA.DISCIPLINA = :disciplina   AND  LY_MATRICULA.ANO = :ano   AND  LY_MATRICULA.SEMESTRE = :semestre ", "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina(), "ano", entidadeVelha.getAno(), "semestre", entidadeVelha.getSemestre());
		referencia("Matricula", " SELECT DISTINCT 1 FROM LY_MATRICULA WHERE  LY_MATRICULA.SEMESTRE = :semestre   AND  LY_MATRICULA.SUBTURMA2 = :turma   AND  LY_MATRICULA.DISCIPLINA = :disciplina   AND  LY_MATRICULA.ANO = :ano ", "semestre", entidadeVelha.getSemestre(), "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina(), "ano", entidadeVelha.getAno());
		referencia("Matricula", " SELECT DISTINCT 1 FROM LY_MATRICULA WHERE  LY_MATRICULA.ANO = :ano   AND  LY_MATRICULA.TURMA = :turma   AND  LY_MATRICULA.DISCIPLINA = :disciplina   AND  LY_MATRICULA.SEMESTRE = :semestre ", "ano", entidadeVelha.getAno(), "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina(), "semestre", entidadeVelha.getSemestre());
		referencia("Monitoria", " SELECT DISTINCT 1 FROM LY_MONITORIA WHERE  LY_MONITORIA.SEMESTRE = :semestre   AND  LY_MONITORIA.DISCIPLINA = :disciplina   AND  LY_MONITORIA.TURMA = :turma   AND  LY_MONITORIA.ANO = :ano ", "semestre", entidadeVelha.getSemestre(), "disciplina", entidadeVelha.getDisciplina(), "turma", entidadeVelha.getTurma(), "ano", entidadeVelha.getAno());
		referencia("OfertaDiscGrupo", " SELECT DISTINCT 1 FROM LY_OFERTA_DISC_GRUPO WHERE  LY_OFERTA_DISC_GRUPO.ANO = :ano   AND  LY_OFERTA_DISC_GRUPO.DISCIPLINA = :disciplina   AND  LY_OFERTA_DISC_GRUPO.TURMA = :turma   AND  LY_OFERTA_DISC_GRUPO.PERIODO = :semestre ", "ano", entidadeVelha.getAno(), "disciplina", entidadeVelha.getDisciplina(), "turma", entidadeVelha.getTurma(), "semestre", entidadeVelha.getSemestre());
		referencia("PalmFreqdiaria", " SELECT DISTINCT 1 FROM LY_PALM_FREQDIARIA WHERE  LY_PALM_FREQDIARIA.SEMESTRE = :semestre   AND  LY_PALM_FREQDIARIA.DISCIPLINA = :disciplina   AND  LY_PALM_FREQDIARIA.TURMA = :turma   AND  LY_PALM_FREQDIARIA.ANO = :ano ", "semestre", entidadeVelha.getSemestre(), "disciplina", entidadeVelha.getDisciplina(), "turma", entidadeVelha.getTurma(), "ano", entidadeVelha.getAno());
		referencia("PlanDidatPedagT", " SELECT DISTINCT 1 FROM LY_PLAN_DIDAT_PEDAG_T WHERE  LY_PLAN_DIDAT_PEDAG_T.DISCIPLINA = :disciplina   AND  LY_PLAN_DIDAT_PEDAG_T.ANO = :ano   AND  LY_PLAN_DIDAT_PEDAG_T.SEMESTRE = :semestre   AND  LY_PLAN_DIDAT_PEDAG_T.TURMA = :turma ", "disciplina", entidadeVelha.getDisciplina(), "ano", entidadeVelha.getAno(), "semestre", entidadeVelha.getSemestre(), "turma", entidadeVelha.getTurma());
		referencia("PlanoDidPedResT", " SELECT DISTINCT 1 FROM LY_PLANO_DID_PED_RES_T WHERE  LY_PLANO_DID_PED_RES_T.SEMESTRE = :semestre   AND  LY_PLANO_DID_PED_RES_T.ANO = :ano   AND  LY_PLANO_DID_PED_RES_T.DISCIPLINA = :disciplina   AND  LY_PLANO_DID_PED_RES_T.TURMA = :turma ", "semestre", entidadeVelha.getSemestre(), "ano", entidadeVelha.getAno(), "disciplina", entidadeVelha.getDisciplina(), "turma", entidadeVelha.getTurma());
		referencia("Prova", " SELECT DISTINCT 1 FROM LY_PROVA WHERE  LY_PROVA.ANO = :ano   AND  LY_PROVA.TURMA = :turma   AND  LY_PROVA.DISCIPLINA = :disciplina   AND  LY_PROVA.SEMESTRE = :semestre ", "ano", entidadeVelha.getAno(), "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina(), "semestre", entidadeVelha.getSemestre());
		referencia("ReservaTurmaPref", " SELECT DISTINCT 1 FROM LY_RESERVA_TURMA_PREF WHERE  LY_RESERVA_TURMA_PREF.TURMA = :turma   AND  LY_RESERVA_TURMA_PREF.SEMESTRE = :semestre   AND  LY_RESERVA_TURMA_PREF.DISCIPLINA = :disciplina   AND  LY_RESERVA_TURMA_PREF.ANO = :ano ", "turma", entidadeVelha.getTurma(), "semestre", entidadeVelha.getSemestre(), "disciplina", entidadeVelha.getDisciplina(), "ano", entidadeVelha.getAno());
		referencia("SubdisciplinaTurma", " SELECT DISTINCT 1 FROM LY_SUBDISCIPLINA_TURMA WHERE  LY_SUBDISCIPLINA_TURMA.DISCIPLINA = :disciplina   AND  LY_SUBDISCIPLINA_TURMA.ANO = :ano   AND  LY_SUBDISCIPLINA_TURMA.TURMA = :turma   AND  LY_SUBDISCIPLINA_TURMA.PERIODO = :semestre ", "disciplina", entidadeVelha.getDisciplina(), "ano", entidadeVelha.getAno(), "turma", entidadeVelha.getTurma(), "semestre", entidadeVelha.getSemestre());
		referencia("TurmaCurso", " SELECT DISTINCT 1 FROM LY_TURMA_CURSO WHERE  LY_TURMA_CURSO.DISCIPLINA = :disciplina   AND  LY_TURMA_CURSO.TURMA = :turma   AND  LY_TURMA_CURSO.SEMESTRE = :semestre   AND  LY_TURMA_CURSO.ANO = :ano ", "disciplina", entidadeVelha.getDisciplina(), "turma", entidadeVelha.getTurma(), "semestre", entidadeVelha.getSemestre(), "ano", entidadeVelha.getAno());
		referencia("TurmaDocenteCred", " SELECT DISTINCT 1 FROM LY_TURMA_DOCENTE_CRED WHERE  LY_TURMA_DOCENTE_CRED.TURMA = :turma   AND  LY_TURMA_DOCENTE_CRED.PERIODO = :semestre   AND  LY_TURMA_DOCENTE_CRED.DISCIPLINA = :disciplina   AND  LY_TURMA_DOCENTE_CRED.ANO = :ano ", "turma", entidadeVelha.getTurma(), "semestre", entidadeVelha.getSemestre(), "disciplina", entidadeVelha.getDisciplina(), "ano", entidadeVelha.getAno());
		// This is the last child check; if none of the queries finds a row, removal proceeds past
		// reference validation.
		referencia("TurmaDocente", " SELECT DISTINCT 1 FROM LY_TURMA_DOCENTE WHERE  LY_TURMA_DOCENTE.TURMA = :turma   AND  LY_TURMA_DOCENTE.DISCIPLINA = :disciplina   AND  LY_TURMA_DOCENTE.ANO = :ano   AND  LY_TURMA_DOCENTE.PERIODO = :semestre ", "turma", entidadeVelha.getTurma(), "disciplina", entidadeVelha.getDisciplina(), "ano", entidadeVelha.getAno(), "semestre", entidadeVelha.getSemestre());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		// Arguments arrive as triples of name, new value and old value in order, so their count
		// must be a multiple of three or index i + 2 runs past the end.
		Map<String, Object> params = new HashMap<String, Object>();
		// Only an alteration can count as unchanged; for insertion the flag starts false, so the
		// query always runs once all new values are present.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// A null new value ends the check with no query, even after earlier names were added,
			// so a partly filled composite key is never validated.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// Trace: an alteration with ano 2024 to 2024 and semestre 2 to 1 leaves the flag false
			// after the second triple, so the query runs. If both values matched, the flag stays
			// true and the repository is not asked.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		// existeRegistroSql is used as a row-exists test; the query selects the constant 1, so any
		// matching parent row is enough.
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			String op = operacao.toString().toLowerCase();
			// Example: for an operation whose text lower-cases to insercao and pai PeriodoLetivo,
			// the key is the prefix plus
			// insercao.nao.permitida.nao.existe.periodoletivo.associado.a.turma.
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.turma";
			String texto = getErrorMessage(chave);
			// Equality with the key means no registered text exists, so a built-in sentence is
			// used. That sentence says Inserção only when the operation text is insercao, and
			// Alteração otherwise.
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a Turma.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		// Arguments arrive as pairs of parameter name and value in order; each value is bound as
		// given, whether or not it is null.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// A single matching child row is enough to block; the count of matches is never read.
		if (getRepositorio().existeRegistroSql(sql, params)) {
			// Example: filha AltMatricula gives the prefix plus
			// remocao.nao.permitida.existe.turma.associado.a.altmatricula as the key to look up.
			String chave = PREFIXO + "remocao.nao.permitida.existe.turma.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Turma associado a " + filha + ".");
		}
	}

	/**
	 * Pre-insert hook: passes the entity in the new-state slot with no old state. Every pre hook
	 * passes true as the last argument to ep, and every post hook passes false.
	 */
	@Override
	protected String executePrI(Ly_turma entidade) {
		return ep("a_APrI_LY_TURMA", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_turma entidade) {
		// Post-insert hook: the same slots as the pre-insert hook, but with false as the last
		// argument.
		return ep("a_APoI_LY_TURMA", null, entidade, false);
	}

	@Override
	protected String executePrU(Ly_turma entidadeNova, Ly_turma entidadeVelha) {
		// This hook receives the new entity first, while ep takes the old entity first, so the
		// arguments are reversed in the call and ChamadaEP always gets the old state before the
		// new one.
		return ep("a_APrU_LY_TURMA", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_turma entidadeNova, Ly_turma entidadeVelha) {
		return ep("a_APoU_LY_TURMA", entidadeVelha, entidadeNova, false);
	}

	@Override
	protected String executePrD(Ly_turma entidade) {
		// Delete hooks also place the single entity in the new-state slot with null as old, the
		// same as insertion, even though it is the row being removed.
		return ep("a_APrD_LY_TURMA", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_turma entidade) {
		return ep("a_APoD_LY_TURMA", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_turma velha, Ly_turma nova, boolean saida) {
		// When existeEP finds no configured procedure with this name, the hook does nothing and
		// returns null. Otherwise ChamadaEP.executar receives the repository, the name, the
		// COLUNAS table and both states, and its result is returned unchanged.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
