package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_fl_curso_periodoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String curso;
	private Short ano;
	private Byte periodo;

	public Ly_fl_curso_periodoId(String curso, Short ano, Byte periodo) {
		this.curso = curso;
		this.ano = ano;
		this.periodo = periodo;
	}

	/**
	 * JPA creates key instances through this no-argument constructor and then fills them through
	 * the setters, so it must remain.
	 */
	public Ly_fl_curso_periodoId() {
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

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}
}
