/*
 * Maps one row of the LY_MATRICULA table as a JPA entity whose identity is the five columns ALUNO,
 * DISCIPLINA, TURMA, ANO and SEMESTRE, with Ly_matriculaId named as the id class. No column is
 * held in an instance field: every getter reads and every setter writes an entry under a lowercase
 * key in the store inherited from Entidade, so a getter and its setter are linked only by that
 * shared key string. The two decimal setters rescale values to the column scale before storing
 * them. getPK gathers the five key values into a new Ly_matriculaId for callers that need the
 * identity as one object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade Ly_matricula
 * 
 */
@Entity
@IdClass(Ly_matriculaId.class)
@Table(name = "LY_MATRICULA")
public class Ly_matricula extends Entidade implements Serializable {

	/**
	 * Explicit stream version for Java serialization; since it is fixed, changing the class does
	 * not by itself change the ID, so compatibility of old serialized instances must be judged by
	 * hand.
	 */
	private static final long serialVersionUID = 1L;

	@Id
 	@Column(name = "ALUNO", nullable = false, length = 20)
 	@NotNull
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getAluno() {
 		// Reads the entry stored under "aluno"; setAluno must write the same key, since a mismatch
 		// in either string would make the getter return a value other than the one just set.
 		return super.getString("aluno");
 	}

 	public void setAluno(String aluno) {
 		super.put("aluno", aluno);
 	}
	
	@Id
 	@Column(name = "DISCIPLINA", nullable = false, length = 20)
 	@NotNull
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getDisciplina() {
 		return super.getString("disciplina");
 	}

 	public void setDisciplina(String disciplina) {
 		super.put("disciplina", disciplina);
 	}
	
	@Id
 	@Column(name = "TURMA", nullable = false, length = 20)
 	@NotNull
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getTurma() {
 		return super.getString("turma");
 	}

 	public void setTurma(String turma) {
 		super.put("turma", turma);
 	}
	
	/**
	 * Bean Validation allows at most four integer digits, so 2024 passes while 12345, which still
	 * fits in a Short, is rejected.
	 */
	@Id
 	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
 	@NotNull
        @Digits(integer = 4, fraction = 0)
 	public Short getAno() {
 		return super.getShort("ano");
 	}

 	public void setAno(Short ano) {
 		super.put("ano", ano);
 	}
	
	@Id
 	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
 	@NotNull
        @Digits(integer = 2, fraction = 0)
 	public Byte getSemestre() {
 		return super.getByte("semestre");
 	}

 	public void setSemestre(Byte semestre) {
 		super.put("semestre", semestre);
 	}
	
	@Column(name = "SIT_MATRICULA", nullable = false, length = 20)
 	@NotNull
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getSit_matricula() {
 		return super.getString("sit_matricula");
 	}

 	public void setSit_matricula(String sit_matricula) {
 		super.put("sit_matricula", sit_matricula);
 	}
	
	@Column(name = "CONCEITO_FIM", length = 15)
        @Size(max = 15, message = "deve ter no máximo {max} caracteres")
 	public String getConceito_fim() {
 		return super.getString("conceito_fim");
 	}

 	public void setConceito_fim(String conceito_fim) {
 		super.put("conceito_fim", conceito_fim);
 	}
	
	@Column(name = "CONCEITO_FIM_NUM", precision = 10, scale = 2)
        @Digits(integer = 10, fraction = 2)
 	public BigDecimal getConceito_fim_num() {
 		return super.getBigDecimal("conceito_fim_num");
 	}

 	/**
 	 * Null passes through unchanged; otherwise the value is rescaled to two decimals with HALF_UP,
 	 * so 7.455 is stored as 7.46 and 7 as 7.00.
 	 */
 	public void setConceito_fim_num(BigDecimal conceito_fim_num) {
 		super.put("conceito_fim_num", conceito_fim_num == null ? null
		: conceito_fim_num.setScale(2, RoundingMode.HALF_UP));
 	}
	
	/**
	 * Integer comfortably holds the six digits allowed here, up to 999999.
	 */
	@Column(name = "TOT_AULAS", precision = 6, scale = 0)
        @Digits(integer = 6, fraction = 0)
 	public Integer getTot_aulas() {
 		return super.getInteger("tot_aulas");
 	}

 	public void setTot_aulas(Integer tot_aulas) {
 		super.put("tot_aulas", tot_aulas);
 	}
	
