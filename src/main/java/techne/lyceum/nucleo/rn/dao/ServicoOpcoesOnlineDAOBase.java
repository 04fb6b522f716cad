/*
 * Supplies the persistence layer with the LY_OPCOES_ONLINE table name, its column list and the
 * checks run around each insert, update and delete of a Ly_opcoes_online row. COLUNAS is the one
 * piece of shared state. getDefinicaoColunas turns it into DataMaps, getErrorMessage scans it to
 * build default texts for field errors, and ep passes it to ChamadaEP. validarCampos picks the row
 * images by operation and hands them to validarNull and validarTamanhoCampos, which throw
 * LyceumException through obrigatorio and excede on the first failing field. validarPrimaryKey
 * asks the repository whether the key exists, and the six execute hooks run a configured EP before
 * and after each operation.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.List;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.util.Validacoes;

/**
 * Base de LY_OPCOES_ONLINE: definição das colunas, mensagens de erro e validações de campos, chave primária,
 * chaves estrangeiras e referências, como as demais bases deste pacote (em forma compacta).
 */
public abstract class ServicoOpcoesOnlineDAOBase extends ServicoDAO<Ly_opcoes_online> {

	/**
	 * Every message key built in this class starts with this prefix, and getErrorMessage strips
	 * exactly this text before matching its defaults. Changing it therefore changes every key
	 * looked up in MensagemLyceum.
	 */
	private static final String PREFIXO = "lyceum.ly_opcoes_online.cadastro.";

