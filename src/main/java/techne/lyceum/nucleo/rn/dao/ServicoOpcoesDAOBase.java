/*
 * Validates LY_OPCOES rows for the generic ServicoDAO machinery and describes the table's columns.
 * The COLUNAS table drives the column definitions and the built-in fallback error texts.
 * validarCampos sends each operation to the required-field and size checks, and validarPrimaryKey,
 * validarForeignKey and validarReferencias ask the repository whether rows exist. Every failure is
 * thrown as a LyceumException whose text comes from getErrorMessage, so all message keys share
 * PREFIXO. The execute hooks forward the old and new entities to a named EP only when existeEP
 * reports it configured.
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
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_OPCOES: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoOpcoesDAOBase extends ServicoDAO<Ly_opcoes> {

	/**
	 * Common start of every message key built here. getErrorMessage strips it and matches the rest
	 * against its built-in fallback texts, so keys made by obrigatorio, excede, estrangeira and
	 * referencia must all begin with it.
	 */
	private static final String PREFIXO = "lyceum.ly_opcoes.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"CHAVE", "numeric", 6}, {"ANO_LETIVO", "T_ANO", 4}, {"SEM_LETIVO", "T_SEMESTRE2", 2}, {"PRAZO_REVISAO", "T_NUMERO_PEQUENO", 3},
		{"OUTRA_FACULDADE", "T_CODIGO", 20}, {"GERA_COD_ALUNO", "T_SIMNAO", 1}, {"USA_ERGON", "T_SIMNAO", 1}, {"DIR_PUBLICACAO", "T_ALFALARGE", 100},
		{"GERA_AGENDA", "T_SIMNAO", 1}, {"GERAPREMATR_INADIMPL", "T_SIMNAO", 1}, {"GERA_NOTA_HIST", "T_ALFASMALL", 15}, {"TIPO_DT_INI_AGENDA", "T_ALFASMALL", 15},
		{"CRITICA_HABILITACOES", "T_SIMNAO", 1}, {"BLOQ_DIV_BIBLIO", "T_SIMNAO", 1}, {"MATRICULA_FORAGRADE", "T_SIMNAO", 1}, {"DOC_ALTERA_FORMULA", "T_SIMNAO", 1},
		{"CONFIRMAR_PREMATR", "T_SIMNAO", 1}, {"CONCLUIR_COM_CRED_PEND", "T_SIMNAO", 1}, {"FORAGRADE_EH_FORACURSO", "T_SIMNAO", 1}, {"PRAZO_DIVULGACAO", "T_NUMERO_PEQUENO", 3},
		{"EXIGE_CAD_FORM_ANT", "T_SIMNAO", 1}, {"PRE_MATR_SEM_LIM_CRED", "T_SIMNAO", 1}, {"PROGRESSAOJAREALIZADA", "T_SIMNAO", 1}, {"COMPARECIMENTO_PROVA", "T_SIMNAO", 1},
		{"TROCA_DISCIPLINA", "T_SIMNAO", 1}, {"RESTRICAO_UNID_FIS", "T_SIMNAO", 1}, {"PERMITE_BUSCA", "T_SIMNAO", 1}, {"TURMA_PREFERENCIAL", "T_SIMNAO", 1},
		{"RESTRICAO_CURSO", "T_SIMNAO", 1}, {"IMPR_FISCAL_TERMSERVER", "T_SIMNAO", 1}, {"BLOQUEAR_ALUNO", "T_SIMNAO", 1}, {"EXIBIR_AULAS_DADAS", "T_SIMNAO", 1},
		{"CODIGO_RESP", "T_SIMNAO", 1}, {"BLOQUEAR_PESSOA", "T_SIMNAO", 1}, {"HOR_LIVRE_TURMA", "T_SIMNAO", 1}, {"AUTOM_TRANSF_CURSO", "T_SIMNAO", 1},
		{"EXIGE_CAD_CURSO_INST", "T_SIMNAO", 1}, {"RESTRINGE_DISCIP", "T_SIMNAO", 1}, {"TIPO_DT_LIMITE_AGENDA", "T_ALFASMALL", 15}, {"EXIGE_EMAIL", "T_SIMNAO", 1},
		{"UNID_FIS_OBRIG", "T_SIMNAO", 1}, {"EMAILSERVER", "T_ALFAMEDIUM", 50}, {"INSTITUICAOEMAIL", "T_ALFAMEDIUM", 50}, {"DOMINIOORIGEM", "T_ALFAMEDIUM", 50},
		{"EMAILLOGIN", "T_ALFAMEDIUM", 50}, {"EMAILSENHA", "T_ALFAMEDIUM", 50}, {"TIPO_ATIV_HORARIO", "T_CODIGO", 20}, {"UTILIZA_LEITORA", "T_SIMNAO", 1},
		{"TIPO_CRED", "T_CODIGO", 20}, {"INADIMPL_ACORDO", "T_SIMNAO", 1}, {"VERIFICA_PLANO_ESTUDO", "T_SIMNAO", 1}, {"REPLICA_SIT_EXTENSIVA", "T_SIMNAO", 1},
		{"AGENDA_AULA_CUMPRIDA", "T_SIMNAO", 1}, {"UTILIZA_PROVA_GRUPO", "T_SIMNAO", 1}, {"PRIORIZACAO", "T_SIMNAO", 1}, {"MIN_OPCOES_PRE_MATR", "T_NUMERO_PEQUENO", 3},
		{"MAX_OPCOES_PRE_MATR", "T_NUMERO_PEQUENO", 3}, {"ATUALIZA_COMP_IMAGEM", "T_SIMNAO", 1}, {"PERMITE_MOD_POS", "T_SIMNAO", 1}, {"VER_INGR_MATR", "T_SIMNAO", 1},
		{"PERMITE_ALT_OCORR", "T_SIMNAO", 1}, {"PERMITIR_MATR_DUPL", "T_SIMNAO", 1}, {"TURMA_HORARIO", "T_SIMNAO", 1}, {"FINALIZA_CANCELADO", "T_SIMNAO", 1},
		{"PERM_CHOQUE_HOR_DOCENTE", "T_SIMNAO", 1}, {"PERMITE_MOD_OCORR", "T_SIMNAO", 1}, {"IMPRIME_IMAGENS_CARTEIRINHA", "T_SIMNAO", 1}, {"PRE_MATRICULA_PREFERENCIAL", "T_SIMNAO", 1},
		{"PRE_MATRICULA_PREF_DEPENDENCIA", "T_SIMNAO", 1}, {"RESTRINGE_OFERTA_CURSO", "T_SIMNAO", 1}, {"PREMATR_VER_DTINI_TURMA", "T_SIMNAO", 1}, {"DOCENTE_A_DEFINIR", "T_NUMERO_GRANDE", 15},
		{"RESTRINGE_SERIE", "T_SIMNAO", 1}, {"MIN_DIAS_ANTECIP_PREMATR", "T_NUMERO", 10}, {"PERMITE_CAD_ATIV_ACADEMICO", "T_SIMNAO", 1}, {"BLOQUEAR_CH", "T_SIMNAO", 1},
		{"UTILIZA_TOKEN_LANC_NOTA_FALTA", "T_SIMNAO", 1}, {"TEMPO_TOKEN_LANC_NOTA_FALTA", "T_NUMERO_PEQUENO", 3}, {"TELA_TURMASERIE_GRADUACAO", "T_SIMNAO", 1}, {"PERC_PRESMIN_DISCIPLINA", "T_DECIMAL_PRECISO", 7},
		{"UTILIZA_CAIXA", "T_SIMNAO", 1}, {"STRING_CNX_GATEWAY", "T_ALFALARGE", 100}, {"URL_TCC", "T_SIMNAO", 1}, {"RESTRINGE_DISC_HIST", "T_SIMNAO", 1},
		{"TEMPO_TIMEOUT", "T_NUMERO_PEQUENO", 3}, {"UTILIZA_SSL", "T_SIMNAO", 1}, {"PORTA", "T_NUMERO", 10}, {"NOME_REMETENTE", "T_ALFAMEDIUM", 50},
		{"UTILIZA_SERV_EMAIL", "T_SIMNAO", 1}, {"TAMANHO_MAX_ANEXO", "T_NUMERO_PEQUENO", 3}, {"NUM_TENTATIVAS_MAX", "T_NUMERO_PEQUENO", 3}, {"FORMA_ENVIO", "T_CODIGO", 20},
		{"UTILIZA_CONTABILIDADE", "T_SIMNAO", 1}, {"PERMITE_SERV_PLAGIO", "T_SIMNAO", 1}, {"ATUALIZA_FALTAS", "T_SIMNAO", 1},
	};

	/**
	 * Fixed table name, the same one the EP names in the execute hooks end with.
	 */
	public String getTabela() {
		return "LY_OPCOES";
	}

	/**
	 * Builds a new list on every call, one DataMap per COLUNAS row, in COLUNAS order. The first
	 * entry is nomeColuna=CHAVE, tipoColuna=numeric, tamanhoColuna=6. Callers can add to or remove
	 * from the returned list without touching COLUNAS.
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
		// A key counts as registered in MensagemLyceum only when the lookup returns something
		// other than the key itself. The key must not be null, because chave.equals would throw.
		// MensagemLyceum.get is called a second time to return the text.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Keys without the prefix skip the fallbacks and come back unchanged.
		if (chave.startsWith(PREFIXO)) {
			String resto = chave.substring(PREFIXO.length());
			if (resto.equals("opcoes.nao.cadastrado")) {
				return "Opcoes não cadastrado.";
			}
			if (resto.equals("opcoes.ja.cadastrado")) {
				return "Opcoes já cadastrado.";
			}
			// Field-level fallbacks are matched against each column name in lower case. For
			// example, "lyceum.ly_opcoes.cadastro.campo.ano_letivo.nao.informado" leaves resto
			// "campo.ano_letivo.nao.informado", which matches ANO_LETIVO and gives "Campo
			// ano_letivo não informado."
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
		// An unknown key comes back unchanged. estrangeira and referencia rely on this: they
		// compare the result with the key to decide whether to build their own text.
		return chave;
	}

	/**
	 * Checks the mandatory columns in a fixed order, and the first missing value throws. Only one
	 * missing field is reported per call. Columns not listed here, such as prazo_revisao or
	 * outra_faculdade, may be null or empty. What counts as missing is decided by
	 * Validacoes.ehNullOuVazio. The second argument is not read in this method.
	 */
	protected void validarNull(Ly_opcoes entidade, boolean validaIdentity) {
		obrigatorio(entidade.getChave(), "chave");
		obrigatorio(entidade.getAno_letivo(), "ano_letivo");
		obrigatorio(entidade.getSem_letivo(), "sem_letivo");
		obrigatorio(entidade.getGera_cod_aluno(), "gera_cod_aluno");
		obrigatorio(entidade.getUsa_ergon(), "usa_ergon");
		obrigatorio(entidade.getGera_agenda(), "gera_agenda");
		obrigatorio(entidade.getGeraprematr_inadimpl(), "geraprematr_inadimpl");
		obrigatorio(entidade.getGera_nota_hist(), "gera_nota_hist");
		obrigatorio(entidade.getTipo_dt_ini_agenda(), "tipo_dt_ini_agenda");
		obrigatorio(entidade.getBloq_div_biblio(), "bloq_div_biblio");
		obrigatorio(entidade.getDoc_altera_formula(), "doc_altera_formula");
		obrigatorio(entidade.getConfirmar_prematr(), "confirmar_prematr");
		obrigatorio(entidade.getForagrade_eh_foracurso(), "foragrade_eh_foracurso");
		obrigatorio(entidade.getExige_cad_form_ant(), "exige_cad_form_ant");
		obrigatorio(entidade.getPre_matr_sem_lim_cred(), "pre_matr_sem_lim_cred");
		obrigatorio(entidade.getProgressaojarealizada(), "progressaojarealizada");
		obrigatorio(entidade.getComparecimento_prova(), "comparecimento_prova");
		obrigatorio(entidade.getTroca_disciplina(), "troca_disciplina");
		obrigatorio(entidade.getRestricao_unid_fis(), "restricao_unid_fis");
		obrigatorio(entidade.getPermite_busca(), "permite_busca");
		obrigatorio(entidade.getTurma_preferencial(), "turma_preferencial");
		obrigatorio(entidade.getRestricao_curso(), "restricao_curso");
		obrigatorio(entidade.getImpr_fiscal_termserver(), "impr_fiscal_termserver");
		obrigatorio(entidade.getBloquear_aluno(), "bloquear_aluno");
		obrigatorio(entidade.getExibir_aulas_dadas(), "exibir_aulas_dadas");
		obrigatorio(entidade.getCodigo_resp(), "codigo_resp");
		obrigatorio(entidade.getBloquear_pessoa(), "bloquear_pessoa");
		obrigatorio(entidade.getInadimpl_acordo(), "inadimpl_acordo");
		obrigatorio(entidade.getVerifica_plano_estudo(), "verifica_plano_estudo");
		obrigatorio(entidade.getPermite_mod_pos(), "permite_mod_pos");
		obrigatorio(entidade.getPermite_alt_ocorr(), "permite_alt_ocorr");
		obrigatorio(entidade.getImprime_imagens_carteirinha(), "imprime_imagens_carteirinha");
		obrigatorio(entidade.getPre_matricula_preferencial(), "pre_matricula_preferencial");
		obrigatorio(entidade.getPre_matricula_pref_dependencia(), "pre_matricula_pref_dependencia");
		obrigatorio(entidade.getRestringe_oferta_curso(), "restringe_oferta_curso");
		obrigatorio(entidade.getPrematr_ver_dtini_turma(), "prematr_ver_dtini_turma");
		obrigatorio(entidade.getRestringe_serie(), "restringe_serie");
		obrigatorio(entidade.getPermite_cad_ativ_academico(), "permite_cad_ativ_academico");
	}

	/**
	 * Each limit equals the size given for that column in COLUNAS. A null value never fails here,
	 * since required-ness is checked only by validarNull. Text fields are measured in characters.
	 * Numeric fields are measured by the length of toString(), so a minus sign counts:
	 * prazo_revisao 999 passes, 1000 (4 characters) fails, and -99 (3 characters) passes. The
	 * first field over its limit throws.
	 */
	protected void validarTamanhoCampos(Ly_opcoes entidade) {
		excede(entidade.getChave() != null && entidade.getChave().toString().length() > 6, "chave");
		excede(entidade.getAno_letivo() != null && entidade.getAno_letivo().toString().length() > 4, "ano_letivo");
		excede(entidade.getSem_letivo() != null && entidade.getSem_letivo().toString().length() > 2, "sem_letivo");
		excede(entidade.getPrazo_revisao() != null && entidade.getPrazo_revisao().toString().length() > 3, "prazo_revisao");
		excede(entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20, "outra_faculdade");
		excede(entidade.getGera_cod_aluno() != null && entidade.getGera_cod_aluno().length() > 1, "gera_cod_aluno");
		excede(entidade.getUsa_ergon() != null && entidade.getUsa_ergon().length() > 1, "usa_ergon");
		excede(entidade.getDir_publicacao() != null && entidade.getDir_publicacao().length() > 100, "dir_publicacao");
		excede(entidade.getGera_agenda() != null && entidade.getGera_agenda().length() > 1, "gera_agenda");
		excede(entidade.getGeraprematr_inadimpl() != null && entidade.getGeraprematr_inadimpl().length() > 1, "geraprematr_inadimpl");
		excede(entidade.getGera_nota_hist() != null && entidade.getGera_nota_hist().length() > 15, "gera_nota_hist");
		excede(entidade.getTipo_dt_ini_agenda() != null && entidade.getTipo_dt_ini_agenda().length() > 15, "tipo_dt_ini_agenda");
		excede(entidade.getCritica_habilitacoes() != null && entidade.getCritica_habilitacoes().length() > 1, "critica_habilitacoes");
		excede(entidade.getBloq_div_biblio() != null && entidade.getBloq_div_biblio().length() > 1, "bloq_div_biblio");
		excede(entidade.getMatricula_foragrade() != null && entidade.getMatricula_foragrade().length() > 1, "matricula_foragrade");
		excede(entidade.getDoc_altera_formula() != null && entidade.getDoc_altera_formula().length() > 1, "doc_altera_formula");
		excede(entidade.getConfirmar_prematr() != null && entidade.getConfirmar_prematr().length() > 1, "confirmar_prematr");
		excede(entidade.getConcluir_com_cred_pend() != null && entidade.getConcluir_com_cred_pend().length() > 1, "concluir_com_cred_pend");
		excede(entidade.getForagrade_eh_foracurso() != null && entidade.getForagrade_eh_foracurso().length() > 1, "foragrade_eh_foracurso");
		excede(entidade.getPrazo_divulgacao() != null && entidade.getPrazo_divulgacao().toString().length() > 3, "prazo_divulgacao");
		excede(entidade.getExige_cad_form_ant() != null && entidade.getExige_cad_form_ant().length() > 1, "exige_cad_form_ant");
		excede(entidade.getPre_matr_sem_lim_cred() != null && entidade.getPre_matr_sem_lim_cred().length() > 1, "pre_matr_sem_lim_cred");
		excede(entidade.getProgressaojarealizada() != null && entidade.getProgressaojarealizada().length() > 1, "progressaojarealizada");
		excede(entidade.getComparecimento_prova() != null && entidade.getComparecimento_prova().length() > 1, "comparecimento_prova");
		excede(entidade.getTroca_disciplina() != null && entidade.getTroca_disciplina().length() > 1, "troca_disciplina");
		excede(entidade.getRestricao_unid_fis() != null && entidade.getRestricao_unid_fis().length() > 1, "restricao_unid_fis");
		excede(entidade.getPermite_busca() != null && entidade.getPermite_busca().length() > 1, "permite_busca");
		excede(entidade.getTurma_preferencial() != null && entidade.getTurma_preferencial().length() > 1, "turma_preferencial");
		excede(entidade.getRestricao_curso() != null && entidade.getRestricao_curso().length() > 1, "restricao_curso");
		excede(entidade.getImpr_fiscal_termserver() != null && entidade.getImpr_fiscal_termserver().length() > 1, "impr_fiscal_termserver");
		excede(entidade.getBloquear_aluno() != null && entidade.getBloquear_aluno().length() > 1, "bloquear_aluno");
		excede(entidade.getExibir_aulas_dadas() != null && entidade.getExibir_aulas_dadas().length() > 1, "exibir_aulas_dadas");
		excede(entidade.getCodigo_resp() != null && entidade.getCodigo_resp().length() > 1, "codigo_resp");
		excede(entidade.getBloquear_pessoa() != null && entidade.getBloquear_pessoa().length() > 1, "bloquear_pessoa");
		excede(entidade.getHor_livre_turma() != null && entidade.getHor_livre_turma().length() > 1, "hor_livre_turma");
		excede(entidade.getAutom_transf_curso() != null && entidade.getAutom_transf_curso().length() > 1, "autom_transf_curso");
		excede(entidade.getExige_cad_curso_inst() != null && entidade.getExige_cad_curso_inst().length() > 1, "exige_cad_curso_inst");
		excede(entidade.getRestringe_discip() != null && entidade.getRestringe_discip().length() > 1, "restringe_discip");
		excede(entidade.getTipo_dt_limite_agenda() != null && entidade.getTipo_dt_limite_agenda().length() > 15, "tipo_dt_limite_agenda");
		excede(entidade.getExige_email() != null && entidade.getExige_email().length() > 1, "exige_email");
		excede(entidade.getUnid_fis_obrig() != null && entidade.getUnid_fis_obrig().length() > 1, "unid_fis_obrig");
		excede(entidade.getEmailserver() != null && entidade.getEmailserver().length() > 50, "emailserver");
		excede(entidade.getInstituicaoemail() != null && entidade.getInstituicaoemail().length() > 50, "instituicaoemail");
		excede(entidade.getDominioorigem() != null && entidade.getDominioorigem().length() > 50, "dominioorigem");
		excede(entidade.getEmaillogin() != null && entidade.getEmaillogin().length() > 50, "emaillogin");
		excede(entidade.getEmailsenha() != null && entidade.getEmailsenha().length() > 50, "emailsenha");
		excede(entidade.getTipo_ativ_horario() != null && entidade.getTipo_ativ_horario().length() > 20, "tipo_ativ_horario");
		excede(entidade.getUtiliza_leitora() != null && entidade.getUtiliza_leitora().length() > 1, "utiliza_leitora");
		excede(entidade.getTipo_cred() != null && entidade.getTipo_cred().length() > 20, "tipo_cred");
		excede(entidade.getInadimpl_acordo() != null && entidade.getInadimpl_acordo().length() > 1, "inadimpl_acordo");
		excede(entidade.getVerifica_plano_estudo() != null && entidade.getVerifica_plano_estudo().length() > 1, "verifica_plano_estudo");
		excede(entidade.getReplica_sit_extensiva() != null && entidade.getReplica_sit_extensiva().length() > 1, "replica_sit_extensiva");
		excede(entidade.getAgenda_aula_cumprida() != null && entidade.getAgenda_aula_cumprida().length() > 1, "agenda_aula_cumprida");
		excede(entidade.getUtiliza_prova_grupo() != null && entidade.getUtiliza_prova_grupo().length() > 1, "utiliza_prova_grupo");
		excede(entidade.getPriorizacao() != null && entidade.getPriorizacao().length() > 1, "priorizacao");
		excede(entidade.getMin_opcoes_pre_matr() != null && entidade.getMin_opcoes_pre_matr().toString().length() > 3, "min_opcoes_pre_matr");
		excede(entidade.getMax_opcoes_pre_matr() != null && entidade.getMax_opcoes_pre_matr().toString().length() > 3, "max_opcoes_pre_matr");
		excede(entidade.getAtualiza_comp_imagem() != null && entidade.getAtualiza_comp_imagem().length() > 1, "atualiza_comp_imagem");
		excede(entidade.getPermite_mod_pos() != null && entidade.getPermite_mod_pos().length() > 1, "permite_mod_pos");
		excede(entidade.getVer_ingr_matr() != null && entidade.getVer_ingr_matr().length() > 1, "ver_ingr_matr");
		excede(entidade.getPermite_alt_ocorr() != null && entidade.getPermite_alt_ocorr().length() > 1, "permite_alt_ocorr");
		excede(entidade.getPermitir_matr_dupl() != null && entidade.getPermitir_matr_dupl().length() > 1, "permitir_matr_dupl");
		excede(entidade.getTurma_horario() != null && entidade.getTurma_horario().length() > 1, "turma_horario");
		excede(entidade.getFinaliza_cancelado() != null && entidade.getFinaliza_cancelado().length() > 1, "finaliza_cancelado");
		excede(entidade.getPerm_choque_hor_docente() != null && entidade.getPerm_choque_hor_docente().length() > 1, "perm_choque_hor_docente");
		excede(entidade.getPermite_mod_ocorr() != null && entidade.getPermite_mod_ocorr().length() > 1, "permite_mod_ocorr");
		excede(entidade.getImprime_imagens_carteirinha() != null && entidade.getImprime_imagens_carteirinha().length() > 1, "imprime_imagens_carteirinha");
		excede(entidade.getPre_matricula_preferencial() != null && entidade.getPre_matricula_preferencial().length() > 1, "pre_matricula_preferencial");
		excede(entidade.getPre_matricula_pref_dependencia() != null && entidade.getPre_matricula_pref_dependencia().length() > 1, "pre_matricula_pref_dependencia");
		excede(entidade.getRestringe_oferta_curso() != null && entidade.getRestringe_oferta_curso().length() > 1, "restringe_oferta_curso");
		excede(entidade.getPrematr_ver_dtini_turma() != null && entidade.getPrematr_ver_dtini_turma().length() > 1, "prematr_ver_dtini_turma");
		excede(entidade.getDocente_a_definir() != null && entidade.getDocente_a_definir().toString().length() > 15, "docente_a_definir");
		excede(entidade.getRestringe_serie() != null && entidade.getRestringe_serie().length() > 1, "restringe_serie");
		excede(entidade.getMin_dias_antecip_prematr() != null && entidade.getMin_dias_antecip_prematr().toString().length() > 10, "min_dias_antecip_prematr");
		excede(entidade.getPermite_cad_ativ_academico() != null && entidade.getPermite_cad_ativ_academico().length() > 1, "permite_cad_ativ_academico");
		excede(entidade.getBloquear_ch() != null && entidade.getBloquear_ch().length() > 1, "bloquear_ch");
		excede(entidade.getUtiliza_token_lanc_nota_falta() != null && entidade.getUtiliza_token_lanc_nota_falta().length() > 1, "utiliza_token_lanc_nota_falta");
		excede(entidade.getTempo_token_lanc_nota_falta() != null && entidade.getTempo_token_lanc_nota_falta().toString().length() > 3, "tempo_token_lanc_nota_falta");
		excede(entidade.getTela_turmaserie_graduacao() != null && entidade.getTela_turmaserie_graduacao().length() > 1, "tela_turmaserie_graduacao");
		// The decimal is first rounded to 4 places with HALF_UP, and its total digit count must
		// then be at most 7, which leaves at most 3 digits before the point. 75.5 becomes 75.5000,
		// precision 6, and passes. 1000.5 becomes 1000.5000, precision 8, and fails. 0.12345
		// rounds to 0.1235 instead of being rejected for its fifth decimal.
		excede(entidade.getPerc_presmin_disciplina() != null && entidade.getPerc_presmin_disciplina().setScale(4, RoundingMode.HALF_UP).precision() > 7, "perc_presmin_disciplina");
		excede(entidade.getUtiliza_caixa() != null && entidade.getUtiliza_caixa().length() > 1, "utiliza_caixa");
		excede(entidade.getString_cnx_gateway() != null && entidade.getString_cnx_gateway().length() > 100, "string_cnx_gateway");
		excede(entidade.getUrl_tcc() != null && entidade.getUrl_tcc().length() > 1, "url_tcc");
		excede(entidade.getRestringe_disc_hist() != null && entidade.getRestringe_disc_hist().length() > 1, "restringe_disc_hist");
		excede(entidade.getTempo_timeout() != null && entidade.getTempo_timeout().toString().length() > 3, "tempo_timeout");
		excede(entidade.getUtiliza_ssl() != null && entidade.getUtiliza_ssl().length() > 1, "utiliza_ssl");
		excede(entidade.getPorta() != null && entidade.getPorta().toString().length() > 10, "porta");
		excede(entidade.getNome_remetente() != null && entidade.getNome_remetente().length() > 50, "nome_remetente");
		excede(entidade.getUtiliza_serv_email() != null && entidade.getUtiliza_serv_email().length() > 1, "utiliza_serv_email");
		excede(entidade.getTamanho_max_anexo() != null && entidade.getTamanho_max_anexo().toString().length() > 3, "tamanho_max_anexo");
		excede(entidade.getNum_tentativas_max() != null && entidade.getNum_tentativas_max().toString().length() > 3, "num_tentativas_max");
		excede(entidade.getForma_envio() != null && entidade.getForma_envio().length() > 20, "forma_envio");
		excede(entidade.getUtiliza_contabilidade() != null && entidade.getUtiliza_contabilidade().length() > 1, "utiliza_contabilidade");
		excede(entidade.getPermite_serv_plagio() != null && entidade.getPermite_serv_plagio().length() > 1, "permite_serv_plagio");
		excede(entidade.getAtualiza_faltas() != null && entidade.getAtualiza_faltas().length() > 1, "atualiza_faltas");
	}

	/**
	 * campo must be the lower-case column name so that getErrorMessage can find the "Campo ... não
	 * informado." fallback when MensagemLyceum has no text for the key.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * Receives a condition the caller has already evaluated, and only turns it into the
	 * "tamanho.campo" error for campo.
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_opcoes entidadeVelha, Ly_opcoes entidadeNova, OperacaoDAO operacao) {
		// An insertion checks only the new entity and a removal only the old one. An alteration
		// checks both, new first, so an error in the new entity is reported before one in the old.
		// Any other operation passes without checks.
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
	protected void validarPrimaryKey(Ly_opcoes entidadeVelha, Ly_opcoes entidadeNova, OperacaoDAO operacao) {
		// A removal fails when the old entity has no primary key or when that key is not stored.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "opcoes.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// An alteration whose new entity has a null primary key skips the lookup. Only a
			// non-null key that is absent from the repository is rejected.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "opcoes.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insertion is rejected only when a non-null key already exists. A null key passes
			// this check.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "opcoes.ja.cadastrado"));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_opcoes entidadeVelha, Ly_opcoes entidadeNova, OperacaoDAO operacao) {
		// Parent rows are checked only when a row is written; removals and other operations return
		// at once.
		if (operacao != OperacaoDAO.INSERCAO && operacao != OperacaoDAO.ALTERACAO) {
			return;
		}
		// On an alteration the old values are passed so that estrangeira can skip the query when
		// nothing changed. On an insertion null is passed in their place, and estrangeira never
		// compares them there.
		boolean alteracao = operacao == OperacaoDAO.ALTERACAO;
		estrangeira(operacao, "DetalhamentoCred", " SELECT DISTINCT 1 FROM LY_DETALHAMENTO_CRED WHERE  LY_DETALHAMENTO_CRED.TIPO_CRED = :tipo_cred ", "tipo_cred", entidadeNova.getTipo_cred(), alteracao ? entidadeVelha.getTipo_cred() : null);
		estrangeira(operacao, "Instituicao", " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ", "outra_faculdade", entidadeNova.getOutra_faculdade(), alteracao ? entidadeVelha.getOutra_faculdade() : null);
		// Composite reference: sem_letivo and ano_letivo are bound together as PERIODO and ANO. If
		// either new value is null, the check is skipped entirely.
		estrangeira(operacao, "PeriodoLetivo", " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.PERIODO = :sem_letivo   AND  LY_PERIODO_LETIVO.ANO = :ano_letivo ", "sem_letivo", entidadeNova.getSem_letivo(), alteracao ? entidadeVelha.getSem_letivo() : null, "ano_letivo", entidadeNova.getAno_letivo(), alteracao ? entidadeVelha.getAno_letivo() : null);
	}

	@Override
	protected void validarReferencias(Ly_opcoes entidadeVelha, Ly_opcoes entidadeNova, OperacaoDAO operacao) {
		// Child tables are checked only on removal, and always with the old entity's chave.
		if (operacao != OperacaoDAO.REMOCAO) {
			return;
		}
		referencia("OpcoesUnid", " SELECT DISTINCT 1 FROM LY_OPCOES_UNID WHERE  LY_OPCOES_UNID.CHAVE = :chave ", "chave", entidadeVelha.getChave());
		referencia("ParametrosOpcoes", " SELECT DISTINCT 1 FROM LY_PARAMETROS_OPCOES WHERE  LY_PARAMETROS_OPCOES.CHAVE_OPCOES = :chave ", "chave", entidadeVelha.getChave());
	}

	/**
	 * Chave estrangeira: os valores vêm em trincas nome, valor novo, valor antigo. Com algum valor nulo
	 * ou, na alteração, todos iguais aos antigos, não consulta; senão o registro pai tem de existir.
	 */
	private void estrangeira(OperacaoDAO operacao, String pai, String sql, Object... nomeNovoVelho) {
		// The varargs come in triples of parameter name, new value and old value. Their count must
		// be a multiple of 3, or the index i + 1 or i + 2 goes past the end.
		Map<String, Object> params = new HashMap<String, Object>();
		// Only an alteration can be "unchanged". For an insertion this starts false, so the query
		// always runs once all values are non-null.
		boolean inalterado = operacao == OperacaoDAO.ALTERACAO;
		for (int i = 0; i < nomeNovoVelho.length; i += 3) {
			// A null new value in any triple ends the whole check with no query, even when the
			// other values of a composite key are set.
			if (nomeNovoVelho[i + 1] == null) {
				return;
			}
			// Stays true only if every new value equals its old one. Example: an alteration
			// keeping sem_letivo 1 but changing ano_letivo from 2019 to 2020 makes this false, so
			// the parent row is queried with both values.
			inalterado = inalterado && nomeNovoVelho[i + 1].equals(nomeNovoVelho[i + 2]);
			params.put((String) nomeNovoVelho[i], nomeNovoVelho[i + 1]);
		}
		// The error key is built from the lower-cased operation name and pai, which
		// getErrorMessage's fallbacks never match. The built-in text is therefore used unless
		// MensagemLyceum has one. That text says "Inserção" only when the lower-cased operation
		// name is exactly "insercao", and "Alteração" otherwise.
		if (!inalterado && !getRepositorio().existeRegistroSql(sql, params)) {
			String op = operacao.toString().toLowerCase();
			String chave = PREFIXO + op + ".nao.permitida.nao.existe." + pai.toLowerCase() + ".associado.a.opcoes";
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto
					: ("insercao".equals(op) ? "Inserção" : "Alteração") + " não permitida: não existe " + pai + " associado a Opcoes.");
		}
	}

	/** Remoção bloqueada quando a tabela filha ainda aponta para o registro (pares nome, valor). */
	private void referencia(String filha, String sql, Object... nomesValores) {
		// The varargs come in pairs of parameter name and value, with names at even positions.
		// Unlike estrangeira, a null value is still bound and the query still runs.
		Map<String, Object> params = new HashMap<String, Object>();
		for (int i = 0; i < nomesValores.length; i += 2) {
			params.put((String) nomesValores[i], nomesValores[i + 1]);
		}
		// Any matching child row blocks the removal. For "OpcoesUnid" the key is
		// "lyceum.ly_opcoes.cadastro.remocao.nao.permitida.existe.opcoes.associado.a.opcoesunid",
		// which gets the built-in text unless MensagemLyceum has one.
		if (getRepositorio().existeRegistroSql(sql, params)) {
			String chave = PREFIXO + "remocao.nao.permitida.existe.opcoes.associado.a." + filha.toLowerCase();
			String texto = getErrorMessage(chave);
			throw new LyceumException(!texto.equals(chave) ? texto : "Remoção não permitida: existe Opcoes associado a " + filha + ".");
		}
	}

	@Override
	protected String executePrI(Ly_opcoes entidade) {
		// Pre-insert hook: there is no old row, so null is passed in its place, and the last flag
		// is true as in every pre hook.
		return ep("a_APrI_LY_OPCOES", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_opcoes entidade) {
		// Post-insert hook: same as the pre hook but with the flag false.
		return ep("a_APoI_LY_OPCOES", null, entidade, false);
	}

	@Override
	protected String executePrU(Ly_opcoes entidadeNova, Ly_opcoes entidadeVelha) {
		// The hook receives the new entity first and the old second, but ep takes the old one
		// first, so the arguments are swapped here on purpose to keep the order straight.
		return ep("a_APrU_LY_OPCOES", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_opcoes entidadeNova, Ly_opcoes entidadeVelha) {
		// Post-update hook: the same swap as the pre-update hook, with the flag false.
		return ep("a_APoU_LY_OPCOES", entidadeVelha, entidadeNova, false);
	}

	@Override
	protected String executePrD(Ly_opcoes entidade) {
		// Pre-delete hook: the row being removed goes in the "new" position and null in the old
		// one.
		return ep("a_APrD_LY_OPCOES", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_opcoes entidade) {
		// Post-delete hook: same arguments as the pre-delete hook with the flag false.
		return ep("a_APoD_LY_OPCOES", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_opcoes velha, Ly_opcoes nova, boolean saida) {
		// Returns null without calling anything when existeEP reports no EP under nomeEP.
		// Otherwise it returns whatever ChamadaEP.executar gives back, passing along the
		// repository, COLUNAS and both entities.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
