/*
 * JPA entity for table LY_GRADE_FREQ, keyed by the numeric GRADE_ID together with a FREQ code of
 * at most four characters. All values live in the inherited Entidade store under lowercase keys
 * that repeat the column names, and the annotated getters drive both the mapping and bean
 * validation. getPK copies the two key values into a new Ly_grade_freqId that matches this
 * entity's @IdClass.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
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

@IdClass(value = techne.lyceum.nucleo.tabela.Ly_grade_freqId.class)
@Entity
@Table(name = "LY_GRADE_FREQ")
public class Ly_grade_freq extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Precision 15 fits in a long, which holds up to 19 digits, so any valid GRADE_ID converts to
	 * Long without loss.
	 */
	@Id
	@Column(name="GRADE_ID",nullable=false,precision=15,scale=0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getGrade_id() {
		return super.getLong("grade_id");
	}

	public void setGrade_id(Long grade_id) {
		super.put("grade_id", grade_id);
	}
	
	@Id
	@Column(name="FREQ",nullable=false,length=4)
	@NotNull
	@Size(max=4,message="deve ter no máximo {max} caracteres")
	public String getFreq() {
		return super.getString("freq");
	}

	public void setFreq(String freq) {
		super.put("freq", freq);
	}
	
	@Column(name="DESCRICAO",length=100)
	@Size(max=100,message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	
	/**
	 * Precision 3 means at most 999, which is within the Short range of up to 32767.
	 */
	@Column(name="ORDEM",precision=3,scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}

	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}
	
	@Column(name="DTINI",length=23)
	public Date getDtini() {
		return super.getDate("dtini");
	}

	public void setDtini(Date dtini) {
		super.put("dtini", dtini);
	}
	
	@Column(name="DTFIM",length=23)
	public Date getDtfim() {
		return super.getDate("dtfim");
	}

	public void setDtfim(Date dtfim) {
		super.put("dtfim", dtfim);
	}
	
	@Column(name="AULAS_DADAS",precision=3,scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getAulas_dadas() {
		return super.getShort("aulas_dadas");
	}

	public void setAulas_dadas(Short aulas_dadas) {
		super.put("aulas_dadas", aulas_dadas);
	}
	
	@Column(name="ON_LINE",nullable=false,length=1)
	@NotNull
	@Size(max=1,message="deve ter no máximo {max} caracteres")
	public String getOn_line() {
		return super.getString("on_line");
	}

	public void setOn_line(String on_line) {
		super.put("on_line", on_line);
	}
	
	/**
	 * Precision 2 allows at most 99, which fits in a Byte whose maximum is 127.
	 */
	@Column(name="SUBPERIODO",precision=2,scale=0)
	@Digits(integer = 2, fraction = 0)
	public Byte getSubperiodo() {
		return super.getByte("subperiodo");
	}

	public void setSubperiodo(Byte subperiodo) {
		super.put("subperiodo", subperiodo);
	}
	
	/**
	 * Optional numeric column with the same 15-digit limit as GRADE_ID.
	 */
	@Column(name="NUM_FUNC",precision=15,scale=0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}
	
	@Column(name="DATA_DIVULGACAO_AOL",length=23)
	public Date getData_divulgacao_aol() {
		return super.getDate("data_divulgacao_aol");
	}

	public void setData_divulgacao_aol(Date data_divulgacao_aol) {
		super.put("data_divulgacao_aol", data_divulgacao_aol);
	}
	
	@Column(name="SUBDISCIPLINA",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getSubdisciplina() {
		return super.getString("subdisciplina");
	}

	public void setSubdisciplina(String subdisciplina) {
		super.put("subdisciplina", subdisciplina);
	}
	
	@Transient
	public Serializable getPK() {
		Ly_grade_freqId pk = new Ly_grade_freqId();
		pk.setGrade_id(getGrade_id());
		pk.setFreq(getFreq());
		return pk;
	}
}
