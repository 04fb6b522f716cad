/*
 * Validates LY_CURRICULO rows for the generic ServicoDAO and describes their columns. The COLUNAS
 * table drives three things: the column definitions, the default Portuguese error texts and the
 * column argument handed to ChamadaEP. Validation is split into hooks chosen by OperacaoDAO:
 * required fields and sizes, primary-key existence, parent rows on insertion and alteration, and
 * child rows on removal. Each failure is thrown as a LyceumException. Every message key is PREFIXO
 * plus a suffix, and getErrorMessage turns those same suffixes back into default texts when no
 * registered text exists. The execute hooks only forward to a configured EP through ep.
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
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_CURRICULO: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoCurriculoDAOBase extends ServicoDAO<Ly_curriculo> {

	/**
	 * getErrorMessage only supplies built-in defaults for keys that start with this prefix, so
	 * every key built in obrigatorio, excede, estrangeira and referencia is formed from it.
	 */
	private static final String PREFIXO = "lyceum.ly_curriculo.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"CURSO", "T_CODIGO", 20}, {"TURNO", "T_CODIGO", 20}, {"CURRICULO", "T_CODIGO", 20}, {"ANO_INI", "T_ANO", 4},
		{"SEM_INI", "T_SEMESTRE2", 2}, {"DT_HOMOLOG", "T_DATA", 23}, {"DT_EXTINCAO", "T_DATA", 23}, {"REGIME", "varchar", 10},
		{"AULAS_PREVISTAS", "T_DECIMAL_MEDIO_PRECISO", 12}, {"CREDITOS", "T_DECIMAL_MEDIO", 10}, {"PRAZO_IDEAL", "T_NUMERO_PEQUENO", 3}, {"PRAZO_MAX", "T_NUMERO_PEQUENO", 3},
		{"CREDMIN_MATR", "T_DECIMAL_MEDIO", 10}, {"TRANC_MAX", "T_NUMERO_PEQUENO", 3}, {"TRANC_CONS_MAX", "T_NUMERO_PEQUENO", 3}, {"TRANC_MAX_DISCIP", "T_NUMERO_PEQUENO", 3},
		{"CANC_MAX_DISCIP", "T_NUMERO_PEQUENO", 3}, {"ATLZ_MAX_DISCIP", "T_NUMERO_PEQUENO", 3}, {"RETEM_SERIE", "T_NUMERO_PEQUENO", 3}, {"OBS", "T_ALFA500", 500},
		{"RATEAR_MENS", "T_SIMNAO", 1}, {"PERMITE_CANCELAMENTO", "T_SIMNAO", 1}, {"EXCECAO_TRANCAMENTO", "T_SIMNAO", 1}, {"PRAZO_MAX_ADAP", "T_NUMERO", 10},
		{"UNID_PRAZO_MAX_ADAP", "varchar", 10}, {"CREDMAX_MATR", "T_DECIMAL_MEDIO", 10}, {"MATR_OBRIG_TODAS_DISCIP_SERIE", "T_SIMNAO", 1}, {"CREDMIN_FORAGRADE", "T_DECIMAL_MEDIO", 10},
		{"CREDMAX_FORAGRADE", "T_DECIMAL_MEDIO", 10}, {"MODALIDADE", "T_ALFALARGE", 100}, {"ATIV_COMPL_CH", "decimal", 9}, {"ATIV_COMPL_CREDITOS", "T_DECIMAL_MEDIO", 10},
		{"HABILINEP", "T_ALFASMALL", 15}, {"TRANCA_PRIMEIRO_PERIODO", "T_SIMNAO", 1}, {"PERC_CH_PRES", "decimal", 3}, {"PERC_CH_SEMI_PRES", "decimal", 3},
		{"PERC_CH_NAO_PRES", "decimal", 3}, {"RATEAR_DESC", "T_SIMNAO", 1}, {"SERVICO", "T_CODIGO", 20}, {"TRANC_INTERV_DATA", "T_SIMNAO", 1},
		{"CLASSIFICACAO", "varchar", 40}, {"CODIGO_SECUNDARIO", "T_CODIGO", 20}, {"NOME_SECUNDARIO", "T_ALFA_HUGE", 255}, {"MIN_ALUNOS", "T_NUMERO", 10},
		{"TESE_DISSERTACAO", "T_SIMNAO", 1}, {"PESQUISA", "T_SIMNAO", 1}, {"TIPO_PRAZO_CONCL", "T_ALFASMALL", 15}, {"PRAZO_CONC_PREV", "T_NUMERO", 10},
		{"TIPO_PRAZO_ORIEN", "T_ALFASMALL", 15}, {"PRAZO_DESIG_ORIEN", "T_NUMERO", 10}, {"EMP_CONTATO", "T_ALFALARGE", 100}, {"EMP_ENDERECO", "T_ALFAMEDIUM", 50},
		{"EMP_END_NUM", "T_ALFASMALL", 15}, {"EMP_END_COMPL", "T_ALFAMEDIUM", 50}, {"EMP_BAIRRO", "T_ALFAMEDIUM", 50}, {"EMP_MUNICIPIO", "T_CODIGO", 20},
		{"EMP_CEP", "varchar", 9}, {"EMP_CNPJ", "varchar", 19}, {"EMP_FONE", "T_TELEFONE", 30}, {"SERIE_MAX_ORIENT", "T_NUMERO_PEQUENO", 3},
		{"N_MAX_DIAS_TRANC", "T_ANO", 4}, {"INDICE", "T_CODIGO", 20}, {"VALOR", "T_CODIGO", 20}, {"STAMP_ATUALIZACAO", "datetime", 23},
		{"NUM_DISC_ATRAS_PROG", "T_NUMERO_PEQUENO", 3}, {"VER_CRED_INTEGRALIZACAO", "T_SIMNAO", 1}, {"VER_CH_INTEGRALIZACAO", "T_SIMNAO", 1}, {"MAX_ALUNOS", "T_NUMERO", 10},
		{"RESTRINGE_UNID_FIS", "T_SIMNAO", 1}, {"SITUACAO", "varchar", 40}, {"COLECAO_LIVROS", "T_CODIGO", 20}, {"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000},
	};

	public String getTabela() {
		return "LY_CURRICULO";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per COLUNAS row in table order, with the size
	 * boxed as an Integer; callers may change the list without affecting COLUNAS.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// Order follows COLUNAS exactly, and the same array feeds getErrorMessage and ep, so a
		// column added to COLUNAS also gets default message texts.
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
		// A registered text is recognised by MensagemLyceum.get returning something other than the
		// key itself; chave must not be null because equals is called on it first.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Only keys under PREFIXO get a built-in default; any other key falls through and is
		// returned unchanged.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			if (resto.equals("curriculo.nao.cadastrado")) {
				return "Curriculo não cadastrado.";
			}
			if (resto.equals("curriculo.ja.cadastrado")) {
				return "Curriculo já cadastrado.";
			}
			// Field keys are matched against every column name. Example: the suffix
			// campo.ano_ini.nao.informado matches ANO_INI and yields Campo ano_ini não informado.,
			// while tamanho.campo.obs.nao.permitido yields Tamanho do campo obs não permitido.
			for (Object[] coluna : COLUNAS) {
				// Lower-casing the column name makes it match the field names passed by
				// obrigatorio and excede, which are written in lower case.
				String campo = coluna[0].toString().toLowerCase();
				if (resto.equals("campo." + campo + ".nao.informado")) {
					return "Campo " + campo + " não informado.";
				}
				if (resto.equals("tamanho.campo." + campo + ".nao.permitido")) {
					return "Tamanho do campo " + campo + " não permitido.";
				}
			}
		}
		// Foreign-key and reference keys are not decoded above, so they come back unchanged;
		// estrangeira and referencia detect that and build their own fallback text.
		return chave;
	}

	/**
	 * Checks the required columns in a fixed order and stops at the first missing one, so the
	 * message names only that field. Columns not listed, such as DT_EXTINCAO or OBS, may be left
	 * empty.
	 */
	protected void validarNull(Ly_curriculo entidade, boolean validaIdentity) {
		obrigatorio(entidade.getCurso(), "curso");
		obrigatorio(entidade.getTurno(), "turno");
		obrigatorio(entidade.getCurriculo(), "curriculo");
		obrigatorio(entidade.getAno_ini(), "ano_ini");
		obrigatorio(entidade.getSem_ini(), "sem_ini");
		obrigatorio(entidade.getDt_homolog(), "dt_homolog");
		obrigatorio(entidade.getRegime(), "regime");
		obrigatorio(entidade.getAulas_previstas(), "aulas_previstas");
		obrigatorio(entidade.getCreditos(), "creditos");
		obrigatorio(entidade.getPrazo_ideal(), "prazo_ideal");
		obrigatorio(entidade.getPrazo_max(), "prazo_max");
		obrigatorio(entidade.getCredmin_matr(), "credmin_matr");
		obrigatorio(entidade.getTranc_max(), "tranc_max");
		obrigatorio(entidade.getTranc_cons_max(), "tranc_cons_max");
		obrigatorio(entidade.getTranc_max_discip(), "tranc_max_discip");
		obrigatorio(entidade.getCanc_max_discip(), "canc_max_discip");
		obrigatorio(entidade.getAtlz_max_discip(), "atlz_max_discip");
		obrigatorio(entidade.getRatear_mens(), "ratear_mens");
		obrigatorio(entidade.getCredmax_matr(), "credmax_matr");
		obrigatorio(entidade.getTranc_interv_data(), "tranc_interv_data");
		obrigatorio(entidade.getTese_dissertacao(), "tese_dissertacao");
		obrigatorio(entidade.getPesquisa(), "pesquisa");
	}

	/**
	 * Strings are limited by character count, whole numbers by the length of their decimal text,
	 * and decimals by total digits after rounding to the column's scale. Null values always pass,
	 * leaving presence to validarNull. The date columns and STAMP_ATUALIZACAO are not checked.
	 */
	protected void validarTamanhoCampos(Ly_curriculo entidade) {
		excede(entidade.getCurso() != null && entidade.getCurso().length() > 20, "curso");
		excede(entidade.getTurno() != null && entidade.getTurno().length() > 20, "turno");
		excede(entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20, "curriculo");
		// Whole numbers are measured through toString, so a minus sign counts: ANO_INI 2024 passes
		// with 4 characters, 12345 fails with 5, and for PRAZO_IDEAL the value -99 already uses
		// all 3.
		excede(entidade.getAno_ini() != null && entidade.getAno_ini().toString().length() > 4, "ano_ini");
		excede(entidade.getSem_ini() != null && entidade.getSem_ini().toString().length() > 2, "sem_ini");
		excede(entidade.getRegime() != null && entidade.getRegime().length() > 10, "regime");
		// After rounding to 4 decimals, precision counts integer plus decimal digits. 12345678.5
		// becomes 12345678.5000 with precision 12 and passes, while 123456789 becomes
		// 123456789.0000 with precision 13 and fails, so at most 8 integer digits fit.
		excede(entidade.getAulas_previstas() != null && entidade.getAulas_previstas().setScale(4, RoundingMode.HALF_UP).precision() > 12, "aulas_previstas");
		// At scale 2 with precision 10, 12345678.999 rounds to 12345679.00 (precision 10) and
		// passes. setScale yields a new BigDecimal, so the rounding only feeds the check and the
		// entity keeps its value.
		excede(entidade.getCreditos() != null && entidade.getCreditos().setScale(2, RoundingMode.HALF_UP).precision() > 10, "creditos");
		excede(entidade.getPrazo_ideal() != null && entidade.getPrazo_ideal().toString().length() > 3, "prazo_ideal");
		excede(entidade.getPrazo_max() != null && entidade.getPrazo_max().toString().length() > 3, "prazo_max");
		excede(entidade.getCredmin_matr() != null && entidade.getCredmin_matr().setScale(2, RoundingMode.HALF_UP).precision() > 10, "credmin_matr");
		excede(entidade.getTranc_max() != null && entidade.getTranc_max().toString().length() > 3, "tranc_max");
		excede(entidade.getTranc_cons_max() != null && entidade.getTranc_cons_max().toString().length() > 3, "tranc_cons_max");
		excede(entidade.getTranc_max_discip() != null && entidade.getTranc_max_discip().toString().length() > 3, "tranc_max_discip");
		excede(entidade.getCanc_max_discip() != null && entidade.getCanc_max_discip().toString().length() > 3, "canc_max_discip");
		excede(entidade.getAtlz_max_discip() != null && entidade.getAtlz_max_discip().toString().length() > 3, "atlz_max_discip");
		excede(entidade.getRetem_serie() != null && entidade.getRetem_serie().toString().length() > 3, "retem_serie");
		excede(entidade.getObs() != null && entidade.getObs().length() > 500, "obs");
		excede(entidade.getRatear_mens() != null && entidade.getRatear_mens().length() > 1, "ratear_mens");
		excede(entidade.getPermite_cancelamento() != null && entidade.getPermite_cancelamento().length() > 1, "permite_cancelamento");
		excede(entidade.getExcecao_trancamento() != null && entidade.getExcecao_trancamento().length() > 1, "excecao_trancamento");
		excede(entidade.getPrazo_max_adap() != null && entidade.getPrazo_max_adap().toString().length() > 10, "prazo_max_adap");
		excede(entidade.getUnid_prazo_max_adap() != null && entidade.getUnid_prazo_max_adap().length() > 10, "unid_prazo_max_adap");
		excede(entidade.getCredmax_matr() != null && entidade.getCredmax_matr().setScale(2, RoundingMode.HALF_UP).precision() > 10, "credmax_matr");
		excede(entidade.getMatr_obrig_todas_discip_serie() != null && entidade.getMatr_obrig_todas_discip_serie().length() > 1, "matr_obrig_todas_discip_serie");
		excede(entidade.getCredmin_foragrade() != null && entidade.getCredmin_foragrade().setScale(2, RoundingMode.HALF_UP).precision() > 10, "credmin_foragrade");
		excede(entidade.getCredmax_foragrade() != null && entidade.getCredmax_foragrade().setScale(2, RoundingMode.HALF_UP).precision() > 10, "credmax_foragrade");
		excede(entidade.getModalidade() != null && entidade.getModalidade().length() > 100, "modalidade");
		// Scale 2 with precision 9 leaves room for 7 integer digits.
		excede(entidade.getAtiv_compl_ch() != null && entidade.getAtiv_compl_ch().setScale(2, RoundingMode.HALF_UP).precision() > 9, "ativ_compl_ch");
		excede(entidade.getAtiv_compl_creditos() != null && entidade.getAtiv_compl_creditos().setScale(2, RoundingMode.HALF_UP).precision() > 10, "ativ_compl_creditos");
		excede(entidade.getHabilinep() != null && entidade.getHabilinep().length() > 15, "habilinep");
		excede(entidade.getTranca_primeiro_periodo() != null && entidade.getTranca_primeiro_periodo().length() > 1, "tranca_primeiro_periodo");
		// Scale 2 with precision 3 leaves a single integer digit: 0.25 stays 0.25 with precision 2
		// and passes, and 1.234 rounds to 1.23 with precision 3 and passes.
		excede(entidade.getPerc_ch_pres() != null && entidade.getPerc_ch_pres().setScale(2, RoundingMode.HALF_UP).precision() > 3, "perc_ch_pres");
		excede(entidade.getPerc_ch_semi_pres() != null && entidade.getPerc_ch_semi_pres().setScale(2, RoundingMode.HALF_UP).precision() > 3, "perc_ch_semi_pres");
		excede(entidade.getPerc_ch_nao_pres() != null && entidade.getPerc_ch_nao_pres().setScale(2, RoundingMode.HALF_UP).precision() > 3, "perc_ch_nao_pres");
		excede(entidade.getRatear_desc() != null && entidade.getRatear_desc().length() > 1, "ratear_desc");
		excede(entidade.getServico() != null && entidade.getServico().length() > 20, "servico");
		excede(entidade.getTranc_interv_data() != null && entidade.getTranc_interv_data().length() > 1, "tranc_interv_data");
		excede(entidade.getClassificacao() != null && entidade.getClassificacao().length() > 40, "classificacao");
		excede(entidade.getCodigo_secundario() != null && entidade.getCodigo_secundario().length() > 20, "codigo_secundario");
		excede(entidade.getNome_secundario() != null && entidade.getNome_secundario().length() > 255, "nome_secundario");
		excede(entidade.getMin_alunos() != null && entidade.getMin_alunos().toString().length() > 10, "min_alunos");
		excede(entidade.getTese_dissertacao() != null && entidade.getTese_dissertacao().length() > 1, "tese_dissertacao");
		excede(entidade.getPesquisa() != null && entidade.getPesquisa().length() > 1, "pesquisa");
		excede(entidade.getTipo_prazo_concl() != null && entidade.getTipo_prazo_concl().length() > 15, "tipo_prazo_concl");
		excede(entidade.getPrazo_conc_prev() != null && entidade.getPrazo_conc_prev().toString().length() > 10, "prazo_conc_prev");
		excede(entidade.getTipo_prazo_orien() != null && entidade.getTipo_prazo_orien().length() > 15, "tipo_prazo_orien");
		excede(entidade.getPrazo_desig_orien() != null && entidade.getPrazo_desig_orien().toString().length() > 10, "prazo_desig_orien");
		excede(entidade.getEmp_contato() != null && entidade.getEmp_contato().length() > 100, "emp_contato");
		excede(entidade.getEmp_endereco() != null && entidade.getEmp_endereco().length() > 50, "emp_endereco");
		excede(entidade.getEmp_end_num() != null && entidade.getEmp_end_num().length() > 15, "emp_end_num");
		excede(entidade.getEmp_end_compl() != null && entidade.getEmp_end_compl().length() > 50, "emp_end_compl");
		excede(entidade.getEmp_bairro() != null && entidade.getEmp_bairro().length() > 50, "emp_bairro");
		excede(entidade.getEmp_municipio() != null && entidade.getEmp_municipio().length() > 20, "emp_municipio");
		excede(entidade.getEmp_cep() != null && entidade.getEmp_cep().length() > 9, "emp_cep");
		excede(entidade.getEmp_cnpj() != null && entidade.getEmp_cnpj().length() > 19, "emp_cnpj");
		excede(entidade.getEmp_fone() != null && entidade.getEmp_fone().length() > 30, "emp_fone");
		excede(entidade.getSerie_max_orient() != null && entidade.getSerie_max_orient().toString().length() > 3, "serie_max_orient");
		excede(entidade.getN_max_dias_tranc() != null && entidade.getN_max_dias_tranc().toString().length() > 4, "n_max_dias_tranc");
		excede(entidade.getIndice() != null && entidade.getIndice().length() > 20, "indice");
		excede(entidade.getValor() != null && entidade.getValor().length() > 20, "valor");
		excede(entidade.getNum_disc_atras_prog() != null && entidade.getNum_disc_atras_prog().toString().length() > 3, "num_disc_atras_prog");
		excede(entidade.getVer_cred_integralizacao() != null && entidade.getVer_cred_integralizacao().length() > 1, "ver_cred_integralizacao");
		excede(entidade.getVer_ch_integralizacao() != null && entidade.getVer_ch_integralizacao().length() > 1, "ver_ch_integralizacao");
		excede(entidade.getMax_alunos() != null && entidade.getMax_alunos().toString().length() > 10, "max_alunos");
		excede(entidade.getRestringe_unid_fis() != null && entidade.getRestringe_unid_fis().length() > 1, "restringe_unid_fis");
		excede(entidade.getSituacao() != null && entidade.getSituacao().length() > 40, "situacao");
		excede(entidade.getColecao_livros() != null && entidade.getColecao_livros().length() > 20, "colecao_livros");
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
	}

	/**
	 * Throws with the campo.<campo>.nao.informado key when Validacoes.ehNullOuVazio reports the
	 * value. campo must equal a lower-cased COLUNAS name for getErrorMessage to find a default
	 * text.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * The caller evaluates the condition and short-circuits on null before calling length,
	 * toString or precision; a true value throws the tamanho.campo.<campo>.nao.permitido key.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * Any operation other than the three named below passes without field checks.
	 */
	@Override
	protected void validarCampos(Ly_curriculo entidadeVelha, Ly_curriculo entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the incoming row.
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

	@Override
	protected void validarPrimaryKey(Ly_curriculo entidadeVelha, Ly_curriculo entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null key that exists in the repository.
		if (operacao == OperacaoDAO.REMOCAO) {
			// getPK is tested for null first so existePK is never called with a missing key;
			// either case gives the curriculo.nao.cadastrado text.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_curriculo.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "curriculo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// A null key on alteration or insertion skips the lookup and passes; only a key that
			// is present is checked.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "curriculo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion fails when the key already exists, with the curriculo.ja.cadastrado text.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_curriculo.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "curriculo.ja.cadastrado"));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_curriculo entidadeVelha, Ly_curriculo entidadeNova, OperacaoDAO operacao) {
		// Parent rows are checked only for insertion and alteration; removal and any other
		// operation return at once.
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		// Old values are passed only for alteration. On insertion they are null, but estrangeira
		// never compares them, because its unchanged flag starts false there.
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		// The checks run in this order and the first missing parent throws. CURSO is checked
		// twice, together with HABILINEP against LY_HABILITACOES and alone against LY_CURSO. The
		// LY_HABILITACOES check is skipped whenever HABILINEP is null.
		estrangeira(operacao, "ColecaoLivros", " SELECT DISTINCT 1 FROM LY_COLECAO_LIVROS WHERE  LY_COLECAO_LIVROS.COLECAO_LIVROS = :colecao_livros ", "colecao_livros", entidadeNova.getColecao_livros(), alteracao ? entidadeVelha.getColecao_livros() : null);
		estrangeira(operacao, "Habilitacoes", " SELECT DISTINCT 1 FROM LY_HABILITACOES WHERE  LY_HABILITACOES.CURSO = :curso   AND  LY_HABILITACOES.HABILINEP = :habilinep ", "curso", entidadeNova.getCurso(), alteracao ? entidadeVelha.getCurso() : null, "habilinep", entidadeNova.getHabilinep(), alteracao ? entidadeVelha.getHabilinep() : null);
		// ANO_INI and SEM_INI must together match a LY_PERIODO_LETIVO row; on alteration the query
		// is skipped only when both equal their old values.
		estrangeira(operacao, "PeriodoLetivo", " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.ANO = :ano_ini   AND  LY_PERIODO_LETIVO.PERIODO = :sem_ini ", "ano_ini", entidadeNova.getAno_ini(), alteracao ? entidadeVelha.getAno_ini() : null, "sem_ini", entidadeNova.getSem_ini(), alteracao ? entidadeVelha.getSem_ini() : null);
		estrangeira(operacao, "TabelaServicos", " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ", "servico", entidadeNova.getServico(), alteracao ? entidadeVelha.getServico() : null);
		estrangeira(operacao, "Turno", " SELECT DISTINCT 1 FROM LY_TURNO WHERE  LY_TURNO.TURNO = :turno ", "turno", entidadeNova.getTurno(), alteracao ? entidadeVelha.getTurno() : null);
		estrangeira(operacao, "Curso", " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ", "curso", entidadeNova.getCurso(), alteracao ? entidadeVelha.getCurso() : null);
	}

	@Override
	protected void validarReferencias(Ly_curriculo entidadeVelha, Ly_curriculo entidadeNova, OperacaoDAO operacao) {
		// Child tables are consulted only on removal.
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		// Every check uses the old row's CURSO, TURNO and CURRICULO, and the first child table
		// that still holds a matching row throws, so the message names only that table.
		referencia("AlunoCursoSubsequente", " SELECT DISTINCT 1 FROM LY_ALUNO_CURSO_SUBSEQUENTE WHERE  LY_ALUNO_CURSO_SUBSEQUENTE.TURNO = :turno   AND  LY_ALUNO_CURSO_SUBSEQUENTE.CURRICULO = :curriculo   AND  LY_ALUNO_CURSO_SUBSEQUENTE.CURSO = :curso ", "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo(), "curso", entidadeVelha.getCurso());
		referencia("AssocGrupoCobranca", " SELECT DISTINCT 1 FROM LY_ASSOC_GRUPO_COBRANCA WHERE  LY_ASSOC_GRUPO_COBRANCA.TURNO = :turno   AND  LY_ASSOC_GRUPO_COBRANCA.CURRICULO = :curriculo   AND  LY_ASSOC_GRUPO_COBRANCA.CURSO = :curso ", "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo(), "curso", entidadeVelha.getCurso());
		referencia("AssociacaoTurmaDisc", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_DISC WHERE  LY_ASSOCIACAO_TURMA_DISC.CURSO = :curso   AND  LY_ASSOCIACAO_TURMA_DISC.TURNO = :turno   AND  LY_ASSOCIACAO_TURMA_DISC.CURRICULO = :curriculo ", "curso", entidadeVelha.getCurso(), "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo());
		referencia("AssociacaoTurmaMestre", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_MESTRE WHERE  LY_ASSOCIACAO_TURMA_MESTRE.CURSO = :curso   AND  LY_ASSOCIACAO_TURMA_MESTRE.TURNO = :turno   AND  LY_ASSOCIACAO_TURMA_MESTRE.CURRICULO = :curriculo ", "curso", entidadeVelha.getCurso(), "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo());
		referencia("AssociacaoTurmaTurma", " SELECT DISTINCT 1 FROM LY_ASSOCIACAO_TURMA_TURMA WHERE  LY_ASSOCIACAO_TURMA_TURMA.CURSO = :curso   AND  LY_ASSOCIACAO_TURMA_TURMA.TURNO = :turno   AND  LY_ASSOCIACAO_TURMA_TURMA.CURRICULO = :curriculo ", "curso", entidadeVelha.getCurso(), "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo());
		referencia("AtivComplCargaHor", " SELECT DISTINCT 1 FROM LY_ATIV_COMPL_CARGA_HOR WHERE  LY_ATIV_COMPL_CARGA_HOR.CURRICULO = :curriculo   AND  LY_ATIV_COMPL_CARGA_HOR.TURNO = :turno   AND  LY_ATIV_COMPL_CARGA_HOR.CURSO = :curso ", "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno(), "curso", entidadeVelha.getCurso());
		referencia("CentroDeCusto", " SELECT DISTINCT 1 FROM LY_CENTRO_DE_CUSTO WHERE  LY_CENTRO_DE_CUSTO.CURSO = :curso   AND  LY_CENTRO_DE_CUSTO.CURRICULO = :curriculo   AND  LY_CENTRO_DE_CUSTO.TURNO = :turno ", "curso", entidadeVelha.getCurso(), "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno());
		referencia("ConselhoClasse", " SELECT DISTINCT 1 FROM LY_CONSELHO_CLASSE WHERE  LY_CONSELHO_CLASSE.TURNO = :turno   AND  LY_CONSELHO_CLASSE.CURSO = :curso   AND  LY_CONSELHO_CLASSE.CURRICULO = :curriculo ", "turno", entidadeVelha.getTurno(), "curso", entidadeVelha.getCurso(), "curriculo", entidadeVelha.getCurriculo());
		// LY_CURRICULO_SEQ is checked twice, once on its own curriculum columns and once on the
		// _SEQ columns. Both produce the same curriculoseq key, so the message does not tell which
		// side matched.
		referencia("CurriculoSeq", " SELECT DISTINCT 1 FROM LY_CURRICULO_SEQ WHERE  LY_CURRICULO_SEQ.CURRICULO = :curriculo   AND  LY_CURRICULO_SEQ.TURNO = :turno   AND  LY_CURRICULO_SEQ.CURSO = :curso ", "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno(), "curso", entidadeVelha.getCurso());
		referencia("CurriculoSeq", " SELECT DISTINCT 1 FROM LY_CURRICULO_SEQ WHERE  LY_CURRICULO_SEQ.CURSO_SEQ = :curso   AND  LY_CURRICULO_SEQ.TURNO_SEQ = :turno   AND  LY_CURRICULO_SEQ.CURRICULO_SEQ = :curriculo ", "curso", entidadeVelha.getCurso(), "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo());
		referencia("CurriculoUnidadeFisica", " SELECT DISTINCT 1 FROM LY_CURRICULO_UNIDADE_FISICA WHERE  LY_CURRICULO_UNIDADE_FISICA.CURRICULO = :curriculo   AND  LY_CURRICULO_UNIDADE_FISICA.TURNO = :turno   AND  LY_CURRICULO_UNIDADE_FISICA.CURSO = :curso ", "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno(), "curso", entidadeVelha.getCurso());
		referencia("CursoVest", " SELECT DISTINCT 1 FROM LY_CURSO_VEST WHERE  LY_CURSO_VEST.CURSO = :curso   AND  LY_CURSO_VEST.TURNO = :turno   AND  LY_CURSO_VEST.CURRICULO = :curriculo ", "curso", entidadeVelha.getCurso(), "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo());
		referencia("DescontoCurriculo", " SELECT DISTINCT 1 FROM LY_DESCONTO_CURRICULO WHERE  LY_DESCONTO_CURRICULO.CURRICULO = :curriculo   AND  LY_DESCONTO_CURRICULO.TURNO = :turno   AND  LY_DESCONTO_CURRICULO.CURSO = :curso ", "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno(), "curso", entidadeVelha.getCurso());
		referencia("DetalhesCurriculo", " SELECT DISTINCT 1 FROM LY_DETALHES_CURRICULO WHERE  LY_DETALHES_CURRICULO.CURRICULO = :curriculo   AND  LY_DETALHES_CURRICULO.TURNO = :turno   AND  LY_DETALHES_CURRICULO.CURSO = :curso ", "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno(), "curso", entidadeVelha.getCurso());
		referencia("Grade", " SELECT DISTINCT 1 FROM LY_GRADE WHERE  LY_GRADE.CURSO = :curso   AND  LY_GRADE.CURRICULO = :curriculo   AND  LY_GRADE.TURNO = :turno ", "curso", entidadeVelha.getCurso(), "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno());
		referencia("GrupoEletivas", " SELECT DISTINCT 1 FROM LY_GRUPO_ELETIVAS WHERE  LY_GRUPO_ELETIVAS.CURRICULO = :curriculo   AND  LY_GRUPO_ELETIVAS.TURNO = :turno   AND  LY_GRUPO_ELETIVAS.CURSO = :curso ", "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno(), "curso", entidadeVelha.getCurso());
		referencia("HCurrAluno", " SELECT DISTINCT 1 FROM LY_H_CURR_ALUNO WHERE  LY_H_CURR_ALUNO.CURSO = :curso   AND  LY_H_CURR_ALUNO.CURRICULO = :curriculo   AND  LY_H_CURR_ALUNO.TURNO = :turno ", "curso", entidadeVelha.getCurso(), "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno());
		referencia("HorOper", " SELECT DISTINCT 1 FROM LY_HOR_OPER WHERE  LY_HOR_OPER.TURNO = :turno   AND  LY_HOR_OPER.CURRICULO = :curriculo   AND  LY_HOR_OPER.CURSO = :curso ", "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo(), "curso", entidadeVelha.getCurso());
		referencia("ItemLanc", " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE  LY_ITEM_LANC.CURSO = :curso   AND  LY_ITEM_LANC.CURRICULO = :curriculo   AND  LY_ITEM_LANC.TURNO = :turno ", "curso", entidadeVelha.getCurso(), "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno());
		referencia("OfertaDiscGrupo", " SELECT DISTINCT 1 FROM LY_OFERTA_DISC_GRUPO WHERE  LY_OFERTA_DISC_GRUPO.TURNO = :turno   AND  LY_OFERTA_DISC_GRUPO.CURSO = :curso   AND  LY_OFERTA_DISC_GRUPO.CURRICULO = :curriculo ", "turno", entidadeVelha.getTurno(), "curso", entidadeVelha.getCurso(), "curriculo", entidadeVelha.getCurriculo());
		referencia("RespCurriculo", " SELECT DISTINCT 1 FROM LY_RESP_CURRICULO WHERE  LY_RESP_CURRICULO.TURNO = :turno   AND  LY_RESP_CURRICULO.CURRICULO = :curriculo   AND  LY_RESP_CURRICULO.CURSO = :curso ", "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo(), "curso", entidadeVelha.getCurso());
		referencia("Serie", " SELECT DISTINCT 1 FROM LY_SERIE WHERE  LY_SERIE.TURNO = :turno   AND  LY_SERIE.CURSO = :curso   AND  LY_SERIE.CURRICULO = :curriculo ", "turno", entidadeVelha.getTurno(), "curso", entidadeVelha.getCurso(), "curriculo", entidadeVelha.getCurriculo());
		referencia("TipoOcorServico", " SELECT DISTINCT 1 FROM LY_TIPO_OCOR_SERVICO WHERE  LY_TIPO_OCOR_SERVICO.CURRICULO = :curriculo   AND  LY_TIPO_OCOR_SERVICO.TURNO = :turno   AND  LY_TIPO_OCOR_SERVICO.CURSO = :curso ", "curriculo", entidadeVelha.getCurriculo(), "turno", entidadeVelha.getTurno(), "curso", entidadeVelha.getCurso());
		referencia("TurmasAssociadas", " SELECT DISTINCT 1 FROM LY_TURMAS_ASSOCIADAS WHERE  LY_TURMAS_ASSOCIADAS.TURNO = :turno   AND  LY_TURMAS_ASSOCIADAS.CURRICULO = :curriculo   AND  LY_TURMAS_ASSOCIADAS.CURSO = :curso ", "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo(), "curso", entidadeVelha.getCurso());
		referencia("HCursosConcl", " SELECT DISTINCT 1 FROM LY_H_CURSOS_CONCL WHERE  LY_H_CURSOS_CONCL.CURSO = :curso   AND  LY_H_CURSOS_CONCL.TURNO = :turno   AND  LY_H_CURSOS_CONCL.CURRICULO = :curriculo ", "curso", entidadeVelha.getCurso(), "turno", entidadeVelha.getTurno(), "curriculo", entidadeVelha.getCurriculo());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The unchanged flag can only stay true on alteration; insertion always queries once every
		// value is present.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		// Index i points at each name, with i+1 and i+2 holding its new and old values, so the
		// argument count must be a multiple of three.
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// A null new value ends the check with no query, even if earlier triples were already
			// collected. For example, with curso ADM and habilinep null, LY_HABILITACOES is not
			// consulted.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// Stays true only while every new value equals its old one. On alteration, turno N to
			// N leaves it true and skips the LY_TURNO query, while N to M makes it false and the
			// query runs.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			// The key embeds the lower-cased operation and parent names. A missing Turno, for
			// example, gives PREFIXO plus
			// <op>.nao.permitida.nao.existe.turno.associado.a.curriculo.
			String op = operacao.toString().toLowerCase();
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.curriculo";
			String texto = getErrorMessage(chave);
			// getErrorMessage returns an unregistered key unchanged, which is how the Portuguese
			// fallback is chosen. That fallback reads Inserção only when op is exactly insercao,
			// and Alteração for anything else.
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a Curriculo.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		// Values are copied into the query parameters as given, null values included; unlike
		// estrangeira, nothing is skipped, so the query always runs.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// A matching child row blocks the removal. The key ends with the lower-cased child name,
		// for example ...associado.a.grade, and the Portuguese fallback is used when no text is
		// registered for it.
		if (getRepositorio().existeRegistroSql(sql, params)) {
			String chave = PREFIXO + "remocao.nao.permitida.existe.curriculo.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Curriculo associado a " + filha + ".");
		}
	}

	/**
	 * Runs with no old row and saida true; the Po variants below pass false.
	 */
	@Override
	protected String executePrI(Ly_curriculo entidade) {
		return ep("a_APrI_LY_CURRICULO", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_curriculo entidade) {
		return ep("a_APoI_LY_CURRICULO", null, entidade, false);
	}

	/**
	 * The hook receives the new row first, but ep takes the old row first, so the arguments are
	 * swapped here.
	 */
	@Override
	protected String executePrU(Ly_curriculo entidadeNova, Ly_curriculo entidadeVelha) {
		return ep("a_APrU_LY_CURRICULO", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_curriculo entidadeNova, Ly_curriculo entidadeVelha) {
		return ep("a_APoU_LY_CURRICULO", entidadeVelha, entidadeNova, false);
	}

	/**
	 * The row being removed goes in the nova slot with velha null, as for insertion.
	 */
	@Override
	protected String executePrD(Ly_curriculo entidade) {
		return ep("a_APrD_LY_CURRICULO", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_curriculo entidade) {
		return ep("a_APoD_LY_CURRICULO", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_curriculo velha, Ly_curriculo nova, boolean saida) {
		// COLUNAS is passed along with both rows, so the names and order of that array are what
		// ChamadaEP.executar receives.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
