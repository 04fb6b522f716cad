/*
 * Maps one LY_FLEX_FIELDS row to an entity that has no Java fields for its columns. Each getter
 * reads, and each setter writes, a value in the inherited Entidade store under the same lowercase
 * key. JPA reaches the columns through the annotated getters. The id is generated by the database,
 * every other column is a String, and getPK returns the id as the entity's key.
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

/**
 * The persistent class for the LY_FLEX_FIELDS database table.
 * 
 */
@Entity
@Table(name="LY_FLEX_FIELDS")
public class Ly_flex_fields extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Putting the annotations on getters gives the entity JPA property access, so every mapped
	 * column needs an annotated getter and a matching setter. With IDENTITY the database assigns
	 * the value on insert, so a new instance has no id until it is persisted or set here.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_FLEX_FIELDS", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getId_flex_fields() {
		// The key string must match the one used in setId_flex_fields, or the getter reads a value
		// that was never stored.
		return super.getLong("id_flex_fields");
	}

	public void setId_flex_fields(Long id_flex_fields) {
		super.put("id_flex_fields", id_flex_fields);
	}


	/**
	 * TABELA and FLEX_FIELD are the only required columns besides the id. Validation rejects null
	 * and any text over 100 characters, and {max} in the message is filled in as 100.
	 */
	@Column(name="TABELA", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTabela() {
		return super.getString("tabela");
	}

	public void setTabela(String tabela) {
		super.put("tabela", tabela);
	}


	@Column(name="FLEX_FIELD", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getFlex_field() {
		return super.getString("flex_field");
	}

	public void setFlex_field(String flex_field) {
		super.put("flex_field", flex_field);
	}


	@Column(name="ORDEM_TELA", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getOrdem_tela() {
		return super.getString("ordem_tela");
	}

	public void setOrdem_tela(String ordem_tela) {
		super.put("ordem_tela", ordem_tela);
	}


	@Column(name="DESCRICAO_TELA", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao_tela() {
		return super.getString("descricao_tela");
	}

	public void setDescricao_tela(String descricao_tela) {
		super.put("descricao_tela", descricao_tela);
	}


	@Column(name="TIPO_DADO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTipo_dado() {
		return super.getString("tipo_dado");
	}

	public void setTipo_dado(String tipo_dado) {
		super.put("tipo_dado", tipo_dado);
	}


	/**
	 * TAMANHO, NR_DECIMAIS, VALOR_MINIMO and VALOR_MAXIMO are stored as text of up to 100
	 * characters, so any numeric use of them means parsing the text and handling null.
	 */
	@Column(name="TAMANHO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTamanho() {
		return super.getString("tamanho");
	}

	public void setTamanho(String tamanho) {
		super.put("tamanho", tamanho);
	}


	@Column(name="NR_DECIMAIS", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getNr_decimais() {
		return super.getString("nr_decimais");
	}

	public void setNr_decimais(String nr_decimais) {
		super.put("nr_decimais", nr_decimais);
	}


	@Column(name="VALOR_MINIMO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getValor_minimo() {
		return super.getString("valor_minimo");
	}

	public void setValor_minimo(String valor_minimo) {
		super.put("valor_minimo", valor_minimo);
	}


	@Column(name="VALOR_MAXIMO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getValor_maximo() {
		return super.getString("valor_maximo");
	}

	public void setValor_maximo(String valor_maximo) {
		super.put("valor_maximo", valor_maximo);
	}


	/**
	 * This is the only column allowed up to 4000 characters; all the others stop at 100.
	 */
	@Column(name="SQL_LISTA_VALORES", length=4000)
	@Size(max=4000, message="deve ter no máximo {max} caracteres")
	public String getSql_lista_valores() {
		return super.getString("sql_lista_valores");
	}

	public void setSql_lista_valores(String sql_lista_valores) {
		super.put("sql_lista_valores", sql_lista_valores);
	}


	@Column(name="COL_VALOR", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getCol_valor() {
		return super.getString("col_valor");
	}

	public void setCol_valor(String col_valor) {
		super.put("col_valor", col_valor);
	}


	@Column(name="COL_DESCR", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getCol_descr() {
		return super.getString("col_descr");
	}

	public void setCol_descr(String col_descr) {
		super.put("col_descr", col_descr);
	}



	@Transient
	public Serializable getPK() {
		return getId_flex_fields();
	}
}
