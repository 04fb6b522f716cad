/*
 * Maps LY_AVISOS_DOL, notice rows keyed by a database-generated AVISO. Their optional targeting
 * columns are NUM_FUNC, FACULDADE and DEPTO, in place of the student and course codes of Ly_aviso.
 * Each row also has a required start date, an optional end date, a message of up to 2000
 * characters, inclusion date, user and an ANEXO_ID kept as a bare number. JPA reads and writes
 * through the annotated getters, and each setter stores its value with the inherited put under the
 * lower-case key its getter reads. getPK returns the AVISO number.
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
@Table(name = "LY_AVISOS_DOL")
public class Ly_avisos_dol extends Entidade implements Serializable {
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

	/**
	 * NUM_FUNC allows fifteen integer digits, while AVISO allows ten, so 123456789012345 validates
	 * here but would fail as an AVISO.
	 */
	@Column(name = "NUM_FUNC", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		put("num_func", num_func);
	}

	/**
	 * DTINI is the only required date; DTFIM and DATA_INCLUSAO accept null.
	 */
	@Column(name = "DTINI", nullable = false, length = 23)
	@NotNull
	public Date getDtini() {
		return getDate("dtini");
	}

	public void setDtini(Date dtini) {
		put("dtini", dtini);
	}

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

	@Column(name = "FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		put("faculdade", faculdade);
	}

	@Column(name = "DEPTO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDepto() {
		return getString("depto");
	}

	public void setDepto(String depto) {
		put("depto", depto);
	}

	@Column(name = "DATA_INCLUSAO", length = 23)
	public Date getData_inclusao() {
		return getDate("data_inclusao");
	}

	public void setData_inclusao(Date data_inclusao) {
		put("data_inclusao", data_inclusao);
	}

	@Column(name = "USUARIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return getString("usuario");
	}

	public void setUsuario(String usuario) {
		put("usuario", usuario);
	}

	/**
	 * ANEXO_ID has no mapped association, so the link to an attachment row is only the number
	 * itself.
	 */
	@Column(name = "ANEXO_ID", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getAnexo_id() {
		return getLong("anexo_id");
	}

	public void setAnexo_id(Long anexo_id) {
		put("anexo_id", anexo_id);
	}

	@Transient
	public Serializable getPK() {
		return getAviso();
	}

}