	/** Colunas na ordem da tabela: nome, tipo e tamanho. */
	private static final Object[][] COLUNAS = {
		{"CHAVE", "T_NUMERO", 10}, {"DOL_INSERE_FALTAS_COMP", "T_SIMNAO", 1}, {"DOL_DIVULGA_DATA_NOTAS", "T_SIMNAO", 1}, {"DOL_ALTERA_FORMULA", "T_SIMNAO", 1},
		{"DOL_ALTERA_FREQUENCIA", "T_SIMNAO", 1}, {"DOL_EXIGE_SUBPERIODO", "T_SIMNAO", 1}, {"DOL_CRIA_PROVA_OFICIAL", "T_SIMNAO", 1}, {"DOL_EXIBE_CURSO", "T_SIMNAO", 1},
		{"COL_SETOR_COORDENADOR", "T_ALFASMALL", 15}, {"DOL_MODIFICA_MEDIA_CALC", "T_SIMNAO", 1}, {"DOL_ABONA_FALTA", "T_SIMNAO", 1}, {"DOL_EXIBE_NOME_DISC_LISTA", "T_SIMNAO", 1},
		{"DOL_BLOQ_DT_BAIXA", "T_SIMNAO", 1}, {"DOL_LANCA_FALTA_DIARIA", "T_SIMNAO", 1}, {"DOL_LANCA_FALTA_PARCIAIS", "T_SIMNAO", 1}, {"DOL_CADASTRA_DATA_PROVAS", "T_SIMNAO", 1},
		{"AOL_BOLETO_DESCR_ITENS", "T_SIMNAO", 1}, {"VOL_CONTRATO_ANTES_INSCRICAO", "T_SIMNAO", 1}, {"DOL_EXIBE_HOR_AULA", "T_SIMNAO", 1}, {"AOL_EXIBE_HOR_AULA", "T_SIMNAO", 1},
		{"TURMA_CURSO", "T_SIMNAO", 1}, {"AOL_AVISO_AUTOMATICO", "T_SIMNAO", 1}, {"DOL_EXIGE_SUBPER_FALTA", "T_SIMNAO", 1}, {"COL_EXIGE_SUBPERIODO", "T_SIMNAO", 1},
		{"COL_DIVULGA_DATA_NOTAS", "T_SIMNAO", 1}, {"COL_LANCA_FALTA_DIARIA", "T_SIMNAO", 1}, {"COL_LANCA_FALTA_PARCIAIS", "T_SIMNAO", 1}, {"COL_INSERE_FALTAS_COMP", "T_SIMNAO", 1},
		{"COL_ALTERA_FORMULA", "T_SIMNAO", 1}, {"COL_ALTERA_FREQUENCIA", "T_SIMNAO", 1}, {"COL_CRIA_PROVA_OFICIAL", "T_SIMNAO", 1}, {"COL_ABONA_FALTA", "T_SIMNAO", 1},
		{"COL_EXIBE_NOME_DISC_LISTA", "T_SIMNAO", 1}, {"COL_BLOQ_DT_BAIXA", "T_SIMNAO", 1}, {"COL_CADASTRA_DATA_PROVAS", "T_SIMNAO", 1}, {"COL_EXIGE_SUBPER_FALTA", "T_SIMNAO", 1},
		{"DOL_ATUAL_DIARIO_FREQ", "T_SIMNAO", 1}, {"DOL_EMAIL_FALECONOSCO", "T_ALFALARGE", 100}, {"DOL_EXIBE_NOME_DISCIPLINAS", "T_SIMNAO", 1}, {"AOL_EXIBE_NOME_DISCIPLINAS", "T_SIMNAO", 1},
		{"DOL_EXIBE_ACEITE_FALTAS", "T_SIMNAO", 1}, {"DOL_NUM_DIAS_FALTAS_DIARIAS", "T_NUMERO_PEQUENO", 3}, {"SENHA_MESTRE", "T_TELEFONE", 30}, {"DOL_RESTR_PER_TURMA", "T_SIMNAO", 1},
		{"DOL_EXIBE_DATA_NOTAS", "T_SIMNAO", 1}, {"DOL_PROPAGA_DIARIO_UNID_FIS", "T_SIMNAO", 1}, {"AOL_CONTRATO_NO_LOGIN", "T_SIMNAO", 1}, {"DOL_INFORMAR_DIARIO_AULA_DIA", "T_SIMNAO", 1},
		{"DOL_ENVIAR_EMAILS", "T_SIMNAO", 1}, {"DOL_ENVIAR_AVISOS", "T_SIMNAO", 1}, {"COL_ENVIAR_EMAILS", "T_SIMNAO", 1}, {"COL_ENVIAR_AVISOS", "T_SIMNAO", 1},
		{"AOL_DISC_ACUR_HIST", "T_SIMNAO", 1}, {"DOL_ENVIAR_EMAILS_LANC_NOTAS", "T_SIMNAO", 1}, {"DOL_ORIENT_LANCA_NOTAFALTA", "T_SIMNAO", 1}, {"SENHA_MESTRE_VISUALIZACAO", "T_TELEFONE", 30},
		{"DOL_ENVIA_EMAIL_APOS_CADASTRO", "T_SIMNAO", 1}, {"DOL_EMAIL_ACESSO_SISTEMA", "T_ALFAEXTRALARGE", 2000}, {"AOL_ENVIA_EMAIL_APOS_CADASTRO", "T_SIMNAO", 1}, {"AOL_EMAIL_ACESSO_SISTEMA", "T_ALFAEXTRALARGE", 2000},
		{"AOL_ALTERA_RG_CPF", "T_SIMNAO", 1}, {"DOL_CALCULA_NOTA_AUTOM", "T_SIMNAO", 1}, {"DOL_REL_DT_TURMA", "T_SIMNAO", 1}, {"DOL_PERFIL_COM_FOTO", "T_SIMNAO", 1},
		{"DOL_BTN_LANC_NOTAS", "T_SIMNAO", 1}, {"DOL_BTN_LANC_FALTAS", "T_SIMNAO", 1}, {"DOL_BTN_CALC_MEDIAS", "T_SIMNAO", 1}, {"DOL_BTN_CRIT_AVAL", "T_SIMNAO", 1},
		{"AOL_AUTENTICA_APENAS_AD", "T_SIMNAO", 1}, {"DOL_AUTENTICA_APENAS_AD", "T_SIMNAO", 1}, {"COL_AUTENTICA_APENAS_AD", "T_SIMNAO", 1}, {"DOL_BTN_PERFIL_ALUNO", "T_SIMNAO", 1},
		{"DOL_BTN_DIARIO_CLASSE", "T_SIMNAO", 1}, {"DOL_BTN_ENVIAR_AVISOS", "T_SIMNAO", 1}, {"DOL_BTN_LISTA_PRES", "T_SIMNAO", 1}, {"DOL_CALC_NOTAAGREG_SUBPER", "T_SIMNAO", 1},
		{"CAMINHO_AUTORIZACAO_AD", "T_ALFAMEDIUM", 50}, {"CONJ_ALUNO", "T_CODIGO", 20}, {"PG_INIC_UNID_FIS", "T_SIMNAO", 1}, {"DOL_EXIBE_ROLAGEM_PAGINAS", "T_SIMNAO", 1},
		{"POLO_AUTENTICA_APENAS_AD", "T_SIMNAO", 1}, {"DOL_NG_EXIBIR_MEDIA", "T_SIMNAO", 1}, {"DOL_EXIBE_TRABALHOS", "T_SIMNAO", 1}, {"DOL_EXIBE_NUM_CHAMADA", "T_SIMNAO", 1},
	};

