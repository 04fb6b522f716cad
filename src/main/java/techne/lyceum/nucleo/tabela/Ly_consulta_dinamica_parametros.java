/*
 * JPA entity for LY_CONSULTA_DINAMICA_PARAMETROS, describing one parameter that belongs to an
 * id_consulta_dinamica value. Besides its own generated id, it requires the owning id, a position,
 * a name, a type code, a description and a required-flag. SQL text, value and description column
 * names, and a multiple-values flag are optional. All values live in the inherited Entidade
 * storage, keyed by the lowercase property name and accessed with put and the typed getters. getPK
 * returns the generated id.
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
@Table(name = "LY_CONSULTA_DINAMICA_PARAMETROS")
public class Ly_consulta_dinamica_parametros extends Entidade implements
		Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * IDENTITY generation fills this on insert, so validation does not require it on new rows.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId() {
		return super.getLong("id");
	}

	public void setId(Long id) {
		super.put("id", id);
	}

	/**
	 * Required here, so each parameter row must name the record it belongs to.
	 */
	@Column(name = "ID_CONSULTA_DINAMICA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getId_consulta_dinamica() {
		return super.getLong("id_consulta_dinamica");
	}

	public void setId_consulta_dinamica(Long id_consulta_dinamica) {
		super.put("id_consulta_dinamica", id_consulta_dinamica);
	}

	@Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getOrdem() {
		return super.getByte("ordem");
	}

	public void setOrdem(Byte ordem) {
		super.put("ordem", ordem);
	}

	@Column(name = "PARAMETRO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getParametro() {
		return super.getString("parametro");
	}

	public void setParametro(String parametro) {
		super.put("parametro", parametro);
	}

	/**
	 * Required two-digit numeric code, with the same -99 to 99 limit as ordem.
	 */
	@Column(name = "TIPO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getTipo() {
		return super.getByte("tipo");
	}

	public void setTipo(Byte tipo) {
		super.put("tipo", tipo);
	}

	/**
	 * Required, up to 200 characters.
	 */
	@Column(name = "DESCRICAO", nullable = false, length = 200)
	@NotNull
	@Size(max = 200, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name = "OBRIGATORIO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getObrigatorio() {
		return super.getString("obrigatorio");
	}

	public void setObrigatorio(String obrigatorio) {
		super.put("obrigatorio", obrigatorio);
	}

	/**
	 * Optional text of up to 2000 characters, stored as given in its own column.
	 */
	@Column(name = "SQL_TEXTO", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getSql_texto() {
		return super.getString("sql_texto");
	}

	public void setSql_texto(String sql_texto) {
		super.put("sql_texto", sql_texto);
	}

	/**
	 * Optional, up to 50 characters, paired with col_descr below.
	 */
	@Column(name = "COL_VALOR", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCol_valor() {
		return super.getString("col_valor");
	}

	public void setCol_valor(String col_valor) {
		super.put("col_valor", col_valor);
	}

	@Column(name = "COL_DESCR", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCol_descr() {
		return super.getString("col_descr");
	}

	public void setCol_descr(String col_descr) {
		super.put("col_descr", col_descr);
	}

	/**
	 * Optional one-character column, like obrigatorio but nullable.
	 */
	@Column(name = "MULTIPLOS_VALORES", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getMultiplos_valores() {
		return super.getString("multiplos_valores");
	}

	public void setMultiplos_valores(String multiplos_valores) {
		super.put("multiplos_valores", multiplos_valores);
	}

	/**
	 * Returns the generated id as the key.
	 */
	@Transient
	public Serializable getPK() {
		return this.getId();
	}
}
