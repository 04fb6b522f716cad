/*
 * Maps one row of LY_FICHA_MEDICA_DOENCA, recording against a doenca, pessoa and ficha an
 * APRESENTA_DOENCA text of up to 15 characters, observations and five free text fields. The row is
 * identified by all three numbers together, declared through @IdClass. The three @Id getter names
 * must match the doenca, pessoa and ficha properties of Ly_ficha_medica_doencaId for the provider
 * to pair them. Values live in the superclass under lowercase keys, and getPK rebuilds the key
 * object from them on demand.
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
@IdClass(Ly_ficha_medica_doencaId.class)
@Table(name = "LY_FICHA_MEDICA_DOENCA")

public class Ly_ficha_medica_doenca extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

// ******************************
// *     Encapsulamento         *
// ******************************


	@Id
	@Column(name = "DOENCA", nullable = false, precision = 10)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getDoenca() {
		// Key parts are stored under the same lowercase names that getPK later reads back, so all
		// three must be set before getPK can build a complete key.
		return super.getLong("doenca");
	}

	public void setDoenca(Long doenca) {
		super.put("doenca", doenca);
	}
	@Id
	@Column(name = "PESSOA", nullable = false, precision = 10)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return super.getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}
	@Id
	@Column(name = "FICHA", nullable = false, precision = 10)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getFicha() {
		return super.getLong("ficha");
	}

	public void setFicha(Long ficha) {
		super.put("ficha", ficha);
	}
	/**
	 * APRESENTA_DOENCA is required and limited to 15 characters, while longer free text belongs in
	 * OBSERVACOES, which allows up to 2000.
	 */
	@Column(name = "APRESENTA_DOENCA", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getApresenta_doenca() {
		return super.getString("apresenta_doenca");
	}

	public void setApresenta_doenca(String apresenta_doenca) {
		super.put("apresenta_doenca", apresenta_doenca);
	}
	@Column(name = "OBSERVACOES", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getObservacoes() {
		return super.getString("observacoes");
	}

	public void setObservacoes(String observacoes) {
		super.put("observacoes", observacoes);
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


	@Override
	@Transient
	public Serializable getPK() {
		// A new key object is built on every call from the current values, so it is a snapshot:
		// setting doenca, pessoa or ficha afterwards does not change a key already returned, and
		// two calls give equal but distinct objects.
		Ly_ficha_medica_doencaId id = new Ly_ficha_medica_doencaId();
		id.setDoenca(getDoenca());
		id.setPessoa(getPessoa());
		id.setFicha(getFicha());
		return id;
	}

}