	/**
	 * Table name handed to ServicoDAO. The EP names in the execute hooks spell LY_OPCOES_ONLINE
	 * out separately and are not built from this value.
	 */
	public String getTabela() {
		return "LY_OPCOES_ONLINE";
	}

	/**
	 * Builds a fresh list on every call, with one DataMap per COLUNAS row in array order. Callers
	 * can add to or reorder the list without touching COLUNAS.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		for (Object[] coluna : COLUNAS) {
			DataMap definicao = new DataMap();
			// The keys nomeColuna, tipoColuna and tamanhoColuna map to positions 0, 1 and 2 of
			// each row. The size arrives as an autoboxed Integer, for example 10 for CHAVE or 2000
			// for the two access e-mail texts.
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
		// A text registered in MensagemLyceum takes priority. When the lookup returns anything
		// other than the key itself, that text is returned and the built-in Portuguese defaults
		// below are skipped. The lookup is made again on the next line instead of being kept in a
		// local.
		if (!chave.equals(MensagemLyceum.get(chave))) {
			return MensagemLyceum.get(chave);
		}
		// Keys that do not start with this table's prefix skip the defaults entirely and reach the
		// final return unchanged.
		if (chave.startsWith(PREFIXO)) {
			// Removing the prefix leaves the part that is matched. For example,
			// lyceum.ly_opcoes_online.cadastro.campo.chave.nao.informado becomes
			// campo.chave.nao.informado.
			String resto = chave.substring(PREFIXO.length());
			// These two fixed keys are the ones validarPrimaryKey raises. Any other suffix goes on
			// to the column scan.
			if (resto.equals("opcoesonline.nao.cadastrado")) {
				return "OpcoesOnline não cadastrado.";
			}
			if (resto.equals("opcoesonline.ja.cadastrado")) {
				return "OpcoesOnline já cadastrado.";
			}
			// Each column name is lowercased before the candidate keys are built, so only
			// lowercase field names in a key can match. With resto =
			// tamanho.campo.conj_aluno.nao.permitido, the scan reaches CONJ_ALUNO and returns
			// Tamanho do campo conj_aluno não permitido. The scan is linear over COLUNAS and
			// returns on the first match.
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
		// Unmatched keys come back unchanged, so a caller can tell that no text exists by
		// comparing the result with the key it sent.
		return chave;
	}

	/**
	 * Checks required fields in the order written and throws on the first one obrigatorio rejects,
	 * so only one missing field is reported per call. The names passed must be lowercase column
	 * names, because getErrorMessage rebuilds its default text from COLUNAS. A name absent there
	 * would surface as the raw key instead of a sentence.
	 */
	protected void validarNull(Ly_opcoes_online entidade, boolean validaIdentity) {
		obrigatorio(entidade.getChave(), "chave");
		obrigatorio(entidade.getDol_insere_faltas_comp(), "dol_insere_faltas_comp");
		obrigatorio(entidade.getDol_divulga_data_notas(), "dol_divulga_data_notas");
		obrigatorio(entidade.getDol_altera_formula(), "dol_altera_formula");
		obrigatorio(entidade.getDol_exige_subperiodo(), "dol_exige_subperiodo");
		obrigatorio(entidade.getDol_cria_prova_oficial(), "dol_cria_prova_oficial");
		obrigatorio(entidade.getDol_exibe_curso(), "dol_exibe_curso");
		obrigatorio(entidade.getDol_abona_falta(), "dol_abona_falta");
		obrigatorio(entidade.getDol_exibe_nome_disc_lista(), "dol_exibe_nome_disc_lista");
		obrigatorio(entidade.getDol_bloq_dt_baixa(), "dol_bloq_dt_baixa");
		obrigatorio(entidade.getVol_contrato_antes_inscricao(), "vol_contrato_antes_inscricao");
		obrigatorio(entidade.getDol_exibe_hor_aula(), "dol_exibe_hor_aula");
		obrigatorio(entidade.getAol_exibe_hor_aula(), "aol_exibe_hor_aula");
		obrigatorio(entidade.getDol_exige_subper_falta(), "dol_exige_subper_falta");
	}

