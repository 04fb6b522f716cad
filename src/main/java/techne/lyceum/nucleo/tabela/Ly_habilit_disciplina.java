/*
 * Maps the LY_HABILIT_DISCIPLINA table, whose only columns are the two key parts num_func and
 * disciplina. Values are kept in the inherited Entidade store through put and typed get calls, and
 * getPK copies both into a Ly_habilit_disciplinaId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
@IdClass(Ly_habilit_disciplinaId.class)
@Table(name = "LY_HABILIT_DISCIPLINA")
public class Ly_habilit_disciplina extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Fifteen integer digits cap the value at 999999999999999, below the Long maximum.
	 */
	@Id
	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}
	public void setNum_func(final Long num_func) {
		super.put("num_func", num_func);
	}

	/**
	 * The "disciplina" key must match in the getter and the setter, or the stored value would not
	 * be read back.
	 */
	@Id
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	public void setDisciplina(final String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Transient
	public Serializable getPK() {
		Ly_habilit_disciplinaId pk = new Ly_habilit_disciplinaId();
		pk.setNum_func(	getNum_func() );
		pk.setDisciplina(	getDisciplina() );
		return pk;

	}

}
