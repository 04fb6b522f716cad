/*
 * Maps LY_MATGRADE rows to an entity identified by three columns together: aluno, grade_id and
 * dt_ultalt. Values are kept in the inherited Entidade storage. @IdClass ties those three @Id
 * getters to Ly_matgradeId, whose properties must carry the same names and types, and getPK
 * assembles that key object from the current values. Changing any one of the three yields a
 * different identity.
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
@IdClass(Ly_matgradeId.class)
@Table(name = "LY_MATGRADE")
public class Ly_matgrade extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_matgrade() {
		// nothing
	}

	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {

		return super.getString("aluno");
	}

	public void setAluno(String aluno) {

		super.put("aluno", aluno);
	}

	/**
	 * grade_id is limited to 15 integer digits, so a 16-digit value such as 1000000000000000 fails
	 * validation.
	 */
	@Id
	@Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getGrade_id() {

		return super.getLong("grade_id");
	}

	public void setGrade_id(Long grade_id) {

		super.put("grade_id", grade_id);
	}

	@Column(name = "NUM_CHAMADA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getNum_chamada() {

		return super.getLong("num_chamada");
	}

	public void setNum_chamada(Long num_chamada) {

		super.put("num_chamada", num_chamada);
	}

	/**
	 * sit_matgrade is required even though it is not part of the key.
	 */
	@Column(name = "SIT_MATGRADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getSit_matgrade() {

		return super.getString("sit_matgrade");
	}

	public void setSit_matgrade(String sit_matgrade) {

		super.put("sit_matgrade", sit_matgrade);
	}

	/**
	 * dt_ultalt belongs to the composite key, so two rows for the same aluno and grade_id are told
	 * apart only by this date.
	 */
	@Id
	@Column(name = "DT_ULTALT", nullable = false, length = 23)
	@NotNull
	public Date getDt_ultalt() {

		return super.getDate("dt_ultalt");
	}

	public void setDt_ultalt(Date dt_ultalt) {

		super.put("dt_ultalt", dt_ultalt);
	}

	@Column(name = "NUM_CARTEIRA", length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getNum_carteira() {

		return super.getString("num_carteira");
	}

	public void setNum_carteira(String num_carteira) {

		super.put("num_carteira", num_carteira);
	}

	@Transient
	@Override
	public Serializable getPK() {

		// A new key object is built on every call, so callers must compare keys with equals rather
		// than by reference.
		Ly_matgradeId pk = new Ly_matgradeId();

		pk.setAluno(this.getAluno());
		pk.setGrade_id(this.getGrade_id());
		pk.setDt_ultalt(this.getDt_ultalt());

		return pk;
	}
}
