/*
 * Maps one row of LY_FICHA_MEDICA_CONTATO: a contact with full name, relationship, one required
 * and one optional phone, and five free text fields, tied to a pessoa and ficha pair. Every
 * property is read and written through the superclass's getLong, getString and put calls under a
 * lowercase key, so a getter and its setter share a value only while both use the identical key
 * string. The mapping annotations sit on the getters, so the persistence provider goes through
 * these accessors rather than fields. getPK exposes the generated contato number as the row's
 * identity.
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
@Table(name = "LY_FICHA_MEDICA_CONTATO")

public class Ly_ficha_medica_contato extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;


// ******************************
// *     Encapsulamento         *
// ******************************


	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CONTATO", nullable = false, precision = 10)
	@Digits(integer = 10, fraction = 0)
	public Long getContato() {
		// With IDENTITY generation the database assigns CONTATO when the row is inserted, so a
		// contact built in memory has no number here until it has been persisted.
		return super.getLong("contato");
	}

	public void setContato(Long contato) {
		super.put("contato", contato);
	}
	@Column(name = "PESSOA", nullable = false, precision = 10)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return super.getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}
	@Column(name = "FICHA", nullable = false, precision = 10)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getFicha() {
		return super.getLong("ficha");
	}

	public void setFicha(Long ficha) {
		super.put("ficha", ficha);
	}
	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_compl() {
		return super.getString("nome_compl");
	}

	public void setNome_compl(String nome_compl) {
		super.put("nome_compl", nome_compl);
	}
	@Column(name = "PARENTESCO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getParentesco() {
		return super.getString("parentesco");
	}

	public void setParentesco(String parentesco) {
		super.put("parentesco", parentesco);
	}
	@Column(name = "TELEFONE_1", nullable = false, length = 30)
	@NotNull
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getTelefone_1() {
		return super.getString("telefone_1");
	}

	public void setTelefone_1(String telefone_1) {
		super.put("telefone_1", telefone_1);
	}
	@Column(name = "TELEFONE_2", length = 30)
	@Size(max = 30, message = "deve ter no máximo {max} caracteres")
	public String getTelefone_2() {
		return super.getString("telefone_2");
	}

	public void setTelefone_2(String telefone_2) {
		super.put("telefone_2", telefone_2);
	}
	/**
	 * The five FL_FIELD columns are optional text of up to 2000 characters each, stored like every
	 * other property under their own lowercase key.
	 */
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
		// Returns only the generated contato number, so before the insert there is no number by
		// which unsaved contacts can be told apart.
		return getContato();
	}

}
