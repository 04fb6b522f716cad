/*
 * Supplies the LY_CONCURSO-specific rules for a ServicoDAO over Ly_concurso rows. COLUNAS is the
 * one column list behind the column definitions, the default field messages and every hook call,
 * so its entries and order are shared by all three. For an insertion, alteration or removal, the
 * validation overrides check required fields, field sizes, key existence, parent rows and child
 * rows. Each failure throws a LyceumException whose text comes from getErrorMessage. The executeP*
 * overrides route through ep, which calls ChamadaEP only when the named EP exists.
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
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_CONCURSO: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoConcursoDAOBase extends ServicoDAO<Ly_concurso> {

	/**
	 * Every message key built here starts with this prefix. getErrorMessage strips it to recognise
	 * the keys it has default texts for, so a key built with another prefix falls through
	 * unchanged.
	 */
	private static final String PREFIXO = "lyceum.ly_concurso.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"CONCURSO", "T_CODIGO", 20}, {"DESCRICAO", "T_ALFALARGE", 100}, {"STATUS", "T_ALFASMALL", 15}, {"NUM_MAX_OPCOES", "T_NUMERO_PEQUENO", 3},
		{"ANO", "T_ANO", 4}, {"SEMESTRE", "T_SEMESTRE2", 2}, {"TIPO_CLASSIFICACAO", "T_TELEFONE", 30}, {"CHAMADA_ATUAL", "T_NUMERO_PEQUENO", 3},
		{"TEM_BOLETO", "T_SIMNAO", 1}, {"BOLETO_BANCO", "T_NUMERO_PEQUENO", 3}, {"BOLETO_AGENCIA", "varchar", 7}, {"BOLETO_CONTA_BANCO", "T_ALFASMALL", 15},
		{"BOLETO_INSTRUCOES", "T_ALFAEXTRALARGE", 2000}, {"BOLETO_DIA_VENCIMENTO", "T_DATA", 23}, {"BOLETO_CARTEIRA", "varchar", 10}, {"BOLETO_ESPECIE_DOC", "varchar", 10},
		{"BOLETO_ACEITE", "varchar", 10}, {"BOLETO_VALOR", "T_DECIMAL_MEDIO", 10}, {"BOLETO_ESPECIE", "varchar", 2}, {"INSCR_ABERTA", "T_SIMNAO", 1},
		{"PUBLIC_RESULT", "T_SIMNAO", 1}, {"PUBLIC_PROVA", "T_SIMNAO", 1}, {"DT_INICIO", "T_DATA", 23}, {"DT_FIM", "T_DATA", 23},
		{"PUBLIC_SALA", "T_SIMNAO", 1}, {"ENTREGA_DOCS", "T_SIMNAO", 1}, {"INSTRUCOES_CONCURSO", "T_ALFAEXTRALARGE", 2000}, {"N_DIAS_VENC_BOL", "T_NUMERO", 10},
		{"IGNORA_ORDEM_CHAMADA", "T_SIMNAO", 1}, {"NUM_DIG_COD", "T_NUMERO_PEQUENO", 3}, {"BOLETO_CONVENIO", "T_CODIGO", 20}, {"RESTRINGE_LOCAL_PROVA", "T_SIMNAO", 1},
		{"DT_VEST", "T_DATA", 23}, {"EXIGIR_RESP_FINAN", "T_SIMNAO", 1}, {"INGR_MENS", "T_ALFAEXTRALARGE", 2000}, {"INGR_DTINI", "T_DATA", 23},
		{"INGR_DTFIM", "T_DATA", 23}, {"INGR_BOL_DT_VENC", "T_DATA", 23}, {"DISPONIVEL_WEB", "T_SIMNAO", 1}, {"SIMULADO", "T_SIMNAO", 1},
		{"UTILIZA_ENEM_VESTIB", "T_SIMNAO", 1}, {"TEM_PRE_INSCRICAO", "T_SIMNAO", 1}, {"AGENDADO", "T_SIMNAO", 1}, {"N_DIAS_VENC_BOL_MATR", "T_NUMERO_PEQUENO", 3},
		{"MATRICULA_AVULSA", "T_SIMNAO", 1}, {"PLANOPAG", "T_CODIGO", 20}, {"GRUPO_ENCARGO", "T_CODIGO", 20}, {"GRUPO_DESCONTO", "T_CODIGO", 20},
		{"TEM_VAGA_REMANESC", "T_SIMNAO", 1}, {"GERA_COD_LOCALINSC", "T_SIMNAO", 1}, {"MIN_TOTPONTOS", "decimal", 6}, {"LASTNUMCAND", "T_NUMERO", 10},
		{"COLABORADOR_META", "T_CODIGO", 20}, {"TIPO_CONCURSO", "varchar", 40}, {"EXIGE_DOCINGRESSO", "T_SIMNAO", 1}, {"MODELO_BOLETO", "T_NUMERO_PEQUENO", 3},
		{"IDADE_MINIMA", "T_NUMERO_PEQUENO", 3}, {"IMPRIMIR_REQUERIMENTO", "T_SIMNAO", 1}, {"MSN_ENTREVISTA", "T_ALFAEXTRALARGE", 2000}, {"INGR_ENTURMA_PRE_MATR", "T_SIMNAO", 1},
		{"EXIGE_LOCAL_PROVA", "T_SIMNAO", 1}, {"INGR_ESCOLHE_PLANO", "T_SIMNAO", 1}, {"INGR_MAX_RESP_FINAN", "T_NUMERO_PEQUENO", 3}, {"AGENDAMENTO_MESMO_DIA", "T_SIMNAO", 1},
		{"UNIDADE_RESPONSAVEL", "T_CODIGO", 20}, {"FACULDADE", "T_CODIGO", 20}, {"SUBPERIODO", "T_SEMESTRE2", 2}, {"INGR_EXIGE_RESP_LEGAL", "T_SIMNAO", 1},
		{"TIPO_QUESTIONARIO", "T_CODIGO", 20}, {"QUESTIONARIO", "T_CODIGO", 20}, {"APLICACAO", "T_CODIGO", 20}, {"INGR_VER_FINAN", "T_SIMNAO", 1},
		{"TIPO_INGRESSO", "T_CODIGO", 20}, {"AGENDAMENTO_PROVA", "T_SIMNAO", 1}, {"CONV_MANUAL_OUTRO_CURSO", "T_SIMNAO", 1}, {"PERMITE_TREINEIRO", "T_SIMNAO", 1},
		{"EXIGE_NECESP", "T_SIMNAO", 1}, {"PERMITE_RESP_ESTRANG", "T_SIMNAO", 1}, {"INSTRUCOES_VIA_EMAIL", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_01", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_02", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_03", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_04", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_05", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_06", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_07", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_08", "T_ALFAEXTRALARGE", 2000}, {"FL_FIELD_09", "T_ALFAEXTRALARGE", 2000},
		{"FL_FIELD_10", "T_ALFAEXTRALARGE", 2000}, {"MENSAGEM_CANDIDATO", "varchar", 4000}, {"ENSINO_BASICO", "T_SIMNAO", 1},
	};

	/**
	 * Table name for the whole DAO; the SQL strings below name LY_CONCURSO's related tables
	 * directly rather than using this value.
	 */
	public String getTabela() {
		return "LY_CONCURSO";
	}

	/**
	 * Builds a fresh list on every call, one DataMap per COLUNAS row in table order, with keys
	 * nomeColuna, tipoColuna and tamanhoColuna. An empty COLUNAS would give an empty list.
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
		// A MensagemLyceum result that differs from the key counts as a registered text and wins.
		// An equal result means nothing is registered, and the built-in defaults below are tried.
		// A null chave throws NullPointerException here.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Default texts exist only for keys under PREFIXO. The remainder after the prefix is
		// matched first against the two primary-key messages, then against the per-field patterns.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			if (resto.equals("concurso.nao.cadastrado")) {
				return "Concurso não cadastrado.";
			}
			if (resto.equals("concurso.ja.cadastrado")) {
				return "Concurso já cadastrado.";
			}
			// Field names come from COLUNAS lowercased. For example, remainder
			// "campo.ano.nao.informado" matches column ANO and yields "Campo ano não informado.",
			// and "tamanho.campo.ano.nao.permitido" yields "Tamanho do campo ano não permitido.".
			// A field missing from COLUNAS gets no default text.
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
		// Returning the key itself is the "no text found" signal. estrangeira and referencia
		// compare the result with the key to decide whether to build their own fallback sentence.
		return chave;
	}

	/**
	 * Checks the required columns in this fixed order and stops at the first one obrigatorio
	 * rejects. The reported field is therefore always the earliest missing one in this list, even
	 * when several are missing.
	 */
	protected void validarNull(Ly_concurso entidade, boolean validaIdentity) {
		obrigatorio(entidade.getConcurso(), "concurso");
		obrigatorio(entidade.getStatus(), "status");
		obrigatorio(entidade.getNum_max_opcoes(), "num_max_opcoes");
		obrigatorio(entidade.getAno(), "ano");
		obrigatorio(entidade.getSemestre(), "semestre");
		obrigatorio(entidade.getTem_boleto(), "tem_boleto");
		obrigatorio(entidade.getInscr_aberta(), "inscr_aberta");
		obrigatorio(entidade.getPublic_result(), "public_result");
		obrigatorio(entidade.getPublic_prova(), "public_prova");
		obrigatorio(entidade.getPublic_sala(), "public_sala");
		obrigatorio(entidade.getIgnora_ordem_chamada(), "ignora_ordem_chamada");
		obrigatorio(entidade.getNum_dig_cod(), "num_dig_cod");
		obrigatorio(entidade.getRestringe_local_prova(), "restringe_local_prova");
		obrigatorio(entidade.getDisponivel_web(), "disponivel_web");
		obrigatorio(entidade.getSimulado(), "simulado");
		obrigatorio(entidade.getTem_pre_inscricao(), "tem_pre_inscricao");
		obrigatorio(entidade.getAgendado(), "agendado");
		obrigatorio(entidade.getTem_vaga_remanesc(), "tem_vaga_remanesc");
		obrigatorio(entidade.getGera_cod_localinsc(), "gera_cod_localinsc");
		obrigatorio(entidade.getLastnumcand(), "lastnumcand");
		obrigatorio(entidade.getExige_docingresso(), "exige_docingresso");
		obrigatorio(entidade.getIngr_enturma_pre_matr(), "ingr_enturma_pre_matr");
		obrigatorio(entidade.getIngr_exige_resp_legal(), "ingr_exige_resp_legal");
	}

	/**
	 * Each line throws through excede at the first value over its limit, so only the first
	 * oversized field is reported. Null values always pass. The limits repeat the sizes in
	 * COLUNAS, so a size change must be made in both places. String length counts Java chars.
	 */
	protected void validarTamanhoCampos(Ly_concurso entidade) {
		excede(entidade.getConcurso() != null && entidade.getConcurso().length() > 20, "concurso");
		excede(entidade.getDescricao() != null && entidade.getDescricao().length() > 100, "descricao");
		excede(entidade.getStatus() != null && entidade.getStatus().length() > 15, "status");
		// Numeric fields are measured by the length of their toString text, so a minus sign
		// counts. For a limit of 3, 999 passes, 1000 (four characters) fails, and -99 (three
		// characters) passes.
		excede(entidade.getNum_max_opcoes() != null && entidade.getNum_max_opcoes().toString().length() > 3, "num_max_opcoes");
		excede(entidade.getAno() != null && entidade.getAno().toString().length() > 4, "ano");
		excede(entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2, "semestre");
		excede(entidade.getTipo_classificacao() != null && entidade.getTipo_classificacao().length() > 30, "tipo_classificacao");
		excede(entidade.getChamada_atual() != null && entidade.getChamada_atual().toString().length() > 3, "chamada_atual");
		excede(entidade.getTem_boleto() != null && entidade.getTem_boleto().length() > 1, "tem_boleto");
		excede(entidade.getBoleto_banco() != null && entidade.getBoleto_banco().toString().length() > 3, "boleto_banco");
		excede(entidade.getBoleto_agencia() != null && entidade.getBoleto_agencia().length() > 7, "boleto_agencia");
		excede(entidade.getBoleto_conta_banco() != null && entidade.getBoleto_conta_banco().length() > 15, "boleto_conta_banco");
		excede(entidade.getBoleto_instrucoes() != null && entidade.getBoleto_instrucoes().length() > 2000, "boleto_instrucoes");
		excede(entidade.getBoleto_carteira() != null && entidade.getBoleto_carteira().length() > 10, "boleto_carteira");
		excede(entidade.getBoleto_especie_doc() != null && entidade.getBoleto_especie_doc().length() > 10, "boleto_especie_doc");
		excede(entidade.getBoleto_aceite() != null && entidade.getBoleto_aceite().length() > 10, "boleto_aceite");
		// The value is first rounded to two decimals, then its total digit count is compared. For
		// example, 12345678.999 becomes 12345679.00 (10 digits) and passes, while 123456789
		// becomes 123456789.00 (11 digits) and fails.
		excede(entidade.getBoleto_valor() != null && entidade.getBoleto_valor().setScale(2, RoundingMode.HALF_UP).precision() > 10, "boleto_valor");
		excede(entidade.getBoleto_especie() != null && entidade.getBoleto_especie().length() > 2, "boleto_especie");
		excede(entidade.getInscr_aberta() != null && entidade.getInscr_aberta().length() > 1, "inscr_aberta");
		excede(entidade.getPublic_result() != null && entidade.getPublic_result().length() > 1, "public_result");
		excede(entidade.getPublic_prova() != null && entidade.getPublic_prova().length() > 1, "public_prova");
		excede(entidade.getPublic_sala() != null && entidade.getPublic_sala().length() > 1, "public_sala");
		excede(entidade.getEntrega_docs() != null && entidade.getEntrega_docs().length() > 1, "entrega_docs");
		excede(entidade.getInstrucoes_concurso() != null && entidade.getInstrucoes_concurso().length() > 2000, "instrucoes_concurso");
		excede(entidade.getN_dias_venc_bol() != null && entidade.getN_dias_venc_bol().toString().length() > 10, "n_dias_venc_bol");
		excede(entidade.getIgnora_ordem_chamada() != null && entidade.getIgnora_ordem_chamada().length() > 1, "ignora_ordem_chamada");
		excede(entidade.getNum_dig_cod() != null && entidade.getNum_dig_cod().toString().length() > 3, "num_dig_cod");
		excede(entidade.getBoleto_convenio() != null && entidade.getBoleto_convenio().length() > 20, "boleto_convenio");
		excede(entidade.getRestringe_local_prova() != null && entidade.getRestringe_local_prova().length() > 1, "restringe_local_prova");
		excede(entidade.getExigir_resp_finan() != null && entidade.getExigir_resp_finan().length() > 1, "exigir_resp_finan");
		excede(entidade.getIngr_mens() != null && entidade.getIngr_mens().length() > 2000, "ingr_mens");
		excede(entidade.getDisponivel_web() != null && entidade.getDisponivel_web().length() > 1, "disponivel_web");
		excede(entidade.getSimulado() != null && entidade.getSimulado().length() > 1, "simulado");
		excede(entidade.getUtiliza_enem_vestib() != null && entidade.getUtiliza_enem_vestib().length() > 1, "utiliza_enem_vestib");
		excede(entidade.getTem_pre_inscricao() != null && entidade.getTem_pre_inscricao().length() > 1, "tem_pre_inscricao");
		excede(entidade.getAgendado() != null && entidade.getAgendado().length() > 1, "agendado");
		excede(entidade.getN_dias_venc_bol_matr() != null && entidade.getN_dias_venc_bol_matr().toString().length() > 3, "n_dias_venc_bol_matr");
		excede(entidade.getMatricula_avulsa() != null && entidade.getMatricula_avulsa().length() > 1, "matricula_avulsa");
		excede(entidade.getPlanopag() != null && entidade.getPlanopag().length() > 20, "planopag");
		excede(entidade.getGrupo_encargo() != null && entidade.getGrupo_encargo().length() > 20, "grupo_encargo");
		excede(entidade.getGrupo_desconto() != null && entidade.getGrupo_desconto().length() > 20, "grupo_desconto");
		excede(entidade.getTem_vaga_remanesc() != null && entidade.getTem_vaga_remanesc().length() > 1, "tem_vaga_remanesc");
		excede(entidade.getGera_cod_localinsc() != null && entidade.getGera_cod_localinsc().length() > 1, "gera_cod_localinsc");
		// Same rounding rule with a limit of 6 digits: 9999.99 has precision 6 and passes, and
		// 10000 becomes 10000.00 with precision 7 and fails.
		excede(entidade.getMin_totpontos() != null && entidade.getMin_totpontos().setScale(2, RoundingMode.HALF_UP).precision() > 6, "min_totpontos");
		excede(entidade.getLastnumcand() != null && entidade.getLastnumcand().toString().length() > 10, "lastnumcand");
		excede(entidade.getColaborador_meta() != null && entidade.getColaborador_meta().length() > 20, "colaborador_meta");
		excede(entidade.getTipo_concurso() != null && entidade.getTipo_concurso().length() > 40, "tipo_concurso");
		excede(entidade.getExige_docingresso() != null && entidade.getExige_docingresso().length() > 1, "exige_docingresso");
		excede(entidade.getModelo_boleto() != null && entidade.getModelo_boleto().toString().length() > 3, "modelo_boleto");
		excede(entidade.getIdade_minima() != null && entidade.getIdade_minima().toString().length() > 3, "idade_minima");
		excede(entidade.getImprimir_requerimento() != null && entidade.getImprimir_requerimento().length() > 1, "imprimir_requerimento");
		excede(entidade.getMsn_entrevista() != null && entidade.getMsn_entrevista().length() > 2000, "msn_entrevista");
		excede(entidade.getIngr_enturma_pre_matr() != null && entidade.getIngr_enturma_pre_matr().length() > 1, "ingr_enturma_pre_matr");
		excede(entidade.getExige_local_prova() != null && entidade.getExige_local_prova().length() > 1, "exige_local_prova");
		excede(entidade.getIngr_escolhe_plano() != null && entidade.getIngr_escolhe_plano().length() > 1, "ingr_escolhe_plano");
		excede(entidade.getIngr_max_resp_finan() != null && entidade.getIngr_max_resp_finan().toString().length() > 3, "ingr_max_resp_finan");
		excede(entidade.getAgendamento_mesmo_dia() != null && entidade.getAgendamento_mesmo_dia().length() > 1, "agendamento_mesmo_dia");
		excede(entidade.getUnidade_responsavel() != null && entidade.getUnidade_responsavel().length() > 20, "unidade_responsavel");
		excede(entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20, "faculdade");
		excede(entidade.getSubperiodo() != null && entidade.getSubperiodo().toString().length() > 2, "subperiodo");
		excede(entidade.getIngr_exige_resp_legal() != null && entidade.getIngr_exige_resp_legal().length() > 1, "ingr_exige_resp_legal");
		excede(entidade.getTipo_questionario() != null && entidade.getTipo_questionario().length() > 20, "tipo_questionario");
		excede(entidade.getQuestionario() != null && entidade.getQuestionario().length() > 20, "questionario");
		excede(entidade.getAplicacao() != null && entidade.getAplicacao().length() > 20, "aplicacao");
		excede(entidade.getIngr_ver_finan() != null && entidade.getIngr_ver_finan().length() > 1, "ingr_ver_finan");
		excede(entidade.getTipo_ingresso() != null && entidade.getTipo_ingresso().length() > 20, "tipo_ingresso");
		excede(entidade.getAgendamento_prova() != null && entidade.getAgendamento_prova().length() > 1, "agendamento_prova");
		excede(entidade.getConv_manual_outro_curso() != null && entidade.getConv_manual_outro_curso().length() > 1, "conv_manual_outro_curso");
		excede(entidade.getPermite_treineiro() != null && entidade.getPermite_treineiro().length() > 1, "permite_treineiro");
		excede(entidade.getExige_necesp() != null && entidade.getExige_necesp().length() > 1, "exige_necesp");
		excede(entidade.getPermite_resp_estrang() != null && entidade.getPermite_resp_estrang().length() > 1, "permite_resp_estrang");
		excede(entidade.getInstrucoes_via_email() != null && entidade.getInstrucoes_via_email().length() > 2000, "instrucoes_via_email");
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
		excede(entidade.getMensagem_candidato() != null && entidade.getMensagem_candidato().length() > 4000, "mensagem_candidato");
		excede(entidade.getEnsino_basico() != null && entidade.getEnsino_basico().length() > 1, "ensino_basico");
	}

	/**
	 * Throws when Validacoes.ehNullOuVazio accepts the value. The message key follows the
	 * "campo.<campo>.nao.informado" pattern that getErrorMessage has a default for, so campo must
	 * match a lowercased COLUNAS name to get the default text.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * The caller computes the size condition; this only turns true into a LyceumException with the
	 * "tamanho.campo.<campo>.nao.permitido" key.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_concurso entidadeVelha, Ly_concurso entidadeNova, OperacaoDAO operacao) {
		// An insertion validates only the new row and a removal only the old one. Any other
		// operation value does nothing here.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// In an alteration the new row is checked before the old one, so a fault in the
			// incoming values is reported even when the stored row would also fail.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_concurso entidadeVelha, Ly_concurso entidadeNova, OperacaoDAO operacao) {
		// Removal needs a non-null key that the repository finds; a null key is rejected with the
		// same "não cadastrado" message as an unknown one.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_concurso.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "concurso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For an alteration a null key skips the lookup entirely; only a non-null key that is
			// not found is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_concurso.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "concurso.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// Insertion rejects a key that already exists. A null key is not checked here, leaving
			// key generation or rejection to whatever runs later.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_concurso.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "concurso.ja.cadastrado"));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_concurso entidadeVelha, Ly_concurso entidadeNova, OperacaoDAO operacao) {
		// Parent rows are only checked when values can be written, so a removal never checks
		// parents.
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		// Old values are passed only on alteration. On insertion they are null, and estrangeira
		// never compares them because its unchanged test starts false.
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		estrangeira(operacao, "GrupoDescontos", " SELECT DISTINCT 1 FROM LY_GRUPO_DESCONTOS WHERE  LY_GRUPO_DESCONTOS.GRUPO_DESCONTO = :grupo_desconto ", "grupo_desconto", entidadeNova.getGrupo_desconto(), alteracao ? entidadeVelha.getGrupo_desconto() : null);
		estrangeira(operacao, "GrupoEncargos", " SELECT DISTINCT 1 FROM LY_GRUPO_ENCARGOS WHERE  LY_GRUPO_ENCARGOS.GRUPO_ENCARGO = :grupo_encargo ", "grupo_encargo", entidadeNova.getGrupo_encargo(), alteracao ? entidadeVelha.getGrupo_encargo() : null);
		// The period check is composite: two triples, ano and semestre, are bound into one query.
		// It is skipped if either new value is null, and on alteration it is skipped when both
		// equal their old values.
		estrangeira(operacao, "PeriodoLetivo", " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.ANO = :ano   AND  LY_PERIODO_LETIVO.PERIODO = :semestre ", "ano", entidadeNova.getAno(), alteracao ? entidadeVelha.getAno() : null, "semestre", entidadeNova.getSemestre(), alteracao ? entidadeVelha.getSemestre() : null);
		estrangeira(operacao, "Planopagtopadrao", " SELECT DISTINCT 1 FROM LY_PLANOPAGTOPADRAO WHERE  LY_PLANOPAGTOPADRAO.PLANOPAG = :planopag ", "planopag", entidadeNova.getPlanopag(), alteracao ? entidadeVelha.getPlanopag() : null);
	}

	@Override
	protected void validarReferencias(Ly_concurso entidadeVelha, Ly_concurso entidadeNova, OperacaoDAO operacao) {
		// Child rows matter only when a row is being removed. The lookups run in the listed order,
		// and the first table still pointing at the concurso decides the message.
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		referencia("AreaConcurso", " SELECT DISTINCT 1 FROM LY_AREA_CONCURSO WHERE  LY_AREA_CONCURSO.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("Avaliado", " SELECT DISTINCT 1 FROM LY_AVALIADO WHERE  LY_AVALIADO.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("ColaboradorVest", " SELECT DISTINCT 1 FROM LY_COLABORADOR_VEST WHERE  LY_COLABORADOR_VEST.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("ConcursoAgenda", " SELECT DISTINCT 1 FROM LY_CONCURSO_AGENDA WHERE  LY_CONCURSO_AGENDA.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("ConcursoContinuo", " SELECT DISTINCT 1 FROM LY_CONCURSO_CONTINUO WHERE  LY_CONCURSO_CONTINUO.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		// LY_CONCURSO_CONTINUO is checked through two columns, CONCURSO and CONCURSO_PARCIAL. Both
		// lookups share one message key, so the text does not say which column matched.
		referencia("ConcursoContinuo", " SELECT DISTINCT 1 FROM LY_CONCURSO_CONTINUO WHERE  LY_CONCURSO_CONTINUO.CONCURSO_PARCIAL = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("ConcursoEtapa", " SELECT DISTINCT 1 FROM LY_CONCURSO_ETAPA WHERE  LY_CONCURSO_ETAPA.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("ConcursoIngresso", " SELECT DISTINCT 1 FROM LY_CONCURSO_INGRESSO WHERE  LY_CONCURSO_INGRESSO.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("ConcursoVagas", " SELECT DISTINCT 1 FROM LY_CONCURSO_VAGAS WHERE  LY_CONCURSO_VAGAS.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		// As with ConcursoContinuo, LY_CONCURSO_VAGAS is checked by both CONCURSO and
		// CONCURSO_VAGAS under a single message key.
		referencia("ConcursoVagas", " SELECT DISTINCT 1 FROM LY_CONCURSO_VAGAS WHERE  LY_CONCURSO_VAGAS.CONCURSO_VAGAS = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("CursoVest", " SELECT DISTINCT 1 FROM LY_CURSO_VEST WHERE  LY_CURSO_VEST.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("DescEspecial", " SELECT DISTINCT 1 FROM LY_DESC_ESPECIAL WHERE  LY_DESC_ESPECIAL.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("DescontoCurriculo", " SELECT DISTINCT 1 FROM LY_DESCONTO_CURRICULO WHERE  LY_DESCONTO_CURRICULO.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("EditalConcurso", " SELECT DISTINCT 1 FROM LY_EDITAL_CONCURSO WHERE  LY_EDITAL_CONCURSO.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("LinguaConcurso", " SELECT DISTINCT 1 FROM LY_LINGUA_CONCURSO WHERE  LY_LINGUA_CONCURSO.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("LocalinscConcurso", " SELECT DISTINCT 1 FROM LY_LOCALINSC_CONCURSO WHERE  LY_LOCALINSC_CONCURSO.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("SalaVest", " SELECT DISTINCT 1 FROM LY_SALA_VEST WHERE  LY_SALA_VEST.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
		referencia("Candidato", " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.CONCURSO = :concurso ", "concurso", entidadeVelha.getConcurso());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The unchanged flag can only stay true in an alteration. On insertion it is false from
		// the start, so the parent lookup always runs once all new values are non-null.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		// The arguments must come in whole triples of name, new value and old value; a length that
		// is not a multiple of three makes the index i + 1 or i + 2 run past the array.
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// A null new value in any triple ends the check without a query, so an optional
			// reference that is left empty is always accepted, even halfway through a composite
			// key.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// Equality uses equals on the new value, so types must match. An Integer compared with
			// a Long of the same number counts as changed and forces the query.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		// The query runs only when something changed or on insertion. For example, an alteration
		// that keeps grupo_desconto equal to its old value never hits LY_GRUPO_DESCONTOS.
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			String op = operacao.toString().toLowerCase();
			// For pai "PeriodoLetivo" in an alteration, the key ends
			// "nao.permitida.nao.existe.periodoletivo.associado.a.concurso", prefixed by PREFIXO
			// and the lowercased operation text.
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.concurso";
			String texto = getErrorMessage(chave);
			// A registered message is used as it is. Otherwise the sentence is built here:
			// "insercao" as the lowercased operation text gives "Inserção" and any other value
			// gives "Alteração", followed by the parent name.
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a Concurso.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Arguments come in name/value pairs; an odd count makes i + 1 run past the array. Unlike
		// estrangeira, a null value is still bound and queried.
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// Any row returned by the child query blocks the removal. For filha "Candidato" the key
		// ends "remocao.nao.permitida.existe.concurso.associado.a.candidato", with a built
		// sentence as the fallback when no text is registered.
		if (getRepositorio().existeRegistroSql(sql, params)) {
			String chave = PREFIXO + "remocao.nao.permitida.existe.concurso.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Concurso associado a " + filha + ".");
		}
	}

	@Override
	protected String executePrI(Ly_concurso entidade) {
		// All six hooks go through ep. The Pr variants pass true and the Po variants false as the
		// last argument, and the insertion and removal hooks have no old row, so they pass null
		// for it.
		return ep("a_APrI_LY_CONCURSO", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_concurso entidade) {
		return ep("a_APoI_LY_CONCURSO", null, entidade, false);
	}

	@Override
	protected String executePrU(Ly_concurso entidadeNova, Ly_concurso entidadeVelha) {
		return ep("a_APrU_LY_CONCURSO", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_concurso entidadeNova, Ly_concurso entidadeVelha) {
		return ep("a_APoU_LY_CONCURSO", entidadeVelha, entidadeNova, false);
	}

	@Override
	protected String executePrD(Ly_concurso entidade) {
		return ep("a_APrD_LY_CONCURSO", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_concurso entidade) {
		return ep("a_APoD_LY_CONCURSO", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_concurso velha, Ly_concurso nova, boolean saida) {
		// Returns null without calling ChamadaEP when existeEP rejects the name. Otherwise it
		// returns ChamadaEP's result, with COLUNAS passed along so the call sees the same column
		// list and order as the definitions.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
