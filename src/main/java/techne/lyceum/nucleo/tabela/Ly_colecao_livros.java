/*
 * Maps each row of the LY_COLECAO_LIVROS table to an entity whose values live in the inherited
 * Entidade store instead of in fields. Every getter reads, and every setter writes, through super
 * under a lowercase key. JPA takes the column mapping from the annotated getters, and bean
 * validation checks the @NotNull and @Size limits on those same getters. COLECAO_LIVROS is the
 * single key column, and getPK hands it back as the generic primary key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_COLECAO_LIVROS")
public class Ly_colecao_livros extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key, not null and capped at 20 characters by both the column and validation, so a
	 * 21-character code fails validation before it reaches the database.
	 */
	@Id
	@Column(name = "COLECAO_LIVROS"
			, nullable = false, length = 20 )
	@NotNull
	@Size(max = 20 , message = "deve ter no máximo {max} caracteres")
	public String getColecao_livros() {
		// The key string must match the setter's key exactly; a different spelling would make the
		// getter read a value no setter ever stored.
		return super.getString("colecao_livros");
	}

	public void setColecao_livros(final String colecao_livros) {
		super.put("colecao_livros", colecao_livros);
	}

	/**
	 * TITULO is required and capped at 500 characters; when validation fails, the {max}
	 * placeholder in the message is filled with 500.
	 */
	@Column(name = "TITULO"
			, nullable = false, length = 500 )
	@NotNull
	@Size(max = 500 , message = "deve ter no máximo {max} caracteres")
	public String getTitulo() {
		return super.getString("titulo");
	}

	public void setTitulo(final String titulo) {
		super.put("titulo", titulo);
	}

	/**
	 * DESCRICAO is the longest required text, up to 3000 characters.
	 */
	@Column(name = "DESCRICAO"
			, nullable = false, length = 3000 )
	@NotNull
	@Size(max = 3000 , message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(final String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name = "FL_FIELD_01"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(final String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(final String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(final String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(final String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(final String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(final String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(final String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(final String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(final String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name = "FL_FIELD_10"
			, nullable = true, length = 2000 )
	@Size(max = 2000 , message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(final String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		return getColecao_livros();
	}

}
