/*
 * Maps LY_AVISO_SERVICO, a notice row keyed by a database-generated AVISO number, with a student
 * code, start and end dates, a message of up to 2000 characters and a user. Unlike Ly_aviso, ALUNO
 * is required here, being both nullable = false and @NotNull, so validation rejects a row without
 * it. As elsewhere, JPA uses the annotated getters, values go through the inherited put and typed
 * getters under lower-case keys, and getPK returns the AVISO number.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_AVISO_SERVICO")
public class Ly_aviso_servico extends Entidade implements Serializable {
	private static final long serialVersionUID = 1;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "AVISO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getAviso() {
		return getLong("aviso");
	}

	public void setAviso(Long aviso) {
		put("aviso", aviso);
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return getString("aluno");
	}

	public void setAluno(String aluno) {
		put("aluno", aluno);
	}

	@Column(name = "DTINI", nullable = false, length = 23)
	@NotNull
	public Date getDtini() {
		return getDate("dtini");
	}

	public void setDtini(Date dtini) {
		put("dtini", dtini);
	}

	/**
	 * DTFIM is optional. No annotation here ties it to DTINI, so any pair of dates passes
	 * validation.
	 */
	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return getDate("dtfim");
	}

	public void setDtfim(Date dtfim) {
		put("dtfim", dtfim);
	}

	@Column(name = "MENSAGEM", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getMensagem() {
		return getString("mensagem");
	}

	public void setMensagem(String mensagem) {
		put("mensagem", mensagem);
	}

	@Column(name = "USUARIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return getString("usuario");
	}

	public void setUsuario(String usuario) {
		put("usuario", usuario);
	}

	@Transient
	public Serializable getPK() {
		return getAviso();
	}

}