	/**
	 * Rejects any non-null value longer than its column size. Null values always pass here, which
	 * leaves required-ness to validarNull. The limits are literals repeated from COLUNAS, so
	 * changing a size in COLUNAS does not change the check, and both places must be edited
	 * together.
	 */
	protected void validarTamanhoCampos(Ly_opcoes_online entidade) {
		// chave is measured by the length of its toString(). So 1234567890 (10 characters) passes
		// and 12345678901 (11 characters) is rejected.
		excede(entidade.getChave() != null && entidade.getChave().toString().length() > 10, "chave");
		excede(entidade.getDol_insere_faltas_comp() != null && entidade.getDol_insere_faltas_comp().length() > 1, "dol_insere_faltas_comp");
		excede(entidade.getDol_divulga_data_notas() != null && entidade.getDol_divulga_data_notas().length() > 1, "dol_divulga_data_notas");
		excede(entidade.getDol_altera_formula() != null && entidade.getDol_altera_formula().length() > 1, "dol_altera_formula");
		excede(entidade.getDol_altera_frequencia() != null && entidade.getDol_altera_frequencia().length() > 1, "dol_altera_frequencia");
		excede(entidade.getDol_exige_subperiodo() != null && entidade.getDol_exige_subperiodo().length() > 1, "dol_exige_subperiodo");
		excede(entidade.getDol_cria_prova_oficial() != null && entidade.getDol_cria_prova_oficial().length() > 1, "dol_cria_prova_oficial");
		excede(entidade.getDol_exibe_curso() != null && entidade.getDol_exibe_curso().length() > 1, "dol_exibe_curso");
		// col_setor_coordenador is one of the few text fields here wider than one character. Its
		// limit of 15 matches T_ALFASMALL in COLUNAS.
		excede(entidade.getCol_setor_coordenador() != null && entidade.getCol_setor_coordenador().length() > 15, "col_setor_coordenador");
		excede(entidade.getDol_modifica_media_calc() != null && entidade.getDol_modifica_media_calc().length() > 1, "dol_modifica_media_calc");
		excede(entidade.getDol_abona_falta() != null && entidade.getDol_abona_falta().length() > 1, "dol_abona_falta");
		excede(entidade.getDol_exibe_nome_disc_lista() != null && entidade.getDol_exibe_nome_disc_lista().length() > 1, "dol_exibe_nome_disc_lista");
		excede(entidade.getDol_bloq_dt_baixa() != null && entidade.getDol_bloq_dt_baixa().length() > 1, "dol_bloq_dt_baixa");
		excede(entidade.getDol_lanca_falta_diaria() != null && entidade.getDol_lanca_falta_diaria().length() > 1, "dol_lanca_falta_diaria");
		excede(entidade.getDol_lanca_falta_parciais() != null && entidade.getDol_lanca_falta_parciais().length() > 1, "dol_lanca_falta_parciais");
		excede(entidade.getDol_cadastra_data_provas() != null && entidade.getDol_cadastra_data_provas().length() > 1, "dol_cadastra_data_provas");
		excede(entidade.getAol_boleto_descr_itens() != null && entidade.getAol_boleto_descr_itens().length() > 1, "aol_boleto_descr_itens");
		excede(entidade.getVol_contrato_antes_inscricao() != null && entidade.getVol_contrato_antes_inscricao().length() > 1, "vol_contrato_antes_inscricao");
		excede(entidade.getDol_exibe_hor_aula() != null && entidade.getDol_exibe_hor_aula().length() > 1, "dol_exibe_hor_aula");
		excede(entidade.getAol_exibe_hor_aula() != null && entidade.getAol_exibe_hor_aula().length() > 1, "aol_exibe_hor_aula");
		excede(entidade.getTurma_curso() != null && entidade.getTurma_curso().length() > 1, "turma_curso");
		excede(entidade.getAol_aviso_automatico() != null && entidade.getAol_aviso_automatico().length() > 1, "aol_aviso_automatico");
		excede(entidade.getDol_exige_subper_falta() != null && entidade.getDol_exige_subper_falta().length() > 1, "dol_exige_subper_falta");
		excede(entidade.getCol_exige_subperiodo() != null && entidade.getCol_exige_subperiodo().length() > 1, "col_exige_subperiodo");
		excede(entidade.getCol_divulga_data_notas() != null && entidade.getCol_divulga_data_notas().length() > 1, "col_divulga_data_notas");
		excede(entidade.getCol_lanca_falta_diaria() != null && entidade.getCol_lanca_falta_diaria().length() > 1, "col_lanca_falta_diaria");
		excede(entidade.getCol_lanca_falta_parciais() != null && entidade.getCol_lanca_falta_parciais().length() > 1, "col_lanca_falta_parciais");
		excede(entidade.getCol_insere_faltas_comp() != null && entidade.getCol_insere_faltas_comp().length() > 1, "col_insere_faltas_comp");
		excede(entidade.getCol_altera_formula() != null && entidade.getCol_altera_formula().length() > 1, "col_altera_formula");
		excede(entidade.getCol_altera_frequencia() != null && entidade.getCol_altera_frequencia().length() > 1, "col_altera_frequencia");
		excede(entidade.getCol_cria_prova_oficial() != null && entidade.getCol_cria_prova_oficial().length() > 1, "col_cria_prova_oficial");
		excede(entidade.getCol_abona_falta() != null && entidade.getCol_abona_falta().length() > 1, "col_abona_falta");
		excede(entidade.getCol_exibe_nome_disc_lista() != null && entidade.getCol_exibe_nome_disc_lista().length() > 1, "col_exibe_nome_disc_lista");
		excede(entidade.getCol_bloq_dt_baixa() != null && entidade.getCol_bloq_dt_baixa().length() > 1, "col_bloq_dt_baixa");
		excede(entidade.getCol_cadastra_data_provas() != null && entidade.getCol_cadastra_data_provas().length() > 1, "col_cadastra_data_provas");
		excede(entidade.getCol_exige_subper_falta() != null && entidade.getCol_exige_subper_falta().length() > 1, "col_exige_subper_falta");
		excede(entidade.getDol_atual_diario_freq() != null && entidade.getDol_atual_diario_freq().length() > 1, "dol_atual_diario_freq");
		excede(entidade.getDol_email_faleconosco() != null && entidade.getDol_email_faleconosco().length() > 100, "dol_email_faleconosco");
		excede(entidade.getDol_exibe_nome_disciplinas() != null && entidade.getDol_exibe_nome_disciplinas().length() > 1, "dol_exibe_nome_disciplinas");
		excede(entidade.getAol_exibe_nome_disciplinas() != null && entidade.getAol_exibe_nome_disciplinas().length() > 1, "aol_exibe_nome_disciplinas");
		excede(entidade.getDol_exibe_aceite_faltas() != null && entidade.getDol_exibe_aceite_faltas().length() > 1, "dol_exibe_aceite_faltas");
		// The day count is compared by its toString() length against 3. So 999 passes and 1000 is
		// rejected.
		excede(entidade.getDol_num_dias_faltas_diarias() != null && entidade.getDol_num_dias_faltas_diarias().toString().length() > 3, "dol_num_dias_faltas_diarias");
		excede(entidade.getSenha_mestre() != null && entidade.getSenha_mestre().length() > 30, "senha_mestre");
		excede(entidade.getDol_restr_per_turma() != null && entidade.getDol_restr_per_turma().length() > 1, "dol_restr_per_turma");
		excede(entidade.getDol_exibe_data_notas() != null && entidade.getDol_exibe_data_notas().length() > 1, "dol_exibe_data_notas");
		excede(entidade.getDol_propaga_diario_unid_fis() != null && entidade.getDol_propaga_diario_unid_fis().length() > 1, "dol_propaga_diario_unid_fis");
		excede(entidade.getAol_contrato_no_login() != null && entidade.getAol_contrato_no_login().length() > 1, "aol_contrato_no_login");
		excede(entidade.getDol_informar_diario_aula_dia() != null && entidade.getDol_informar_diario_aula_dia().length() > 1, "dol_informar_diario_aula_dia");
		excede(entidade.getDol_enviar_emails() != null && entidade.getDol_enviar_emails().length() > 1, "dol_enviar_emails");
		excede(entidade.getDol_enviar_avisos() != null && entidade.getDol_enviar_avisos().length() > 1, "dol_enviar_avisos");
		excede(entidade.getCol_enviar_emails() != null && entidade.getCol_enviar_emails().length() > 1, "col_enviar_emails");
		excede(entidade.getCol_enviar_avisos() != null && entidade.getCol_enviar_avisos().length() > 1, "col_enviar_avisos");
		excede(entidade.getAol_disc_acur_hist() != null && entidade.getAol_disc_acur_hist().length() > 1, "aol_disc_acur_hist");
		excede(entidade.getDol_enviar_emails_lanc_notas() != null && entidade.getDol_enviar_emails_lanc_notas().length() > 1, "dol_enviar_emails_lanc_notas");
		excede(entidade.getDol_orient_lanca_notafalta() != null && entidade.getDol_orient_lanca_notafalta().length() > 1, "dol_orient_lanca_notafalta");
		excede(entidade.getSenha_mestre_visualizacao() != null && entidade.getSenha_mestre_visualizacao().length() > 30, "senha_mestre_visualizacao");
		excede(entidade.getDol_envia_email_apos_cadastro() != null && entidade.getDol_envia_email_apos_cadastro().length() > 1, "dol_envia_email_apos_cadastro");
		// The two access e-mail texts share the widest limit in this table, 2000 characters,
		// matching T_ALFAEXTRALARGE in COLUNAS.
		excede(entidade.getDol_email_acesso_sistema() != null && entidade.getDol_email_acesso_sistema().length() > 2000, "dol_email_acesso_sistema");
		excede(entidade.getAol_envia_email_apos_cadastro() != null && entidade.getAol_envia_email_apos_cadastro().length() > 1, "aol_envia_email_apos_cadastro");
		excede(entidade.getAol_email_acesso_sistema() != null && entidade.getAol_email_acesso_sistema().length() > 2000, "aol_email_acesso_sistema");
		excede(entidade.getAol_altera_rg_cpf() != null && entidade.getAol_altera_rg_cpf().length() > 1, "aol_altera_rg_cpf");
		excede(entidade.getDol_calcula_nota_autom() != null && entidade.getDol_calcula_nota_autom().length() > 1, "dol_calcula_nota_autom");
		excede(entidade.getDol_rel_dt_turma() != null && entidade.getDol_rel_dt_turma().length() > 1, "dol_rel_dt_turma");
		excede(entidade.getDol_perfil_com_foto() != null && entidade.getDol_perfil_com_foto().length() > 1, "dol_perfil_com_foto");
		excede(entidade.getDol_btn_lanc_notas() != null && entidade.getDol_btn_lanc_notas().length() > 1, "dol_btn_lanc_notas");
		excede(entidade.getDol_btn_lanc_faltas() != null && entidade.getDol_btn_lanc_faltas().length() > 1, "dol_btn_lanc_faltas");
		excede(entidade.getDol_btn_calc_medias() != null && entidade.getDol_btn_calc_medias().length() > 1, "dol_btn_calc_medias");
		excede(entidade.getDol_btn_crit_aval() != null && entidade.getDol_btn_crit_aval().length() > 1, "dol_btn_crit_aval");
		excede(entidade.getAol_autentica_apenas_ad() != null && entidade.getAol_autentica_apenas_ad().length() > 1, "aol_autentica_apenas_ad");
		excede(entidade.getDol_autentica_apenas_ad() != null && entidade.getDol_autentica_apenas_ad().length() > 1, "dol_autentica_apenas_ad");
		excede(entidade.getCol_autentica_apenas_ad() != null && entidade.getCol_autentica_apenas_ad().length() > 1, "col_autentica_apenas_ad");
		excede(entidade.getDol_btn_perfil_aluno() != null && entidade.getDol_btn_perfil_aluno().length() > 1, "dol_btn_perfil_aluno");
		excede(entidade.getDol_btn_diario_classe() != null && entidade.getDol_btn_diario_classe().length() > 1, "dol_btn_diario_classe");
		excede(entidade.getDol_btn_enviar_avisos() != null && entidade.getDol_btn_enviar_avisos().length() > 1, "dol_btn_enviar_avisos");
		excede(entidade.getDol_btn_lista_pres() != null && entidade.getDol_btn_lista_pres().length() > 1, "dol_btn_lista_pres");
		excede(entidade.getDol_calc_notaagreg_subper() != null && entidade.getDol_calc_notaagreg_subper().length() > 1, "dol_calc_notaagreg_subper");
		// caminho_autorizacao_ad allows 50 characters and conj_aluno 20, following the
		// T_ALFAMEDIUM and T_CODIGO sizes in COLUNAS.
		excede(entidade.getCaminho_autorizacao_ad() != null && entidade.getCaminho_autorizacao_ad().length() > 50, "caminho_autorizacao_ad");
		excede(entidade.getConj_aluno() != null && entidade.getConj_aluno().length() > 20, "conj_aluno");
		excede(entidade.getPg_inic_unid_fis() != null && entidade.getPg_inic_unid_fis().length() > 1, "pg_inic_unid_fis");
		excede(entidade.getDol_exibe_rolagem_paginas() != null && entidade.getDol_exibe_rolagem_paginas().length() > 1, "dol_exibe_rolagem_paginas");
		excede(entidade.getPolo_autentica_apenas_ad() != null && entidade.getPolo_autentica_apenas_ad().length() > 1, "polo_autentica_apenas_ad");
		excede(entidade.getDol_ng_exibir_media() != null && entidade.getDol_ng_exibir_media().length() > 1, "dol_ng_exibir_media");
		excede(entidade.getDol_exibe_trabalhos() != null && entidade.getDol_exibe_trabalhos().length() > 1, "dol_exibe_trabalhos");
		excede(entidade.getDol_exibe_num_chamada() != null && entidade.getDol_exibe_num_chamada().length() > 1, "dol_exibe_num_chamada");
	}

