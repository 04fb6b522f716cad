/*
 * Maps one row of the LY_OPCOES_ONLINE table to an entity whose columns are mostly one-character
 * settings, plus a few longer text columns, one small count and a Long key. Because @Id sits on a
 * getter, JPA uses property access: the provider reads and writes every column through the paired
 * get/set methods. Those methods keep each value in the superclass under a lowercase key spelled
 * like the column name, reading it back with getString, getShort or getLong. Bean Validation
 * annotations on the getters check nullability, length and digit counts, while the @Column
 * attributes describe the matching database shape. getPK hands back the same key that getChave
 * returns.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_OPCOES_ONLINE")
public class Ly_opcoes_online extends Entidade implements Serializable {
	/**
	 * Held fixed at 1 so instances serialized before a recompile can still be read after it; Java
	 * serialization compares this value on deserialization and throws InvalidClassException on a
	 * mismatch.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		// Reads back the value that setChave put under "chave". Every getter and setter pair in
		// this class must use the identical key string, or a value written by the setter is never
		// seen by the getter.
		return super.getLong("chave");
	}
	public void setChave(Long chave) {
		super.put("chave", chave);
	}
	
	@Column(name="DOL_INSERE_FALTAS_COMP", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_insere_faltas_comp() {
		return super.getString("dol_insere_faltas_comp");
	}
	public void setDol_insere_faltas_comp(String dol_insere_faltas_comp) {
		super.put("dol_insere_faltas_comp", dol_insere_faltas_comp);
	}
	
	@Column(name="DOL_DIVULGA_DATA_NOTAS", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_divulga_data_notas() {
		return super.getString("dol_divulga_data_notas");
	}
	public void setDol_divulga_data_notas(String dol_divulga_data_notas) {
		super.put("dol_divulga_data_notas", dol_divulga_data_notas);
	}
	
	@Column(name="DOL_ALTERA_FORMULA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_altera_formula() {
		return super.getString("dol_altera_formula");
	}
	public void setDol_altera_formula(String dol_altera_formula) {
		super.put("dol_altera_formula", dol_altera_formula);
	}
	
	@Column(name="DOL_ALTERA_FREQUENCIA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_altera_frequencia() {
		return super.getString("dol_altera_frequencia");
	}
	public void setDol_altera_frequencia(String dol_altera_frequencia) {
		super.put("dol_altera_frequencia", dol_altera_frequencia);
	}
	
	@Column(name="DOL_EXIGE_SUBPERIODO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exige_subperiodo() {
		return super.getString("dol_exige_subperiodo");
	}
	public void setDol_exige_subperiodo(String dol_exige_subperiodo) {
		super.put("dol_exige_subperiodo", dol_exige_subperiodo);
	}
	
	@Column(name="DOL_CRIA_PROVA_OFICIAL", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_cria_prova_oficial() {
		return super.getString("dol_cria_prova_oficial");
	}
	public void setDol_cria_prova_oficial(String dol_cria_prova_oficial) {
		super.put("dol_cria_prova_oficial", dol_cria_prova_oficial);
	}
	
	@Column(name="DOL_EXIBE_CURSO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exibe_curso() {
		return super.getString("dol_exibe_curso");
	}
	public void setDol_exibe_curso(String dol_exibe_curso) {
		super.put("dol_exibe_curso", dol_exibe_curso);
	}
	
	/**
	 * One of the wider text columns, holding up to 15 characters and nullable. A 16-character
	 * value fails validation, and the message reports the limit of 15.
	 */
	@Column(name="COL_SETOR_COORDENADOR", length=15)
	@Size(max=15, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_setor_coordenador() {
		return super.getString("col_setor_coordenador");
	}
	public void setCol_setor_coordenador(String col_setor_coordenador) {
		super.put("col_setor_coordenador", col_setor_coordenador);
	}
	
	@Column(name="DOL_MODIFICA_MEDIA_CALC", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_modifica_media_calc() {
		return super.getString("dol_modifica_media_calc");
	}
	public void setDol_modifica_media_calc(String dol_modifica_media_calc) {
		super.put("dol_modifica_media_calc", dol_modifica_media_calc);
	}
	
	@Column(name="DOL_ABONA_FALTA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_abona_falta() {
		return super.getString("dol_abona_falta");
	}
	public void setDol_abona_falta(String dol_abona_falta) {
		super.put("dol_abona_falta", dol_abona_falta);
	}
	
	@Column(name="DOL_EXIBE_NOME_DISC_LISTA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exibe_nome_disc_lista() {
		return super.getString("dol_exibe_nome_disc_lista");
	}
	public void setDol_exibe_nome_disc_lista(String dol_exibe_nome_disc_lista) {
		super.put("dol_exibe_nome_disc_lista", dol_exibe_nome_disc_lista);
	}
	
	@Column(name="DOL_BLOQ_DT_BAIXA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_bloq_dt_baixa() {
		return super.getString("dol_bloq_dt_baixa");
	}
	public void setDol_bloq_dt_baixa(String dol_bloq_dt_baixa) {
		super.put("dol_bloq_dt_baixa", dol_bloq_dt_baixa);
	}
	
	/**
	 * This flag and the count DOL_NUM_DIAS_FALTAS_DIARIAS further down are separate columns, and
	 * this class enforces no link between them. Setting one leaves the other unchanged.
	 */
	@Column(name="DOL_LANCA_FALTA_DIARIA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_lanca_falta_diaria() {
		return super.getString("dol_lanca_falta_diaria");
	}
	public void setDol_lanca_falta_diaria(String dol_lanca_falta_diaria) {
		super.put("dol_lanca_falta_diaria", dol_lanca_falta_diaria);
	}
	
	@Column(name="DOL_LANCA_FALTA_PARCIAIS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_lanca_falta_parciais() {
		return super.getString("dol_lanca_falta_parciais");
	}
	public void setDol_lanca_falta_parciais(String dol_lanca_falta_parciais) {
		super.put("dol_lanca_falta_parciais", dol_lanca_falta_parciais);
	}
	
	@Column(name="DOL_CADASTRA_DATA_PROVAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_cadastra_data_provas() {
		return super.getString("dol_cadastra_data_provas");
	}
	public void setDol_cadastra_data_provas(String dol_cadastra_data_provas) {
		super.put("dol_cadastra_data_provas", dol_cadastra_data_provas);
	}
	
	@Column(name="AOL_BOLETO_DESCR_ITENS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getAol_boleto_descr_itens() {
		return super.getString("aol_boleto_descr_itens");
	}
	public void setAol_boleto_descr_itens(String aol_boleto_descr_itens) {
		super.put("aol_boleto_descr_itens", aol_boleto_descr_itens);
	}
	
	/**
	 * The only column with the VOL_ prefix. It is mandatory like the leading DOL_ flags, so a new
	 * row needs a non-null value here before validation will pass.
	 */
	@Column(name="VOL_CONTRATO_ANTES_INSCRICAO", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getVol_contrato_antes_inscricao() {
		return super.getString("vol_contrato_antes_inscricao");
	}
	public void setVol_contrato_antes_inscricao(String vol_contrato_antes_inscricao) {
		super.put("vol_contrato_antes_inscricao", vol_contrato_antes_inscricao);
	}
	
	@Column(name="DOL_EXIBE_HOR_AULA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exibe_hor_aula() {
		return super.getString("dol_exibe_hor_aula");
	}
	public void setDol_exibe_hor_aula(String dol_exibe_hor_aula) {
		super.put("dol_exibe_hor_aula", dol_exibe_hor_aula);
	}
	
	/**
	 * Shares its suffix with DOL_EXIBE_HOR_AULA just above, and both are mandatory. They are
	 * separate columns stored under separate keys, so setting one does not affect the other.
	 */
	@Column(name="AOL_EXIBE_HOR_AULA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getAol_exibe_hor_aula() {
		return super.getString("aol_exibe_hor_aula");
	}
	public void setAol_exibe_hor_aula(String aol_exibe_hor_aula) {
		super.put("aol_exibe_hor_aula", aol_exibe_hor_aula);
	}
	
	/**
	 * A column name with no group prefix. The property name, the key string and the column name
	 * still follow the same lowercase and uppercase spelling as the rest.
	 */
	@Column(name="TURMA_CURSO", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getTurma_curso() {
		return super.getString("turma_curso");
	}
	public void setTurma_curso(String turma_curso) {
		super.put("turma_curso", turma_curso);
	}
	
	@Column(name="AOL_AVISO_AUTOMATICO", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getAol_aviso_automatico() {
		return super.getString("aol_aviso_automatico");
	}
	public void setAol_aviso_automatico(String aol_aviso_automatico) {
		super.put("aol_aviso_automatico", aol_aviso_automatico);
	}
	
	@Column(name="DOL_EXIGE_SUBPER_FALTA", nullable=false, length=1)
	@NotNull
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exige_subper_falta() {
		return super.getString("dol_exige_subper_falta");
	}
	public void setDol_exige_subper_falta(String dol_exige_subper_falta) {
		super.put("dol_exige_subper_falta", dol_exige_subper_falta);
	}
	
	@Column(name="COL_EXIGE_SUBPERIODO", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_exige_subperiodo() {
		return super.getString("col_exige_subperiodo");
	}
	public void setCol_exige_subperiodo(String col_exige_subperiodo) {
		super.put("col_exige_subperiodo", col_exige_subperiodo);
	}
	
	@Column(name="COL_DIVULGA_DATA_NOTAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_divulga_data_notas() {
		return super.getString("col_divulga_data_notas");
	}
	public void setCol_divulga_data_notas(String col_divulga_data_notas) {
		super.put("col_divulga_data_notas", col_divulga_data_notas);
	}
	
	@Column(name="COL_LANCA_FALTA_DIARIA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_lanca_falta_diaria() {
		return super.getString("col_lanca_falta_diaria");
	}
	public void setCol_lanca_falta_diaria(String col_lanca_falta_diaria) {
		super.put("col_lanca_falta_diaria", col_lanca_falta_diaria);
	}
	
	@Column(name="COL_LANCA_FALTA_PARCIAIS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_lanca_falta_parciais() {
		return super.getString("col_lanca_falta_parciais");
	}
	public void setCol_lanca_falta_parciais(String col_lanca_falta_parciais) {
		super.put("col_lanca_falta_parciais", col_lanca_falta_parciais);
	}
	
	@Column(name="COL_INSERE_FALTAS_COMP", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_insere_faltas_comp() {
		return super.getString("col_insere_faltas_comp");
	}
	public void setCol_insere_faltas_comp(String col_insere_faltas_comp) {
		super.put("col_insere_faltas_comp", col_insere_faltas_comp);
	}
	
	@Column(name="COL_ALTERA_FORMULA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_altera_formula() {
		return super.getString("col_altera_formula");
	}
	public void setCol_altera_formula(String col_altera_formula) {
		super.put("col_altera_formula", col_altera_formula);
	}
	
	@Column(name="COL_ALTERA_FREQUENCIA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_altera_frequencia() {
		return super.getString("col_altera_frequencia");
	}
	public void setCol_altera_frequencia(String col_altera_frequencia) {
		super.put("col_altera_frequencia", col_altera_frequencia);
	}
	
	@Column(name="COL_CRIA_PROVA_OFICIAL", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_cria_prova_oficial() {
		return super.getString("col_cria_prova_oficial");
	}
	public void setCol_cria_prova_oficial(String col_cria_prova_oficial) {
		super.put("col_cria_prova_oficial", col_cria_prova_oficial);
	}
	
	@Column(name="COL_ABONA_FALTA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_abona_falta() {
		return super.getString("col_abona_falta");
	}
	public void setCol_abona_falta(String col_abona_falta) {
		super.put("col_abona_falta", col_abona_falta);
	}
	
	@Column(name="COL_EXIBE_NOME_DISC_LISTA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_exibe_nome_disc_lista() {
		return super.getString("col_exibe_nome_disc_lista");
	}
	public void setCol_exibe_nome_disc_lista(String col_exibe_nome_disc_lista) {
		super.put("col_exibe_nome_disc_lista", col_exibe_nome_disc_lista);
	}
	
	@Column(name="COL_BLOQ_DT_BAIXA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_bloq_dt_baixa() {
		return super.getString("col_bloq_dt_baixa");
	}
	public void setCol_bloq_dt_baixa(String col_bloq_dt_baixa) {
		super.put("col_bloq_dt_baixa", col_bloq_dt_baixa);
	}
	
	@Column(name="COL_CADASTRA_DATA_PROVAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_cadastra_data_provas() {
		return super.getString("col_cadastra_data_provas");
	}
	public void setCol_cadastra_data_provas(String col_cadastra_data_provas) {
		super.put("col_cadastra_data_provas", col_cadastra_data_provas);
	}
	
	@Column(name="COL_EXIGE_SUBPER_FALTA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_exige_subper_falta() {
		return super.getString("col_exige_subper_falta");
	}
	public void setCol_exige_subper_falta(String col_exige_subper_falta) {
		super.put("col_exige_subper_falta", col_exige_subper_falta);
	}
	
	@Column(name="DOL_ATUAL_DIARIO_FREQ", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_atual_diario_freq() {
		return super.getString("dol_atual_diario_freq");
	}
	public void setDol_atual_diario_freq(String dol_atual_diario_freq) {
		super.put("dol_atual_diario_freq", dol_atual_diario_freq);
	}
	
	@Column(name="DOL_EMAIL_FALECONOSCO", length=100)
	@Size(max=100, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_email_faleconosco() {
		return super.getString("dol_email_faleconosco");
	}
	public void setDol_email_faleconosco(String dol_email_faleconosco) {
		super.put("dol_email_faleconosco", dol_email_faleconosco);
	}
	
	@Column(name="DOL_EXIBE_NOME_DISCIPLINAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exibe_nome_disciplinas() {
		return super.getString("dol_exibe_nome_disciplinas");
	}
	public void setDol_exibe_nome_disciplinas(String dol_exibe_nome_disciplinas) {
		super.put("dol_exibe_nome_disciplinas", dol_exibe_nome_disciplinas);
	}
	
	@Column(name="AOL_EXIBE_NOME_DISCIPLINAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getAol_exibe_nome_disciplinas() {
		return super.getString("aol_exibe_nome_disciplinas");
	}
	public void setAol_exibe_nome_disciplinas(String aol_exibe_nome_disciplinas) {
		super.put("aol_exibe_nome_disciplinas", aol_exibe_nome_disciplinas);
	}
	
	@Column(name="DOL_EXIBE_ACEITE_FALTAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exibe_aceite_faltas() {
		return super.getString("dol_exibe_aceite_faltas");
	}
	public void setDol_exibe_aceite_faltas(String dol_exibe_aceite_faltas) {
		super.put("dol_exibe_aceite_faltas", dol_exibe_aceite_faltas);
	}
	
	@Column(name="DOL_NUM_DIAS_FALTAS_DIARIAS", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getDol_num_dias_faltas_diarias() {
		// Read with getShort, matching the setter, which stores its Short argument unchanged under
		// the same key.
		return super.getShort("dol_num_dias_faltas_diarias");
	}
	public void setDol_num_dias_faltas_diarias(Short dol_num_dias_faltas_diarias) {
		super.put("dol_num_dias_faltas_diarias", dol_num_dias_faltas_diarias);
	}
	
	@Column(name="SENHA_MESTRE", length=30)
	@Size(max=30, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getSenha_mestre() {
		return super.getString("senha_mestre");
	}
	public void setSenha_mestre(String senha_mestre) {
		super.put("senha_mestre", senha_mestre);
	}
	
	@Column(name="DOL_RESTR_PER_TURMA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_restr_per_turma() {
		return super.getString("dol_restr_per_turma");
	}
	public void setDol_restr_per_turma(String dol_restr_per_turma) {
		super.put("dol_restr_per_turma", dol_restr_per_turma);
	}
	
	@Column(name="DOL_EXIBE_DATA_NOTAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exibe_data_notas() {
		return super.getString("dol_exibe_data_notas");
	}
	public void setDol_exibe_data_notas(String dol_exibe_data_notas) {
		super.put("dol_exibe_data_notas", dol_exibe_data_notas);
	}
	
	@Column(name="DOL_PROPAGA_DIARIO_UNID_FIS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_propaga_diario_unid_fis() {
		return super.getString("dol_propaga_diario_unid_fis");
	}
	public void setDol_propaga_diario_unid_fis(String dol_propaga_diario_unid_fis) {
		super.put("dol_propaga_diario_unid_fis", dol_propaga_diario_unid_fis);
	}
	
	@Column(name="AOL_CONTRATO_NO_LOGIN", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getAol_contrato_no_login() {
		return super.getString("aol_contrato_no_login");
	}
	public void setAol_contrato_no_login(String aol_contrato_no_login) {
		super.put("aol_contrato_no_login", aol_contrato_no_login);
	}
	
	@Column(name="DOL_INFORMAR_DIARIO_AULA_DIA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_informar_diario_aula_dia() {
		return super.getString("dol_informar_diario_aula_dia");
	}
	public void setDol_informar_diario_aula_dia(String dol_informar_diario_aula_dia) {
		super.put("dol_informar_diario_aula_dia", dol_informar_diario_aula_dia);
	}
	
	/**
	 * DOL_ENVIAR_EMAILS and DOL_ENVIAR_AVISOS have COL_ twins a few properties below. All four are
	 * independent nullable one-character columns, each with its own key.
	 */
	@Column(name="DOL_ENVIAR_EMAILS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_enviar_emails() {
		return super.getString("dol_enviar_emails");
	}
	public void setDol_enviar_emails(String dol_enviar_emails) {
		super.put("dol_enviar_emails", dol_enviar_emails);
	}
	
	@Column(name="DOL_ENVIAR_AVISOS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_enviar_avisos() {
		return super.getString("dol_enviar_avisos");
	}
	public void setDol_enviar_avisos(String dol_enviar_avisos) {
		super.put("dol_enviar_avisos", dol_enviar_avisos);
	}
	
	@Column(name="COL_ENVIAR_EMAILS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_enviar_emails() {
		return super.getString("col_enviar_emails");
	}
	public void setCol_enviar_emails(String col_enviar_emails) {
		super.put("col_enviar_emails", col_enviar_emails);
	}
	
	@Column(name="COL_ENVIAR_AVISOS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_enviar_avisos() {
		return super.getString("col_enviar_avisos");
	}
	public void setCol_enviar_avisos(String col_enviar_avisos) {
		super.put("col_enviar_avisos", col_enviar_avisos);
	}
	
	@Column(name="AOL_DISC_ACUR_HIST", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getAol_disc_acur_hist() {
		return super.getString("aol_disc_acur_hist");
	}
	public void setAol_disc_acur_hist(String aol_disc_acur_hist) {
		super.put("aol_disc_acur_hist", aol_disc_acur_hist);
	}
	
	@Column(name="DOL_ENVIAR_EMAILS_LANC_NOTAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_enviar_emails_lanc_notas() {
		return super.getString("dol_enviar_emails_lanc_notas");
	}
	public void setDol_enviar_emails_lanc_notas(String dol_enviar_emails_lanc_notas) {
		super.put("dol_enviar_emails_lanc_notas", dol_enviar_emails_lanc_notas);
	}
	
	@Column(name="DOL_ORIENT_LANCA_NOTAFALTA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_orient_lanca_notafalta() {
		return super.getString("dol_orient_lanca_notafalta");
	}
	public void setDol_orient_lanca_notafalta(String dol_orient_lanca_notafalta) {
		super.put("dol_orient_lanca_notafalta", dol_orient_lanca_notafalta);
	}
	
	/**
	 * Has the same 30-character limit as SENHA_MESTRE above, but lives in a separate column under
	 * its own key.
	 */
	@Column(name="SENHA_MESTRE_VISUALIZACAO", length=30)
	@Size(max=30, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getSenha_mestre_visualizacao() {
		return super.getString("senha_mestre_visualizacao");
	}
	public void setSenha_mestre_visualizacao(String senha_mestre_visualizacao) {
		super.put("senha_mestre_visualizacao", senha_mestre_visualizacao);
	}
	
	@Column(name="DOL_ENVIA_EMAIL_APOS_CADASTRO", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_envia_email_apos_cadastro() {
		return super.getString("dol_envia_email_apos_cadastro");
	}
	public void setDol_envia_email_apos_cadastro(String dol_envia_email_apos_cadastro) {
		super.put("dol_envia_email_apos_cadastro", dol_envia_email_apos_cadastro);
	}
	
	/**
	 * The widest column, holding up to 2000 characters. A 2001-character value is rejected by
	 * validation before it reaches the database.
	 */
	@Column(name="DOL_EMAIL_ACESSO_SISTEMA", length=2000)
	@Size(max=2000, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_email_acesso_sistema() {
		return super.getString("dol_email_acesso_sistema");
	}
	public void setDol_email_acesso_sistema(String dol_email_acesso_sistema) {
		super.put("dol_email_acesso_sistema", dol_email_acesso_sistema);
	}
	
	@Column(name="AOL_ENVIA_EMAIL_APOS_CADASTRO", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getAol_envia_email_apos_cadastro() {
		return super.getString("aol_envia_email_apos_cadastro");
	}
	public void setAol_envia_email_apos_cadastro(String aol_envia_email_apos_cadastro) {
		super.put("aol_envia_email_apos_cadastro", aol_envia_email_apos_cadastro);
	}
	
	/**
	 * Mirrors the 2000-character DOL_ column above for the AOL_ group. The two share no storage.
	 */
	@Column(name="AOL_EMAIL_ACESSO_SISTEMA", length=2000)
	@Size(max=2000, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getAol_email_acesso_sistema() {
		return super.getString("aol_email_acesso_sistema");
	}
	public void setAol_email_acesso_sistema(String aol_email_acesso_sistema) {
		super.put("aol_email_acesso_sistema", aol_email_acesso_sistema);
	}
	
	@Column(name="AOL_ALTERA_RG_CPF", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getAol_altera_rg_cpf() {
		return super.getString("aol_altera_rg_cpf");
	}
	public void setAol_altera_rg_cpf(String aol_altera_rg_cpf) {
		super.put("aol_altera_rg_cpf", aol_altera_rg_cpf);
	}
	
	@Column(name="DOL_CALCULA_NOTA_AUTOM", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_calcula_nota_autom() {
		return super.getString("dol_calcula_nota_autom");
	}
	public void setDol_calcula_nota_autom(String dol_calcula_nota_autom) {
		super.put("dol_calcula_nota_autom", dol_calcula_nota_autom);
	}
	
	@Column(name="DOL_REL_DT_TURMA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_rel_dt_turma() {
		return super.getString("dol_rel_dt_turma");
	}
	public void setDol_rel_dt_turma(String dol_rel_dt_turma) {
		super.put("dol_rel_dt_turma", dol_rel_dt_turma);
	}
	
	@Column(name="DOL_PERFIL_COM_FOTO", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_perfil_com_foto() {
		return super.getString("dol_perfil_com_foto");
	}
	public void setDol_perfil_com_foto(String dol_perfil_com_foto) {
		super.put("dol_perfil_com_foto", dol_perfil_com_foto);
	}
	
	/**
	 * The DOL_BTN_ columns are LANC_NOTAS, LANC_FALTAS, CALC_MEDIAS, CRIT_AVAL, PERFIL_ALUNO,
	 * DIARIO_CLASSE, ENVIAR_AVISOS and LISTA_PRES. They are eight independent nullable
	 * one-character values. Adding another one needs the same three parts: an annotated getter, a
	 * matching key string and a setter.
	 */
	@Column(name="DOL_BTN_LANC_NOTAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_btn_lanc_notas() {
		return super.getString("dol_btn_lanc_notas");
	}
	public void setDol_btn_lanc_notas(String dol_btn_lanc_notas) {
		super.put("dol_btn_lanc_notas", dol_btn_lanc_notas);
	}
	
	@Column(name="DOL_BTN_LANC_FALTAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_btn_lanc_faltas() {
		return super.getString("dol_btn_lanc_faltas");
	}
	public void setDol_btn_lanc_faltas(String dol_btn_lanc_faltas) {
		super.put("dol_btn_lanc_faltas", dol_btn_lanc_faltas);
	}
	
	@Column(name="DOL_BTN_CALC_MEDIAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_btn_calc_medias() {
		return super.getString("dol_btn_calc_medias");
	}
	public void setDol_btn_calc_medias(String dol_btn_calc_medias) {
		super.put("dol_btn_calc_medias", dol_btn_calc_medias);
	}
	
	@Column(name="DOL_BTN_CRIT_AVAL", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_btn_crit_aval() {
		return super.getString("dol_btn_crit_aval");
	}
	public void setDol_btn_crit_aval(String dol_btn_crit_aval) {
		super.put("dol_btn_crit_aval", dol_btn_crit_aval);
	}
	
	/**
	 * One of four columns ending in AUTENTICA_APENAS_AD: AOL_, DOL_ and COL_ here, and POLO_
	 * further down. Each is an independent nullable one-character value, so code must call the
	 * getter that matches the prefix it needs.
	 */
	@Column(name="AOL_AUTENTICA_APENAS_AD", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getAol_autentica_apenas_ad() {
		return super.getString("aol_autentica_apenas_ad");
	}
	public void setAol_autentica_apenas_ad(String aol_autentica_apenas_ad) {
		super.put("aol_autentica_apenas_ad", aol_autentica_apenas_ad);
	}
	
	@Column(name="DOL_AUTENTICA_APENAS_AD", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_autentica_apenas_ad() {
		return super.getString("dol_autentica_apenas_ad");
	}
	public void setDol_autentica_apenas_ad(String dol_autentica_apenas_ad) {
		super.put("dol_autentica_apenas_ad", dol_autentica_apenas_ad);
	}
	
	@Column(name="COL_AUTENTICA_APENAS_AD", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCol_autentica_apenas_ad() {
		return super.getString("col_autentica_apenas_ad");
	}
	public void setCol_autentica_apenas_ad(String col_autentica_apenas_ad) {
		super.put("col_autentica_apenas_ad", col_autentica_apenas_ad);
	}
	
	@Column(name="DOL_BTN_PERFIL_ALUNO", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_btn_perfil_aluno() {
		return super.getString("dol_btn_perfil_aluno");
	}
	public void setDol_btn_perfil_aluno(String dol_btn_perfil_aluno) {
		super.put("dol_btn_perfil_aluno", dol_btn_perfil_aluno);
	}
	
	@Column(name="DOL_BTN_DIARIO_CLASSE", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_btn_diario_classe() {
		return super.getString("dol_btn_diario_classe");
	}
	public void setDol_btn_diario_classe(String dol_btn_diario_classe) {
		super.put("dol_btn_diario_classe", dol_btn_diario_classe);
	}
	
	@Column(name="DOL_BTN_ENVIAR_AVISOS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_btn_enviar_avisos() {
		return super.getString("dol_btn_enviar_avisos");
	}
	public void setDol_btn_enviar_avisos(String dol_btn_enviar_avisos) {
		super.put("dol_btn_enviar_avisos", dol_btn_enviar_avisos);
	}
	
	@Column(name="DOL_BTN_LISTA_PRES", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_btn_lista_pres() {
		return super.getString("dol_btn_lista_pres");
	}
	public void setDol_btn_lista_pres(String dol_btn_lista_pres) {
		super.put("dol_btn_lista_pres", dol_btn_lista_pres);
	}
	
	@Column(name="DOL_CALC_NOTAAGREG_SUBPER", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_calc_notaagreg_subper() {
		return super.getString("dol_calc_notaagreg_subper");
	}
	public void setDol_calc_notaagreg_subper(String dol_calc_notaagreg_subper) {
		super.put("dol_calc_notaagreg_subper", dol_calc_notaagreg_subper);
	}
	
	/**
	 * Nullable text of up to 50 characters. It is stored and returned as a plain string, with no
	 * format check beyond its length.
	 */
	@Column(name="CAMINHO_AUTORIZACAO_AD", length=50)
	@Size(max=50, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getCaminho_autorizacao_ad() {
		return super.getString("caminho_autorizacao_ad");
	}
	public void setCaminho_autorizacao_ad(String caminho_autorizacao_ad) {
		super.put("caminho_autorizacao_ad", caminho_autorizacao_ad);
	}
	
	@Column(name="CONJ_ALUNO", length=20)
	@Size(max=20, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getConj_aluno() {
		return super.getString("conj_aluno");
	}
	public void setConj_aluno(String conj_aluno) {
		super.put("conj_aluno", conj_aluno);
	}
	
	@Column(name="PG_INIC_UNID_FIS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getPg_inic_unid_fis() {
		return super.getString("pg_inic_unid_fis");
	}
	public void setPg_inic_unid_fis(String pg_inic_unid_fis) {
		super.put("pg_inic_unid_fis", pg_inic_unid_fis);
	}
	
	@Column(name="DOL_EXIBE_ROLAGEM_PAGINAS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exibe_rolagem_paginas() {
		return super.getString("dol_exibe_rolagem_paginas");
	}
	public void setDol_exibe_rolagem_paginas(String dol_exibe_rolagem_paginas) {
		super.put("dol_exibe_rolagem_paginas", dol_exibe_rolagem_paginas);
	}
	
	@Column(name="POLO_AUTENTICA_APENAS_AD", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getPolo_autentica_apenas_ad() {
		return super.getString("polo_autentica_apenas_ad");
	}
	public void setPolo_autentica_apenas_ad(String polo_autentica_apenas_ad) {
		super.put("polo_autentica_apenas_ad", polo_autentica_apenas_ad);
	}
	
	@Column(name="DOL_NG_EXIBIR_MEDIA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_ng_exibir_media() {
		return super.getString("dol_ng_exibir_media");
	}
	public void setDol_ng_exibir_media(String dol_ng_exibir_media) {
		super.put("dol_ng_exibir_media", dol_ng_exibir_media);
	}
	
	@Column(name="DOL_EXIBE_TRABALHOS", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exibe_trabalhos() {
		return super.getString("dol_exibe_trabalhos");
	}
	public void setDol_exibe_trabalhos(String dol_exibe_trabalhos) {
		super.put("dol_exibe_trabalhos", dol_exibe_trabalhos);
	}
	
	@Column(name="DOL_EXIBE_NUM_CHAMADA", length=1)
	@Size(max=1, message="deve ter no m\u00E1ximo {max} caracteres")
	public String getDol_exibe_num_chamada() {
		return super.getString("dol_exibe_num_chamada");
	}
	public void setDol_exibe_num_chamada(String dol_exibe_num_chamada) {
		super.put("dol_exibe_num_chamada", dol_exibe_num_chamada);
	}

	@Transient public Serializable getPK() { return getChave(); }
}
