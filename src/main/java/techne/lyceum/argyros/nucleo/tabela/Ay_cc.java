/*
 * Maps rows of table AY_CC onto an entity whose values sit in the inherited Entidade store rather
 * than in fields, with each getter reading and each setter writing under a lowercase key. Because
 * @Id is on a getter, JPA uses property access and reads every column through these getters.
 */
package techne.lyceum.argyros.nucleo.tabela;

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

@Entity
@Table(name = "AY_CC")
public class Ay_cc extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name = "TIPOCC", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getTipocc(){
		return super.getByte("tipocc");
	}
	public void setTipocc(Byte tipocc){
		super.put("tipocc", tipocc);
	}
	
	@Column(name = "NOME", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome(){
		return super.getString("nome");
	}
	public void setNome(String nome){
		super.put("nome", nome);
	}

	@Column(name = "PADRAO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPadrao(){
		return super.getString("padrao");
	}
	public void setPadrao(String padrao){
		super.put("padrao", padrao);
	}

	@Transient
	public Serializable getPK(){
		return getTipocc();
	}

	
}