	/**
	 * Validacoes.ehNullOuVazio decides what counts as missing. The key PREFIXO +
	 * campo.<campo>.nao.informado goes through getErrorMessage, so a registered text replaces the
	 * default sentence.
	 */
	private void obrigatorio(Object valor, String campo) {
		if (Validacoes.ehNullOuVazio(valor)) {
			throw new LyceumException(getErrorMessage(PREFIXO + "campo." + campo + ".nao.informado"));
		}
	}

	/**
	 * Receives a comparison the caller has already computed. That is why each line in
	 * validarTamanhoCampos carries its own null guard before calling length().
	 */
	private void excede(boolean excede, String campo) {
		if (excede) {
			throw new LyceumException(getErrorMessage(PREFIXO + "tamanho.campo." + campo + ".nao.permitido"));
		}
	}

	/**
	 * Chooses which row image to check by operation: the incoming row on insert, the stored row on
	 * delete, and both on update. On update the incoming row is checked first, so an error in the
	 * new values is reported before one in the stored row. Any other OperacaoDAO value runs no
	 * field checks.
	 */
	@Override
	protected void validarCampos(Ly_opcoes_online entidadeVelha, Ly_opcoes_online entidadeNova, OperacaoDAO operacao) {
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
	 * Delete fails with nao.cadastrado when the key is null or not found. Update fails with
	 * nao.cadastrado only when a non-null key is not found. Insert fails with ja.cadastrado only
	 * when a non-null key already exists. On insert and update, a null getPK() skips the
	 * repository lookup entirely.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opcoes_online entidadeVelha, Ly_opcoes_online entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_opcoes_online.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "opcoesonline.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_online.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "opcoesonline.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_opcoes_online.class)) {
				throw new LyceumException(getErrorMessage(PREFIXO + "opcoesonline.ja.cadastrado"));
			}
		}
	}

	/**
	 * No foreign-key lookups are made for this table.
	 */
	@Override
	protected void validarForeignKey(Ly_opcoes_online entidadeVelha, Ly_opcoes_online entidadeNova, OperacaoDAO operacao) {
	}

	/**
	 * Deletes are not blocked by any child-table query here, unlike the per-table checks in
	 * ServicoPessoaDAOBase.validarReferencias.
	 */
	@Override
	protected void validarReferencias(Ly_opcoes_online entidadeVelha, Ly_opcoes_online entidadeNova, OperacaoDAO operacao) {
	}

	/**
	 * Pre-insert hook. velha is null, the new entity goes in nova, and saida is true, as in every
	 * pre hook; every post hook passes false.
	 */
	@Override
	protected String executePrI(Ly_opcoes_online entidade) {
		return ep("a_APrI_LY_OPCOES_ONLINE", null, entidade, true);
	}

	@Override
	protected String executePoI(Ly_opcoes_online entidade) {
		return ep("a_APoI_LY_OPCOES_ONLINE", null, entidade, false);
	}

	/**
	 * The hook receives the new row first but ep takes the old row first, so the arguments are
	 * swapped here and in executePoU.
	 */
	@Override
	protected String executePrU(Ly_opcoes_online entidadeNova, Ly_opcoes_online entidadeVelha) {
		return ep("a_APrU_LY_OPCOES_ONLINE", entidadeVelha, entidadeNova, true);
	}

	@Override
	protected String executePoU(Ly_opcoes_online entidadeNova, Ly_opcoes_online entidadeVelha) {
		return ep("a_APoU_LY_OPCOES_ONLINE", entidadeVelha, entidadeNova, false);
	}

	/**
	 * Delete hooks put the removed row in the nova slot with velha null, the same shape as the
	 * insert hooks.
	 */
	@Override
	protected String executePrD(Ly_opcoes_online entidade) {
		return ep("a_APrD_LY_OPCOES_ONLINE", null, entidade, true);
	}

	@Override
	protected String executePoD(Ly_opcoes_online entidade) {
		return ep("a_APoD_LY_OPCOES_ONLINE", null, entidade, false);
	}

	/** The configured EP nomeEP (none: null), called through ChamadaEP. */
	private String ep(String nomeEP, Ly_opcoes_online velha, Ly_opcoes_online nova, boolean saida) {
		// existeEP decides whether the named EP is configured. Only then is ChamadaEP.executar
		// called with the repository, the name, COLUNAS, both rows and saida, and its String
		// result returned. Without the EP the hook yields null.
		return existeEP(nomeEP) ? ChamadaEP.executar(getRepositorio(), nomeEP, COLUNAS, velha, nova, saida) : null;
	}
}
