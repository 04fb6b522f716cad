/*
 * Supplies the column list, error texts and checks that ServicoDAO reaches through the overridden
 * hooks for LY_DISCIPLINA. COLUNAS is the one column list: it feeds getDefinicaoColunas, the
 * per-field default messages in getErrorMessage and every ChamadaEP call. validarCampos checks
 * required and oversized fields, validarPrimaryKey checks the key against the repository,
 * validarForeignKey checks parent rows on insertion and change, and validarReferencias blocks
 * removal while child tables still hold the code. Every check throws LyceumException at its first
 * failure, so one call reports one message. The six execute hooks each call the EP named after
 * them only when existeEP finds it.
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
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_DISCIPLINA: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoDisciplinaDAOBase extends ServicoDAO<Ly_disciplina> {

	/**
	 * Start of every message key this class builds. getErrorMessage supplies built-in Portuguese
	 * texts only for keys that begin with it, such as
	 * "lyceum.ly_disciplina.cadastro.campo.nome.nao.informado".
	 */
	private static final String PREFIXO = "lyceum.ly_disciplina.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"DISCIPLINA", "T_CODIGO", 20}, {"FACULDADE", "T_CODIGO", 20}, {"DEPTO", "T_CODIGO", 20}, {"NOME", "varchar", 200},
		{"NOME_COMPL", "varchar", 200}, {"CREDITOS", "T_DECIMAL_MEDIO", 10}, {"TEM_NOTA", "T_SIMNAO", 1}, {"TIPO_NOTA", "T_ALFASMALL", 15},
		{"TEM_FREQ", "T_SIMNAO", 1}, {"PRIORIZA_FREQ", "T_SIMNAO", 1}, {"VERIFICA_HORARIO", "T_SIMNAO", 1}, {"ATIVA", "T_SIMNAO", 1},
		{"FORMULA_MF1", "T_ALFA500", 500}, {"FORMULA_MF2", "T_ALFA500", 500}, {"FORMULA_MF3", "T_ALFA500", 500}, {"FORMULA_CA1", "T_ALFA500", 500},
		{"FORMULA_CA2", "T_ALFA500", 500}, {"FORMULA_CA3", "T_ALFA500", 500}, {"CONCEITO_MIN_1", "T_ALFASMALL", 15}, {"CONCEITO_MIN_2", "T_ALFASMALL", 15},
		{"CONCEITO_MIN_3", "T_ALFASMALL", 15}, {"CONCEITO_MIN_EX", "T_ALFASMALL", 15}, {"CONCEITO_MIN_EX_2", "T_ALFASMALL", 15}, {"PERC_PRESMIN", "decimal", 3},
		{"SERVICO", "T_CODIGO", 20}, {"ESTAGIO", "T_SIMNAO", 1}, {"HORAS_AULA", "T_DECIMAL_MEDIO", 10}, {"HORAS_LAB", "T_DECIMAL_MEDIO", 10},
		{"HORAS_ATIV", "T_DECIMAL_MEDIO", 10}, {"HORAS_ESTAGIO", "T_DECIMAL_MEDIO", 10}, {"PRAZO_REVISAO", "T_NUMERO_PEQUENO", 3}, {"FORMULA_PREREQ", "T_ALFAEXTRALARGE", 2000},
		{"FORMULA_EQUIV", "T_ALFAEXTRALARGE", 2000}, {"TIPO", "T_CODIGO", 20}, {"GRUPO_NOTA", "T_CODIGO", 20}, {"GRUPO_MEDIA", "T_CODIGO", 20},
		{"N_CASAS_DEC", "numeric", 1}, {"NOTA_MAX", "T_ALFASMALL", 15}, {"N_CASAS_DEC_MEDIA", "numeric", 1}, {"NOTA_MAX_MEDIA", "T_ALFASMALL", 15},
		{"AULAS_SEMANAIS", "T_DECIMAL_PRECISO", 7}, {"AULAS_SEM_AULA", "T_DECIMAL_PRECISO", 7}, {"AULAS_SEM_LAB", "T_DECIMAL_PRECISO", 7}, {"AULAS_SEM_ATIV", "T_DECIMAL_PRECISO", 7},
		{"TRUNCA_MEDIA", "T_SIMNAO", 1}, {"FALTA_DIARIA", "T_SIMNAO", 1}, {"PRAZO_DIVULGACAO", "T_NUMERO_PEQUENO", 3}, {"COPIA_NOTA_SUBTURMA", "T_SIMNAO", 1},
		{"PIM", "T_SIMNAO", 1}, {"NOME_FANTASIA", "varchar", 200}, {"AVAL_COMPETENCIA", "T_SIMNAO", 1}, {"STAMP_ATUALIZACAO", "datetime", 23},
		{"TEM_AVAL_DESCRITIVA", "T_SIMNAO", 1}, {"COMPONENTE", "varchar", 40}, {"AREA_CONHECIMENTO", "varchar", 40}, {"PERMITE_MANTER_HORARIO", "T_SIMNAO", 1},
		{"MULTIPLA", "T_SIMNAO", 1}, {"CAMPO_01", "T_CODIGO", 20}, {"CATEGORIA_ENTURMACAO", "varchar", 40}, {"OBS_FORMULA_MF1", "T_ALFA500", 500},
		{"OBS_FORMULA_MF2", "T_ALFA500", 500}, {"OBS_FORMULA_MF3", "T_ALFA500", 500}, {"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000},
		{"TIPO_ESTAGIO", "T_CODIGO", 20},
	};

	/**
	 * Only the table name for the ServicoDAO base. The SQL strings below spell out LY_DISCIPLINA
	 * and its related tables literally and do not derive them from this value.
	 */
	public String getTabela() {
		return "LY_DISCIPLINA";
	}

	/**
	 * Builds a new list on every call, with one DataMap per COLUNAS row in table order. Each map
	 * holds the row's name, type and size under nomeColuna, tipoColuna and tamanhoColuna; for NOME
	 * that is "NOME", "varchar" and 200.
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
		// A registered text takes priority. The lookup counts as missing when MensagemLyceum
		// returns the key itself, so a key that is found is looked up twice. A null key throws
		// NullPointerException here.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Keys without PREFIXO skip the built-in texts and come back unchanged. estrangeira and
		// referencia test for exactly that result when they choose their fallback sentence.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			// Only the two primary-key messages have fixed texts. The foreign-key and reference
			// keys match nothing below and are returned as given.
			if (resto.equals("disciplina.nao.cadastrado")) {
				return "Disciplina não cadastrado.";
			}
			if (resto.equals("disciplina.ja.cadastrado")) {
				return "Disciplina já cadastrado.";
			}
			// Field messages come from COLUNAS by lower-casing each column name.
			// "tamanho.campo.creditos.nao.permitido" matches CREDITOS and gives "Tamanho do campo
			// creditos não permitido.". A field name used in obrigatorio or excede that has no
			// matching COLUNAS row gets the raw key back.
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
	 * Checks the required columns in the order listed. The first one that Validacoes.ehNullOuVazio
	 * flags throws, so an entity missing both nome and creditos reports only nome. Reordering
	 * these lines changes which message a user sees first.
	 */
	protected void validarNull(Ly_disciplina entidade, boolean validaIdentity) {
		obrigatorio(entidade.getDisciplina(), "disciplina");
		obrigatorio(entidade.getFaculdade(), "faculdade");
		obrigatorio(entidade.getDepto(), "depto");
		obrigatorio(entidade.getNome(), "nome");
		obrigatorio(entidade.getCreditos(), "creditos");
		obrigatorio(entidade.getTem_nota(), "tem_nota");
		obrigatorio(entidade.getTem_freq(), "tem_freq");
		obrigatorio(entidade.getVerifica_horario(), "verifica_horario");
		obrigatorio(entidade.getAtiva(), "ativa");
		obrigatorio(entidade.getEstagio(), "estagio");
		obrigatorio(entidade.getPrazo_revisao(), "prazo_revisao");
		obrigatorio(entidade.getTrunca_media(), "trunca_media");
	}

	/**
	 * Each line gives excede a condition that is false when the value is null, so optional columns
	 * may be absent. Text columns compare their character length with the size in COLUNAS, and the
	 * first oversized field throws.
	 */
	protected void validarTamanhoCampos(Ly_disciplina entidade) {
		excede(entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20, "disciplina");
		excede(entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20, "faculdade");
		excede(entidade.getDepto() != null && entidade.getDepto().length() > 20, "depto");
		excede(entidade.getNome() != null && entidade.getNome().length() > 200, "nome");
		excede(entidade.getNome_compl() != null && entidade.getNome_compl().length() > 200, "nome_compl");
		// Decimal columns are rounded HALF_UP to the scale first and then limited by total digits.
		// With scale 2 and precision 10, 12345678.9 becomes 12345678.90 (10 digits, accepted) and
		// 123456789 becomes 123456789.00 (11 digits, rejected). Because of the rounding, 1.005 is
		// checked as 1.01.
		excede(entidade.getCreditos() != null && entidade.getCreditos().setScale(2, RoundingMode.HALF_UP).precision() > 10, "creditos");
		excede(entidade.getTem_nota() != null && entidade.getTem_nota().length() > 1, "tem_nota");
		excede(entidade.getTipo_nota() != null && entidade.getTipo_nota().length() > 15, "tipo_nota");
		excede(entidade.getTem_freq() != null && entidade.getTem_freq().length() > 1, "tem_freq");
		excede(entidade.getPrioriza_freq() != null && entidade.getPrioriza_freq().length() > 1, "prioriza_freq");
		excede(entidade.getVerifica_horario() != null && entidade.getVerifica_horario().length() > 1, "verifica_horario");
		excede(entidade.getAtiva() != null && entidade.getAtiva().length() > 1, "ativa");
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
		// Same rule with precision 3 and scale 2, which leaves one integer digit. 9.99 passes,
		// while 10 becomes 10.00, four digits, and is rejected.
		excede(entidade.getPerc_presmin() != null && entidade.getPerc_presmin().setScale(2, RoundingMode.HALF_UP).precision() > 3, "perc_presmin");
		excede(entidade.getServico() != null && entidade.getServico().length() > 20, "servico");
		excede(entidade.getEstagio() != null && entidade.getEstagio().length() > 1, "estagio");
		excede(entidade.getHoras_aula() != null && entidade.getHoras_aula().setScale(2, RoundingMode.HALF_UP).precision() > 10, "horas_aula");
		excede(entidade.getHoras_lab() != null && entidade.getHoras_lab().setScale(2, RoundingMode.HALF_UP).precision() > 10, "horas_lab");
		excede(entidade.getHoras_ativ() != null && entidade.getHoras_ativ().setScale(2, RoundingMode.HALF_UP).precision() > 10, "horas_ativ");
		excede(entidade.getHoras_estagio() != null && entidade.getHoras_estagio().setScale(2, RoundingMode.HALF_UP).precision() > 10, "horas_estagio");
		// Whole-number columns are measured by the length of toString(). With a limit of 3, 999
		// passes and 1000 fails, and any sign or decimal point in that text counts as a character.
		excede(entidade.getPrazo_revisao() != null && entidade.getPrazo_revisao().toString().length() > 3, "prazo_revisao");
		excede(entidade.getFormula_prereq() != null && entidade.getFormula_prereq().length() > 2000, "formula_prereq");
		excede(entidade.getFormula_equiv() != null && entidade.getFormula_equiv().length() > 2000, "formula_equiv");
		excede(entidade.getTipo() != null && entidade.getTipo().length() > 20, "tipo");
		excede(entidade.getGrupo_nota() != null && entidade.getGrupo_nota().length() > 20, "grupo_nota");
		excede(entidade.getGrupo_media() != null && entidade.getGrupo_media().length() > 20, "grupo_media");
		// The limit here is 1, so a value whose text is 4 passes and one whose text is 10 fails.
		// The same holds for n_casas_dec_media below.
		excede(entidade.getN_casas_dec() != null && entidade.getN_casas_dec().toString().length() > 1, "n_casas_dec");
		excede(entidade.getNota_max() != null && entidade.getNota_max().length() > 15, "nota_max");
		excede(entidade.getN_casas_dec_media() != null && entidade.getN_casas_dec_media().toString().length() > 1, "n_casas_dec_media");
		excede(entidade.getNota_max_media() != null && entidade.getNota_max_media().length() > 15, "nota_max_media");
		// Scale 4 with precision 7 leaves three integer digits. 999.9999 passes, while 1000
		// becomes 1000.0000, eight digits, and fails; the other three aulas columns follow the
		// same rule.
		excede(entidade.getAulas_semanais() != null && entidade.getAulas_semanais().setScale(4, RoundingMode.HALF_UP).precision() > 7, "aulas_semanais");
		excede(entidade.getAulas_sem_aula() != null && entidade.getAulas_sem_aula().setScale(4, RoundingMode.HALF_UP).precision() > 7, "aulas_sem_aula");
		excede(entidade.getAulas_sem_lab() != null && entidade.getAulas_sem_lab().setScale(4, RoundingMode.HALF_UP).precision() > 7, "aulas_sem_lab");
		excede(entidade.getAulas_sem_ativ() != null && entidade.getAulas_sem_ativ().setScale(4, RoundingMode.HALF_UP).precision() > 7, "aulas_sem_ativ");
		excede(entidade.getTrunca_media() != null && entidade.getTrunca_media().length() > 1, "trunca_media");
		excede(entidade.getFalta_diaria() != null && entidade.getFalta_diaria().length() > 1, "falta_diaria");
		excede(entidade.getPrazo_divulgacao() != null && entidade.getPrazo_divulgacao().toString().length() > 3, "prazo_divulgacao");
		excede(entidade.getCopia_nota_subturma() != null && entidade.getCopia_nota_subturma().length() > 1, "copia_nota_subturma");
		excede(entidade.getPim() != null && entidade.getPim().length() > 1, "pim");
		excede(entidade.getNome_fantasia() != null && entidade.getNome_fantasia().length() > 200, "nome_fantasia");
		excede(entidade.getAval_competencia() != null && entidade.getAval_competencia().length() > 1, "aval_competencia");
		excede(entidade.getTem_aval_descritiva() != null && entidade.getTem_aval_descritiva().length() > 1, "tem_aval_descritiva");
		excede(entidade.getComponente() != null && entidade.getComponente().length() > 40, "componente");
		excede(entidade.getArea_conhecimento() != null && entidade.getArea_conhecimento().length() > 40, "area_conhecimento");
		excede(entidade.getPermite_manter_horario() != null && entidade.getPermite_manter_horario().length() > 1, "permite_manter_horario");
		excede(entidade.getMultipla() != null && entidade.getMultipla().length() > 1, "multipla");
		excede(entidade.getCampo_01() != null && entidade.getCampo_01().length() > 20, "campo_01");
		excede(entidade.getCategoria_enturmacao() != null && entidade.getCategoria_enturmacao().length() > 40, "categoria_enturmacao");
		excede(entidade.getObs_formula_mf1() != null && entidade.getObs_formula_mf1().length() > 500, "obs_formula_mf1");
		excede(entidade.getObs_formula_mf2() != null && entidade.getObs_formula_mf2().length() > 500, "obs_formula_mf2");
		excede(entidade.getObs_formula_mf3() != null && entidade.getObs_formula_mf3().length() > 500, "obs_formula_mf3");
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
		excede(entidade.getTipo_estagio() != null && entidade.getTipo_estagio().length() > 20, "tipo_estagio");
	}

	/**
	 * Turns a flagged value into a LyceumException carrying the campo.<name>.nao.informado
	 * message. The name passed in must be the lower-case COLUNAS name, or getErrorMessage finds no
	 * default text for it.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * The caller computes the condition. This method only turns true into a LyceumException with
	 * the tamanho.campo.<name>.nao.permitido message.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * Picks the entity to check from the operation. Insertion checks the new entity and removal
	 * checks the old one. A change checks the new entity before the old one, so a bad new value is
	 * reported first. Any other operation value runs no field checks.
	 */
	@Override
	protected void validarCampos(Ly_disciplina entidadeVelha, Ly_disciplina entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Removal needs a key that is non-null and exists. A change fails only when the new key is set
	 * and absent. Insertion fails only when the new key is set and already present, so a null key
	 * passes on insertion and on change.
	 */
	@Override
	protected void validarPrimaryKey(Ly_disciplina entidadeVelha, Ly_disciplina entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_disciplina.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "disciplina.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_disciplina.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "disciplina.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_disciplina.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "disciplina.ja.cadastrado"));
			}
		}
	}

	/**
	 * Only insertion and change look at parent rows. On insertion the old-value slots are null,
	 * and estrangeira never counts an insertion as unchanged, so those nulls are never compared.
	 */
	@Override
	protected void validarForeignKey(Ly_disciplina entidadeVelha, Ly_disciplina entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		// faculdade and depto form one composite check that binds both named parameters. If either
		// new value is null the whole Depto check is skipped. On a change it runs as soon as
		// either value differs from the old one.
		estrangeira(operacao, "Depto", " SELECT DISTINCT 1 FROM LY_DEPTO WHERE  LY_DEPTO.FACULDADE = :faculdade   AND  LY_DEPTO.DEPTO = :depto ", "faculdade", entidadeNova.getFaculdade(), alteracao ? entidadeVelha.getFaculdade() : null, "depto", entidadeNova.getDepto(), alteracao ? entidadeVelha.getDepto() : null);
		// grupo_media and grupo_nota are checked separately against the same LY_GRUPO_CONCEITO
		// column, so both use the GrupoConceito message key.
		estrangeira(operacao, "GrupoConceito", " SELECT DISTINCT 1 FROM LY_GRUPO_CONCEITO WHERE  LY_GRUPO_CONCEITO.GRUPO = :grupo_media ", "grupo_media", entidadeNova.getGrupo_media(), alteracao ? entidadeVelha.getGrupo_media() : null);
		estrangeira(operacao, "GrupoConceito", " SELECT DISTINCT 1 FROM LY_GRUPO_CONCEITO WHERE  LY_GRUPO_CONCEITO.GRUPO = :grupo_nota ", "grupo_nota", entidadeNova.getGrupo_nota(), alteracao ? entidadeVelha.getGrupo_nota() : null);
		estrangeira(operacao, "TabelaServicos", " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ", "servico", entidadeNova.getServico(), alteracao ? entidadeVelha.getServico() : null);
		estrangeira(operacao, "TipoDisciplina", " SELECT DISTINCT 1 FROM LY_TIPO_DISCIPLINA WHERE  LY_TIPO_DISCIPLINA.TIPO = :tipo ", "tipo", entidadeNova.getTipo(), alteracao ? entidadeVelha.getTipo() : null);
	}

	/**
	 * Only removal is checked, always with the old entity's disciplina. Child tables are queried
	 * in the listed order, and the first one that still holds the code throws, so the tables after
	 * it are not queried.
	 */
	@Override
	protected void validarReferencias(Ly_disciplina entidadeVelha, Ly_disciplina entidadeNova, OperacaoDAO operacao) {
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		referencia("AjusteCobDisciplina", " SELECT DISTINCT 1 FROM LY_AJUSTE_COB_DISCIPLINA WHERE  LY_AJUSTE_COB_DISCIPLINA.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("AssociacaoTurmaDisc", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_DISC WHERE  LY_ASSOCIACAO_TURMA_DISC.DISCIP_ASSOC = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("Avaliado", " SELECT DISTINCT 1 FROM LY_AVALIADO WHERE  LY_AVALIADO.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("CentroDeCusto", " SELECT DISTINCT 1 FROM LY_CENTRO_DE_CUSTO WHERE  LY_CENTRO_DE_CUSTO.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("DiscAtivComplCargaHor", " SELECT DISTINCT 1 FROM LY_DISC_ATIV_COMPL_CARGA_HOR WHERE  LY_DISC_ATIV_COMPL_CARGA_HOR.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("DocenteAutor", " SELECT DISTINCT 1 FROM LY_DOCENTE_AUTOR WHERE  LY_DOCENTE_AUTOR.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("EmentaDiscip", " SELECT DISTINCT 1 FROM LY_EMENTA_DISCIP WHERE  LY_EMENTA_DISCIP.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("FreqDisciplina", " SELECT DISTINCT 1 FROM LY_FREQ_DISCIPLINA WHERE  LY_FREQ_DISCIPLINA.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("GraEletAnoPer", " SELECT DISTINCT 1 FROM LY_GRA_ELET_ANO_PER WHERE  LY_GRA_ELET_ANO_PER.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		// LY_GRADE is queried twice, on DISCIPLINA_EXTENSIVA and on DISCIPLINA, and a hit on
		// either gives the same grade message key.
		referencia("Grade", " SELECT DISTINCT 1 FROM LY_GRADE WHERE  LY_GRADE.DISCIPLINA_EXTENSIVA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("Grade", " SELECT DISTINCT 1 FROM LY_GRADE WHERE  LY_GRADE.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("GradeEletivas", " SELECT DISTINCT 1 FROM LY_GRADE_ELETIVAS WHERE  LY_GRADE_ELETIVAS.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("GrupoAssocDisciplina", " SELECT DISTINCT 1 FROM LY_GRUPO_ASSOC_DISCIPLINA WHERE  LY_GRUPO_ASSOC_DISCIPLINA.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("HabilitDisciplina", " SELECT DISTINCT 1 FROM LY_HABILIT_DISCIPLINA WHERE  LY_HABILIT_DISCIPLINA.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("Histmatricula", " SELECT DISTINCT 1 FROM LY_HISTMATRICULA WHERE  LY_HISTMATRICULA.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("OfertaDiscGrupo", " SELECT DISTINCT 1 FROM LY_OFERTA_DISC_GRUPO WHERE  LY_OFERTA_DISC_GRUPO.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("PlanDidatPedag", " SELECT DISTINCT 1 FROM LY_PLAN_DIDAT_PEDAG WHERE  LY_PLAN_DIDAT_PEDAG.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("PlanoDidPedResumo", " SELECT DISTINCT 1 FROM LY_PLANO_DID_PED_RESUMO WHERE  LY_PLANO_DID_PED_RESUMO.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("PreMatricula", " SELECT DISTINCT 1 FROM LY_PRE_MATRICULA WHERE  LY_PRE_MATRICULA.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("ProvaDiscip", " SELECT DISTINCT 1 FROM LY_PROVA_DISCIP WHERE  LY_PROVA_DISCIP.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("Subdisciplina", " SELECT DISTINCT 1 FROM LY_SUBDISCIPLINA WHERE  LY_SUBDISCIPLINA.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("Tarefa", " SELECT DISTINCT 1 FROM LY_TAREFA WHERE  LY_TAREFA.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
		referencia("Turma", " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.DISCIPLINA = :disciplina ", "disciplina", entidadeVelha.getDisciplina());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		// Example for Depto on a change where only faculdade differs: inalterado starts true, the
		// faculdade triple clears it, both values are bound, and a matching LY_DEPTO row must
		// exist. A null old value compared with equals gives false, so it counts as a change. The
		// argument count must be a multiple of three, or the i + 1 and i + 2 reads run past the
		// array.
		Map<String, Object> params = new HashMap<String, Object>();
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			// The key uses the lower-cased operation and parent names; with "insercao" and Depto
			// it is
			// lyceum.ly_disciplina.cadastro.insercao.nao.permitida.nao.existe.depto.associado.a.disciplina.
			// getErrorMessage returns that key unchanged unless MensagemLyceum has a text for it,
			// and in that case the built-in sentence is used. That sentence says Inserção only for
			// "insercao" and Alteração otherwise.
			String op = operacao.toString().toLowerCase();
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.disciplina";
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a Disciplina.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		if (getRepositorio().existeRegistroSql(sql, params)) {
			String chave = PREFIXO + "remocao.nao.permitida.existe.disciplina.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Disciplina associado a " + filha + ".");
		}
	}

	/**
	 * The insertion hooks put the entity in ep's nova slot with no old entity. The pre hook passes
	 * saida true and the post hook passes false.
	 */
	@Override
	protected String executePrI(Ly_disciplina entidade) {
		return ep("a_APrI_LY_DISCIPLINA", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_disciplina entidade) {
		return ep("a_APoI_LY_DISCIPLINA", null, entidade, false);
	}

	/**
	 * This hook takes the new entity first, while ep takes the old one first, so the two are
	 * passed in reverse order.
	 */
	@Override
	protected String executePrU(Ly_disciplina entidadeNova, Ly_disciplina entidadeVelha) {
		return ep("a_APrU_LY_DISCIPLINA", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_disciplina entidadeNova, Ly_disciplina entidadeVelha) {
		return ep("a_APoU_LY_DISCIPLINA", entidadeVelha, entidadeNova, false);
	}

	/**
	 * Removal also puts its single entity in the nova slot, as insertion does, and leaves velha
	 * null.
	 */
	@Override
	protected String executePrD(Ly_disciplina entidade) {
		return ep("a_APrD_LY_DISCIPLINA", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_disciplina entidade) {
		return ep("a_APoD_LY_DISCIPLINA", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_disciplina velha, Ly_disciplina nova, boolean saida) {
		// existeEP is asked first, so ChamadaEP.executar is never reached for a name it rejects.
		// The call gets the repository, the same COLUNAS array that drives getDefinicaoColunas,
		// both entity slots and the saida flag.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
