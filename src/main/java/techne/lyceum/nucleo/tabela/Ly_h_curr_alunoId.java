/*
 * Holds the five key values of Ly_h_curr_aluno in plain fields, serving as its @IdClass and as the
 * object its getPK returns. equals and hashCode work by value, treating two nulls as equal and
 * comparing dt_trans through getTime.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_h_curr_alunoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String curso;

	private String turno;

	private String curriculo;

	private String aluno;

	private Date dt_trans;

	/**
	 * There are no checks here: any argument may be null, and the Date is stored by reference.
	 */
	public Ly_h_curr_alunoId(String curso, String turno, String curriculo,
			String aluno, Date dt_trans) {
		super();
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.aluno = aluno;
		this.dt_trans = dt_trans;
	}

	/**
	 * JPA needs a public no-argument constructor to instantiate an IdClass; getPK also uses it
	 * before calling the setters.
	 */
	public Ly_h_curr_alunoId() {
		super();
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}
	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return turno;
	}
	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return curriculo;
	}
	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "DT_TRANS", nullable = false, length = 23)
	@NotNull
	public Date getDt_trans() {
		return dt_trans;
	}
	public void setDt_trans(Date dt_trans) {
		this.dt_trans = dt_trans;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here.
		if (!(obj instanceof Ly_h_curr_alunoId)) {
			return false;
		}
		Ly_h_curr_alunoId other = (Ly_h_curr_alunoId) obj;
		// Dates are matched by getTime, so only the millisecond value counts, whichever Date
		// subclass holds it.
		return eq(curso, other.curso) && eq(turno, other.turno)
				&& eq(curriculo, other.curriculo) && eq(aluno, other.aluno)
				&& (dt_trans == null ? other.dt_trans == null
						: other.dt_trans != null && dt_trans.getTime() == other.dt_trans.getTime());
	}

	@Override
	public int hashCode() {
		// The seed 17 and multiplier 31 run over the same five fields that equals uses; with every
		// field null, the result is 17 times 31 to the fifth, which is 486695567.
		int result = 17;
		result = 31 * result + (curso == null ? 0 : curso.hashCode());
		result = 31 * result + (turno == null ? 0 : turno.hashCode());
		result = 31 * result + (curriculo == null ? 0 : curriculo.hashCode());
		result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
		// XOR of the high and low 32 bits folds the long time into an int, so equal getTime values
		// always give equal hashes, as equals requires.
		result = 31 * result + (dt_trans == null ? 0
				: (int) (dt_trans.getTime() ^ (dt_trans.getTime() >>> 32)));
		return result;
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