	@Column(name = "OBS", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getObs() {
 		return super.getString("obs");
 	}

 	public void setObs(String obs) {
 		super.put("obs", obs);
 	}
	
	@Column(name = "PERC_PRESFIM", precision = 5, scale = 4)
        @Digits(integer = 5, fraction = 4)
 	public BigDecimal getPerc_presfim() {
 		return super.getBigDecimal("perc_presfim");
 	}

 	/**
 	 * Rescaled to four decimals with HALF_UP before storing, so 0.85555 becomes 0.8556; null is
 	 * kept as null.
 	 */
 	public void setPerc_presfim(BigDecimal perc_presfim) {
 		super.put("perc_presfim", perc_presfim == null ? null
		: perc_presfim.setScale(4, RoundingMode.HALF_UP));
 	}
	
	/**
	 * Uses Long because ten digits are allowed and 9999999999 exceeds the Integer maximum of
	 * 2147483647.
	 */
	@Column(name = "LANC_DEB", precision = 10, scale = 0)
        @Digits(integer = 10, fraction = 0)
 	public Long getLanc_deb() {
 		return super.getLong("lanc_deb");
 	}

 	public void setLanc_deb(Long lanc_deb) {
 		super.put("lanc_deb", lanc_deb);
 	}
	
	@Column(name = "DT_ULTALT", nullable = false, length = 23)
 	@NotNull
 	public Date getDt_ultalt() {
 		return super.getDate("dt_ultalt");
 	}

 	public void setDt_ultalt(Date dt_ultalt) {
 		super.put("dt_ultalt", dt_ultalt);
 	}
	
	@Column(name = "SUBTURMA1", length = 20)
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getSubturma1() {
 		return super.getString("subturma1");
 	}

 	public void setSubturma1(String subturma1) {
 		super.put("subturma1", subturma1);
 	}
	
	@Column(name = "SUBTURMA2", length = 20)
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getSubturma2() {
 		return super.getString("subturma2");
 	}

 	public void setSubturma2(String subturma2) {
 		super.put("subturma2", subturma2);
 	}
	
	@Column(name = "COBRANCA_SEP", nullable = false, length = 1)
 	@NotNull
        @Size(max = 1, message = "deve ter no máximo {max} caracteres")
 	public String getCobranca_sep() {
 		return super.getString("cobranca_sep");
 	}

 	public void setCobranca_sep(String cobranca_sep) {
 		super.put("cobranca_sep", cobranca_sep);
 	}
	
	@Column(name = "SIT_DETALHE", length = 50)
        @Size(max = 50, message = "deve ter no máximo {max} caracteres")
 	public String getSit_detalhe() {
 		return super.getString("sit_detalhe");
 	}

 	public void setSit_detalhe(String sit_detalhe) {
 		super.put("sit_detalhe", sit_detalhe);
 	}
	
	/**
	 * Short with at most three digits, so values up to 999 pass validation.
	 */
	@Column(name = "SERIE_CALCULO", precision = 3, scale = 0)
        @Digits(integer = 3, fraction = 0)
 	public Short getSerie_calculo() {
 		return super.getShort("serie_calculo");
 	}

 	public void setSerie_calculo(Short serie_calculo) {
 		super.put("serie_calculo", serie_calculo);
 	}
	
	/**
	 * Optional date columns such as this one carry no validation annotation, so null is accepted.
	 */
	@Column(name = "DT_INSERCAO", length = 23)
 	public Date getDt_insercao() {
 		return super.getDate("dt_insercao");
 	}

 	public void setDt_insercao(Date dt_insercao) {
 		super.put("dt_insercao", dt_insercao);
 	}
	
	@Column(name = "DT_MATRICULA", length = 23)
 	public Date getDt_matricula() {
 		return super.getDate("dt_matricula");
 	}

 	public void setDt_matricula(Date dt_matricula) {
 		super.put("dt_matricula", dt_matricula);
 	}
	
	/**
	 * Long for the same reason as lanc_deb: ten allowed digits can exceed the Integer range.
	 */
	@Column(name = "NUM_CHAMADA", precision = 10, scale = 0)
        @Digits(integer = 10, fraction = 0)
 	public Long getNum_chamada() {
 		return super.getLong("num_chamada");
 	}

 	public void setNum_chamada(Long num_chamada) {
 		super.put("num_chamada", num_chamada);
 	}
	
	@Column(name = "GRUPO_ELETIVA", length = 20)
        @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getGrupo_eletiva() {
 		return super.getString("grupo_eletiva");
 	}

 	public void setGrupo_eletiva(String grupo_eletiva) {
 		super.put("grupo_eletiva", grupo_eletiva);
 	}
	
	@Column(name = "DT_REABERTURA", length = 23)
 	public Date getDt_reabertura() {
 		return super.getDate("dt_reabertura");
 	}

 	public void setDt_reabertura(Date dt_reabertura) {
 		super.put("dt_reabertura", dt_reabertura);
 	}
	
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
 	public Date getStamp_atualizacao() {
 		return super.getDate("stamp_atualizacao");
 	}

 	public void setStamp_atualizacao(Date stamp_atualizacao) {
 		super.put("stamp_atualizacao", stamp_atualizacao);
 	}
	
	@Column(name = "TIPO_APROVACAO", length = 40)
        @Size(max = 40, message = "deve ter no máximo {max} caracteres")
 	public String getTipo_aprovacao() {
 		return super.getString("tipo_aprovacao");
 	}

 	public void setTipo_aprovacao(String tipo_aprovacao) {
 		super.put("tipo_aprovacao", tipo_aprovacao);
 	}
	
	@Column(name = "FL_FIELD_01", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getFl_field_01() {
 		return super.getString("fl_field_01");
 	}

 	public void setFl_field_01(String fl_field_01) {
 		super.put("fl_field_01", fl_field_01);
 	}
	
	@Column(name = "FL_FIELD_02", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getFl_field_02() {
 		return super.getString("fl_field_02");
 	}

 	public void setFl_field_02(String fl_field_02) {
 		super.put("fl_field_02", fl_field_02);
 	}
	
	@Column(name = "FL_FIELD_03", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getFl_field_03() {
 		return super.getString("fl_field_03");
 	}

 	public void setFl_field_03(String fl_field_03) {
 		super.put("fl_field_03", fl_field_03);
 	}
	
	@Column(name = "FL_FIELD_04", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getFl_field_04() {
 		return super.getString("fl_field_04");
 	}

 	public void setFl_field_04(String fl_field_04) {
 		super.put("fl_field_04", fl_field_04);
 	}
	
	@Column(name = "FL_FIELD_05", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getFl_field_05() {
 		return super.getString("fl_field_05");
 	}

 	public void setFl_field_05(String fl_field_05) {
 		super.put("fl_field_05", fl_field_05);
 	}
	
	@Column(name = "FL_FIELD_06", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getFl_field_06() {
 		return super.getString("fl_field_06");
 	}

 	public void setFl_field_06(String fl_field_06) {
 		super.put("fl_field_06", fl_field_06);
 	}
	
	@Column(name = "FL_FIELD_07", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getFl_field_07() {
 		return super.getString("fl_field_07");
 	}

 	public void setFl_field_07(String fl_field_07) {
 		super.put("fl_field_07", fl_field_07);
 	}
	
	@Column(name = "FL_FIELD_08", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getFl_field_08() {
 		return super.getString("fl_field_08");
 	}

 	public void setFl_field_08(String fl_field_08) {
 		super.put("fl_field_08", fl_field_08);
 	}
	
	@Column(name = "FL_FIELD_09", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getFl_field_09() {
 		return super.getString("fl_field_09");
 	}

 	public void setFl_field_09(String fl_field_09) {
 		super.put("fl_field_09", fl_field_09);
 	}
	
	@Column(name = "FL_FIELD_10", length = 2000)
        @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
 	public String getFl_field_10() {
 		return super.getString("fl_field_10");
 	}

 	public void setFl_field_10(String fl_field_10) {
 		super.put("fl_field_10", fl_field_10);
 	}
	
	@Transient
	public Serializable getPK() {
		// A new key object is built on each call, so it reflects the key entries at call time and
		// later setter calls on this entity do not change it.
		Ly_matriculaId pk = new Ly_matriculaId();

		 pk.setAluno(this.getAluno());
		 pk.setDisciplina(this.getDisciplina());
		 pk.setTurma(this.getTurma());
		 pk.setAno(this.getAno());
		 pk.setSemestre(this.getSemestre());
		return pk;
	}

}
