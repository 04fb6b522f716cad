/*
 * Maps one row of the LY_OPCOES table to a JPA entity. Each value is kept in storage inherited
 * from Entidade: every setter stores it with put under a lowercase form of its column name, and
 * every getter reads it back with the matching typed accessor. Because the mapping annotations sit
 * on getters, the persistence provider loads and saves each column through these getter and setter
 * pairs. The Bean Validation annotations repeat the column limits and are checked when validation
 * runs, not inside the setters. getPK exposes CHAVE as the entity's primary key to callers of the
 * Entidade contract.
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

/**
 * The persistent class for the LY_OPCOES database table.
 * 
 */
@Entity
@Table(name = "LY_OPCOES")
public class Ly_opcoes extends Entidade implements Serializable {
	/**
	 * Fixed serial version for Serializable; changing it makes instances serialized under the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CHAVE", nullable = false, precision=6, scale=0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getChave() {
		// Returns null until setChave or the provider has supplied a value; @NotNull then rejects
		// the entity when it is validated.
		return getInteger("chave");
	}
	public void setChave(Integer chave) {
		// This key must match the getter's key exactly; a different spelling would store the value
		// under another key, and getChave would keep returning null.
		put("chave", chave);
	}

	@Column(name = "ANO_LETIVO", nullable = false, precision=4, scale=0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno_letivo() {
		return getShort("ano_letivo");
	}
	public void setAno_letivo(Short ano_letivo) {
		put("ano_letivo", ano_letivo);
	}

	/**
	 * Required together with ANO_LETIVO; an entity with either one left null fails validation.
	 */
	@Column(name = "SEM_LETIVO", nullable = false, precision=2, scale=0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSem_letivo() {
		return getByte("sem_letivo");
	}
	public void setSem_letivo(Byte sem_letivo) {
		put("sem_letivo", sem_letivo);
	}

	@Column(name = "PRAZO_REVISAO", precision=3, scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getPrazo_revisao() {
		return getShort("prazo_revisao");
	}
	public void setPrazo_revisao(Short prazo_revisao) {
		put("prazo_revisao", prazo_revisao);
	}

	@Column(name = "OUTRA_FACULDADE", length=20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		return getString("outra_faculdade");
	}
	public void setOutra_faculdade(String outra_faculdade) {
		put("outra_faculdade", outra_faculdade);
	}

	@Column(name = "GERA_COD_ALUNO", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getGera_cod_aluno() {
		return getString("gera_cod_aluno");
	}
	public void setGera_cod_aluno(String gera_cod_aluno) {
		// Accepts any string, including an over-long one; the limits declared on the getter apply
		// only when Bean Validation runs on the entity, for example before persist or update.
		put("gera_cod_aluno", gera_cod_aluno);
	}

	@Column(name = "USA_ERGON", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUsa_ergon() {
		return getString("usa_ergon");
	}
	public void setUsa_ergon(String usa_ergon) {
		put("usa_ergon", usa_ergon);
	}

	/**
	 * Allows up to 100 characters, with STRING_CNX_GATEWAY the widest text limit in this entity,
	 * and may remain null.
	 */
	@Column(name = "DIR_PUBLICACAO", length=100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDir_publicacao() {
		return getString("dir_publicacao");
	}
	public void setDir_publicacao(String dir_publicacao) {
		put("dir_publicacao", dir_publicacao);
	}

	/**
	 * Like the other required flags, both a column rule and a validation rule apply here, so a
	 * null value never reaches an insert that passes validation.
	 */
	@Column(name = "GERA_AGENDA", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getGera_agenda() {
		return getString("gera_agenda");
	}
	public void setGera_agenda(String gera_agenda) {
		put("gera_agenda", gera_agenda);
	}

	@Column(name = "GERAPREMATR_INADIMPL", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getGeraprematr_inadimpl() {
		return getString("geraprematr_inadimpl");
	}
	public void setGeraprematr_inadimpl(String geraprematr_inadimpl) {
		put("geraprematr_inadimpl", geraprematr_inadimpl);
	}

	/**
	 * Unlike most required text columns here, this one allows up to 15 characters; a 16-character
	 * value fails validation.
	 */
	@Column(name = "GERA_NOTA_HIST", nullable = false, length=15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getGera_nota_hist() {
		return getString("gera_nota_hist");
	}
	public void setGera_nota_hist(String gera_nota_hist) {
		put("gera_nota_hist", gera_nota_hist);
	}

	/**
	 * Shares the 15-character required limit of GERA_NOTA_HIST.
	 */
	@Column(name = "TIPO_DT_INI_AGENDA", nullable = false, length=15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getTipo_dt_ini_agenda() {
		return getString("tipo_dt_ini_agenda");
	}
	public void setTipo_dt_ini_agenda(String tipo_dt_ini_agenda) {
		put("tipo_dt_ini_agenda", tipo_dt_ini_agenda);
	}

	/**
	 * Optional flag: the column mapping and the validation both allow null, so code reading it
	 * must handle null as well as any stored character.
	 */
	@Column(name = "CRITICA_HABILITACOES", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCritica_habilitacoes() {
		return getString("critica_habilitacoes");
	}
	public void setCritica_habilitacoes(String critica_habilitacoes) {
		put("critica_habilitacoes", critica_habilitacoes);
	}

	/**
	 * Required flag; setting it to null is accepted by the setter and rejected only when the
	 * entity is validated.
	 */
	@Column(name = "BLOQ_DIV_BIBLIO", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBloq_div_biblio() {
		return getString("bloq_div_biblio");
	}
	public void setBloq_div_biblio(String bloq_div_biblio) {
		put("bloq_div_biblio", bloq_div_biblio);
	}

	/**
	 * The storage key is the column name in lower case, "matricula_foragrade" for
	 * MATRICULA_FORAGRADE; new columns follow the same convention in both methods of the pair.
	 */
	@Column(name = "MATRICULA_FORAGRADE", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getMatricula_foragrade() {
		return getString("matricula_foragrade");
	}
	public void setMatricula_foragrade(String matricula_foragrade) {
		put("matricula_foragrade", matricula_foragrade);
	}

	@Column(name = "DOC_ALTERA_FORMULA", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDoc_altera_formula() {
		return getString("doc_altera_formula");
	}
	public void setDoc_altera_formula(String doc_altera_formula) {
		put("doc_altera_formula", doc_altera_formula);
	}

	@Column(name = "CONFIRMAR_PREMATR", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getConfirmar_prematr() {
		return getString("confirmar_prematr");
	}
	public void setConfirmar_prematr(String confirmar_prematr) {
		put("confirmar_prematr", confirmar_prematr);
	}

	@Column(name = "CONCLUIR_COM_CRED_PEND", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getConcluir_com_cred_pend() {
		return getString("concluir_com_cred_pend");
	}
	public void setConcluir_com_cred_pend(String concluir_com_cred_pend) {
		put("concluir_com_cred_pend", concluir_com_cred_pend);
	}

	@Column(name = "FORAGRADE_EH_FORACURSO", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getForagrade_eh_foracurso() {
		return getString("foragrade_eh_foracurso");
	}
	public void setForagrade_eh_foracurso(String foragrade_eh_foracurso) {
		put("foragrade_eh_foracurso", foragrade_eh_foracurso);
	}

	/**
	 * Optional three-digit value like PRAZO_REVISAO; 999 is the largest magnitude that passes
	 * validation.
	 */
	@Column(name = "PRAZO_DIVULGACAO", precision=3, scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getPrazo_divulgacao() {
		return getShort("prazo_divulgacao");
	}
	public void setPrazo_divulgacao(Short prazo_divulgacao) {
		put("prazo_divulgacao", prazo_divulgacao);
	}

	@Column(name = "EXIGE_CAD_FORM_ANT", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getExige_cad_form_ant() {
		return getString("exige_cad_form_ant");
	}
	public void setExige_cad_form_ant(String exige_cad_form_ant) {
		put("exige_cad_form_ant", exige_cad_form_ant);
	}

	@Column(name = "PRE_MATR_SEM_LIM_CRED", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPre_matr_sem_lim_cred() {
		return getString("pre_matr_sem_lim_cred");
	}
	public void setPre_matr_sem_lim_cred(String pre_matr_sem_lim_cred) {
		put("pre_matr_sem_lim_cred", pre_matr_sem_lim_cred);
	}

	/**
	 * The column name has no underscores, so its storage key is the name lower-cased as a single
	 * word.
	 */
	@Column(name = "PROGRESSAOJAREALIZADA", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getProgressaojarealizada() {
		return getString("progressaojarealizada");
	}
	public void setProgressaojarealizada(String progressaojarealizada) {
		put("progressaojarealizada", progressaojarealizada);
	}

	@Column(name = "COMPARECIMENTO_PROVA", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getComparecimento_prova() {
		return getString("comparecimento_prova");
	}
	public void setComparecimento_prova(String comparecimento_prova) {
		put("comparecimento_prova", comparecimento_prova);
	}

	@Column(name = "TROCA_DISCIPLINA", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTroca_disciplina() {
		return getString("troca_disciplina");
	}
	public void setTroca_disciplina(String troca_disciplina) {
		put("troca_disciplina", troca_disciplina);
	}

	/**
	 * Required flag; getter and setter share the key "restricao_unid_fis", and a mismatch would
	 * leave the provider saving null.
	 */
	@Column(name = "RESTRICAO_UNID_FIS", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRestricao_unid_fis() {
		return getString("restricao_unid_fis");
	}
	public void setRestricao_unid_fis(String restricao_unid_fis) {
		put("restricao_unid_fis", restricao_unid_fis);
	}

	@Column(name = "PERMITE_BUSCA", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPermite_busca() {
		return getString("permite_busca");
	}
	public void setPermite_busca(String permite_busca) {
		put("permite_busca", permite_busca);
	}

	@Column(name = "TURMA_PREFERENCIAL", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTurma_preferencial() {
		return getString("turma_preferencial");
	}
	public void setTurma_preferencial(String turma_preferencial) {
		put("turma_preferencial", turma_preferencial);
	}

	@Column(name = "RESTRICAO_CURSO", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRestricao_curso() {
		return getString("restricao_curso");
	}
	public void setRestricao_curso(String restricao_curso) {
		put("restricao_curso", restricao_curso);
	}

	@Column(name = "IMPR_FISCAL_TERMSERVER", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getImpr_fiscal_termserver() {
		return getString("impr_fiscal_termserver");
	}
	public void setImpr_fiscal_termserver(String impr_fiscal_termserver) {
		put("impr_fiscal_termserver", impr_fiscal_termserver);
	}

	@Column(name = "BLOQUEAR_ALUNO", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBloquear_aluno() {
		return getString("bloquear_aluno");
	}
	public void setBloquear_aluno(String bloquear_aluno) {
		put("bloquear_aluno", bloquear_aluno);
	}

	@Column(name = "EXIBIR_AULAS_DADAS", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getExibir_aulas_dadas() {
		return getString("exibir_aulas_dadas");
	}
	public void setExibir_aulas_dadas(String exibir_aulas_dadas) {
		put("exibir_aulas_dadas", exibir_aulas_dadas);
	}

	/**
	 * Despite the wider-sounding name, the column holds at most one character and is required.
	 */
	@Column(name = "CODIGO_RESP", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCodigo_resp() {
		return getString("codigo_resp");
	}
	public void setCodigo_resp(String codigo_resp) {
		put("codigo_resp", codigo_resp);
	}

	@Column(name = "BLOQUEAR_PESSOA", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBloquear_pessoa() {
		return getString("bloquear_pessoa");
	}
	public void setBloquear_pessoa(String bloquear_pessoa) {
		put("bloquear_pessoa", bloquear_pessoa);
	}

	/**
	 * Optional flag; the persistence provider can load null here, so readers cannot assume a
	 * character is present.
	 */
	@Column(name = "HOR_LIVRE_TURMA", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getHor_livre_turma() {
		return getString("hor_livre_turma");
	}
	public void setHor_livre_turma(String hor_livre_turma) {
		put("hor_livre_turma", hor_livre_turma);
	}

	@Column(name = "AUTOM_TRANSF_CURSO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAutom_transf_curso() {
		return getString("autom_transf_curso");
	}
	public void setAutom_transf_curso(String autom_transf_curso) {
		put("autom_transf_curso", autom_transf_curso);
	}

	@Column(name = "EXIGE_CAD_CURSO_INST", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getExige_cad_curso_inst() {
		return getString("exige_cad_curso_inst");
	}
	public void setExige_cad_curso_inst(String exige_cad_curso_inst) {
		put("exige_cad_curso_inst", exige_cad_curso_inst);
	}

	@Column(name = "RESTRINGE_DISCIP", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRestringe_discip() {
		return getString("restringe_discip");
	}
	public void setRestringe_discip(String restringe_discip) {
		put("restringe_discip", restringe_discip);
	}

	@Column(name = "TIPO_DT_LIMITE_AGENDA", length=15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getTipo_dt_limite_agenda() {
		return getString("tipo_dt_limite_agenda");
	}
	public void setTipo_dt_limite_agenda(String tipo_dt_limite_agenda) {
		put("tipo_dt_limite_agenda", tipo_dt_limite_agenda);
	}

	@Column(name = "EXIGE_EMAIL", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getExige_email() {
		return getString("exige_email");
	}
	public void setExige_email(String exige_email) {
		put("exige_email", exige_email);
	}

	@Column(name = "UNID_FIS_OBRIG", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUnid_fis_obrig() {
		return getString("unid_fis_obrig");
	}
	public void setUnid_fis_obrig(String unid_fis_obrig) {
		put("unid_fis_obrig", unid_fis_obrig);
	}

	/**
	 * Starts a run of text columns that each allow up to 50 characters and may be null.
	 */
	@Column(name = "EMAILSERVER", length=50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEmailserver() {
		return getString("emailserver");
	}
	public void setEmailserver(String emailserver) {
		put("emailserver", emailserver);
	}

	@Column(name = "INSTITUICAOEMAIL", length=50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getInstituicaoemail() {
		return getString("instituicaoemail");
	}
	public void setInstituicaoemail(String instituicaoemail) {
		put("instituicaoemail", instituicaoemail);
	}

	@Column(name = "DOMINIOORIGEM", length=50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getDominioorigem() {
		return getString("dominioorigem");
	}
	public void setDominioorigem(String dominioorigem) {
		put("dominioorigem", dominioorigem);
	}

	@Column(name = "EMAILLOGIN", length=50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEmaillogin() {
		return getString("emaillogin");
	}
	public void setEmaillogin(String emaillogin) {
		put("emaillogin", emaillogin);
	}

	@Column(name = "EMAILSENHA", length=50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getEmailsenha() {
		return getString("emailsenha");
	}
	public void setEmailsenha(String emailsenha) {
		put("emailsenha", emailsenha);
	}

	/**
	 * Optional text of up to 20 characters; a 20-character value passes and a 21-character one
	 * fails validation.
	 */
	@Column(name = "TIPO_ATIV_HORARIO", length=20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_ativ_horario() {
		return getString("tipo_ativ_horario");
	}
	public void setTipo_ativ_horario(String tipo_ativ_horario) {
		put("tipo_ativ_horario", tipo_ativ_horario);
	}

	@Column(name = "UTILIZA_LEITORA", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUtiliza_leitora() {
		return getString("utiliza_leitora");
	}
	public void setUtiliza_leitora(String utiliza_leitora) {
		put("utiliza_leitora", utiliza_leitora);
	}

	/**
	 * Same optional 20-character limit as TIPO_ATIV_HORARIO.
	 */
	@Column(name = "TIPO_CRED", length=20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_cred() {
		return getString("tipo_cred");
	}
	public void setTipo_cred(String tipo_cred) {
		put("tipo_cred", tipo_cred);
	}

	/**
	 * Required flag among a series of optional ones, so leaving it null blocks validation of the
	 * whole entity.
	 */
	@Column(name = "INADIMPL_ACORDO", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getInadimpl_acordo() {
		return getString("inadimpl_acordo");
	}
	public void setInadimpl_acordo(String inadimpl_acordo) {
		put("inadimpl_acordo", inadimpl_acordo);
	}

	@Column(name = "VERIFICA_PLANO_ESTUDO", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getVerifica_plano_estudo() {
		return getString("verifica_plano_estudo");
	}
	public void setVerifica_plano_estudo(String verifica_plano_estudo) {
		put("verifica_plano_estudo", verifica_plano_estudo);
	}

	@Column(name = "REPLICA_SIT_EXTENSIVA", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getReplica_sit_extensiva() {
		return getString("replica_sit_extensiva");
	}
	public void setReplica_sit_extensiva(String replica_sit_extensiva) {
		put("replica_sit_extensiva", replica_sit_extensiva);
	}

	@Column(name = "AGENDA_AULA_CUMPRIDA", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAgenda_aula_cumprida() {
		return getString("agenda_aula_cumprida");
	}
	public void setAgenda_aula_cumprida(String agenda_aula_cumprida) {
		put("agenda_aula_cumprida", agenda_aula_cumprida);
	}

	@Column(name = "UTILIZA_PROVA_GRUPO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUtiliza_prova_grupo() {
		return getString("utiliza_prova_grupo");
	}
	public void setUtiliza_prova_grupo(String utiliza_prova_grupo) {
		put("utiliza_prova_grupo", utiliza_prova_grupo);
	}

	@Column(name = "PRIORIZACAO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPriorizacao() {
		return getString("priorizacao");
	}
	public void setPriorizacao(String priorizacao) {
		put("priorizacao", priorizacao);
	}

	/**
	 * Limited on its own to three digits, so values up to 999 in magnitude pass; null is allowed.
	 */
	@Column(name = "MIN_OPCOES_PRE_MATR", precision=3, scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getMin_opcoes_pre_matr() {
		return getShort("min_opcoes_pre_matr");
	}
	public void setMin_opcoes_pre_matr(Short min_opcoes_pre_matr) {
		put("min_opcoes_pre_matr", min_opcoes_pre_matr);
	}

	/**
	 * Validated separately from MIN_OPCOES_PRE_MATR with the same three-digit limit.
	 */
	@Column(name = "MAX_OPCOES_PRE_MATR", precision=3, scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getMax_opcoes_pre_matr() {
		return getShort("max_opcoes_pre_matr");
	}
	public void setMax_opcoes_pre_matr(Short max_opcoes_pre_matr) {
		put("max_opcoes_pre_matr", max_opcoes_pre_matr);
	}

	@Column(name = "ATUALIZA_COMP_IMAGEM", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAtualiza_comp_imagem() {
		return getString("atualiza_comp_imagem");
	}
	public void setAtualiza_comp_imagem(String atualiza_comp_imagem) {
		put("atualiza_comp_imagem", atualiza_comp_imagem);
	}

	@Column(name = "PERMITE_MOD_POS", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPermite_mod_pos() {
		return getString("permite_mod_pos");
	}
	public void setPermite_mod_pos(String permite_mod_pos) {
		put("permite_mod_pos", permite_mod_pos);
	}

	@Column(name = "VER_INGR_MATR", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getVer_ingr_matr() {
		return getString("ver_ingr_matr");
	}
	public void setVer_ingr_matr(String ver_ingr_matr) {
		put("ver_ingr_matr", ver_ingr_matr);
	}

	@Column(name = "PERMITE_ALT_OCORR", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPermite_alt_ocorr() {
		return getString("permite_alt_ocorr");
	}
	public void setPermite_alt_ocorr(String permite_alt_ocorr) {
		put("permite_alt_ocorr", permite_alt_ocorr);
	}

	@Column(name = "PERMITIR_MATR_DUPL", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPermitir_matr_dupl() {
		return getString("permitir_matr_dupl");
	}
	public void setPermitir_matr_dupl(String permitir_matr_dupl) {
		put("permitir_matr_dupl", permitir_matr_dupl);
	}

	@Column(name = "TURMA_HORARIO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTurma_horario() {
		return getString("turma_horario");
	}
	public void setTurma_horario(String turma_horario) {
		put("turma_horario", turma_horario);
	}

	@Column(name = "FINALIZA_CANCELADO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getFinaliza_cancelado() {
		return getString("finaliza_cancelado");
	}
	public void setFinaliza_cancelado(String finaliza_cancelado) {
		put("finaliza_cancelado", finaliza_cancelado);
	}

	@Column(name = "PERM_CHOQUE_HOR_DOCENTE", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPerm_choque_hor_docente() {
		return getString("perm_choque_hor_docente");
	}
	public void setPerm_choque_hor_docente(String perm_choque_hor_docente) {
		put("perm_choque_hor_docente", perm_choque_hor_docente);
	}

	@Column(name = "PERMITE_MOD_OCORR", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPermite_mod_ocorr() {
		return getString("permite_mod_ocorr");
	}
	public void setPermite_mod_ocorr(String permite_mod_ocorr) {
		put("permite_mod_ocorr", permite_mod_ocorr);
	}

	/**
	 * The longest required-flag column name here; its storage key is the same name in lower case.
	 */
	@Column(name = "IMPRIME_IMAGENS_CARTEIRINHA", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getImprime_imagens_carteirinha() {
		return getString("imprime_imagens_carteirinha");
	}
	public void setImprime_imagens_carteirinha(String imprime_imagens_carteirinha) {
		put("imprime_imagens_carteirinha", imprime_imagens_carteirinha);
	}

	@Column(name = "PRE_MATRICULA_PREFERENCIAL", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPre_matricula_preferencial() {
		return getString("pre_matricula_preferencial");
	}
	public void setPre_matricula_preferencial(String pre_matricula_preferencial) {
		put("pre_matricula_preferencial", pre_matricula_preferencial);
	}

	@Column(name = "PRE_MATRICULA_PREF_DEPENDENCIA", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPre_matricula_pref_dependencia() {
		return getString("pre_matricula_pref_dependencia");
	}
	public void setPre_matricula_pref_dependencia(String pre_matricula_pref_dependencia) {
		put("pre_matricula_pref_dependencia", pre_matricula_pref_dependencia);
	}

	@Column(name = "RESTRINGE_OFERTA_CURSO", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRestringe_oferta_curso() {
		return getString("restringe_oferta_curso");
	}
	public void setRestringe_oferta_curso(String restringe_oferta_curso) {
		put("restringe_oferta_curso", restringe_oferta_curso);
	}

	@Column(name = "PREMATR_VER_DTINI_TURMA", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPrematr_ver_dtini_turma() {
		return getString("prematr_ver_dtini_turma");
	}
	public void setPrematr_ver_dtini_turma(String prematr_ver_dtini_turma) {
		put("prematr_ver_dtini_turma", prematr_ver_dtini_turma);
	}

	/**
	 * A 15-digit column needs Long, since 999999999999999 exceeds the int maximum of 2147483647
	 * but fits easily in a long.
	 */
	@Column(name = "DOCENTE_A_DEFINIR", precision=15, scale=0)
	@Digits(integer = 15, fraction = 0)
	public Long getDocente_a_definir() {
		return getLong("docente_a_definir");
	}
	public void setDocente_a_definir(Long docente_a_definir) {
		put("docente_a_definir", docente_a_definir);
	}

	@Column(name = "RESTRINGE_SERIE", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRestringe_serie() {
		return getString("restringe_serie");
	}
	public void setRestringe_serie(String restringe_serie) {
		put("restringe_serie", restringe_serie);
	}

	/**
	 * Ten digits also exceed the int range, for example 9999999999, which is why this uses Long
	 * rather than Integer.
	 */
	@Column(name = "MIN_DIAS_ANTECIP_PREMATR", precision=10, scale=0)
	@Digits(integer = 10, fraction = 0)
	public Long getMin_dias_antecip_prematr() {
		return getLong("min_dias_antecip_prematr");
	}
	public void setMin_dias_antecip_prematr(Long min_dias_antecip_prematr) {
		put("min_dias_antecip_prematr", min_dias_antecip_prematr);
	}

	@Column(name = "PERMITE_CAD_ATIV_ACADEMICO", nullable = false, length=1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPermite_cad_ativ_academico() {
		return getString("permite_cad_ativ_academico");
	}
	public void setPermite_cad_ativ_academico(String permite_cad_ativ_academico) {
		put("permite_cad_ativ_academico", permite_cad_ativ_academico);
	}

	@Column(name = "BLOQUEAR_CH", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBloquear_ch() {
		return getString("bloquear_ch");
	}
	public void setBloquear_ch(String bloquear_ch) {
		put("bloquear_ch", bloquear_ch);
	}

	/**
	 * Optional flag stored next to the three-digit TEMPO_TOKEN_LANC_NOTA_FALTA value below.
	 */
	@Column(name = "UTILIZA_TOKEN_LANC_NOTA_FALTA", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUtiliza_token_lanc_nota_falta() {
		return getString("utiliza_token_lanc_nota_falta");
	}
	public void setUtiliza_token_lanc_nota_falta(String utiliza_token_lanc_nota_falta) {
		put("utiliza_token_lanc_nota_falta", utiliza_token_lanc_nota_falta);
	}

	/**
	 * Three-digit optional number; the code states no unit, and 999 is the largest value that
	 * passes validation.
	 */
	@Column(name = "TEMPO_TOKEN_LANC_NOTA_FALTA", precision=3, scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getTempo_token_lanc_nota_falta() {
		return getShort("tempo_token_lanc_nota_falta");
	}
	public void setTempo_token_lanc_nota_falta(Short tempo_token_lanc_nota_falta) {
		put("tempo_token_lanc_nota_falta", tempo_token_lanc_nota_falta);
	}

	@Column(name = "TELA_TURMASERIE_GRADUACAO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getTela_turmaserie_graduacao() {
		return getString("tela_turmaserie_graduacao");
	}
	public void setTela_turmaserie_graduacao(String tela_turmaserie_graduacao) {
		put("tela_turmaserie_graduacao", tela_turmaserie_graduacao);
	}

	/**
	 * Column precision 7 with scale 4; validation allows at most four fraction digits, which the
	 * setter ensures for values it receives.
	 */
	@Column(name = "PERC_PRESMIN_DISCIPLINA", precision=7, scale=4)
	@Digits(integer=7, fraction=4)
	public java.math.BigDecimal getPerc_presmin_disciplina() {
		// Returns the value as stored; a value that came through the setter already has scale 4.
		return getBigDecimal("perc_presmin_disciplina");
	}
	public void setPerc_presmin_disciplina(java.math.BigDecimal perc_presmin_disciplina) {
		// Rounds to four decimals with HALF_UP before storing, so 85.12345 becomes 85.1235,
		// 85.12344 becomes 85.1234 and 75 becomes 75.0000. The null check is required because
		// calling setScale on null throws NullPointerException; null is stored unchanged.
		put("perc_presmin_disciplina", perc_presmin_disciplina == null? null:perc_presmin_disciplina.setScale(4, java.math.RoundingMode.HALF_UP));
	}

	@Column(name = "UTILIZA_CAIXA", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUtiliza_caixa() {
		return getString("utiliza_caixa");
	}
	public void setUtiliza_caixa(String utiliza_caixa) {
		put("utiliza_caixa", utiliza_caixa);
	}

	/**
	 * Allows up to 100 characters and may be null, the same limit as DIR_PUBLICACAO.
	 */
	@Column(name = "STRING_CNX_GATEWAY", length=100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getString_cnx_gateway() {
		return getString("string_cnx_gateway");
	}
	public void setString_cnx_gateway(String string_cnx_gateway) {
		put("string_cnx_gateway", string_cnx_gateway);
	}

	/**
	 * Like the flag columns, this column is limited to a single character.
	 */
	@Column(name = "URL_TCC", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUrl_tcc() {
		return getString("url_tcc");
	}
	public void setUrl_tcc(String url_tcc) {
		put("url_tcc", url_tcc);
	}

	@Column(name = "RESTRINGE_DISC_HIST", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRestringe_disc_hist() {
		return getString("restringe_disc_hist");
	}
	public void setRestringe_disc_hist(String restringe_disc_hist) {
		put("restringe_disc_hist", restringe_disc_hist);
	}

	/**
	 * Optional three-digit number; the code gives no unit, so only the digit count is enforced.
	 */
	@Column(name = "TEMPO_TIMEOUT", precision=3, scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getTempo_timeout() {
		return getShort("tempo_timeout");
	}
	public void setTempo_timeout(Short tempo_timeout) {
		put("tempo_timeout", tempo_timeout);
	}

	@Column(name = "UTILIZA_SSL", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUtiliza_ssl() {
		return getString("utiliza_ssl");
	}
	public void setUtiliza_ssl(String utiliza_ssl) {
		put("utiliza_ssl", utiliza_ssl);
	}

	/**
	 * Ten-digit precision, so Long is used: values above 2147483647 still fit, up to 9999999999.
	 */
	@Column(name = "PORTA", precision=10, scale=0)
	@Digits(integer = 10, fraction = 0)
	public Long getPorta() {
		return getLong("porta");
	}
	public void setPorta(Long porta) {
		put("porta", porta);
	}

	/**
	 * Optional text of up to 50 characters, the same limit as the other mail-related columns
	 * above.
	 */
	@Column(name = "NOME_REMETENTE", length=50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_remetente() {
		return getString("nome_remetente");
	}
	public void setNome_remetente(String nome_remetente) {
		put("nome_remetente", nome_remetente);
	}

	@Column(name = "UTILIZA_SERV_EMAIL", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUtiliza_serv_email() {
		return getString("utiliza_serv_email");
	}
	public void setUtiliza_serv_email(String utiliza_serv_email) {
		put("utiliza_serv_email", utiliza_serv_email);
	}

	/**
	 * Three-digit optional limit; with Short, values from 1000 up to 32767 can be set but fail
	 * validation.
	 */
	@Column(name = "TAMANHO_MAX_ANEXO", precision=3, scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getTamanho_max_anexo() {
		return getShort("tamanho_max_anexo");
	}
	public void setTamanho_max_anexo(Short tamanho_max_anexo) {
		put("tamanho_max_anexo", tamanho_max_anexo);
	}

	/**
	 * Same three-digit optional limit as TAMANHO_MAX_ANEXO.
	 */
	@Column(name = "NUM_TENTATIVAS_MAX", precision=3, scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getNum_tentativas_max() {
		return getShort("num_tentativas_max");
	}
	public void setNum_tentativas_max(Short num_tentativas_max) {
		put("num_tentativas_max", num_tentativas_max);
	}

	/**
	 * Optional text of up to 20 characters.
	 */
	@Column(name = "FORMA_ENVIO", length=20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getForma_envio() {
		return getString("forma_envio");
	}
	public void setForma_envio(String forma_envio) {
		put("forma_envio", forma_envio);
	}

	@Column(name = "UTILIZA_CONTABILIDADE", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getUtiliza_contabilidade() {
		return getString("utiliza_contabilidade");
	}
	public void setUtiliza_contabilidade(String utiliza_contabilidade) {
		put("utiliza_contabilidade", utiliza_contabilidade);
	}

	@Column(name = "PERMITE_SERV_PLAGIO", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPermite_serv_plagio() {
		return getString("permite_serv_plagio");
	}
	public void setPermite_serv_plagio(String permite_serv_plagio) {
		put("permite_serv_plagio", permite_serv_plagio);
	}

	/**
	 * Last mapped column; any new column follows the same pattern of an annotated getter and a
	 * setter sharing one lowercase key.
	 */
	@Column(name = "ATUALIZA_FALTAS", length=1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAtualiza_faltas() {
		return getString("atualiza_faltas");
	}
	public void setAtualiza_faltas(String atualiza_faltas) {
		put("atualiza_faltas", atualiza_faltas);
	}

	@Transient
	@Override public Serializable getPK() {
		// Returns the same Integer as getChave, or null when no key is set; Integer is
		// Serializable, which satisfies the overridden return type.
		return getChave();
	}
}
