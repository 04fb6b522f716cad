/*
 * Maps LY_TIPO_OCOR_SERVICO, whose rows pair a TIPO_OCORRENCIA value and a SERVICO value with a
 * required NUM_LIMITE, plus six optional columns. Those optional columns are UNIDADE, CURSO,
 * TURNO, CURRICULO, SERIE and UNIDADE_FISICA. The key is a database-generated number rather than
 * any of these columns, and this mapping declares no uniqueness on their combination. Values are
 * kept in the inherited Entidade store and reached through property access, and getPK returns the
 * generated number.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
@Table(name = "LY_TIPO_OCOR_SERVICO")
public class Ly_tipo_ocor_servico extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos - chaves
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_TIPO_OCOR_SERVICO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_tipo_ocor_servico() {
		return super.getLong("id_tipo_ocor_servico");
	}
	public void setId_tipo_ocor_servico(Long id_tipo_ocor_servico) {
		super.put("id_tipo_ocor_servico", id_tipo_ocor_servico);
	}

	/**
	 * Has the same column name and 40-character limit as the key of LY_TIPO_OCORRENCIA, but no
	 * association is mapped, so it is handled as a plain string.
	 */
	@Column(name = "TIPO_OCORRENCIA", nullable = false, length = 40)
	@NotNull
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_ocorrencia() {
		return super.getString("tipo_ocorrencia");
	}
	public void setTipo_ocorrencia(String tipo_ocorrencia) {
		super.put("tipo_ocorrencia", tipo_ocorrencia);
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}
	public void setServico(String servico) {
		super.put("servico", servico);
	}

	@Column(name = "NUM_LIMITE", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getNum_limite() {
		return super.getShort("num_limite");
	}
	public void setNum_limite(Short num_limite) {
		super.put("num_limite", num_limite);
	}

	@Column(name = "UNIDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return super.getString("unidade");
	}
	public void setUnidade(String unidade) {
		super.put("unidade", unidade);
	}

	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name = "TURNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name = "CURRICULO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	/**
	 * SERIE may be null; when it is set, it is held to three integer digits, like NUM_LIMITE.
	 */
	@Column(name = "SERIE", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		return super.getShort("serie");
	}
	public void setSerie(Short serie) {
		super.put("serie", serie);
	}

	@Column(name = "UNIDADE_FISICA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica");
	}
	public void setUnidade_fisica(String unidade_fisica) {
		super.put("unidade_fisica", unidade_fisica);
	}

	//métodos
	@Override
	@Transient
	public Serializable getPK() {
		// Returns the generated Long rather than any business column as the identity.
		return this.getId_tipo_ocor_servico();
	}
}
