/*
 * Maps the LY_LAYOUT table as a JPA entity that keeps its column values in the inherited Entidade
 * store rather than in fields of its own. Each value sits under a lowercase key: getters read it
 * back through a typed accessor and setters write it with put. The mapping and validation
 * annotations are on the getters, so JPA uses property access. The single LAYOUT column is both
 * the @Id and the value getPK returns.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/** Tabela LY_LAYOUT */

@SuppressWarnings("serial")
@Entity
@Table(name = "LY_LAYOUT")
public class Ly_layout extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "LAYOUT", nullable = false, length = 15)		
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
 	public String getLayout() {
		return super.getString("layout");
	}
	public void setLayout(String layout) {
		super.put("layout", layout);
	}
	
	
	@Column(name = "DESCRICAO", nullable = false, length = 50)		
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
 	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	
	
	@Column(name = "CASAS_DECIMAIS", nullable = false, precision = 3, scale = 0)		
	@NotNull
	@Digits(integer = 3, fraction = 0)
 	public Short getCasas_decimais() {
		return super.getShort("casas_decimais");
	}
	public void setCasas_decimais(Short casas_decimais) {
		super.put("casas_decimais", casas_decimais);
	}
	
	
	@Column(name = "FORMATO_DATA", nullable = false, length = 15)		
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
 	public String getFormato_data() {
		return super.getString("formato_data");
	}
	public void setFormato_data(String formato_data) {
		super.put("formato_data", formato_data);
	}
	
	
	@Column(name = "CONVENIO", nullable = false, length = 20)		
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getConvenio() {
		return super.getString("convenio");
	}
	public void setConvenio(String convenio) {
		super.put("convenio", convenio);
	}
	
	
	@Column(name = "SEQ_ARQUIVO", nullable = false, precision = 10, scale = 0)		
	@NotNull
	@Digits(integer = 10, fraction = 0)
 	public Long getSeq_arquivo() {
		return super.getLong("seq_arquivo");
	}
	public void setSeq_arquivo(Long seq_arquivo) {
		super.put("seq_arquivo", seq_arquivo);
	}
	
	
	/* FIM DOS ATRIBUTOS DA ENTIDADE */

	@Transient 
	public Serializable getPK() {
		// Returns the bare layout string as the key, the same value mapped to the @Id column, so
		// no separate key class is needed.
		return getLayout();
	  }

}
