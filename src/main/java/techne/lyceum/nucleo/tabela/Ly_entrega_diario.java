/*
 * Maps the LY_ENTREGA_DIARIO table, whose rows are identified by five columns together:
 * DISCIPLINA, TURMA, ANO, PERIODO and NUM_FUNC, bundled in Ly_entrega_diarioId. Besides the key,
 * each row has four optional Date columns: DT_ENTREGA and DT_PREV_ENTREGA, each split into NOTA
 * and FALTA. Every accessor goes through the inherited Entidade store under the lower-case column
 * name. getPK copies all five key values into a new id object.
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

@Entity
@IdClass(Ly_entrega_diarioId.class)
@Table(name = "LY_ENTREGA_DIARIO")
public class Ly_entrega_diario extends Entidade implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/* Colunas */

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

	@Id
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		// ANO is a Short, whose range up to 32767 holds any four-digit value. @Digits(integer = 4)
		// then rejects anything outside -9999..9999.
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		// PERIODO is a Byte, so Java already limits it to -128..127. @Digits(integer = 2) narrows
		// the accepted values to -99..99, so 100 fits the type but fails validation.
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Id
	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		// NUM_FUNC allows up to 15 digits, well within the range of Long. 999999999999999 passes,
		// and a 16-digit value is rejected at validation.
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	@Column(name = "DT_ENTREGA_NOTA", length = 23)
	public Date getDt_entrega_nota() {
		// None of the four date columns is marked @NotNull, so any of them may stay unset.
		return super.getDate("dt_entrega_nota");
	}

	public void setDt_entrega_nota(Date dt_entrega_nota) {
		super.put("dt_entrega_nota", dt_entrega_nota);
	}

	@Column(name = "DT_ENTREGA_FALTA", length = 23)
	public Date getDt_entrega_falta() {
		return super.getDate("dt_entrega_falta");
	}

	public void setDt_entrega_falta(Date dt_entrega_falta) {
		super.put("dt_entrega_falta", dt_entrega_falta);
	}

	@Column(name = "DT_PREV_ENTREGA_NOTA", length = 23)
	public Date getDt_prev_entrega_nota() {
		return super.getDate("dt_prev_entrega_nota");
	}

	public void setDt_prev_entrega_nota(Date dt_prev_entrega_nota) {
		super.put("dt_prev_entrega_nota", dt_prev_entrega_nota);
	}

	@Column(name = "DT_PREV_ENTREGA_FALTA", length = 23)
	public Date getDt_prev_entrega_falta() {
		return super.getDate("dt_prev_entrega_falta");
	}

	public void setDt_prev_entrega_falta(Date dt_prev_entrega_falta) {
		super.put("dt_prev_entrega_falta", dt_prev_entrega_falta);
	}

	/* Ids compostos e não compostos */

	@Transient
	public Serializable getPK() {
		// All five key parts must be copied. Leaving one out would give an id whose equals and
		// hashCode differ from those of the stored row's key.
		Ly_entrega_diarioId pk = new Ly_entrega_diarioId();
		pk.setDisciplina(this.getDisciplina());
		pk.setTurma(this.getTurma());
		pk.setAno(this.getAno());
		pk.setPeriodo(this.getPeriodo());
		pk.setNum_func(this.getNum_func());
		return pk;
	}
}
