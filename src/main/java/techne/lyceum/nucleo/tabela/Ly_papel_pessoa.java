/*
 * JPA entity for LY_PAPEL_PESSOA with a single string key papel and an optional description of up
 * to 100 characters, both kept in the inherited Entidade store under lowercase keys.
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

@SuppressWarnings("serial")
@Entity
@Table(name = "LY_PAPEL_PESSOA")
public class Ly_papel_pessoa extends Entidade implements java.io.Serializable {
	
	/**
	 * default serial version id.
	 */	 
	private static final long serialVersionUID = 1L;	

	@Id 
	@Column(name = "PAPEL", nullable = false, length = 20)
	@NotNull 
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getPapel() {
		return super.getString("papel");
	}
	
	public void setPapel(String papel) {
		super.put("papel", papel);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	
	@Transient
	public Serializable getPK(){
		return this.getPapel();
	}

}
