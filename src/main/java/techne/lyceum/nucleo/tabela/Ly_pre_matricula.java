/*
 * Maps one row of LY_PRE_MATRICULA onto a map-backed entity: each getter reads and each setter
 * writes a value in the inherited Entidade store, under a lowercase key equal to the column name.
 * JPA uses property access here, so the annotations on the getters drive both the column mapping
 * and the Bean Validation limits. Five getters are marked @Id, and through @IdClass they must line
 * up by name and type with the properties of Ly_pre_matriculaId. getPK copies those five current
 * values into a new key object. chave comes from the database identity column on insert, while the
 * other four key parts must be set by the caller.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * The persistent class for the LY_PRE_MATRICULA database table.
 *
 */

@Entity
@IdClass(Ly_pre_matriculaId.class)
@Table(name="LY_PRE_MATRICULA")
public class Ly_pre_matricula extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	

	@Id
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getAluno() {
		// The key string must match the one written in setAluno; a typo in either method makes the
		// getter read a different slot than the setter writes.
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}


	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}


	@Id	
	@Column(name="ANO", nullable=false, precision=4)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		super.put("ano", ano);
	}


	@Id	
	@Column(name="SEMESTRE", nullable=false, precision=2)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}
	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}


	@Column(name="TURMA", length=20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getTurma() {
		return super.getString("turma");
	}
	public void setTurma(String turma) {
		super.put("turma", turma);
	}


	@Column(name="SUBTURMA1", length=20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getSubturma1() {
		return super.getString("subturma1");
	}
	public void setSubturma1(String subturma1) {
		super.put("subturma1", subturma1);
	}


	@Column(name="SUBTURMA2", length=20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getSubturma2() {
		return super.getString("subturma2");
	}
	public void setSubturma2(String subturma2) {
		super.put("subturma2", subturma2);
	}


	@Column(name="SERIE_IDEAL", precision=3)
	@Digits(integer=3, fraction=0)
	public Short getSerie_ideal() {
		return super.getShort("serie_ideal");
	}
	public void setSerie_ideal(Short serie_ideal) {
		super.put("serie_ideal", serie_ideal);
	}


	/**
	 * Free-text column sized to 2000 characters, so a 2001-character message fails validation
	 * before any insert is attempted.
	 */
	@Column(name="MENS_ERRO", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getMens_erro() {
		return super.getString("mens_erro");
	}
	public void setMens_erro(String mens_erro) {
		super.put("mens_erro", mens_erro);
	}


	/**
	 * precision=10 allows values up to 9,999,999,999, which is beyond the int maximum of
	 * 2,147,483,647, so the value needs a Long; the other ten-digit columns below use Long for the
	 * same reason.
	 */
	@Column(name="LANC_DEB", precision=10)
	@Digits(integer=10, fraction=0)
	public Long getLanc_deb() {
		return super.getLong("lanc_deb");
	}
	public void setLanc_deb(Long lanc_deb) {
		super.put("lanc_deb", lanc_deb);
	}


	@Column(name="CONFIRMADA", length=1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres") 
	public String getConfirmada() {
		return super.getString("confirmada");
	}
	public void setConfirmada(String confirmada) {
		super.put("confirmada", confirmada);
	}


	@Column(name="DISPENSADA", length=1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres") 
	public String getDispensada() {
		return super.getString("dispensada");
	}
	public void setDispensada(String dispensada) {
		super.put("dispensada", dispensada);
	}


	@Column(name="MANUAL", length=1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres") 
	public String getManual() {
		return super.getString("manual");
	}
	public void setManual(String manual) {
		super.put("manual", manual);
	}


	@Column(name="DT_ULTALT", length=23)
	public Date getDt_ultalt() {
		return super.getDate("dt_ultalt");
	}
	public void setDt_ultalt(Date dt_ultalt) {
		super.put("dt_ultalt", dt_ultalt);
	}


	@Column(name="COBRANCA_SEP", nullable=false, length=1)
	@NotNull
	@Size(max = 1, message="deve ter no máximo {max} caracteres") 
	public String getCobranca_sep() {
		return super.getString("cobranca_sep");
	}
	public void setCobranca_sep(String cobranca_sep) {
		super.put("cobranca_sep", cobranca_sep);
	}


	@Column(name="SERIE_CALCULO", precision=3)
	@Digits(integer=3, fraction=0)
	public Short getSerie_calculo() {
		return super.getShort("serie_calculo");
	}
	public void setSerie_calculo(Short serie_calculo) {
		super.put("serie_calculo", serie_calculo);
	}


	@Column(name="DT_INSERCAO", length=23)
	public Date getDt_insercao() {
		return super.getDate("dt_insercao");
	}
	public void setDt_insercao(Date dt_insercao) {
		super.put("dt_insercao", dt_insercao);
	}


	@Column(name="DT_CONFIRMACAO", length=23)
	public Date getDt_confirmacao() {
		return super.getDate("dt_confirmacao");
	}
	public void setDt_confirmacao(Date dt_confirmacao) {
		super.put("dt_confirmacao", dt_confirmacao);
	}


	@Column(name="SIT_DETALHE", length=50)
	@Size(max = 50, message="deve ter no máximo {max} caracteres") 
	public String getSit_detalhe() {
		return super.getString("sit_detalhe");
	}
	public void setSit_detalhe(String sit_detalhe) {
		super.put("sit_detalhe", sit_detalhe);
	}


	@Column(name="GRUPO_ELETIVA", length=20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getGrupo_eletiva() {
		return super.getString("grupo_eletiva");
	}
	public void setGrupo_eletiva(String grupo_eletiva) {
		super.put("grupo_eletiva", grupo_eletiva);
	}


	/**
	 * The ten-digit call number is stored as a Long here, while Ly_prematgrade maps its
	 * NUM_CHAMADA as a three-digit Short.
	 */
	@Column(name="NUM_CHAMADA", precision=10)
	@Digits(integer=10, fraction=0)
	public Long getNum_chamada() {
		return super.getLong("num_chamada");
	}
	public void setNum_chamada(Long num_chamada) {
		super.put("num_chamada", num_chamada);
	}


	@Column(name="CONFIRMACAO_LIDER", length=1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres") 
	public String getConfirmacao_lider() {
		return super.getString("confirmacao_lider");
	}
	public void setConfirmacao_lider(String confirmacao_lider) {
		super.put("confirmacao_lider", confirmacao_lider);
	}


	@Column(name="OPCAO", precision=3)
	@Digits(integer=3, fraction=0)
	public Short getOpcao() {
		return super.getShort("opcao");
	}
	public void setOpcao(Short opcao) {
		super.put("opcao", opcao);
	}


	@Column(name="DISCIPLINA_SUBST", length=20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getDisciplina_subst() {
		return super.getString("disciplina_subst");
	}
	public void setDisciplina_subst(String disciplina_subst) {
		super.put("disciplina_subst", disciplina_subst);
	}


	@Column(name="TURMA_SUBST", length=20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getTurma_subst() {
		return super.getString("turma_subst");
	}
	public void setTurma_subst(String turma_subst) {
		super.put("turma_subst", turma_subst);
	}


	@Column(name="ALOCADO", length=1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres") 
	public String getAlocado() {
		return super.getString("alocado");
	}
	public void setAlocado(String alocado) {
		super.put("alocado", alocado);
	}


	@Column(name="OBS", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getObs() {
		return super.getString("obs");
	}
	public void setObs(String obs) {
		super.put("obs", obs);
	}


	@Column(name="ACEITE_ONLINE", length=1)
	@Size(max = 1, message="deve ter no máximo {max} caracteres") 
	public String getAceite_online() {
		return super.getString("aceite_online");
	}
	public void setAceite_online(String aceite_online) {
		super.put("aceite_online", aceite_online);
	}


	@Id	
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="CHAVE", nullable=false, precision=10)
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return super.getLong("chave");
	}
	public void setChave(Long chave) {
		super.put("chave", chave);
	}


	@Column(name="LOTE_ENTURMACAO", precision=10)
	@Digits(integer=10, fraction=0)
	public Long getLote_enturmacao() {
		return super.getLong("lote_enturmacao");
	}
	public void setLote_enturmacao(Long lote_enturmacao) {
		super.put("lote_enturmacao", lote_enturmacao);
	}


	@Column(name="PLANO_PAGTO_PAD_ESP", length=20)
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getPlano_pagto_pad_esp() {
		return super.getString("plano_pagto_pad_esp");
	}
	public void setPlano_pagto_pad_esp(String plano_pagto_pad_esp) {
		super.put("plano_pagto_pad_esp", plano_pagto_pad_esp);
	}


	/**
	 * This is the first of ten free-form 2000-character columns, FL_FIELD_01 to FL_FIELD_10. Each
	 * is mapped the same way under the keys fl_field_01 to fl_field_10.
	 */
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}
	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}


	@Column(name="FL_FIELD_02", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}


	@Column(name="FL_FIELD_03", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}
	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}


	@Column(name="FL_FIELD_04", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}
	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}


	@Column(name="FL_FIELD_05", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}
	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}


	@Column(name="FL_FIELD_06", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}
	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}


	@Column(name="FL_FIELD_07", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}
	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}


	@Column(name="FL_FIELD_08", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}
	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}


	@Column(name="FL_FIELD_09", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}
	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}


	@Column(name="FL_FIELD_10", length=2000)
	@Size(max = 2000, message="deve ter no máximo {max} caracteres") 
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}
	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}


	@Transient
	public Serializable getPK() {
		// Builds a new key on every call from the current values, so later setter calls on this
		// entity leave a key already returned unchanged. Two keys built from the same values
		// compare equal through Ly_pre_matriculaId.equals.
		Ly_pre_matriculaId pk = new Ly_pre_matriculaId();
		pk.setAluno(getAluno());
		pk.setDisciplina(getDisciplina());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());
		// chave is copied as it stands, so a key built before insert carries whatever chave held
		// then, not the identity value assigned later.
		pk.setChave(getChave());
		return pk;
	}
	
 }
